/*
 * Runs the auth plugin's login screens under Robolectric against the StubServer that Members.fresh
 * returns before each test. The outcome is read from the process-wide User singleton. Screens are
 * started with Program.start, either from a built intent or from the shadow's next started
 * activity when one screen opens another. The server exposes the last graph and SMS codes it
 * issued, so the right codes can be typed. After three wrong passwords the graph-code row must be
 * visible. Kept credentials are encoded, so they are read back through Utils.decodingAndDecrypt.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velralio.auth.R;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.activity.LoginRegisterDynamicActivity;
import com.velralio.auth.utils.WXSharedPreferencesTools;
import com.velralio.go.wxapi.WXEntryActivity;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.Utils;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in against the server stand-in, through the login screens as other screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	/**
	 * Robolectric's application for the test, against which intents and resource strings are
	 * resolved.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced before every test by the server that Members.fresh returns.
	 */
	private StubServer server;

	@Before
	public void signedOut() throws Exception {
		// Runs before every test, so each one starts with nobody signed in and no kept
		// credentials.
		server = Members.fresh();
	}

	@Test
	public void passwordLoginKeepsTheCredentialsForAutoLogin() throws Exception {
		String number = Members.newNumber();
		// Register signs in and then out, leaving an account with no session.
		Members.register(number, "abc123");

		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, number);
		Members.type(login, R.id.login_password, "abc123");
		Program.click(login.findViewById(R.id.login_submit));

		assertTrue(Program.until(login::isFinishing));
		// The login screen must finish with RESULT_OK so its caller can treat the sign-in as done.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		User user = User.getInstance();
		assertTrue(user.isLogin());
		assertEquals(number, user.getPhoneNo());
		// The number and password are kept encrypted and encoded. Decoding must give back exactly
		// what was typed, which auto-login depends on.
		assertEquals(number, Utils.decodingAndDecrypt(user.getAccountNumber()));
		assertEquals("abc123", Utils.decodingAndDecrypt(user.getAccountPwd()));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndRepeatedOnesNeedTheGraphCode() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "abc123");
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, number);

		// Three wrong passwords ("wrong0x", "wrong1x", "wrong2x") each bring the server's error
		// dialog, which is dismissed before the next try.
		for (int i = 0; i < 3; i++) {
			Members.type(login, R.id.login_password, "wrong" + i + "x");
			Program.click(login.findViewById(R.id.login_submit));
			assertTrue(Program.until(() -> Program.dialogTexts().contains("用户名或密码错误")));
			ShadowDialog.getLatestDialog().dismiss();
		}
		assertFalse(User.getInstance().isLogin());
		View codeRow = login.findViewById(R.id.login_checkcode_container);
		// After the third failure the graph-code row is visible and a code is required.
		assertEquals(View.VISIBLE, codeRow.getVisibility());

		Members.type(login, R.id.login_password, "abc123");
		Program.click(login.findViewById(R.id.login_submit));
		// With the right password but no code, the screen refuses at once, so no Program.until is
		// needed.
		assertTrue(Program.dialogTexts().contains(app.getString(R.string.input_verify_code)));
		ShadowDialog.getLatestDialog().dismiss();

		// The code typed is the last graph code the server issued.
		Members.type(login, R.id.login_checkcode_input, server.lastGraphCode());
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue(Program.until(login::isFinishing));
		assertTrue(User.getInstance().isLogin());
	}

	@Test
	public void emptyPasswordIsRefusedOnTheScreen() throws Exception {
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, Members.newNumber());
		Program.click(login.findViewById(R.id.login_submit));
		// An empty password is refused on the screen, and the login screen stays open.
		assertTrue(Program.dialogTexts().contains(app.getString(R.string.password_error_null)));
		assertFalse(login.isFinishing());
	}

	@Test
	public void smsLoginTakesTheCodeSentToThePhoneAndNoOther() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "abc123");
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Program.click(login.findViewById(R.id.dynamic_login));
		// The intent is kept so the SMS screen's result can be handed back to the login screen at
		// the end.
		Intent started = shadowOf(login).getNextStartedActivity();
		Activity sms = Program.start(started);

		// The padded number must still reach the server bare, since the code is looked up under
		// the number alone.
		Members.type(sms, R.id.dynamic_phone_edittext, " " + number + " ");
		Program.click(sms.findViewById(R.id.get_dynamic_code));
		assertTrue(Program.until(() -> server.lastSmsCode(number) != null));
		String code = server.lastSmsCode(number);
		// A code sure to be wrong: "222222" when the real code is "111111", otherwise "111111".
		Members.type(sms, R.id.get_dynamic_code_textview, code.equals("111111") ? "222222" : "111111");
		Program.click(sms.findViewById(R.id.login_dynamic_submit));
		assertTrue(Program.until(() -> Program.dialogTexts().contains("动态验证码错误")));
		assertFalse(User.getInstance().isLogin());

		Members.type(sms, R.id.get_dynamic_code_textview, code);
		Program.click(sms.findViewById(R.id.login_dynamic_submit));
		assertTrue(Program.until(sms::isFinishing));
		assertTrue(User.getInstance().isLogin());
		assertEquals(number, User.getInstance().getPhoneNo());
		assertEquals(number, Utils.decodingAndDecrypt(User.getInstance().getAccountNumber()));
		// The SMS screen's result code is delivered to the login screen by hand through
		// receiveResult, after which the login screen finishes as well.
		shadowOf(login).receiveResult(started, shadowOf(sms).getResultCode(), null);
		assertTrue(login.isFinishing());
	}

	@Test
	public void internationalNumberLoginInTheChosenArea() throws Exception {
		// Dropping the first three characters, "139", leaves the eight counter digits as the local
		// number.
		String number = Members.newNumber().substring(3);
		// Registers in area index 1 with area code "852", then signs out so that a password login
		// follows.
		Members.registerBySms(new Intent(app, LoginRegisterDynamicActivity.class), 1, "852", number, "abc123");
		Members.signOut();
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Program.click(login.findViewById(R.id.login_by_international_mobileno));
		Activity international = Program.start(shadowOf(login).getNextStartedActivity());

		// The same area index as at registration, so the server sees the same full number.
		Members.pickArea(international, 1);
		Members.type(international, R.id.login_phone, number);
		// Three wrong passwords, then a fresh graph code for this account.
		for (int i = 0; i < 3; i++) {
			Members.type(international, R.id.login_password, "wrong" + i + "x");
			Program.click(international.findViewById(R.id.login_submit));
			assertTrue(Program.until(() -> Program.dialogTexts().contains("用户名或密码错误")));
			ShadowDialog.getLatestDialog().dismiss();
		}
		String shown = server.lastGraphCode();
		Program.click(international.findViewById(R.id.login_checkcode_refresh));
		// The refresh view asks for a new graph code, and the wait lasts until the server's last
		// code differs from the one shown.
		assertTrue(Program.until(() -> !shown.equals(server.lastGraphCode())));
		assertEquals(View.VISIBLE, international.findViewById(R.id.login_checkcode_container).getVisibility());
		Members.type(international, R.id.login_checkcode_input, server.lastGraphCode());
		Members.type(international, R.id.login_password, "abc123");
		Program.click(international.findViewById(R.id.login_submit));
		assertTrue(Program.until(international::isFinishing));
		assertTrue(User.getInstance().isLogin());
		// The stored phone number is the area code followed by the local number.
		assertEquals("852" + number, User.getInstance().getPhoneNo());
	}

	@Test
	public void weChatSignInWithoutWeChat() throws Exception {
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Program.click(login.findViewById(R.id.weixin_login_submit));
		// With no WeChat installed, the WeChat button only shows a toast and the login screen
		// stays.
		assertEquals(app.getString(R.string.weixin_install_login_warning), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		// Back from a WeChat sign-in begun on the login screen, with no WeChat account known yet: the
		// screen asks WeChat (the stand-in) to authorize and ends.
		WXSharedPreferencesTools.getInstance().setIsFromLogin(app, true);
		// Only create is run, and the entry screen must have finished during it without signing
		// anyone in.
		Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).create().get();
		assertTrue(entry.isFinishing());
		assertFalse(User.getInstance().isLogin());
	}
}
