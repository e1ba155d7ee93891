/*
 * Static helpers that build and show NomalMessageDialog prompts and long toasts. Resource-id
 * overloads turn ids into strings and delegate to the string-based versions. Every dialog path
 * first returns without showing when the context is an Activity that is finishing. The overloads
 * differ in whether back can cancel the dialog: info dialogs are cancelable only when no click
 * listener is given, while confirm dialogs take the setting from the chosen overload.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Toast;

import com.velralio.framework.R;

/**
 *         DESC:弹出框帮助类
 */
public class DialogUtils {
	/**
	 * An id of zero or less leaves its label null, which setPositiveText and setNegativeText
	 * ignore, so that button is hidden. Back cancellation is always off in this overload.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String info, int positiveID, int negativeID,
			DialogInterface.OnClickListener listener) {
		String confirmString = null;
		if (positiveID > 0) {
			confirmString = context.getString(positiveID);
		}

		String cancelString = null;
		if (negativeID > 0) {
			cancelString = context.getString(negativeID);
		}

		return showConfirmDialog(context, title, info, confirmString,
				cancelString, false, listener);
	}

	/**
	 * Unlike the overload above, both ids are resolved without a check, so each must be a valid
	 * string resource.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String info, int positiveID, int negativeID,
			boolean isbackscanncel, DialogInterface.OnClickListener listener) {
		String confirmString = context.getString(positiveID);
		String cancelString = context.getString(negativeID);
		return showConfirmDialog(context, title, info, confirmString,
				cancelString, isbackscanncel, listener);
	}

	/**
	 * Uses the confirm and cancel string resources and allows back cancellation.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String info, DialogInterface.OnClickListener listener) {
		return showConfirmDialog(context, title, info,
				context.getString(R.string.confirm),
				context.getString(R.string.cancel), true, listener);
	}

	/**
	 * 显示提示对话框
	 * 
	 * @param context
	 * @param info
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String info, String confirmString,
			String cancelString, boolean isbackscancel,
			DialogInterface.OnClickListener listener) {

		// Returns null without showing for a finishing Activity, so callers must handle a null
		// result.
		if (context instanceof Activity) {
			Activity topActivity = (Activity) context;
			if (topActivity.isFinishing()) {
				return null;
			}
		}
		NomalMessageDialog builder = new NomalMessageDialog(context);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(info);
		builder.setPositiveText(confirmString);
		builder.setNegativeText(cancelString);
		builder.setListener(listener);

		// Cancelling with back does not pass through NomalMessageDialog.onClick, so the listener
		// gets no callback in that case.
		builder.setCancelable(isbackscancel);
		builder.show();
		return builder;
	}

	/**
	 * 弹出提示消息
	 * 
	 * @param title
	 *            标题
	 * @param info
	 *            内容
	 * @param context
	 *            上下文
	 */
	public static void showInfo(Context context, String title, String info) {
		showInfo(context, title, info, null);
	}

	public static void showInfo(Context context, String title, String info,
			final DialogInterface.OnClickListener onclickListener) {

		if (context instanceof Activity) {
			Activity topActivity = (Activity) context;
			if (topActivity.isFinishing()) {
				return;
			}
		}
		NomalMessageDialog builder = new NomalMessageDialog(context);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(info);
		builder.setPositiveText(context.getString(R.string.confirm));
		builder.setListener(onclickListener);

		// Back cancel is allowed only when there is no listener, because a cancel would bypass it.
		builder.setCancelable(onclickListener == null);
		builder.show();
	}


	/**
	 * 弹出提示消息
	 * 
	 * @param context
	 *            上下文
	 * @param infoid
	 *            内容id
	 */
	public static void showInfo(Context context, int titleid, int infoid) {
		// A titleid of -1 means no title. The delegated call passes a null listener, so this
		// dialog is cancelable.
		if (titleid != -1) {
			showInfo(context, context.getString(titleid),
					context.getString(infoid));
		} else {
			showInfo(context, null, context.getString(infoid));
		}
	}

	public static void showInfo(Context context, int titleid, int infoid,
			final DialogInterface.OnClickListener onclickListener) {
		if (context instanceof Activity) {
			Activity topActivity = (Activity) context;
			if (topActivity.isFinishing()) {
				return;
			}
		}

		NomalMessageDialog builder = new NomalMessageDialog(context);
		// This mirrors the string overload, except that a titleid of -1 skips the title.
		if (titleid != -1)
			builder.setTitle(context.getString(titleid));
		builder.setMessage(context.getString(infoid));
		builder.setPositiveText(context.getString(R.string.confirm));
		builder.setListener(onclickListener);
		builder.setCancelable(onclickListener == null);
		builder.show();
	}


	public static void showNetworkUnavailableDialog(final Activity context) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button acts; the negative button just dismisses through
				// NomalMessageDialog.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					Intent intent;
					// Above API level 10 this opens the general settings screen; otherwise it
					// opens the wireless settings screen.
					if (Build.VERSION.SDK_INT > 10) {
						intent = new Intent(Settings.ACTION_SETTINGS);
					} else {
						intent = new Intent(
								Settings.ACTION_WIRELESS_SETTINGS);
					}
					context.startActivity(intent);
				}
			}
		};
		// This goes through the id overload that checks ids, so the dialog cannot be cancelled
		// with back.
		DialogUtils.showConfirmDialog(context, null,
				context.getString(R.string.network_unavailable_prompt),
				R.string.network_setting, R.string.cancel, listener);
	}
	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param tipID
	 * @param iscenter
	 */
	public static void showToast(Context context, int tipID, boolean iscenter) {
		// Shows for LENGTH_LONG; it is centred with zero offsets when iscenter is true, otherwise
		// it uses the default toast position.
		Toast toast = Toast.makeText(context, tipID, Toast.LENGTH_LONG);
		if (iscenter) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param tip
	 * @param iscenter
	 */
	public static void showToast(Context context, String tip, boolean iscenter) {
		Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
		if (iscenter) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}
}
