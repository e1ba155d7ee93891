/*
 * Checks host behaviour under Robolectric with a StubServer. The cases are auto login at start
 * from kept credentials, an upgrade offer only for a newer version, the web page screen, the
 * WeChat pay screen ending unpaid, the transit screen opening a plugin screen over the home
 * screen, and exit on a second back press. Each test starts from Members.fresh(). keptCredentials
 * leaves a member signed out with the credentials kept, and upgradeDialogs counts the showing
 * dialogs that carry the upgrade title.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.go.activity.HomeTabActivity;
import com.velralio.go.activity.PluginTransitCenterActivity;
import com.velralio.go.wxapi.WXPayEntryActivity;
import com.velralio.myelong.ActivityConfig;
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
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the host does at its start and around its screens: auto login, the upgrade check, the web
 * page, the WeChat pay result, opening a plugin screen from outside, leaving by double back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private StubServer server;

	@Before
	public void signedOut() throws Exception {
		server = Members.fresh();
	}

	@Test
	public void autoLoginAtStartWithTheKeptCredentials() throws Exception {
		String number = keptCredentials();
		Program.launch();
		assertTrue(Program.until(() -> User.getInstance().isLogin()));
		assertEquals(number, User.getInstance().getPhoneNo());
	}

	@Test
	public void upgradeCheckAtStartOffersOnlyANewerVersion() throws Exception {
		String apk = "http://127.0.0.1/velralio.apk";
		try {
			server.setLatestVersion("99.0.0", apk, "a newer version", "0");
			Program.launch();
			// Version 99.0.0 is newer, so exactly one upgrade dialog is shown.
			assertTrue(Program.until(() -> upgradeDialogs().size() == 1));
			assertTrue(Program.dialogTexts().toString().contains("99.0.0"));

			// The app's own version: no offer. The start's automatic login, asked for after the
			// check, tells when the start has its answers.
			String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			server.setLatestVersion(version, apk, "the same version", "0");
			keptCredentials();
			Program.launch();
			assertTrue(Program.until(() -> User.getInstance().isLogin()));
			// Still one dialog, the first launch's, so there is no offer for the same version.
			assertEquals(1, upgradeDialogs().size());
		} finally {
			// Reset so later tests see no latest version.
			server.setLatestVersion(null, null, null, null);
		}
	}

	@Test
	public void webPageShowsItsAddressUnderItsTitle() throws Exception {
		String url = "http://127.0.0.1/faq.html";
		Activity web = Program.start(new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "常见问题"));
		assertEquals("常见问题", ((TextView) web.findViewById(R.id.title)).getText().toString());
		// The web view loaded the address passed in the url extra.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview_view)).getLastLoadedUrl());
	}

	@Test
	public void weChatPayWithoutWeChatEndsUnpaidOnReturn() {
		String payment = "{\"partnerId\":\"1\",\"prepayId\":\"wx1\",\"nonceStr\":\"n\",\"timeStamp\":\"1\","
				+ "\"package\":\"Sign=WXPay\",\"sign\":\"s\"}";
		ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class,
				new Intent(app, WXPayEntryActivity.class).putExtra("wxPaymentUrl", payment)).setup();
		// The screen stays open after setup. A pause and resume, as on coming back without paying,
		// closes it with RESULT_CANCELED.
		assertFalse(pay.get().isFinishing());
		pay.pause().resume();
		assertTrue(pay.get().isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay.get()).getResultCode());
	}

	@Test
	public void transitCenterOpensThePluginScreenAboveTheHome() throws Exception {
		ActivityConfig railway = ActivityConfig.RailwaySearchActicvity;
		// With no home screen instance, the transit screen starts both the plugin screen and the
		// home screen, then finishes.
		HomeTabActivity.s_instance = null;
		Activity transit = Program.start(new Intent(app, PluginTransitCenterActivity.class)
				.putExtra("package", railway.getPackageName()).putExtra("action", railway.getAction()));

		assertTrue(transit.isFinishing());
		// Started last, the plugin screen comes first; the home screen under it.
		Activity shown = Program.start(shadowOf(transit).getNextStartedActivity());
		assertEquals(railway.getAction(), shown.getClass().getName());
		// The home screen intent is the next one in the queue.
		assertEquals(HomeTabActivity.class.getName(), shadowOf(transit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeExitsOnASecondBackWithinTwoSeconds() throws Exception {
		Activity home = Program.launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		home.dispatchKeyEvent(back);
		// The first back press only shows the exit toast.
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		// 3 seconds of looper time pass, more than the two-second window, so the next back press
		// counts as a first one again and the home screen stays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		home.dispatchKeyEvent(back);
		assertFalse(home.isFinishing());

		// This back press comes right after, within the window, so the home screen finishes and
		// the process is killed.
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * A member signed in on the login screen before, the credentials kept, the session gone (as at
	 * a later start).
	 *
	 * @return the member's number
	 */
	private static String keptCredentials() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "abc123");
		Members.login(number, "abc123");
		// Only the session is ended, so the next launch has the kept number and password to sign
		// in with.
		User.getInstance().logout();
		return number;
	}

	private static List<Dialog> upgradeDialogs() {
		List<Dialog> found = new ArrayList<Dialog>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Upgrade dialogs are told apart by the 版本更新 title text, and only showing ones count.
			if (dialog.isShowing() && Program.textsOf(dialog).contains("版本更新")) {
				found.add(dialog);
			}
		}
		return found;
	}
}
