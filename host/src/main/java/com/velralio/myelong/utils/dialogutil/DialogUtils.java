/*
 * Static helpers that build, fill and show NomalMessageDialog instances for confirmations, plain
 * notices and a network-unavailable prompt. The int and default-text overloads of
 * showConfirmDialog resolve their string resources and hand off to the String overload, while each
 * showInfo variant builds its own single-button dialog. Every builder returns without showing
 * anything when the context is a finishing Activity.
 */
package com.velralio.myelong.utils.dialogutil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.velralio.myelong.R;

public class DialogUtils {

	public static final NomalMessageDialog showConfirmDialog(Context context, String title, String info, int YesMessage, int CacelMessage, android.content.DialogInterface.OnClickListener listener) {

		// A resource id of 0 or less becomes null, which the dialog ignores, so that button stays
		// hidden. For example, CacelMessage 0 gives a positive-only dialog that back cannot
		// dismiss.
		return showConfirmDialog(context, title, info, YesMessage > 0 ? context.getString(YesMessage) : null, CacelMessage > 0 ? context.getString(CacelMessage) : null, false, listener);
	}

	public static final NomalMessageDialog showConfirmDialog(Context context, String title, String info, int YesMessage, int CacelMessage, boolean IsCancelable,
			android.content.DialogInterface.OnClickListener listener) {
		// Both ids are resolved directly, so each must be a valid string resource.
		return showConfirmDialog(context, title, info, context.getString(YesMessage), context.getString(CacelMessage), IsCancelable, listener);
	}

	public static final NomalMessageDialog showConfirmDialog(Context context, String title, String info, android.content.DialogInterface.OnClickListener listener) {
		return showConfirmDialog(context, title, info, context.getString(R.string.confirm), context.getString(R.string.cancel), true, listener);
	}

	public static final NomalMessageDialog showConfirmDialog(Context context, String title, String info, String PositiveText, String NegativeText, boolean IsCancelable,
			android.content.DialogInterface.OnClickListener listener) {

		// Callers receive null in this case and must check for it before using the result.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return null;
		}

		NomalMessageDialog dialog = new NomalMessageDialog(context);
		if (title != null) {
			dialog.setTitle(title);
		}
		dialog.setMessage(info);
		dialog.setPositiveText(PositiveText);
		dialog.setNegativeText(NegativeText);
		dialog.setListener(listener);
		dialog.setCancelable(IsCancelable);
		dialog.show();
		return dialog;

	}

	public static void showInfo(Context context, String title, String info) {
		showInfo(context, title, info, null);
	}

	public static void showInfo(Context context, String title, String info, DialogInterface.OnClickListener listener) {

		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}

		NomalMessageDialog dialog = new NomalMessageDialog(context);
		if (title != null) {
			dialog.setTitle(title);
		}
		dialog.setMessage(info);
		dialog.setPositiveText(context.getString(R.string.confirm));
		dialog.setListener(listener);
		// With a listener the dialog is non-cancelable, so the user has to tap the button and the
		// listener always runs; without one, back also closes it.
		dialog.setCancelable(listener == null);
		dialog.show();
	}

	public static void showInfo(Context context, int title, int info) {
		// A title of -1 means no title, but info must still be a valid resource id.
		if (title != -1)
			showInfo(context, context.getString(title), context.getString(info));
		else
			showInfo(context, null, context.getString(info));
	}

	public static void showInfo(Context context, int titleid, int infoid, DialogInterface.OnClickListener listener) {

		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}

		NomalMessageDialog builder = new NomalMessageDialog(context);
		if (titleid != -1) {
			builder.setTitle(context.getString(titleid));
		}
		builder.setListener(listener);
		builder.setMessage(context.getString(infoid));
		builder.setPositiveText(context.getString(R.string.confirm));
		builder.setCancelable(listener == null);
		builder.show();
	}


	public static void showNetworkUnavailableDialog(final Activity context) {
		DialogUtils.showConfirmDialog(context, null, context.getString(R.string.network_unavailable_prompt), R.string.network_setting, R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							Intent intent;
							// API levels above 10 open the general settings screen and older ones
							// open the wireless settings screen. Only the positive button acts;
							// the negative one just closes the dialog.
							if (Build.VERSION.SDK_INT > 10) {
								intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
							} else {
								intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
							}
							context.startActivity(intent);
						}
					}
				});
	}


}
