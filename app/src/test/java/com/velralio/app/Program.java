package com.velralio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.myelong.event.PluginInitFinishEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * The program as Android runs it under Robolectric: Robolectric has created the host application
 * from the manifest; activities are created from their intents, and the screen is read back.
 */
final class Program {
	private Program() {
	}

	/**
	 * Runs the main looper until Mantis's init thread (unpacking and hiring the embedded plugins)
	 * has posted its PluginInitFinishEvent, or 30 seconds have passed (null). Call it first: the
	 * event reaches the bus only when the main looper runs, so one still on the bus is an earlier
	 * application's and is dropped. So is what the bus and support-v4's Fragment keep of classes by
	 * name (static, as in a process), which would be an earlier application's plugin classes.
	 */
	static PluginInitFinishEvent awaitPlugins() throws InterruptedException {
		EventBus.getDefault().removeStickyEvent(PluginInitFinishEvent.class);
		EventBus.clearCaches();
		try {
			java.lang.reflect.Field classes = android.support.v4.app.Fragment.class.getDeclaredField("sClassMap");
			classes.setAccessible(true);
			((java.util.Map<?, ?>) classes.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		long end = System.currentTimeMillis() + 30000;
		PluginInitFinishEvent event;
		while ((event = EventBus.getDefault().getStickyEvent(PluginInitFinishEvent.class)) == null
				&& System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return event;
	}

	/**
	 * The launcher activity of the host manifest, created and resumed.
	 */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/**
	 * The activity of a started intent, created and resumed. Its class is resolved by name the way
	 * the host's component factory resolves it (stub names to the registered plugin class).
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Activity start(Intent intent) throws ClassNotFoundException {
		Class c = EPluginLoadPlatform.getInstance().getPlugBaseLoader().loadClass(intent.getComponent().getClassName());
		return (Activity) Robolectric.buildActivity(c, intent).setup().get();
	}

	/**
	 * The text views that the screen shows, with a non-empty text, in layout order; screens of
	 * activities embedded in it (tabs) included.
	 */
	static List<TextView> shown(Activity activity) {
		List<TextView> views = new ArrayList<TextView>();
		collect(activity.getWindow().getDecorView(), views);
		return views;
	}

	/**
	 * The texts that the screen shows.
	 */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : shown(activity)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/**
	 * The shown text view with exactly this text.
	 */
	static TextView find(Activity activity, String text) {
		for (TextView view : shown(activity)) {
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		throw new AssertionError("not shown: " + text);
	}

	/**
	 * Runs the main looper (where server replies and images arrive) until the condition holds, or
	 * 20 seconds have passed (false).
	 */
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/**
	 * Taps a view as a person does, a moment after the last tap (screens drop taps that come
	 * within half a second of the one before).
	 */
	static void click(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The texts that the dialog shown last shows (none if no dialog is showing).
	 */
	static List<String> dialogTexts() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? textsOf(dialog) : new ArrayList<String>();
	}

	/**
	 * The texts that the dialog shows.
	 */
	static List<String> textsOf(Dialog dialog) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : viewsOf(dialog)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/**
	 * Taps the view with this text in the dialog shown last.
	 */
	static void clickInDialog(String text) {
		for (TextView view : viewsOf(ShadowDialog.getLatestDialog())) {
			if (view.getText().toString().equals(text)) {
				click(view);
				return;
			}
		}
		throw new AssertionError("not in the dialog: " + text);
	}

	private static List<TextView> viewsOf(Dialog dialog) {
		List<TextView> views = new ArrayList<TextView>();
		collect(dialog.getWindow().getDecorView(), views);
		return views;
	}

	private static void collect(View view, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			views.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}
}
