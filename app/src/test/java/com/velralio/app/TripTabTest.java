package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.velralio.go.R;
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

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The journey plugin's trip list in the host's "trip" tab, run as a new user (a guest, whose trips
 * the server keys by the device) from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTabTest {
	private static final String JOURNEY = ActivityConfig.JourneyActivity.getPackageName();

	private final Application app = RuntimeEnvironment.getApplication();
	private StubServer server;
	private Activity home;

	@Before
	public void start() throws Exception {
		server = Backend.get();
		assertTrue(Program.awaitPlugins().isSuccess());
		home = Program.launch();
	}

	@Test
	@Config(qualifiers = "h2400dp")
	public void theTripTabShowsTheUsersJourneysByDateAndOpensTheFirstThreeDates() throws Exception {
		addTrip(Utils.getDeviceID(app), "R4", "G9", "2026-06-03", "09:00");
		addTrip(Utils.getDeviceID(app), "R1", "G7", "2026-06-01", "08:00");
		addTrip(Utils.getDeviceID(app), "R5", "T1", "2026-06-04", "10:00");
		addTrip("another-device", "R9", "Z9", "2026-06-01", "06:00");
		addTrip(Utils.getDeviceID(app), "R3", "D3", "2026-06-02", "07:30");
		server.addReference("trips", "{\"user\":\"" + Utils.getDeviceID(app) + "\",\"orderId\":\"B2\",\"travelType\":1,"
				+ "\"number\":\"K20\",\"startDate\":\"2026-06-01\",\"startTime\":\"07:10\",\"passengerList\":[{\"passengerName\":\"Li\"}]}");

		openTripTab();

		List<String> texts = Program.texts(home);
		int[] at = { texts.indexOf("2026-06-01 周一"), texts.indexOf("K20"), texts.indexOf("Li"), texts.indexOf("G7"),
				texts.indexOf("2026-06-02 周二"), texts.indexOf("D3"), texts.indexOf("2026-06-03 周三"), texts.indexOf("G9"),
				texts.indexOf("2026-06-04 周四") };
		for (int i = 0; i < at.length; i++) {
			assertTrue(texts.toString(), at[i] >= 0 && (i == 0 || at[i] > at[i - 1]));
		}
		assertFalse("the fourth date stays closed", texts.contains("T1"));
		assertFalse("another user's trip", texts.contains("Z9"));
		assertFalse(texts.contains(journeyString("none_journey_tips")));
	}

	@Test
	public void aUserWithoutTripsSeesTheEmptyView() throws Exception {
		openTripTab();

		List<String> texts = Program.texts(home);
		assertTrue(texts.containsAll(List.of(journeyString("none_journey_tips"), journeyString("add_journey_now"),
				journeyString("login"))));
		assertFalse(texts.contains(journeyString("retry")));
	}

	@Test
	public void aServerFailureShowsTheErrorViewAndRetryLoadsTheList() throws Exception {
		addTrip(Utils.getDeviceID(app), "R1", "G7", "2026-06-01", "08:00");
		server.stop();
		try {
			openTripTab();
			assertTrue(Program.texts(home).contains(journeyString("your_net_error")));
			assertFalse(Program.texts(home).contains("G7"));
		} finally {
			server.start(Integer.getInteger("server.port"));
		}

		load(Program.find(home, journeyString("retry")));
		assertTrue(Program.texts(home).contains("G7"));
		assertFalse(Program.texts(home).contains(journeyString("your_net_error")));
	}

	@Test
	public void addJourneySwitchesTheHostToTheReserveTabsRailwaySubTab() throws Exception {
		String railway = pluginString(ActivityConfig.RailwaySearchActicvity.getPackageName(), "railway_search");
		Program.find(home, app.getString(R.string.tab_bus)).performClick();
		openTripTab();

		Program.find(home, journeyString("add_journey_now")).performClick();
		await(() -> Program.texts(home).contains(railway));
		assertFalse(Program.texts(home).contains(journeyString("none_journey_tips")));
	}

	@Test
	public void aNewReminderReachesTheServerAndShowsInTheRow() throws Exception {
		addTrip(Utils.getDeviceID(app), "R1", "G7", "2026-06-01", "08:00");
		openTripTab();
		String remind3 = String.format(journeyString("notify_text"), 3);

		View notify = (View) Program.find(home, journeyString("none_notify")).getParent();
		notify.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(journeyId("seekBar"))).setProgress(3);
		dialog.findViewById(journeyId("ok")).performClick();
		await(() -> Program.texts(home).contains(remind3));

		// Reloaded from the server: leave the tab and come back.
		Program.find(home, app.getString(R.string.reserve)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		openTripTab();
		assertTrue(Program.texts(home).contains(remind3));
		assertFalse(Program.texts(home).contains(journeyString("none_notify")));
	}

	private void addTrip(String user, String orderId, String number, String date, String time) {
		server.addReference("trips", "{\"user\":\"" + user + "\",\"orderId\":\"" + orderId + "\",\"travelType\":0,\"number\":\""
				+ number + "\",\"startDate\":\"" + date + "\",\"startTime\":\"" + time + "\"}");
	}

	private void openTripTab() throws InterruptedException {
		load(Program.find(home, app.getString(R.string.trip)));
	}

	/**
	 * Clicks a view that loads the trip list and waits until the request is answered: its loading
	 * window has opened and closed again.
	 */
	private static void load(View view) throws InterruptedException {
		int shown = ShadowDialog.getShownDialogs().size();
		view.performClick();
		await(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Runs the main looper (and its clock) until the condition holds, at most 10 seconds.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private static String journeyString(String name) {
		return pluginString(JOURNEY, name);
	}

	private static int journeyId(String name) {
		Resources res = EPluginLoadPlatform.getInstance().getWorker(JOURNEY).getPluginItem().getResources();
		return res.getIdentifier(name, "id", JOURNEY);
	}

	/**
	 * A string of a plugin, read through its own resources.
	 */
	private static String pluginString(String pkg, String name) {
		Resources res = EPluginLoadPlatform.getInstance().getWorker(pkg).getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", pkg));
	}
}
