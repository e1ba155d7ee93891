/*
 * Drives the invoice-title and delivery-address screens of the usercenter under Robolectric. Each
 * test first calls Members.fresh and signs in a new number, so every list starts empty. A screen
 * is opened from Usercenter.generalInfo by the id name of the row tapped and filled with
 * Usercenter.type. It is left with Usercenter.back, which must return the very list activity that
 * opened it. Because lists change only after the server answers, each check on a list is wrapped
 * in Program.until. Rows are located by a text they show, through Usercenter.row.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A member's invoice titles and delivery addresses, from the common-info screen, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

	@Test
	public void twoTitlesTheSecondMadeDefaultTheFirstDeleted() throws Exception {
		Members.fresh();
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity list = Usercenter.open(Usercenter.generalInfo(), "invoice_info");
		// Waiting for the empty-list message first means the initial load has ended before any
		// title is added.
		assertTrue(Program.until(() -> Program.texts(list).contains(Usercenter.string("invocie_title_noresult"))));

		// Each title goes through its own add screen, and the list must show it before the next
		// one is added.
		for (String title : new String[] {"个人", "北京某某科技有限公司"}) {
			Activity add = Usercenter.open(list, "ok_button");
			Usercenter.type(add, "invoice_title_add", title);
			Usercenter.click(add, "invoice_button");
			assertEquals(list, Usercenter.back(add));
			assertTrue(Program.until(() -> Program.texts(list).contains(title)));
		}

		View second = Usercenter.row(list, "北京某某科技有限公司");
		// Tapping the radio button in the company row makes that title the default.
		Program.click(second.findViewById(Usercenter.id("invoice_title_radioButton")));
		String isDefault = Usercenter.string("invocie_title_default_title");
		assertTrue(Program.until(() -> Program.texts(list).contains(isDefault)));
		// Both rows reuse the invoice_title_def view: the chosen row shows the default string and
		// the other row shows the invocie_title_default_title_set string.
		assertEquals(isDefault, text(Usercenter.row(list, "北京某某科技有限公司"), "invoice_title_def"));
		assertEquals(Usercenter.string("invocie_title_default_title_set"), text(Usercenter.row(list, "个人"), "invoice_title_def"));

		// The list's delete toggle must be tapped before each row's invoice_title_info_delete view
		// can be used; the confirm dialog then commits the removal.
		Program.click(Program.find(list, Usercenter.string("delete")));
		Program.click(Usercenter.row(list, "个人").findViewById(Usercenter.id("invoice_title_info_delete")));
		Program.clickInDialog(Usercenter.string("confirm"));
		assertTrue(Program.until(() -> !Program.texts(list).contains("个人")));
		assertTrue(Program.texts(list).contains("北京某某科技有限公司"));

		// The server keeps what the screen shows: a new visit lists the one default title.
		Activity again = Usercenter.open(Usercenter.generalInfo(), "invoice_info");
		assertTrue(Program.until(() -> Program.texts(again).contains(isDefault)));
		assertFalse(Program.texts(again).contains("个人"));
	}

	@Test
	public void titleSavedUnchangedFromItsEditScreen() throws Exception {
		Members.fresh();
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity list = Usercenter.open(Usercenter.generalInfo(), "invoice_info");
		Activity add = Usercenter.open(list, "ok_button");
		Usercenter.type(add, "invoice_title_add", "上海某某贸易有限公司");
		Usercenter.click(add, "invoice_button");
		assertEquals(list, Usercenter.back(add));
		assertTrue(Program.until(() -> Program.texts(list).contains("上海某某贸易有限公司")));

		// The edit screen opens from the row's own invoice_title_edit view, with the saved title
		// already filled in.
		Activity edit = next(list, Usercenter.row(list, "上海某某贸易有限公司"), "invoice_title_edit");
		Usercenter.click(edit, "invoice_button");
		// Saving that unchanged title must not bring up the had_title dialog, and the edit screen
		// must close back to the list.
		assertFalse(Program.dialogTexts().contains(Usercenter.string("had_title")));
		assertEquals(list, Usercenter.back(edit));
	}

	@Test
	public void addressWithProvinceAndCityAddedEditedDeleted() throws Exception {
		Members.fresh();
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity list = Usercenter.open(Usercenter.generalInfo(), "address_info");
		assertTrue(Program.until(() -> Program.texts(list).contains(Usercenter.string("myelong_address_noresults"))));

		Activity add = Usercenter.open(list, "ok_button");
		Usercenter.type(add, "customer_name", "张三");
		Usercenter.type(add, "phone_number", "13800138000");
		chooseArea(add, "广东省", "深圳市");
		// The address screen shows the chosen province and city joined with no space.
		assertTrue(Program.texts(add).contains("广东省深圳市"));
		Usercenter.type(add, "address", "科技园路1号");
		Usercenter.type(add, "postcode", "518000");
		Usercenter.click(add, "address_save");
		assertEquals(list, Usercenter.back(add));
		// The list row joins area and street with one space, as in "广东省深圳市 科技园路1号".
		assertTrue(Program.until(() -> Program.texts(list).contains("广东省深圳市 科技园路1号")));
		// In the list the phone is masked: "+86", two spaces, then the first three and last four
		// digits of 13800138000 around four stars.
		assertTrue(Program.texts(list).containsAll(List.of("张三", "+86  138****8000", "518000")));

		Activity edit = next(list, Usercenter.row(list, "张三"), "invoice_address_edit");
		// The edit screen shows the full unmasked number and every saved field.
		assertTrue(Program.texts(edit).containsAll(List.of("张三", "13800138000", "广东省深圳市", "科技园路1号", "518000")));
		Usercenter.type(edit, "address", "科技园路2号");
		Usercenter.click(edit, "address_save");
		assertEquals(list, Usercenter.back(edit));
		assertTrue(Program.until(() -> Program.texts(list).contains("广东省深圳市 科技园路2号")));
		// The edit replaces the row rather than adding a second one, so the old street text is
		// gone.
		assertFalse(Program.texts(list).contains("广东省深圳市 科技园路1号"));

		Program.click(Program.find(list, Usercenter.string("delete")));
		// In the address list the per-row delete view has the id name "delete", not the one used
		// in the title list.
		Program.click(Usercenter.row(list, "张三").findViewById(Usercenter.id("delete")));
		Program.clickInDialog(Usercenter.string("confirm"));
		assertTrue(Program.until(() -> Program.texts(list).contains(Usercenter.string("myelong_address_noresults"))));
		assertFalse(Program.texts(list).contains("张三"));
	}

	@Test
	public void addressScreenRefusesAnEmptyNameAndABadPhoneNumber() throws Exception {
		Members.fresh();
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity list = Usercenter.open(Usercenter.generalInfo(), "address_info");
		Activity add = Usercenter.open(list, "ok_button");

		// A blank form is refused on the screen with the name toast, before anything reaches the
		// server.
		Usercenter.click(add, "address_save");
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

		Usercenter.type(add, "customer_name", "张三");
		// "1380013" has seven digits. With every other field filled, this leaves only the phone
		// check to fail.
		Usercenter.type(add, "phone_number", "1380013");
		chooseArea(add, "北京市", "北京市");
		Usercenter.type(add, "address", "长安街1号");
		Usercenter.click(add, "address_save");
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		// A refused save keeps the address screen open.
		assertFalse(add.isFinishing());
	}

	/**
	 * Opens the province and city screen from the address screen, picks both, and is back.
	 */
	private static void chooseArea(Activity add, String province, String city) throws Exception {
		Activity area = Usercenter.open(add, "select_localization");
		// The province list fills asynchronously, so items are clicked only once it has rows.
		assertTrue(Program.until(() -> Usercenter.count(area, "lv_select_province") > 0));
		Usercenter.clickItem(area, "lv_select_province", province);
		Usercenter.clickItem(area, "lv_select_city", city);
		// Picking the city ends the area screen and brings back the address screen that opened it.
		assertEquals(add, Usercenter.back(area));
	}

	/**
	 * Taps the view of this id in a row of the list screen and gives the screen that it starts.
	 */
	private static Activity next(Activity list, View row, String idName) throws Exception {
		Program.click(row.findViewById(Usercenter.id(idName)));
		// Usercenter.next gives the activity started from the list by that tap.
		return Usercenter.next(list);
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	private static String text(View row, String idName) {
		return ((TextView) row.findViewById(Usercenter.id(idName))).getText().toString();
	}
}
