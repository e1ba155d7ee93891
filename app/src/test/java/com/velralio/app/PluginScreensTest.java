/*
 * Tests the host's tabs and the plugin screens they show, starting each test from a guest's home
 * screen. A plugin screen's intent names the host's stub, and the activity that gets created has
 * the stub's class name with the plugin's activity class as its superclass, using PluginResources.
 * The test steers ActivityManager's top task to the stub, so Mantis.isIntentPluginOnTop must rely
 * on the platform's stack to tell which plugin screen is on top. string() reads expected texts
 * from each plugin's own resources, so the checks follow the plugin's wording.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.velralio.auth.activity.LoginActivity;
import com.velralio.go.R;
import com.velralio.mobile.plugin.hr.ActivityStackManager;
import com.velralio.mobile.plugin.hr.PluginResources;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.mantis.Mantis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The "trip" and "me" tabs show their plugin's main screen, and plugin screens start one another
 * through the platform's stub.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginScreensTest {
	/**
	 * The single host-manifest class name that every plugin screen's intent points at.
	 */
	private static final String STUB = "com.velralio.mobile.plugin.baseactivity";
	private static final String JOURNEY = "com.velralio.android.journey";
	private static final String USERCENTER = "com.velralio.usercenter";
	private static final String FEEDBACK = "com.velralio.usercenter.activity.FeedbackActivity";
	private static final String PERSONAL_CENTER = "com.velralio.usercenter.activity.MyElongUserPersonalCenterActivity";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The launcher activity; the tabs embed the plugin screens in it, so their texts are read from
	 * it.
	 */
	private Activity home;

	@Before
	public void startAsGuest() throws Exception {
		Members.fresh();
		home = Program.launch();
	}

	@Test
	public void tripAndMeTabsShowThePluginMainScreensInTheirWrappers() {
		Program.click(Program.find(home, app.getString(R.string.trip)));
		// The journey plugin's screen is identified by a text from its own resources, and the
		// embedded activity is the context of that text view.
		Activity trip = shownScreen(string(JOURNEY, "logout"));
		assertEquals(new ComponentName(app.getPackageName(), STUB), trip.getIntent().getComponent());
		assertEquals(STUB, trip.getClass().getName());
		// The stub class that gets created extends the plugin's own activity class, so
		// getSuperclass names the plugin screen.
		assertEquals("com.velralio.android.journey.activity.JourneyActivity", trip.getClass().getSuperclass().getName());
		assertTrue(trip.getResources() instanceof PluginResources);

		// A guest is asked to log in.
		Program.click(Program.find(home, app.getString(R.string.me)));
		Activity me = shownScreen(string(USERCENTER, "user_center_welcome_tip"));
		assertEquals(STUB, me.getClass().getName());
		assertEquals(PERSONAL_CENTER, me.getClass().getSuperclass().getName());
		assertTrue(me.getResources() instanceof PluginResources);
		// The login button is read from the home activity, which also shows the embedded screen's
		// views.
		assertTrue(Program.texts(home).contains(string(USERCENTER, "login_bt_content")));
	}

	/**
	 * Starting a plugin screen puts it on the platform's stack, and its finish takes it off.
	 */
	@Test
	public void aPluginScreenStartsAnotherThroughTheStubWhichIsOnTopUntilItFinishes() throws Exception {
		Program.click(Program.find(home, app.getString(R.string.me)));
		Activity me = shownScreen(string(USERCENTER, "user_center_welcome_tip"));

		// Android reports the host's stub on top of the task; the platform's stack tells which screen.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app.getPackageName(), STUB);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
		// Mantis separates plugin screens that share one stub by using the platform's stack.
		assertTrue(Mantis.isIntentPluginOnTop(app, USERCENTER, PERSONAL_CENTER));

		// The feedback entry's id exists only in the usercenter package, so it is resolved there.
		Program.click(me.findViewById(me.getResources().getIdentifier("user_center_feedback", "id", USERCENTER)));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(task.topActivity, started.getComponent());
		// Until the started intent is turned into an activity, the personal centre stays on top.
		assertFalse(Mantis.isIntentPluginOnTop(app, USERCENTER, FEEDBACK));

		Activity feedback = Program.start(started);
		assertEquals(STUB, feedback.getClass().getName());
		assertEquals(FEEDBACK, feedback.getClass().getSuperclass().getName());
		assertTrue(feedback.getResources() instanceof PluginResources);
		assertTrue(Program.texts(feedback).contains(string(USERCENTER, "feedback")));
		assertTrue(Mantis.isIntentPluginOnTop(app, USERCENTER, FEEDBACK));
		assertFalse(Mantis.isIntentPluginOnTop(app, USERCENTER, PERSONAL_CENTER));

		// Finishing the feedback screen removes it from the stack, so the personal centre is on
		// top again.
		feedback.finish();
		assertFalse(Mantis.isIntentPluginOnTop(app, USERCENTER, FEEDBACK));
		assertTrue(Mantis.isIntentPluginOnTop(app, USERCENTER, PERSONAL_CENTER));
	}

	@Test
	public void aPluginScreenStartsTheHostLoginWhichHasTheHostResources() throws Exception {
		Program.click(Program.find(home, app.getString(R.string.me)));
		Program.click(Program.find(home, string(USERCENTER, "login_bt_content")));
		Intent started = shadowOf(app).getNextStartedActivity();
		// The host's LoginActivity is started directly by its own class, not through the stub.
		assertEquals(new ComponentName(app.getPackageName(), LoginActivity.class.getName()), started.getComponent());
		Activity login = Program.start(started);
		assertEquals(LoginActivity.class, login.getClass());
		assertFalse(login.getResources() instanceof PluginResources);
		assertTrue(Program.texts(login).contains(app.getString(com.velralio.auth.R.string.login_register)));
		// Starting the host login leaves the personal centre on top of the platform's stack.
		assertEquals(PERSONAL_CENTER, ActivityStackManager.getInstance().getTopActInfo().name);
	}

	/**
	 * The screen (embedded in the home tabs) that shows this text.
	 */
	private Activity shownScreen(String text) {
		// The text view's context is the embedded activity that shows it.
		return (Activity) Program.find(home, text).getContext();
	}

	/**
	 * A string of a hired plugin, read through the plugin's own resources.
	 */
	private static String string(String pkg, String name) {
		Resources res = EPluginLoadPlatform.getInstance().getWorker(pkg).getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", pkg));
	}
}
