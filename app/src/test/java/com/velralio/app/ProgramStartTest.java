/*
 * Checks that the application class from the manifest starts and that the plugins load. The home
 * activity's tabs show the railway plugin's search screen first and switch to the bus plugin's
 * screen. The same resolution lets an intent built for a plugin class be redirected to the host
 * stub and created as the plugin's class, while an intent for a host class keeps its target.
 * Expected texts come from each hired plugin's own resources.
 */
package com.velralio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;

import com.velralio.go.R;
import com.velralio.mobile.plugin.hr.PluginResources;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.mobile.plugin.utils.PT;
import com.velralio.myelong.ActivityConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The program starts from its manifest and reaches the plugins through its platform.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
	/**
	 * Every redirected plugin intent names this host class.
	 */
	private static final String STUB = "com.velralio.mobile.plugin.baseactivity";

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startsWithHomeTabsAndReserveShowsRailwayThenBus() throws Exception {
		// The application already exists before the plugins are awaited; Robolectric creates it
		// from the manifest.
		assertEquals("com.velralio.go.application.Globals", app.getClass().getName());
		assertTrue(Program.awaitPlugins().isSuccess());

		Activity home = Program.launch();
		assertEquals("com.velralio.go.activity.HomeTabActivity", home.getClass().getName());
		List<String> texts = Program.texts(home);
		assertTrue(texts.containsAll(List.of(app.getString(R.string.reserve), app.getString(R.string.trip),
				app.getString(R.string.me), app.getString(R.string.tab_railway), app.getString(R.string.tab_bus))));

		// The railway stand-in's own text, from its plugin package, on a stub started by the platform.
		String railway = pluginString(ActivityConfig.RailwaySearchActicvity.getPackageName(), "railway_search");
		// The railway text is present before any tab is tapped, so the railway screen is the one
		// shown by default.
		assertTrue(texts.contains(railway));
		Activity shown = (Activity) Program.find(home, railway).getContext();
		assertEquals(new ComponentName(app.getPackageName(), STUB), shown.getIntent().getComponent());
		// The created class is named by the config's action, not by the stub, although the intent
		// names the stub.
		assertEquals(ActivityConfig.RailwaySearchActicvity.getAction(), shown.getClass().getName());
		assertTrue(shown.getResources() instanceof PluginResources);

		// Clicked directly, without Program.click's one-second idle, because no earlier tap has
		// happened in this screen.
		Program.find(home, app.getString(R.string.tab_bus)).performClick();
		texts = Program.texts(home);
		assertTrue(texts.contains(pluginString(ActivityConfig.BUSMainFragmentActivity.getPackageName(), "bus_main")));
		// The railway screen's text must be gone, so the bus screen replaces it rather than
		// stacking beside it.
		assertFalse(texts.contains(railway));
	}

	@Test
	public void ptStartActivityGivesTheStubAndThePlatformResolvesItBack() throws Exception {
		assertTrue(Program.awaitPlugins().isSuccess());
		ActivityConfig details = ActivityConfig.RailwayOrderDetailsActivity;

		// The intent returned is checked to name the stub instead of the plugin class it was built
		// with.
		Intent intent = PT.startActivity(new Intent().setClassName(details.getPackageName(), details.getAction()));
		assertEquals(new ComponentName(app.getPackageName(), STUB), intent.getComponent());
		Activity shown = Program.start(intent);
		assertEquals(details.getAction(), shown.getClass().getName());
		assertTrue(Program.texts(shown).contains(pluginString(details.getPackageName(), "railway_order_details")));

		// A host class is no plugin's: its intent comes back unchanged.
		Intent host = new Intent().setClassName(app.getPackageName(), "com.velralio.go.activity.ReserveActivity");
		// Only the component is compared, since an intent for a host class keeps its target.
		assertEquals(host.getComponent(), PT.startActivity(host).getComponent());
	}

	/**
	 * A string of a hired plugin, read through the plugin's own resources.
	 */
	private static String pluginString(String pkg, String name) {
		EPluginLoadPlatform.EPluginPlatformWorker worker = EPluginLoadPlatform.getInstance().getWorker(pkg);
		// Fails with the package name if the plugin was not hired, instead of a
		// NullPointerException further down.
		assertNotNull(pkg + " hired", worker);
		Resources res = worker.getPluginItem().getResources();
		return res.getString(res.getIdentifier(name, "string", pkg));
	}
}
