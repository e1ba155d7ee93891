package com.velralio.app;

import android.app.Activity;

import com.velralio.myelong.event.PluginInitFinishEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): Robolectric creates the host application from its manifest and
 * this launches the launcher activity, then prints what the screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		PluginInitFinishEvent plugins = Program.awaitPlugins();
		System.out.println("plugins: " + (plugins == null ? "not ready" : plugins.isSuccess() ? "ready" : "failed"));
		Activity home = Program.launch();
		System.out.println("screen: " + home.getClass().getName());
		for (String text : Program.texts(home)) {
			System.out.println("  " + text);
		}
	}
}
