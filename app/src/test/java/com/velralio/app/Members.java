package com.velralio.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.activity.LoginRegisterActivity;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.myelong.usermanager.User;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Members of the server stand-in, made and signed in through the program's own screens.
 */
final class Members {
	private static final AtomicLong NUMBERS = new AtomicLong(System.currentTimeMillis() % 50000000L);

	private Members() {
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
	 * Registers the number on the register screen.
	 */
	static void register(String number, String password) throws Exception {
		Activity register = Program.start(new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class));
		type(register, R.id.register_phone, number);
		type(register, R.id.register_password, password);
		Program.click(register.findViewById(R.id.register_submit));
		assertTrue("registered " + number, Program.until(register::isFinishing));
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
