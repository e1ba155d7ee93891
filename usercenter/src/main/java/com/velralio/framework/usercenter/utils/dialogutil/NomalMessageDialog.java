/*
 * General message dialog with a title, a scrollable message, up to three text buttons and an
 * optional close icon. The setters only record strings; show() calls doWith to copy them into the
 * views, hide empty parts and place dividers, then displays the window. Setters must therefore be
 * called before show(). Button clicks pass the matching DialogInterface button constant to the
 * single listener and then dismiss; the close icon only dismisses.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.framework.R;

/**
 * 通用的提示框
 * 
 * 
 */

public class NomalMessageDialog extends BaseHttpDialog implements
		View.OnClickListener {
	/**
	 * Pending content applied by doWith on show; a null or empty value means that part is hidden.
	 */
	String title;
	String message;
	String positiveString;
	String negativeString;
	String neutralString;
	DialogInterface.OnClickListener listener;

	View dialog_title_container;
	TextView dialog_title;
	LinearLayout dialog_message_container;
	TextView dialog_message;
	LinearLayout dialog_button_container;
	TextView dialog_positive_button;
	View dialog_line_button;
	TextView dialog_negative_button;
	View dialog_line2_button;
	TextView dialog_neutral_button;

	ImageView iv_closs;
	boolean isShowCloseBtn = false; // 是否显示关闭按钮

	public NomalMessageDialog(Context context) {
		super(context);

		// This registers the object itself, so a subclass that overrides onClick receives these
		// clicks through dynamic dispatch.
		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_neutral_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.iv_closs).setOnClickListener(this);

		dialog_title_container = mainView.findViewById(R.id.dialog_title_container);
		dialog_title = (TextView) mainView.findViewById(R.id.dialog_title);
		dialog_message_container = (LinearLayout) mainView.findViewById(R.id.dialog_message_container);
		dialog_message = (TextView) mainView.findViewById(R.id.dialog_message);
		// Lets the message TextView scroll when its text is taller than the view.
		dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
		dialog_button_container = (LinearLayout) mainView
				.findViewById(R.id.dialog_button_container);
		dialog_positive_button = (TextView) mainView
				.findViewById(R.id.dialog_positive_button);
		dialog_line_button = mainView.findViewById(R.id.dialog_line_button);
		dialog_negative_button = (TextView) mainView
				.findViewById(R.id.dialog_negative_button);
		dialog_line2_button = mainView.findViewById(R.id.dialog_line2_button);
		dialog_neutral_button = (TextView) mainView
				.findViewById(R.id.dialog_neutral_button);
		iv_closs = (ImageView) mainView.findViewById(R.id.iv_closs);

		// Repeats the non-cancelable setting from BaseHttpDialog.init; callers such as DialogUtils
		// may change it after construction.
		setCancelable(false);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Window width is the display width in pixels minus 40. For example, a 1080-pixel display
		// gives a 1040-pixel dialog.
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth() - 40;
		window.setAttributes(lp);
	}

	@Override
	public void setParentView() {
		parentViewId = R.layout.framework_dialog_confirm;
	}

	/**
	 * Overloads Dialog.setTitle(CharSequence): String arguments resolve here and are only stored
	 * for doWith. Empty or null input keeps the previous value, and the other setters follow the
	 * same rule, so a label cannot be cleared once set.
	 */
	public void setTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			this.title = title;
		}
	}

	public void setMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			this.message = message;
		}
	}

	public void setPositiveText(String posotiveString) {
		if (!TextUtils.isEmpty(posotiveString)) {
			this.positiveString = posotiveString;
		}
	}

	public void setNegativeText(String negativeString) {
		if (!TextUtils.isEmpty(negativeString)) {
			this.negativeString = negativeString;
		}
	}

	public void setNeutralText(String neutralString) {
		if (!TextUtils.isEmpty(neutralString)) {
			this.neutralString = neutralString;
		}
	}

	public void setShowCloseBtn(boolean isShowCloseBtn) {
		this.isShowCloseBtn = isShowCloseBtn;
	}

	/**
	 * Positive, negative and neutral clicks pass BUTTON_POSITIVE, BUTTON_NEGATIVE or
	 * BUTTON_NEUTRAL to the listener, if one is set, before dismissing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_positive_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}

			dismiss();
		} else if (id == R.id.dialog_negative_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			}
			dismiss();
		} else if (id == R.id.dialog_neutral_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
			}
			dismiss();
		} else if (id == R.id.iv_closs) {
			dismiss();
		}

	}

	public void setListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * doWith runs first so the views reflect the stored strings when the window appears. Setters
	 * called after show() have no visible effect until show() is called again.
	 */
	@Override
	public void show() {
		doWith();
		super.show();
	}

	/**
	 * Each part is set GONE when its string is empty, otherwise VISIBLE with its text. The divider
	 * and colour checks below read these visibilities, so they must stay after the five blocks.
	 */
	private void doWith() {
		if (TextUtils.isEmpty(title)) {
			dialog_title_container.setVisibility(View.GONE);
		} else {
			dialog_title_container.setVisibility(View.VISIBLE);
			dialog_title.setText(title);
		}

		if (TextUtils.isEmpty(message)) {
			dialog_message_container.setVisibility(View.GONE);
		} else {
			dialog_message_container.setVisibility(View.VISIBLE);
			dialog_message.setText(message);
		}
		if (TextUtils.isEmpty(positiveString)) {
			dialog_positive_button.setVisibility(View.GONE);
		} else {
			dialog_positive_button.setVisibility(View.VISIBLE);
			dialog_positive_button.setText(positiveString);
		}
		if (TextUtils.isEmpty(negativeString)) {
			dialog_negative_button.setVisibility(View.GONE);
		} else {
			dialog_negative_button.setVisibility(View.VISIBLE);
			dialog_negative_button.setText(negativeString);
		}
		if (TextUtils.isEmpty(neutralString)) {
			dialog_neutral_button.setVisibility(View.GONE);
		} else {
			dialog_neutral_button.setVisibility(View.VISIBLE);
			dialog_neutral_button.setText(neutralString);
		}

		// The first divider shows only when both the positive and negative buttons are visible.
		if (dialog_negative_button.getVisibility() == View.VISIBLE
				&& dialog_positive_button.getVisibility() == View.VISIBLE) {
			dialog_line_button.setVisibility(View.VISIBLE);
		} else {
			dialog_line_button.setVisibility(View.GONE);
		}

		// The second divider shows when the neutral button is visible together with at least one
		// other button. For example, with only positive and neutral set, the first divider is GONE
		// and the second is VISIBLE.
		if (dialog_neutral_button.getVisibility() == View.VISIBLE
				&& (dialog_positive_button.getVisibility() == View.VISIBLE || dialog_negative_button
						.getVisibility() == View.VISIBLE)) {
			dialog_line2_button.setVisibility(View.VISIBLE);
		} else {
			dialog_line2_button.setVisibility(View.GONE);
		}

		// When the negative button shows with at least one other button, all three buttons get
		// theme_color; otherwise their text colours are left unchanged.
		if (dialog_negative_button.getVisibility() == View.VISIBLE
				&& (dialog_positive_button.getVisibility() == View.VISIBLE || dialog_neutral_button
						.getVisibility() == View.VISIBLE)) {
			dialog_negative_button.setTextColor(getContext().getResources()
					.getColor(R.color.theme_color));
			dialog_positive_button.setTextColor(getContext().getResources()
					.getColor(R.color.theme_color));
			dialog_neutral_button.setTextColor(getContext().getResources()
					.getColor(R.color.theme_color));
		}

		// The close icon follows the flag from setShowCloseBtn and is hidden by default.
		iv_closs.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
	}

}
