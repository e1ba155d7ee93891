package com.velralio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.velralio.go.R;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The usercenter plugin's screens as a member goes through them: its resources by name (its classes
 * are in its plugin package only), screens started as the program starts them (the one below paused
 * meanwhile, its result handed back when the one on top closes), and a person's steps on them.
 */
final class Usercenter {
	static final String PKG = "com.velralio.usercenter";

	/** Each screen started here, and the screen below it with the intent it was started with. */
	private static final Map<Activity, ActivityController<?>> screens = new HashMap<Activity, ActivityController<?>>();
	private static final Map<Activity, Object[]> opened = new HashMap<Activity, Object[]>();

	private Usercenter() {
	}

	/**
	 * The common-info screen, as the personal centre (the "me" tab) opens it for a signed-in member.
	 */
	static Activity generalInfo() throws Exception {
		screens.clear();
		opened.clear();
		Activity home = Program.launch();
		Program.click(Program.find(home, RuntimeEnvironment.getApplication().getString(R.string.me)));
		Activity me = (Activity) Program.find(home, string("user_center_common_info_content")).getContext();
		return open(me, "user_center_common_info");
	}

	/**
	 * The activity of a started intent, created and resumed, as Program.start makes it.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class c = EPluginLoadPlatform.getInstance().getPlugBaseLoader().loadClass(intent.getComponent().getClassName());
		ActivityController<?> controller = Robolectric.buildActivity(c, intent).setup();
		screens.put(controller.get(), controller);
		return controller.get();
	}

	static int id(String name) {
		return resources().getIdentifier(name, "id", PKG);
	}

	static String string(String name) {
		return resources().getString(resources().getIdentifier(name, "string", PKG));
	}

	/**
	 * The screen that from started last, created and resumed; from is paused below it.
	 */
	static Activity next(Activity from) throws ClassNotFoundException {
		IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		if (started == null) {
			throw new AssertionError(from.getClass().getSuperclass().getSimpleName() + " started nothing");
		}
		if (screens.containsKey(from) && !from.isFinishing()) {
			screens.get(from).pause();
		}
		Activity next = start(started.intent);
		opened.put(next, new Object[] {from, started});
		return next;
	}

	/**
	 * Taps the view of this id and gives the screen that it starts.
	 */
	static Activity open(Activity from, String idName) throws ClassNotFoundException {
		click(from, idName);
		return next(from);
	}

	/**
	 * Presses the back key on the screen (as a person leaves it); gives the screen.
	 */
	static Activity press(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return activity;
	}

	/**
	 * The screen shown once the finished screen on top has closed (those that closed with it
	 * skipped): it has the result, if it asked for one, and is resumed.
	 */
	static Activity back(Activity top) throws InterruptedException {
		if (!Program.until(top::isFinishing)) {
			throw new AssertionError(top.getClass().getSuperclass().getSimpleName() + " stays open");
		}
		Object[] below = opened.remove(top);
		Activity shown = (Activity) below[0];
		IntentForResult started = (IntentForResult) below[1];
		if (shown.isFinishing()) {
			return back(shown);
		}
		if (started.requestCode >= 0) {
			// By its request code: every plugin screen's intent names the same host stub.
			shadowOf(shown).callOnActivityResult(started.requestCode, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
		}
		screens.get(shown).resume();
		return shown;
	}

	static void click(Activity activity, String idName) {
		Program.click(activity.findViewById(id(idName)));
	}

	/**
	 * Types into the field of this id (an EditText, or a layout holding one).
	 */
	static void type(Activity activity, String idName, String text) {
		View view = activity.findViewById(id(idName));
		while (!(view instanceof EditText)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		((EditText) view).setText(text);
	}

	/**
	 * The row of a list on the screen that shows this text.
	 */
	static View row(Activity activity, String text) {
		View view = Program.find(activity, text);
		while (!(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/**
	 * The number of items in the list of this id.
	 */
	static int count(Activity activity, String listId) {
		return ((AdapterView<?>) activity.findViewById(id(listId))).getCount();
	}

	/**
	 * Taps the item of the list of this id whose row shows this text.
	 */
	static void clickItem(Activity activity, String listId, String text) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id(listId));
		for (int i = 0; i < list.getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			if (shows(item, text)) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				list.performItemClick(item, i, list.getItemIdAtPosition(i));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no item " + text);
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static Resources resources() {
		return EPluginLoadPlatform.getInstance().getWorker(PKG).getPluginItem().getResources();
	}
}
