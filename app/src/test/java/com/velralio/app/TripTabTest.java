/*
 * Drives the host app under Robolectric to check the journey plugin's trip list in the "trip" tab
 * against the StubServer from Members.fresh. Each test seeds trips with addReference, opens the
 * tab and reads every visible text in screen order through Program.texts. A request counts as
 * answered once its loading dialog has appeared and closed again, so every step that triggers a
 * load goes through load. Plugin strings and view ids are looked up by name in the plugin's own
 * Resources through EPluginLoadPlatform rather than in the host's R.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.go.R;
import com.velralio.mobile.countly.support.Countly;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.utils.Utils;
import com.velralio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The journey plugin's trip list in the host's "trip" tab, from the program's start: as a new user
 * (a guest, whose trips the server keys by the device) and as a member who logs in from it and
 * signs out again.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTabTest {
	/**
	 * Package name of the journey plugin, used both to fetch its worker and as the resource
	 * package in getIdentifier.
	 */
	private static final String JOURNEY = ActivityConfig.JourneyActivity.getPackageName();

	private final Application app = RuntimeEnvironment.getApplication();
	private StubServer server;
	private Activity home;

	/**
	 * The server is taken before the program launches, so the launch and every later request in
	 * the test go to that server instance.
	 */
	@Before
	public void start() throws Exception {
		server = Members.fresh();
		home = Program.launch();
	}

	@Test
	@Config(qualifiers = "h2400dp")
	public void aMemberLoggingInFromTheTripTabSeesTheirJourneysByDateWithTheFirstThreeDatesOpen() throws Exception {
		String number = Members.newNumber();
		Members.register(number, "secret20");
		// Trips are added out of date order (03, 01, 04, then 02), so the ordered check below
		// proves the list sorts by date rather than by insertion; the another-device trip must be
		// left out because it belongs to a different user.
		addTrip(number, "R4", "G9", "2026-06-03", "09:00");
		addTrip(number, "R1", "G7", "2026-06-01", "08:00");
		addTrip(number, "R5", "T1", "2026-06-04", "10:00");
		addTrip("another-device", "R9", "Z9", "2026-06-01", "06:00");
		addTrip(number, "R3", "D3", "2026-06-02", "07:30");
		// A second kind of trip (travelType 1) with a passenger; at 07:10 it is earlier than G7 on
		// the same date, and it is expected above G7 with its passenger name under it.
		server.addReference("trips", "{\"user\":\"" + number + "\",\"orderId\":\"B2\",\"travelType\":1,"
				+ "\"number\":\"K20\",\"startDate\":\"2026-06-01\",\"startTime\":\"07:10\",\"passengerList\":[{\"passengerName\":\"Li\"}]}");
		openTripTab();

		// The empty view's login: the login screen, started for a result; Android hands the result to
		// the host activity, which holds the tab screens.
		Program.click(Program.find(home, journeyString("login")));
		// The started intent is kept so the login's result can be handed back for exactly this
		// request.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		Activity login = Program.start(started);
		Members.type(login, com.velralio.auth.R.id.login_phone, number);
		Members.type(login, com.velralio.auth.R.id.login_password, "secret20");
		Program.click(login.findViewById(com.velralio.auth.R.id.login_submit));
		// Login submits to the server asynchronously, so the test polls until the login screen
		// finishes itself.
		assertTrue(Program.until(login::isFinishing));
		// Handing the result to the host triggers the member's list load, hence the wait through
		// load.
		load(() -> shadowOf(home).receiveResult(started, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent()));

		List<String> texts = Program.texts(home);
		// Expected order of the screen texts: each date header is followed by its trips. For
		// example, "2026-06-01 周一" must come before K20, K20 before Li, and Li before G7, and so
		// on through the 06-04 header.
		int[] at = { texts.indexOf("2026-06-01 周一"), texts.indexOf("K20"), texts.indexOf("Li"), texts.indexOf("G7"),
				texts.indexOf("2026-06-02 周二"), texts.indexOf("D3"), texts.indexOf("2026-06-03 周三"), texts.indexOf("G9"),
				texts.indexOf("2026-06-04 周四") };
		for (int i = 0; i < at.length; i++) {
			// Every entry must be found (index 0 or more) and must sit after the previous one; the
			// message prints all texts when this fails.
			assertTrue(texts.toString(), at[i] >= 0 && (i == 0 || at[i] > at[i - 1]));
		}
		// The 06-04 header is listed, but only the first three dates are expanded, so T1 under the
		// fourth date must not appear.
		assertFalse("the fourth date stays closed", texts.contains("T1"));
		assertFalse("another user's trip", texts.contains("Z9"));

		// Signing out there reloads the list as a guest's, who has no trips.
		load(() -> Program.click(Program.find(home, journeyString("logout"))));
		texts = Program.texts(home);
		assertFalse(texts.toString(), texts.contains("K20") || texts.contains("G7"));
		assertTrue(texts.contains(journeyString("none_journey_tips")));
	}

	@Test
	public void aUserWithoutTripsSeesTheEmptyView() throws Exception {
		openTripTab();

		List<String> texts = Program.texts(home);
		assertTrue(texts.containsAll(List.of(journeyString("none_journey_tips"), journeyString("add_journey_now"),
				journeyString("login"))));
		// The retry button belongs to the error view, so its absence shows that the empty view is
		// the one displayed.
		assertFalse(texts.contains(journeyString("retry")));
	}

	@Test
	public void aServerFailureShowsTheErrorViewAndRetryLoadsTheList() throws Exception {
		// A guest's trips are stored under the device id, so this trip belongs to the current
		// guest.
		addTrip(Utils.getDeviceID(app), "R1", "G7", "2026-06-01", "08:00");
		// With the server stopped, the tab's first load must fail; the finally block restarts it
		// on the port from the server.port property even when an assertion fails.
		server.stop();
		try {
			openTripTab();
			assertTrue(Program.texts(home).contains(journeyString("your_net_error")));
			assertFalse(Program.texts(home).contains("G7"));
		} finally {
			server.start(Integer.getInteger("server.port"));
		}

		load(() -> Program.click(Program.find(home, journeyString("retry"))));
		assertTrue(Program.texts(home).contains("G7"));
		assertFalse(Program.texts(home).contains(journeyString("your_net_error")));
	}

	@Test
	public void addJourneySwitchesTheHostToTheReserveTabsRailwaySubTab() throws Exception {
		String railway = pluginString(ActivityConfig.RailwaySearchActicvity.getPackageName(), "railway_search");
		// Selects the bus sub-tab first, so seeing the railway search afterwards shows that the
		// add action switched the sub-tab.
		Program.click(Program.find(home, app.getString(R.string.tab_bus)));
		openTripTab();

		Program.click(Program.find(home, journeyString("add_journey_now")));
		assertTrue(Program.until(() -> Program.texts(home).contains(railway)));
		assertFalse(Program.texts(home).contains(journeyString("none_journey_tips")));
	}

	@Test
	public void aNewReminderReachesTheServerAndShowsInTheRow() throws Exception {
		addTrip(Utils.getDeviceID(app), "R1", "G7", "2026-06-01", "08:00");
		openTripTab();
		// Expected row text for a reminder set to 3, built from the plugin's own format string.
		String remind3 = String.format(journeyString("notify_text"), 3);

		// The reminder text is not itself the click target; its parent row is.
		Program.click((View) Program.find(home, journeyString("none_notify")).getParent());
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(journeyId("seekBar"))).setProgress(3);
		Program.clickInDialog(journeyString("ok"));
		assertTrue(Program.until(() -> Program.texts(home).contains(remind3)));

		// Reloaded from the server: leave the tab and come back.
		Program.click(Program.find(home, app.getString(R.string.reserve)));
		openTripTab();
		assertTrue(Program.texts(home).contains(remind3));
		assertFalse(Program.texts(home).contains(journeyString("none_notify")));
	}

	@Test
	public void theTripScreensStartReachesTheServerAsABeginSessionRecord() throws Exception {
		// Analytics lives as long as the process, longer than one test's application: a new one.
		java.lang.reflect.Field instance = Countly.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Records already on the server are skipped; the first record after this index must be the
		// new session's.
		int before = server.analytics().size();
		openTripTab();

		assertTrue(Program.until(() -> server.analytics().size() > before));
		JSONObject record = server.analytics().get(before);
		assertEquals("1", record.getString("begin_session"));
		assertEquals("YOUR_COUNTLY_APP_KEY", record.getString("app_key"));
		assertEquals(Utils.getDeviceID(app), record.getString("device_id"));
	}

	/**
	 * The values are pasted into the JSON unescaped, so they must not contain quotes or
	 * backslashes.
	 */
	private void addTrip(String user, String orderId, String number, String date, String time) {
		server.addReference("trips", "{\"user\":\"" + user + "\",\"orderId\":\"" + orderId + "\",\"travelType\":0,\"number\":\""
				+ number + "\",\"startDate\":\"" + date + "\",\"startTime\":\"" + time + "\"}");
	}

	private void openTripTab() throws InterruptedException {
		load(() -> Program.click(Program.find(home, app.getString(R.string.trip))));
	}

	/**
	 * Does what loads the trip list and waits until the request is answered: its loading window
	 * has opened and closed again.
	 */
	private static void load(Runnable action) throws InterruptedException {
		// Example: with 2 dialogs shown before, the wait ends once the loading dialog makes the
		// count 3 and that latest dialog is no longer showing. If the action shows no dialog, the
		// wait fails.
		int shown = ShadowDialog.getShownDialogs().size();
		action.run();
		assertTrue(Program.until(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing()));
	}

	private static String journeyString(String name) {
		return pluginString(JOURNEY, name);
	}

	private static int journeyId(String name) {
		// getIdentifier returns 0 for an unknown name; the id is then used unchecked by the
		// caller.
		Resources res = EPluginLoadPlatform.getInstance().getWorker(JOURNEY).getPluginItem().getResources();
		return res.getIdentifier(name, "id", JOURNEY);
	}

	/**
	 * A string of a plugin, read through its own resources.
	 */
	private static String pluginString(String pkg, String name) {
		Resources res = EPluginLoadPlatform.getInstance().getWorker(pkg).getPluginItem().getResources();
		// An unknown name yields identifier 0, and getString then throws
		// Resources.NotFoundException.
		return res.getString(res.getIdentifier(name, "string", pkg));
	}
}
