/*
 * Static helpers that build and show NomalMessageDialog confirm and info prompts, a
 * network-settings prompt, and long toasts. The int-resource overloads turn ids into strings and
 * pass them to the String-based showConfirmDialog or showInfo. Those return without showing
 * anything when the context is an Activity that is already finishing. Button texts left null or
 * empty end up hidden, because the dialog's setters ignore them.
 */
package com.velralio.framework.trip.utils.dialogutil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.velralio.framework.trip.R;

/**
 * 配合{@link BaseHttpDialog},{@link NomalMessageDialog}通用使用的工具方法
 */
public class DialogUtils {

	/**
	 * An id of 0 or less becomes null, which hides that button, and the dialog cannot be cancelled
	 * by a back press; for example, negativeString 0 gives a one-button dialog.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String message, int positiveString,
			int negativeString, DialogInterface.OnClickListener listener) {

		return showConfirmDialog(
				context,
				title,
				message,
				positiveString > 0 ? context.getString(positiveString) : null,
				negativeString > 0 ? context.getString(negativeString) : null,
				false, listener);
	}

	/**
	 * Unlike the overload above, both ids go straight to getString, so each must be a valid string
	 * resource.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String message, int positiveString,
			int negativeString, boolean cancelable,
			DialogInterface.OnClickListener listener) {

		return showConfirmDialog(context, title, message,
				context.getString(positiveString),
				context.getString(negativeString), cancelable, listener);
	}

	/**
	 * 使用默认的确定、取消文字弹出可取消的提示框
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param listener
	 * @return
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String message,
			DialogInterface.OnClickListener listener) {

		return showConfirmDialog(context, title, message,
				context.getString(R.string.confirm),
				context.getString(R.string.cancel), true, listener);
	}

	/**
	 * Returns null without showing anything when the Activity is finishing; otherwise it returns
	 * the shown dialog so callers can dismiss it later. A null title is skipped, so the dialog
	 * keeps its title area hidden.
	 */
	public static final NomalMessageDialog showConfirmDialog(Context context,
			String title, String message, String positiveString,
			String negativeString, boolean cancelable,
			DialogInterface.OnClickListener listener) {

		NomalMessageDialog nomalDialog = null;

		if (context != null && context instanceof Activity
				&& ((Activity) context).isFinishing()) {
			return nomalDialog;
		}

		nomalDialog = new NomalMessageDialog(context);
		if (title != null) {
			nomalDialog.setTitle(title);
		}

		nomalDialog.setMessage(message);
		nomalDialog.setPositiveText(positiveString);
		nomalDialog.setNegativeText(negativeString);
		nomalDialog.setListener(listener);
		nomalDialog.setCancelable(cancelable);
		nomalDialog.show();

		return nomalDialog;
	}

	public static void showInfo(Context context, String title, String message) {
		showInfo(context, title, message, null);
	}

	/**
	 * Single-button info dialog that can be cancelled only when no listener is given, so a caller
	 * who passes a listener is not bypassed by a back press or outside touch.
	 */
	public static void showInfo(Context context, String title, String message,
			DialogInterface.OnClickListener listener) {

		if (context != null && context instanceof Activity
				&& ((Activity) context).isFinishing()) {
			return;
		}

		NomalMessageDialog nomalDialog = new NomalMessageDialog(context);
		if (title != null) {
			nomalDialog.setTitle(title);
		}
		nomalDialog.setMessage(message);
		nomalDialog.setPositiveText(context.getString(R.string.confirm));
		nomalDialog.setListener(listener);
		nomalDialog.setCancelable(listener == null);
		nomalDialog.show();

	}

	/**
	 * A titleid of -1 means no title; any other value is looked up as a string resource.
	 */
	public static void showInfo(Context context, int titleid, int messageid) {
		if (titleid != -1) {
			showInfo(context, context.getString(titleid),
					context.getString(messageid));
		} else {
			showInfo(context, null, context.getString(messageid));
		}
	}

	public static void showInfo(Context context, int titleid, int messageid,
			DialogInterface.OnClickListener listener) {

		if (context != null && context instanceof Activity
				&& ((Activity) context).isFinishing()) {
			return;
		}

		NomalMessageDialog builder = new NomalMessageDialog(context);
		if (titleid != -1) {
			builder.setTitle(context.getString(titleid));
		}
		builder.setMessage(context.getString(messageid));
		builder.setPositiveText(context.getString(R.string.confirm));
		builder.setListener(listener);
		builder.setCancelable(listener == null);
		builder.show();
	}

	/**
	 * The positive button opens system settings. The listener acts only on BUTTON_POSITIVE, so the
	 * negative button just dismisses.
	 */
	public static void showNetworkUnavailableDialog(final Activity context) {

		DialogUtils.showConfirmDialog(context, null,
				context.getString(R.string.network_unavailable_prompt),
				R.string.network_setting, R.string.cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							/**
							 * if sdk >=3.0 goto
							 * android.provider.Settings.ACTION_SETTINGS else
							 * goto
							 * android.provider.Settings.ACTION_WIRELESS_SETTINGS
							 */
							Intent intent;
							if (android.os.Build.VERSION.SDK_INT > 10) {
								intent = new Intent(
										android.provider.Settings.ACTION_SETTINGS);
							} else {
								intent = new Intent(
										android.provider.Settings.ACTION_WIRELESS_SETTINGS);
							}
							context.startActivity(intent);
						}

					}

				});
	}

	/**
	 * 提示信息
	 * 
	 * @param c
	 * @param tipID
	 * @param center
	 */
	public static void showToast(Context c, int tipID, boolean center) {
		// Both toast helpers show for Toast.LENGTH_LONG. With center true the toast sits in the
		// middle of the screen with no offset; otherwise it keeps its default placement.
		Toast toast = Toast.makeText(c, tipID, Toast.LENGTH_LONG);
		if (center) {
			// 距离屏幕中心
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		}
		toast.show();
	}

	public static void showToast(Context c, String tip, boolean center) {
		Toast toast = Toast.makeText(c, tip, Toast.LENGTH_LONG);
		if (center) {
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		}
		toast.show();
	}

}
