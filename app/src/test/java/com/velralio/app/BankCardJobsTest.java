/*
 * Walks one member's saved credit card through the common-info card list. It covers the empty
 * list, adding a card over the number screen and then the detail screen, refusal of the same card,
 * viewing and editing it, and deleting it back to the empty list. Screens, views and strings are
 * found by resource name through Usercenter. Each step waits on shown texts because the list
 * reloads from the server.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A member's saved credit cards, from the common-info screen, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

	@Test
	public void cardAddedInTwoStepsListedEditedDeleted() throws Exception {
		// The returned server is not needed here; a new member is signed in next.
		Members.fresh();
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity list = Usercenter.open(Usercenter.generalInfo(), "creditcard_info");
		assertTrue(Program.until(() -> Program.texts(list).contains(Usercenter.string("myelong_payment_noresults"))));

		Activity add = Usercenter.open(list, "myelong_bank_card_list_tv_add");
		Usercenter.click(add, "myelong_bankcard_add_tv_hint");
		assertTrue(Program.until(() -> Program.dialogTexts().contains("招商银行")));
		Program.clickInDialog(Usercenter.string("i_known"));

		// Twelve digits are refused with the wrong-length message.
		Usercenter.type(add, "myelong_bankcard_add_et_number", "622575123456");
		Usercenter.click(add, "myelong_bankcard_add_btn_next");
		assertTrue(Program.dialogTexts().contains("卡号位数不正确"));
		ShadowDialog.getLatestDialog().dismiss();

		Usercenter.type(add, "myelong_bankcard_add_et_number", "6225751234567893");
		// Sixteen digits are shown grouped by four, so 6225751234567893 becomes 6225 7512 3456
		// 7893.
		assertTrue(Program.texts(add).contains("6225 7512 3456 7893"));
		Usercenter.click(add, "myelong_bankcard_add_btn_next");
		assertTrue(Program.until(add::isFinishing));
		// The number screen closes and starts the detail screen, which names the bank for that
		// number.
		Activity detail = Usercenter.next(add);
		assertTrue(Program.texts(detail).contains("招商银行"));
		Usercenter.click(detail, "myelong_bankcard_detail_tv_expire_time");
		Dialog calendar = ShadowDialog.getLatestDialog();
		AdapterView<?> months = (AdapterView<?>) calendar.findViewById(Usercenter.id("calendar_months"));
		Program.click(calendar.findViewById(Usercenter.id("calendar_ascend_year")));
		// Every non-digit is stripped from the calendar title, leaving only the digits of the year
		// after it was stepped up once.
		String year = ((TextView) calendar.findViewById(Usercenter.id("calendar_title"))).getText().toString().replaceAll("\\D", "");
		// Positions count from zero, so position 5 is the sixth month, shown as the year followed
		// by 6 月.
		months.performItemClick(null, 5, 5);
		assertTrue(Program.texts(detail).contains(year + " 年 6 月"));
		Usercenter.type(detail, "myelong_bankcard_detail_et_holdername", "张三");
		// Passport picked, then the identity card again.
		for (String type : List.of("passport", "identifycard")) {
			Usercenter.click(detail, "myelong_bankcard_detail_tv_certificatetype");
			PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
			((RadioGroup) popup.getContentView().findViewById(Usercenter.id("bankcard_popup_certificate_type_radiogroup")))
					.check(Usercenter.id("bankcard_popup_certificate_type_" + type));
			// Dismissed each round so the next tap opens a new popup for getLatestPopupWindow. The
			// identity card is picked last, and the info screen later shows it as 身份证.
			popup.dismiss();
		}
		Usercenter.type(detail, "myelong_bankcard_detail_et_certificatenumber", "11010519491231002X");
		Usercenter.click(detail, "myelong_bankcard_detail_btn_confirm");
		assertEquals(list, Usercenter.back(detail));
		assertTrue(Program.until(() -> Program.texts(list).contains("张三")));
		// The card number text ends in a space, as the list shows it.
		assertTrue(Program.texts(list).containsAll(List.of("招商银行", "信用卡", "6225 7512 3456 7893 ")));

		// The same card again is refused, and so is a second confirm of it.
		Activity again = Usercenter.open(list, "myelong_bank_card_list_tv_add");
		Usercenter.type(again, "myelong_bankcard_add_et_number", "6225751234567893");
		Usercenter.click(again, "myelong_bankcard_add_btn_next");
		assertTrue(Program.until(again::isFinishing));
		Activity twice = Usercenter.next(again);
		Usercenter.click(twice, "myelong_bankcard_detail_tv_expire_time");
		Program.click(ShadowDialog.getLatestDialog().findViewById(Usercenter.id("calendar_ascend_year")));
		((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(Usercenter.id("calendar_months"))).performItemClick(null, 5, 5);
		Usercenter.type(twice, "myelong_bankcard_detail_et_holdername", "张三");
		Usercenter.type(twice, "myelong_bankcard_detail_et_certificatenumber", "11010519491231002X");
		// Two confirms in a row each get the already-saved message; the dialog is dismissed before
		// the next confirm.
		for (int i = 0; i < 2; i++) {
			Usercenter.click(twice, "myelong_bankcard_detail_btn_confirm");
			assertTrue(Program.until(() -> Program.dialogTexts().contains("该信用卡已保存")));
			ShadowDialog.getLatestDialog().dismiss();
		}
		assertEquals(list, Usercenter.back(Usercenter.press(twice)));
		// The list still holds only the first card.
		assertEquals(1, Usercenter.count(list, "myelong_bank_card_list_listview"));

		Usercenter.clickItem(list, "myelong_bank_card_list_listview", "张三");
		Activity info = Usercenter.next(list);
		assertTrue(Program.until(() -> Program.texts(info).contains("张三")));
		assertTrue(Program.texts(info).containsAll(List.of("招商银行", "6225 7512 3456 7893 ", "身份证", "11010519491231002X")));
		// The edit button is found by its text 修改.
		Program.click(Program.find(info, "修改"));
		Activity edit = Usercenter.next(info);
		Usercenter.type(edit, "myelong_bankcard_detail_et_holdername", "李四");
		Usercenter.click(edit, "myelong_bankcard_detail_btn_confirm");
		assertEquals(info, Usercenter.back(edit));
		assertTrue(Program.until(() -> Program.texts(info).contains("李四")));
		assertEquals(list, Usercenter.back(Usercenter.press(info)));
		assertTrue(Program.until(() -> Program.texts(list).contains("李四")));
		// The list reloads with the new holder name, and the old name is gone.
		assertFalse(Program.texts(list).contains("张三"));

		Program.click(Program.find(list, Usercenter.string("delete")));
		// The delete link shows remove buttons on the rows. The one in the row with the holder
		// name is tapped, and the confirm dialog is accepted.
		Program.click(Usercenter.row(list, "李四").findViewById(Usercenter.id("item_myelong_bankcard_list_remove")));
		Program.clickInDialog(Usercenter.string("confirm"));
		assertTrue(Program.until(() -> Program.texts(list).contains(Usercenter.string("myelong_payment_noresults"))));
	}
}
