package com.velralio.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.myelong.usermanager.User;
import com.velralio.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Members of the server stand-in, and the sign-in screens driven as a person does.
 */
final class Members {
	private static final AtomicLong NUMBERS = new AtomicLong(System.currentTimeMillis() % 50000000L);

	private Members() {
	}

	/**
	 * The start of a job test: the plugin loading of the test's application (on its own thread)
	 * ends first, so that it outlives no test; the server stand-in runs; nobody is signed in.
	 */
	static StubServer fresh() throws Exception {
		assertTrue(Program.awaitPlugins().isSuccess());
		StubServer server = Backend.get();
		signOut();
		return server;
	}

	/**
	 * A mainland mobile number that no member has yet.
	 */
	static String newNumber() {
		return "139" + String.format("%08d", NUMBERS.incrementAndGet());
	}

	/**
	 * Nobody signed in and no credentials kept (the User lives as long as the process, longer than
	 * one test's application).
	 */
	static void signOut() {
		User user = User.getInstance();
		user.logout();
		user.setAutoLogin(false);
		user.setAccountNumber("");
		user.setAccountPwd("");
	}

	/**
	 * A member with this number, not signed in.
	 */
	static void register(String number, String password) throws Exception {
		Accounts.signIn(number, password);
		signOut();
	}

	/**
	 * Signs in on the login screen.
	 */
	static void login(String number, String password) throws Exception {
		Activity login = Program.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		type(login, R.id.login_phone, number);
		type(login, R.id.login_password, password);
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue("signed in " + number, Program.until(() -> User.getInstance().isLogin()));
	}

	/**
	 * Registers on the register-by-SMS screen that the intent opens, in an area of the stand-in's
	 * list (its area code given), with the code the stand-in sent to the phone.
	 *
	 * @return the screen, finished
	 */
	static Activity registerBySms(Intent intent, int area, String areaCode, String number, String password)
			throws Exception {
		StubServer server = Backend.get();
		Activity register = Program.start(intent);
		pickArea(register, area);
		type(register, R.id.register_dynamic_phone, number);
		Program.click(register.findViewById(R.id.btn_get_register_dynamic_code));
		assertTrue(Program.until(() -> server.lastSmsCode(areaCode + number) != null));
		type(register, R.id.et_register_dynamic_code, server.lastSmsCode(areaCode + number));
		type(register, R.id.register_dynamic_password, password);
		Program.click(register.findViewById(R.id.register_dynamic_submit));
		assertTrue("registered " + areaCode + number, Program.until(register::isFinishing));
		return register;
	}

	/**
	 * Picks an area in the area code list of the screen, once the list has come.
	 */
	static void pickArea(Activity screen, int index) throws Exception {
		TextView area = (TextView) screen.findViewById(R.id.tv_areacode);
		assertTrue(Program.until(() -> area.getText().toString().contains("+")));
		Program.click(screen.findViewById(R.id.login_areacode));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.popup_multicheck_list);
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
	}

	/**
	 * Types into an input of the screen (an input row or a plain text field).
	 */
	static void type(Activity screen, int id, String text) {
		View view = screen.findViewById(id);
		if (view instanceof CustomRelativeLayout) {
			((CustomRelativeLayout) view).setText(text);
		} else {
			((TextView) view).setText(text);
		}
	}
}
