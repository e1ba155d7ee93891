package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.go.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The usercenter plugin's own screens ("me" tab): each opened from where the program opens it,
 * doing its job against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	private static final String PKG = "com.velralio.usercenter";
	private static final String ACTIVITY = PKG + ".activity.";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void plugins() throws Exception {
		Backend.get();
		assertTrue(Program.awaitPlugins().isSuccess());
	}

	@Test
	public void personalCentreShowsGuestThenMemberAndOpensItsEntries() throws Exception {
		Activity home = Program.launch();
		Activity centre = me(home);
		assertEquals("MyElongUserPersonalCenterActivity", screen(centre));
		assertTrue(Program.texts(home).contains(text("user_center_welcome_tip")));
		// Logged out, the login button and the common info entry open the host's login screen.
		assertEquals(LOGIN, click(Program.find(home, text("login_bt_content"))).getComponent().getClassName());
		assertEquals(LOGIN, click(Program.find(home, text("user_center_common_info_content"))).getComponent().getClassName());
		assertEquals("FeedbackActivity", screen(open(Program.find(home, text("user_center_common_feedback_content")))));
		assertEquals("CustomerServiceActivity", screen(open(Program.find(home, text("user_center_customer_service_content")))));
		assertEquals("SettingActivity", screen(open(Program.find(home, text("user_center_more_settings_content")))));

		Accounts.signIn("13800000101", "secret1");
		comeBack(home);
		List<String> texts = Program.texts(home);
		assertFalse(texts.contains(text("login_bt_content")));
		assertTrue(texts.contains(text("default_username")));
		assertEquals("MyElongUserInfoActivity", screen(open(Program.find(home, text("default_username")))));
		assertEquals("MyElongGeneralInfoActivity", screen(open(Program.find(home, text("user_center_common_info_content")))));
	}

	// ---- helpers ----

	private static final String LOGIN = "com.velralio.auth.activity.LoginActivity";

	/**
	 * Clicks the view (or its nearest clickable parent) and gives the intent of the activity it
	 * started.
	 */
	private Intent click(View view) {
		tap(view);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull("nothing started", started);
		return started;
	}

	/**
	 * Taps the view (or its nearest clickable parent) a second after the last tap, as a person
	 * does (the screens drop taps that come within half a second), and lets the main looper run.
	 */
	private static void tap(View view) {
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks the view and opens the activity it started, as Android would.
	 */
	private Activity open(View view) throws ClassNotFoundException {
		return Program.start(click(view));
	}

	/**
	 * The screen as it is again when the one started on top of it closes: paused, stopped,
	 * restarted and resumed (embedded screens with it).
	 */
	private static void comeBack(Activity activity) {
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnStop(activity);
		instrumentation.callActivityOnRestart(activity);
		instrumentation.callActivityOnStart(activity);
		instrumentation.callActivityOnResume(activity);
	}

	/**
	 * The usercenter class a shown screen is (its wrapper extends it), without the package.
	 */
	private static String screen(Activity activity) {
		Class<?> c = activity.getClass();
		if (c.getName().equals("com.velralio.mobile.plugin.baseactivity")) {
			c = c.getSuperclass();
		}
		assertTrue(c.getName(), c.getName().startsWith(ACTIVITY));
		return c.getSimpleName();
	}
	/**
	 * The personal centre, embedded in the home screen's "me" tab.
	 */
	private Activity me(Activity home) {
		Program.find(home, app.getString(R.string.me)).performClick();
		return (Activity) Program.find(home, text("user_center_common_feedback_content")).getContext();
	}

	/**
	 * A string of the usercenter plugin, through its own resources.
	 */
	private static String text(String name) {
		Resources res = EPluginLoadPlatform.getInstance().getWorker(PKG).getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", PKG));
	}
}
