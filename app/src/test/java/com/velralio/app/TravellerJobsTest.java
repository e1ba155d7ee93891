/*
 * Manages a newly signed-in member's saved travellers through the usercenter plugin's screens. The
 * setup opens the "me" tab, then common info, then the guest list, and waits until the list shows
 * that it is empty. Each following screen is created from the intent the application last started.
 * Results from the form and the country chooser are passed back by hand with receiveResult. View
 * ids and expected strings are looked up in the usercenter plugin's resources, so the tests follow
 * its layouts and wording. Popups, date dialogs and list rows are driven through Robolectric's
 * shadows and direct item clicks.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velralio.go.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A member's saved travellers, as the personal centre's common info opens them: listed, added and
 * edited with their certificates, nationality, sex and birthday, and deleted, at the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TravellerJobsTest {
	private static final String USERCENTER = "com.velralio.usercenter";
	/**
	 * A valid identity number used wherever the form must accept the first certificate; the
	 * refusal test uses one that differs in the last character.
	 */
	private static final String ID_CARD = "11010519491231002X";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The traveller list screen, opened by the setup and shared by each test.
	 */
	private Activity list;

	@Before
	public void travellersOfANewMember() throws Exception {
		Members.fresh();
		// A new number means the server holds no travellers for this member, so the list starts
		// empty.
		Accounts.signIn(Members.newNumber(), "abc123");
		Activity home = Program.launch();
		Program.click(Program.find(home, app.getString(R.string.me)));
		// The personal centre is embedded in the home tabs and is found through the common-info
		// text it shows.
		Activity me = (Activity) Program.find(home, pluginString("user_center_common_info_content")).getContext();
		Program.click(view(me, "user_center_common_info"));
		Activity general = Program.start(shadowOf(app).getNextStartedActivity());
		list = open(general, "general_guest");
		// The list fills only after the server answers, so the test waits for the no-results text.
		assertTrue(Program.until(() -> Program.texts(list).contains(pluginString("myelong_guest_noresults"))));
	}

	@Test
	public void addWithTwoCertificatesListEditAndDelete() throws Exception {
		Program.click(view(list, "myelong_add_common_traveller"));
		Intent started = shadowOf(app).getNextStartedActivity();
		Activity form = Program.start(started);
		type(form, "chinese_name", "张三");
		// Certificate row 0 exists when the form opens; row 1 appears only after add_certificate
		// and choosing a type.
		type(certificate(form, 0), ID_CARD);
		Program.click(view(form, "add_certificate"));
		choose("护照");
		type(certificate(form, 1), "E12345678");

		Program.click(view(form, "county"));
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Activity countries = Program.start(chooser);
		assertTrue(Program.until(() -> Program.texts(countries).contains("德国")));
		tapRow(Program.find(countries, "德国"));
		// The country screen's result goes back to the form by hand, after which the form shows
		// the chosen country.
		shadowOf(form).receiveResult(chooser, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
		assertTrue(Program.texts(form).contains("德国"));

		Program.click(view(form, "sex"));
		choose("男");
		Program.click(view(form, "birthday"));
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based here, so 11 is December and the form later shows 1949-12-31.
		birthday.updateDate(1949, 11, 31);
		Program.click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
		save(form, "新增成功");
		// The list refreshes from the server only after receiving the form's result, hence the
		// wait below.
		shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertTrue(Program.until(() -> Program.texts(list).containsAll(List.of("张三", "身份证", "护照"))));
		assertFalse(Program.texts(list).contains(pluginString("myelong_guest_noresults")));

		View row = row(Program.find(list, "张三"));
		Program.click(row.findViewById(id("customer_edit")));
		started = shadowOf(app).getNextStartedActivity();
		form = Program.start(started);
		assertEquals("张三", ((EditText) view(form, "chinese_name")).getText().toString());
		assertTrue(Program.texts(form).containsAll(List.of("德国", "男", "1949-12-31")));
		type(form, "chinese_name", "李四");
		save(form, "编辑成功");
		shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertTrue(Program.until(() -> Program.texts(list).contains("李四")));
		assertFalse(Program.texts(list).contains("张三"));

		// Tapping the delete text switches the list into a mode with a delete button on each row,
		// which must then be confirmed in a dialog.
		Program.click(Program.find(list, pluginString("delete")));
		Program.click(row(Program.find(list, "李四")).findViewById(id("customer_delete")));
		Program.click(ShadowDialog.getLatestDialog().findViewById(id("dialog_positive_button")));
		assertTrue(Program.until(() -> !Program.texts(list).contains("李四")));

		// Tapping the finish_hotelorder text leaves delete mode; the pull-down then reloads the
		// list, which shows it empty again.
		Program.click(Program.find(list, pluginString("finish_hotelorder")));
		pullDown((ListView) view(list, "traveller_list"));
		assertTrue(Program.until(() -> Program.texts(list).contains(pluginString("myelong_guest_noresults"))));
		assertFalse(Program.texts(list).contains(pluginString("delete")));
	}

	@Test
	public void emptyNameAndInvalidIdNumberAreRefused() throws Exception {
		Program.click(view(list, "myelong_add_common_traveller"));
		Activity form = Program.start(shadowOf(app).getNextStartedActivity());
		// The name is still empty here, so the name check fires before the identity number is
		// looked at.
		type(certificate(form, 0), "110105194912310021");
		Program.click(view(form, "customer_save"));
		assertEquals("请填写中文姓名", ShadowToast.getTextOfLatestToast());

		type(form, "chinese_name", "张三");
		Program.click(view(form, "customer_save"));
		// With a name filled in, the identity number ending in 1 is refused and the form stays
		// open.
		assertEquals("您输入的身份证号码有误", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	/**
	 * Saves the form: the screen says so and closes.
	 */
	private static void save(Activity form, String said) throws Exception {
		Program.click(view(form, "customer_save"));
		// The toast is read only after the form finishes, since saving waits for the server.
		assertTrue(Program.until(form::isFinishing));
		assertEquals(said, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The number field of the form's certificate at this place.
	 */
	private static EditText certificate(Activity form, int index) {
		// Certificate rows are the direct children of the certificate list, in the order they were
		// added.
		View row = ((ViewGroup) view(form, "customer_certificate_list")).getChildAt(index);
		return (EditText) row.findViewById(id("type_number"));
	}

	/**
	 * Picks this choice in the popup list shown last.
	 */
	private void choose(String choice) {
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ListView choices = (ListView) popup.getContentView().findViewById(id("popup_multicheck_list"));
		for (int i = 0; i < choices.getCount(); i++) {
			// Items are compared with equals against the adapter's items, so the choice must be
			// the exact item string.
			if (choice.equals(choices.getItemAtPosition(i))) {
				// The clicked view is null because the list's item listener is expected to need
				// only the position; the looper then idles so the choice takes effect before
				// returning.
				choices.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no choice " + choice);
	}

	private static void type(Activity screen, String name, String text) {
		type((EditText) view(screen, name), text);
	}

	private static void type(EditText field, String text) {
		field.setText(text);
	}

	private static View view(Activity screen, String name) {
		return screen.findViewById(id(name));
	}

	private static int id(String name) {
		// Ids are resolved in the usercenter package, because the plugin's layouts define them and
		// the host's R does not.
		return plugin().getIdentifier(name, "id", USERCENTER);
	}

	private static String pluginString(String name) {
		return plugin().getString(plugin().getIdentifier(name, "string", USERCENTER));
	}

	private static Resources plugin() {
		return EPluginLoadPlatform.getInstance().getWorker(USERCENTER).getPluginItem().getResources();
	}

	/**
	 * Taps the view showing this usercenter string and starts the screen that it starts.
	 */
	private Activity open(Activity screen, String name) throws Exception {
		Program.click(Program.find(screen, pluginString(name)));
		return Program.start(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * The list row that holds this view.
	 */
	private static View row(View view) {
		// Climbs to the direct child of the ListView, which is the row; tapRow and the edit and
		// delete buttons depend on that.
		while (!(view.getParent() instanceof ListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/**
	 * Pulls the list down past its header and lets go.
	 */
	private static void pullDown(ListView list) {
		long now = SystemClock.uptimeMillis();
		// The gesture starts on the list's last pixel row and drags 1000 px down, far past the
		// header's height, before it lets go.
		float from = list.getHeight() - 1;
		// All three events share the down time now, so the list treats them as one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, from + 1000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, from + 1000, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tapRow(TextView text) {
		View row = row(text);
		ListView list = (ListView) row.getParent();
		// The position comes from the row view, so it stays correct even when rows are scrolled or
		// headers are added.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
