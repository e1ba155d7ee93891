/*
 * Drives the account screens under Robolectric against a StubServer: registering from the login
 * screen by password or by SMS, resetting a forgotten password, changing the bound mobile, and
 * changing the password. Each test starts from Members.fresh(). The server that call returns is
 * kept so the test can read the graph and SMS codes the screens asked for and type them back into
 * the fields. Robolectric does not pass results between screens. So each test takes the intent
 * from getNextStartedActivity, starts that screen itself, and hands its result back to the opener
 * with receiveResult before it checks User.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velralio.auth.R;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.activity.LoginModifyPhoneNoActivity;
import com.velralio.auth.activity.LoginRegisterActivity;
import com.velralio.auth.activity.LoginRegisterDynamicActivity;
import com.velralio.auth.activity.MyElongChangePassword;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Objects;

/**
 * Making and changing a member account against the server stand-in, through the account screens as
 * the login screen and the personal centre open them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set before each test and read for the codes the server last issued to a number.
	 */
	private StubServer server;

	@Before
	public void signedOut() throws Exception {
		server = Members.fresh();
	}

	@Test
	public void registerFromTheLoginScreenThenSignedIn() throws Exception {
		String number = Members.newNumber();
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Program.click(login.findViewById(R.id.login_signup));
		// getNextStartedActivity takes the queued intent off the queue, so each started screen is
		// read only once.
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(LoginRegisterActivity.class.getName(), started.getComponent().getClassName());
		Activity register = Program.start(started);

		// Only the password is typed and the phone is left empty, so submit must stop at the phone
		// warning dialog.
		Members.type(register, R.id.register_password, "abc123");
		Program.click(register.findViewById(R.id.register_submit));
		assertTrue(Program.dialogTexts().contains(app.getString(R.string.tel_warning)));
		// The warning is closed before the phone is typed and the form is sent again.
		ShadowDialog.getLatestDialog().dismiss();

		Members.type(register, R.id.register_phone, number);
		Program.click(register.findViewById(R.id.register_submit));
		assertTrue(Program.until(register::isFinishing));
		// The register screen's result code and intent reach the login screen as onActivityResult
		// would receive them. The login screen then closes itself, and the member is signed in
		// under the typed number.
		shadowOf(login).receiveResult(started, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		assertTrue(Program.until(login::isFinishing));
		assertTrue(User.getInstance().isLogin());
		assertEquals(number, User.getInstance().getPhoneNo());
	}

	@Test
	public void registerBySmsFromTheLoginScreenThenSignedIn() throws Exception {
		String number = Members.newNumber();
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		// The static flag makes the signup link open the SMS register screen. It is reset in
		// finally, so other tests that share the static see it false even if the click throws.
		AppConstants.isDynamicRegister = true;
		try {
			Program.click(login.findViewById(R.id.login_signup));
		} finally {
			AppConstants.isDynamicRegister = false;
		}
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(LoginRegisterDynamicActivity.class.getName(), started.getComponent().getClassName());

		Activity register = Members.registerBySms(started, 0, "", number, "abc123");
		shadowOf(login).receiveResult(started, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		assertTrue(Program.until(login::isFinishing));
		assertTrue(User.getInstance().isLogin());
		assertEquals(number, User.getInstance().getPhoneNo());
	}

	@Test
	public void forgottenPasswordIsSetAnewWithTheGraphAndSmsCodes() throws Exception {
		String number = Members.newNumber();
		// The member exists before the login screen opens, so the reset has an account to change.
		Members.register(number, "abc123");
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		// Kept so the wait below can tell when the forget screen's own graph code has been issued.
		String before = server.lastGraphCode();
		Program.click(login.findViewById(R.id.rightText));
		Intent started = shadowOf(login).getNextStartedActivity();
		Activity forget = Program.start(started);
		// The screen fetches a graph code as it opens (a new one may show the same digits).
		Program.until(() -> !Objects.equals(server.lastGraphCode(), before));

		Members.type(forget, R.id.forgetpwd_phone, number);
		// The latest graph code from the server is typed before the SMS code is asked for.
		Members.type(forget, R.id.forgetpwd_checkcode, server.lastGraphCode());
		Program.click(forget.findViewById(R.id.forgetpwd_dynamic_code));
		assertTrue(Program.until(() -> server.lastSmsCode(number) != null));
		Members.type(forget, R.id.forgetpwd_phone_code, server.lastSmsCode(number));
		Members.type(forget, R.id.forgetpwd_new_pwd, "new456");
		Members.type(forget, R.id.forgetpwd_confirm_pwd, "new456");
		Program.click(forget.findViewById(R.id.forgetpwd_submit));
		String done = app.getString(R.string.login_forgetpassword_modify_success);
		assertTrue(Program.until(() -> Program.dialogTexts().contains(done)));
		Program.clickInDialog(app.getString(R.string.confirm));
		assertTrue(forget.isFinishing());

		shadowOf(login).receiveResult(started, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
		// The returned result fills the login phone field with the number, so only the new
		// password needs typing.
		assertEquals(number, ((CustomRelativeLayout) login.findViewById(R.id.login_phone)).getText());
		Members.type(login, R.id.login_password, "new456");
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue(Program.until(login::isFinishing));
		assertTrue(User.getInstance().isLogin());
	}

	@Test
	public void changedBoundMobileSignsOutToTheLoginScreen() throws Exception {
		String old = Members.newNumber();
		String fresh = Members.newNumber();
		Accounts.signIn(old, "abc123");
		// Built with a controller rather than Program.start, so the screen can be stopped and
		// restarted below.
		ActivityController<LoginModifyPhoneNoActivity> screen = Robolectric
				.buildActivity(LoginModifyPhoneNoActivity.class, new Intent(app, LoginModifyPhoneNoActivity.class)).setup();
		Activity modify = screen.get();
		CustomRelativeLayout phone = (CustomRelativeLayout) modify.findViewById(R.id.tv_bind_phone);
		// The field first shows the number that is signed in.
		assertTrue(Program.until(() -> old.equals(phone.getText())));

		Program.click(modify.findViewById(R.id.btn_bind_phone_verify_code));
		assertTrue(Program.until(() -> server.lastSmsCode(old) != null));
		Members.type(modify, R.id.tv_bind_phone_verify_code, server.lastSmsCode(old));
		Program.click(modify.findViewById(R.id.tv_modify_phoneno_submit));
		// Once the old number is verified, the phone field becomes editable for the new one.
		assertTrue(Program.until(() -> phone.getEditText().isEnabled()));

		Members.type(modify, R.id.tv_bind_phone, fresh);
		Program.click(modify.findViewById(R.id.btn_bind_phone_verify_code));
		assertTrue(Program.until(() -> server.lastSmsCode(fresh) != null));
		// The screen is stopped and restarted while the code countdown runs, then 60 seconds of
		// main looper time pass. The code button must be enabled again after this trip to the
		// background.
		screen.pause().stop();
		screen.restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(modify.findViewById(R.id.btn_bind_phone_verify_code).isEnabled());
		Members.type(modify, R.id.tv_bind_phone_verify_code, server.lastSmsCode(fresh));
		Program.click(modify.findViewById(R.id.tv_modify_phoneno_submit));
		String done = app.getString(R.string.login_modify_phoneno_success_hint);
		assertTrue(Program.until(() -> Program.dialogTexts().contains(done)));
		Program.clickInDialog(app.getString(R.string.confirm));

		// Confirming ends the session: the screen closes, User is signed out and the login screen
		// is started.
		assertTrue(modify.isFinishing());
		assertFalse(User.getInstance().isLogin());
		assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
		// The new number signs in with the password kept from before.
		Members.login(fresh, "abc123");
	}

	@Test
	public void changedPasswordNeedsTheCurrentOne() throws Exception {
		String number = Members.newNumber();
		Accounts.signIn(number, "abc123");
		Activity change = Program.start(new Intent(app, MyElongChangePassword.class));
		// abc999 is not the current abc123, so submit shows the wrong-current-password message.
		Members.type(change, R.id.clr_current_password, "abc999");
		Members.type(change, R.id.clr_password, "new456");
		Members.type(change, R.id.clr_confirm_password, "new456");
		Program.click(change.findViewById(R.id.submitPwdTextView));
		assertTrue(Program.dialogTexts().contains("输入的当前密码不正确，请重新输入！"));
		ShadowDialog.getLatestDialog().dismiss();

		// Only the current password is retyped; the new ones typed above stay in their fields.
		Members.type(change, R.id.clr_current_password, "abc123");
		Program.click(change.findViewById(R.id.submitPwdTextView));
		assertTrue(Program.until(() -> Program.dialogTexts().contains("修改成功")));
		Program.clickInDialog(app.getString(R.string.confirm));
		assertTrue(change.isFinishing());

		// Signing out and back in with new456 shows that the server kept the change.
		Members.signOut();
		Members.login(number, "new456");
	}
}
