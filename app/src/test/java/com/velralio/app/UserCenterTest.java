/*
 * Exercises the usercenter plugin's screens inside the host app under Robolectric, starting each
 * test as a guest after Members.fresh. A test may sign in through Accounts first, then reaches a
 * screen either by tapping through the home "me" tab or by starting its plugin intent directly. It
 * then checks shown texts, the intents started, and what the Backend server recorded. The instance
 * field started holds the intent caught by next, so open and later assertions can read its extras.
 * Plugin strings, arrays and ids are resolved by name in the plugin's own Resources, and started
 * class names are loaded through the platform loader so a host stub reports the screen it wraps.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.go.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.mobile.plugin.utils.PT;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The usercenter plugin's own screens ("me" tab): each opened from where the program opens it,
 * doing its job against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	/**
	 * Package of the usercenter plugin: the resource package for every lookup and the prefix of
	 * its screen class names.
	 */
	private static final String PKG = "com.velralio.usercenter";
	private static final String ACTIVITY = PKG + ".activity.";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void guest() throws Exception {
		Members.fresh();
	}

	@Test
	public void personalCentreShowsGuestThenMemberAndOpensItsEntries() throws Exception {
		// Built through an ActivityController rather than Program.launch, so the test can later
		// drive the home screen's lifecycle itself.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<?> controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity home = (Activity) controller.get();
		Activity centre = me(home);
		// The running class extends the personal centre screen, so it is its superclass that
		// carries the expected name.
		assertEquals(ACTIVITY + "MyElongUserPersonalCenterActivity", centre.getClass().getSuperclass().getName());
		assertTrue(Program.texts(home).contains(text("user_center_welcome_tip")));
		// A guest's login button and common info entry open the host's login screen.
		assertEquals(LOGIN, next(Program.find(home, text("login_bt_content"))));
		assertEquals(LOGIN, next(Program.find(home, text("user_center_common_info_content"))));
		assertEquals(ACTIVITY + "MyElongOrderListActivity", next(Program.find(home, text("user_persnal_center_railway_order"))));
		// started was set by the preceding next; railway orders are expected to pass transporttype
		// 1 and bus orders 2, with 0 meaning the extra is missing.
		assertEquals(1, started.getIntExtra("transporttype", 0));
		assertEquals(ACTIVITY + "MyElongOrderListActivity", next(Program.find(home, text("user_persnal_center_bus_order"))));
		assertEquals(2, started.getIntExtra("transporttype", 0));

		// Back from logging in, the member's header shows instead.
		Accounts.signIn(Members.newNumber(), "secret1");
		// Signing in happens outside the UI, so the home screen is stopped and restarted to make
		// it read the member state again on resume.
		controller.pause().stop().restart().resume();
		List<String> texts = Program.texts(home);
		assertFalse(texts.contains(text("login_bt_content")));
		assertTrue(texts.contains(text("default_username")));
		assertEquals(ACTIVITY + "MyElongRedListActivity", next(Program.find(home, text("user_center_common_red"))));
	}

	@Test
	public void generalInfoOpensTravellersInvoiceTitlesAddressesAndBankCards() throws Exception {
		// Signing in before launch makes the home screen start as a member's.
		Accounts.signIn(Members.newNumber(), "secret2");
		Activity home = Program.launch();
		me(home);
		Activity info = open(Program.find(home, text("user_center_common_info_content")));
		assertEquals(text("user_center_common_info_content"), title(info));
		assertEquals(ACTIVITY + "MyElongCommonTravellerInformationListActivity", next(Program.find(info, text("general_guest"))));
		assertEquals(ACTIVITY + "MyElongInvoiceTitleListActivity", next(Program.find(info, text("invoice_title_list_title"))));
		assertEquals(ACTIVITY + "MyElongInvoiceAddressListActivity", next(Program.find(info, text("general_address"))));
		assertTrue(started.getBooleanExtra("isFromMyElong", false));
		assertEquals(ACTIVITY + "MyElongBankCardListActivity", next(Program.find(info, text("general_card"))));
	}

	@Test
	public void userInfoSavesNameSexAndEmailAndOpensPasswordAndMobileScreens() throws Exception {
		String number = Members.newNumber();
		Accounts.signIn(number, "secret3");
		Activity home = Program.launch();
		me(home);
		Activity info = open(Program.find(home, text("default_username")));
		// The masked number keeps the first three digits and everything from index 7 on; an
		// 11-digit 13812345678 shows as 138****5678.
		String shown = number.substring(0, 3) + "****" + number.substring(7);
		assertTrue(Program.texts(info).contains(shown));
		assertEquals("com.velralio.auth.activity.MyElongChangePassword", next(Program.find(info, text("change_password"))));
		// The masked number itself is a row that opens the phone-change screen.
		assertEquals("com.velralio.auth.activity.LoginModifyPhoneNoActivity", next(Program.find(info, shown)));

		field(info, "name").setText("张三");
		tap(view(info, "radio_female"));
		field(info, "email").setText("zhang@example.com");
		tap(view(info, "button_bottom_ok_btn"));
		// The save request is asynchronous; the dialog with the guestinfo text marks its answer.
		assertTrue(Program.until(() -> Program.dialogTexts().contains(text("guestinfo"))));
		assertEquals("张三", User.getInstance().getName());
		assertEquals("F", User.getInstance().getGender());
		// Signing in again returns the member record as the server stores it, proving the edit
		// reached the server and not only the local User.
		JSONObject member = Accounts.signIn(number, "secret3");
		assertEquals("张三", member.getString("Name"));
		assertEquals("F", member.getString("Sex"));
		assertEquals("zhang@example.com", member.getString("Email"));
	}

	@Test
	public void userInfoAsksForANameAndSendsAGuestToLogIn() throws Exception {
		// Started directly and without signing in, so this screen runs for a guest.
		Activity info = Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + "MyElongUserInfoActivity"));
		tap(view(info, "button_bottom_ok_btn"));
		// An empty name is rejected before any request, so the prompt dialog is there at once,
		// with no polling.
		assertTrue(Program.dialogTexts().contains("请输入姓名"));

		// The stand-in answers a guest's editProfile with an expired session: the login screen opens.
		field(info, "name").setText("李四");
		tap(view(info, "button_bottom_ok_btn"));
		// The assignment inside the poll keeps the first activity started after the save is
		// answered.
		assertTrue(Program.until(() -> (started = shadowOf(app).getNextStartedActivity()) != null));
		assertEquals(LOGIN, started.getComponent().getClassName());
		assertFalse(User.getInstance().isLogin());
	}

	@Test
	public void settingsOpenHelpAndAboutCheckForUpdateHaveNoWeChatAndLogOut() throws Exception {
		Accounts.signIn(Members.newNumber(), "secret4");
		Activity home = Program.launch();
		me(home);
		Activity settings = open(Program.find(home, text("user_center_more_settings_content")));
		assertEquals(text("setting_header"), title(settings));
		assertEquals(ACTIVITY + "FAQActivity", next(Program.find(settings, text("setting_help"))));
		assertEquals(ACTIVITY + "AboutElongActivity", next(Program.find(settings, text("setting_about"))));

		tap(Program.find(settings, text("check_appupdate")));
		// The update check answers asynchronously, so the test polls for its toast.
		assertTrue(Program.until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));

		// Turning WeChat on asks the host's WeChat screen, which finds no WeChat: the switch goes off.
		tap(view(settings, "switchwx"));
		Intent wx = shadowOf(app).getNextStartedActivity();
		assertEquals("com.velralio.go.wxapi.WXEntryActivity", wx.getComponent().getClassName());
		assertTrue(wx.getBooleanExtra("isSetting", false));
		// Cancelling the wxapi screen's result is what makes the settings screen turn the switch
		// back off.
		shadowOf(settings).receiveResult(wx, Activity.RESULT_CANCELED, null);
		assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
		assertFalse(((CompoundButton) view(settings, "switchwx")).isChecked());

		tap(Program.find(settings, text("logout")));
		// Logging out asks for confirmation first; only the dialog's confirm button signs the user
		// out.
		Program.clickInDialog(text("taxi_history_clear_queding"));
		assertFalse(User.getInstance().isLogin());
		assertEquals(text("logout_success"), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.isFinishing());
		// After logout the settings screen finishes and starts the host's home tab screen.
		assertEquals("com.velralio.go.activity.HomeTabActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheAgreementPage() throws Exception {
		Activity settings = Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + "SettingActivity"));
		Activity about = open(Program.find(settings, text("setting_about")));
		// The expected label is the app's own versionName after the fixed prefix.
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertTrue(Program.texts(about).contains("版本号：" + version));

		Activity agreement = open(Program.find(about, text("about_elong_protocol")));
		assertEquals(text("elong_agreement"), title(agreement));
		String url = shadowOf((WebView) view(agreement, "webView")).getLastLoadedUrl();
		assertEquals("file:///android_asset/ElongServiceAgreement.htm", url);
		// Reads the asset itself, to show that the loaded URL points at an existing page with the
		// agreement heading.
		try (InputStream page = agreement.getAssets().open("ElongServiceAgreement.htm")) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("用户服务协议"));
		}
	}

	@Test
	public void faqRowsOpenTheWebPageAndDetailsShowQuestionsAndAnswers() throws Exception {
		Activity settings = Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + "SettingActivity"));
		Activity faq = open(Program.find(settings, text("setting_help")));
		// The FAQ row titles come from the plugin's faq_titles array, so the test does not depend
		// on their wording.
		String[] titles = faq.getResources().getStringArray(faq.getResources().getIdentifier("faq_titles", "array", PKG));
		ListView rows = (ListView) view(faq, "blocklist_list");
		// Clicks the second row (position 1); this row opens the web view screen with its title
		// and a fixed URL.
		rows.performItemClick(Program.find(faq, titles[1]), 1, 1);
		started = shadowOf(app).getNextStartedActivity();
		assertEquals("com.velralio.auth.activity.other.WebViewActivity", started.getComponent().getClassName());
		assertEquals(titles[1], started.getStringExtra("title"));
		assertEquals("http://d.travel.example/busOrder", started.getStringExtra("url"));

		// idx 0 selects which question set the details screen shows; with idx 0 it is faq_train,
		// as checked below.
		Intent intent = new Intent().setClassName(PKG, ACTIVITY + "FAQDetailsActivity").putExtra("idx", 0).putExtra("title", titles[0]);
		Activity details = Program.start(PT.startActivity(intent));
		assertEquals(titles[0], title(details));
		String[] train = details.getResources().getStringArray(details.getResources().getIdentifier("faq_train", "array", PKG));
		assertTrue(Program.texts(details).contains(train[0]));
		// train[1] is hidden while no group is expanded.
		assertFalse(Program.texts(details).contains(train[1]));
		ExpandableListView questions = (ExpandableListView) view(details, "faqdetails_list");
		questions.performItemClick(Program.find(details, train[0]), 0, 0);
		// Running queued main-thread work lets the expansion take effect before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(questions.isGroupExpanded(0));
	}

	@Test
	public void feedbackReachesTheServerOnceInTwoMinutes() throws Exception {
		String number = Members.newNumber();
		Accounts.signIn(number, "secret5");
		Activity home = Program.launch();
		me(home);
		Activity feedback = open(Program.find(home, text("user_center_common_feedback_content")));
		// The phone field is prefilled with the signed-in member's number.
		assertEquals(number, field(feedback, "feedback_phone").getText().toString());
		((EditText) view(feedback, "feedback_content")).setText("车次信息很准确，谢谢");
		tap(view(feedback, "feedback_submit"));
		assertTrue(Program.until(() -> Program.dialogTexts().contains(text("submit_succeed"))));
		// The newest feedback entry on the server is the one just sent.
		JSONObject sent = Backend.get().feedback().get(Backend.get().feedback().size() - 1);
		assertEquals("车次信息很准确，谢谢", sent.getString("note"));
		assertEquals(number, sent.getString("telephone"));
		// The server record names the user by card number, as a string.
		assertEquals(String.valueOf(User.getInstance().getCardNo()), sent.getString("userId"));
		Program.clickInDialog(text("confirm"));
		assertTrue(feedback.isFinishing());

		// Again within two minutes: only the warning.
		int count = Backend.get().feedback().size();
		Activity again = open(Program.find(home, text("user_center_common_feedback_content")));
		((EditText) view(again, "feedback_content")).setText("再提一条意见");
		tap(view(again, "feedback_submit"));
		assertEquals(text("feedback_submitlimit_warning"), ShadowToast.getTextOfLatestToast());
		assertEquals(count, Backend.get().feedback().size());
	}

	@Test
	public void feedbackChecksPhoneEmailAndLength() throws Exception {
		Activity feedback = Program.start(Mantis.getPluginIntent(app, PKG, ACTIVITY + "FeedbackActivity"));
		EditText content = (EditText) view(feedback, "feedback_content");
		// Two characters is below the 5 to 200 limit named in the expected dialog.
		content.setText("太短");
		field(feedback, "feedback_phone").setText(Members.newNumber());
		tap(view(feedback, "feedback_submit"));
		assertTrue(Program.dialogTexts().contains("意见内容需（5到200个字符）"));
		content.setText("这是一条足够长的意见");
		field(feedback, "feedback_email").setText("not-an-email");
		tap(view(feedback, "feedback_submit"));
		assertTrue(Program.dialogTexts().contains(text("warning_invalid_email")));
		// The email is cleared so that only the 5-digit phone number is left to fail.
		field(feedback, "feedback_email").setText("");
		field(feedback, "feedback_phone").setText("12345");
		tap(view(feedback, "feedback_submit"));
		assertTrue(Program.dialogTexts().contains(text("phone_num_warning")));
		// None of the three rejected attempts may have reached the server.
		assertTrue(Backend.get().feedback().stream().noneMatch(f -> "这是一条足够长的意见".equals(f.getString("note"))));
	}

	@Test
	public void eventsPageLoadsThePromotionAddressAndItsTabsOpenFeedbackAndLogin() throws Exception {
		// Started by the screen's action name, as the program opens it.
		Activity events = Program.start(Mantis.getPluginIntent(app, PKG, ActivityConfig.MyElongPersonEventActivity.getAction()));
		WebView page = (WebView) view(events, "person_event_webview_view");
		assertTrue(Program.until(() -> shadowOf(page).getLastLoadedUrl() != null));
		// Without a pushurl extra the page is the promotion address; the empty mobile value shows
		// a guest.
		assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("http://promo.example/events?ch=elandroid&mobile=&device="));
		assertEquals(ACTIVITY + "FeedbackActivity", next(view(events, "feedback_tab")));
		// The feedback tab opens the feedback screen and closes the events screen.
		assertTrue(events.isFinishing());

		Intent push = Mantis.getPluginIntent(app, PKG, ActivityConfig.MyElongPersonEventActivity.getAction());
		// A pushurl extra replaces the promotion address as the page to load.
		events = Program.start(push.putExtra("pushurl", "http://promo.example/push"));
		assertEquals("http://promo.example/push", shadowOf((WebView) view(events, "person_event_webview_view")).getLastLoadedUrl());
		assertEquals(LOGIN, next(view(events, "login_tab")));
	}

	@Test
	public void aCrashReachesTheServerWhenTheNextScreenOpens() throws Exception {
		Activity home = Program.launch();
		me(home);
		StubServer server = Backend.get();
		// Reports already on the server are skipped; the first one after this index must be this
		// crash's.
		int before = server.crashReports().size();
		crash(new UnsupportedOperationException("boom"));

		// Opening the next screen is what sends the stored crash report.
		open(Program.find(home, text("user_center_customer_service_content")));
		assertTrue(Program.until(() -> server.crashReports().size() > before));
		assertEquals("java.lang.UnsupportedOperationException",
				server.crashReports().get(before).getJSONObject("AppCrashDetail").getString("ExceptionName"));
	}

	// ---- helpers ----

	/**
	 * Throws the exception on a thread of its own, uncaught. The crash handler keeps it and ends
	 * the process; the end is refused here, so the test goes on as the next start would.
	 */
	private static void crash(RuntimeException e) throws InterruptedException {
		// Counted down once the crash handler tries to end the process.
		CountDownLatch exited = new CountDownLatch(1);
		// Every permission is allowed except exit, so only the process end is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The thread that called exit gets a no-op handler, so the SecurityException
				// thrown next ends it quietly.
				Thread.currentThread().setUncaughtExceptionHandler((thread, refused) -> {
				});
				exited.countDown();
				throw new SecurityException("no exit in tests");
			}
		});
		try {
			new Thread(() -> {
				throw e;
			}).start();
			// Waits at most ten seconds for the handler to reach exit; otherwise the test fails.
			assertTrue(exited.await(10, TimeUnit.SECONDS));
		} finally {
			// Removed even on failure, so later tests run with exit allowed again.
			System.setSecurityManager(null);
		}
	}

	private static final String LOGIN = "com.velralio.auth.activity.LoginActivity";
	/**
	 * Class of the host stub activity that stands in for plugin screens in started intents.
	 */
	private static final String STUB = "com.velralio.mobile.plugin.baseactivity";

	/**
	 * A usercenter view of the screen (or dialog) by its id name.
	 */
	private static View view(Activity activity, String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", PKG));
	}

	/**
	 * The text field inside one of the screen's labelled fields (the plugin's CustomRelativeLayout).
	 */
	private static EditText field(Activity activity, String id) {
		// Only direct children are searched, and the first EditText found is returned.
		ViewGroup layout = (ViewGroup) view(activity, id);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof EditText) {
				return (EditText) layout.getChildAt(i);
			}
		}
		throw new AssertionError("no text field in " + id);
	}

	/**
	 * The title in the screen's top bar.
	 */
	private static String title(Activity activity) {
		return ((TextView) view(activity, "title")).getText().toString();
	}

	/**
	 * The intent of the last activity started by {@link #next}.
	 */
	private Intent started;

	/**
	 * Taps the view and gives the class of the activity it started, as the platform resolves the
	 * intent (a plugin screen's intent names the host's stub, which loads the screen's wrapper).
	 */
	private String next(View view) throws ClassNotFoundException {
		tap(view);
		started = shadowOf(app).getNextStartedActivity();
		assertNotNull("nothing started", started);
		// The class is loaded through the platform loader, because a plugin screen's intent names
		// a class the test's own loader may not resolve.
		Class<?> c = EPluginLoadPlatform.getInstance().getPlugBaseLoader().loadClass(started.getComponent().getClassName());
		// For the stub the superclass is reported, so callers compare against the plugin's screen
		// name.
		return c.getName().equals(STUB) ? c.getSuperclass().getName() : c.getName();
	}

	@Test
	public void customerServiceDialsTheHotlines() throws Exception {
		Activity home = Program.launch();
		me(home);
		Activity service = open(Program.find(home, text("user_center_customer_service_content")));
		tap(Program.find(service, text("customer_service_item_title_railway")));
		Intent dial = shadowOf(app).getNextStartedActivity();
		// ACTION_DIAL only fills in the dialer; it places no call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4001234567", dial.getDataString());
		tap(Program.find(service, text("customer_service_item_title_bus")));
		assertEquals("tel:4007654321", shadowOf(app).getNextStartedActivity().getDataString());
	}

	/**
	 * Taps the view, or the row around a text that it is (its nearest clickable parent).
	 */
	private static void tap(View view) {
		// Climbs to the nearest clickable ancestor; if none is clickable, the cast fails at the
		// top of the view tree.
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		Program.click(view);
	}

	/**
	 * Clicks the view and opens the activity it started, as Android would.
	 */
	private Activity open(View view) throws ClassNotFoundException {
		// next also records the intent in started, which is then launched.
		next(view);
		return Program.start(started);
	}

	/**
	 * The personal centre, embedded in the home screen's "me" tab.
	 */
	private Activity me(Activity home) {
		tap(Program.find(home, app.getString(R.string.me)));
		// The centre lives in its own embedded activity, found through the context of one of its
		// views.
		return (Activity) Program.find(home, text("user_center_common_feedback_content")).getContext();
	}

	/**
	 * A string of the usercenter plugin, through its own resources.
	 */
	private static String text(String name) {
		// Resources of the usercenter plugin rather than the host's, since its strings are looked
		// up under PKG.
		Resources res = EPluginLoadPlatform.getInstance().getWorker(PKG).getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", PKG));
	}
}
