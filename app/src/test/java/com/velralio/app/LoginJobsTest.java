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
import com.velralio.auth.utils.Utils;
import com.velralio.myelong.usermanager.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in against the server stand-in, through the login screens as other screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void signedOut() throws Exception {
		Backend.get();
		Members.signOut();
	}

	@Test
	public void passwordLoginKeepsTheCredentialsForAutoLogin() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "abc123");

		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, number);
		Members.type(login, R.id.login_password, "abc123");
		Program.click(login.findViewById(R.id.login_submit));

		assertTrue(Program.until(login::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		User user = User.getInstance();
		assertTrue(user.isLogin());
		assertEquals(number, user.getPhoneNo());
		assertEquals(number, Utils.decodingAndDecrypt(user.getAccountNumber()));
		assertEquals("abc123", Utils.decodingAndDecrypt(user.getAccountPwd()));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndRepeatedOnesNeedTheGraphCode() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "abc123");
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, number);

		for (int i = 0; i < 3; i++) {
			Members.type(login, R.id.login_password, "wrong" + i + "x");
			Program.click(login.findViewById(R.id.login_submit));
			assertTrue(Program.until(() -> Program.dialogTexts().contains("用户名或密码错误")));
			ShadowDialog.getLatestDialog().dismiss();
		}
		assertFalse(User.getInstance().isLogin());
		View codeRow = login.findViewById(R.id.login_checkcode_container);
		assertEquals(View.VISIBLE, codeRow.getVisibility());

		Members.type(login, R.id.login_password, "abc123");
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue(Program.dialogTexts().contains(app.getString(R.string.input_verify_code)));
		ShadowDialog.getLatestDialog().dismiss();

		Members.type(login, R.id.login_checkcode_input, Backend.get().lastGraphCode());
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue(Program.until(login::isFinishing));
		assertTrue(User.getInstance().isLogin());
	}

	@Test
	public void emptyPasswordIsRefusedOnTheScreen() throws Exception {
		Activity login = Program.start(new Intent(app, LoginActivity.class));
		Members.type(login, R.id.login_phone, Members.newNumber());
		Program.click(login.findViewById(R.id.login_submit));
		assertTrue(Program.dialogTexts().contains(app.getString(R.string.password_error_null)));
		assertFalse(login.isFinishing());
	}
}
