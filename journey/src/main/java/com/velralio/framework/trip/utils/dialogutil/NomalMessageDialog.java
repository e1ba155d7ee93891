/*
 * General-purpose dialog with an optional title, message, up to three buttons and a close icon,
 * all taken from one inflated layout. The setters only store text. show calls doWith, which hides
 * each part whose text is empty, places dividers between visible buttons and tints the buttons. A
 * click on any button reports the matching DialogInterface constant to a single listener and
 * dismisses, so text must be set before show to appear.
 */
package com.velralio.framework.trip.utils.dialogutil;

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

import com.velralio.framework.trip.R;

/**
 * 通用型的提示框架
 */
public class NomalMessageDialog extends BaseHttpDialog implements android.view.View.OnClickListener {
	/**
	 * 是否显示关闭按钮符号
	 */
	boolean isShowCloseBtn = false;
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

	/**
	 * Stored texts that doWith reads at show time; a null or empty value leaves the matching part
	 * hidden.
	 */
	String title;
	String message;
	String positiveString;
	String negativeString;
	String neutralString;
	DialogInterface.OnClickListener listener;

	/**
	 * Clicks from all three buttons and the close icon go to this object's onClick, which
	 * subclasses may override.
	 */
	public NomalMessageDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(this);
		mainView.findViewById(R.id.dialog_neutral_button).setOnClickListener(this);
		mainView.findViewById(R.id.iv_closs).setOnClickListener(this);

		dialog_title_container = mainView.findViewById(R.id.dialog_title_container);
		dialog_title = (TextView) mainView.findViewById(R.id.dialog_title);
		dialog_message_container = (LinearLayout) mainView.findViewById(R.id.dialog_message_container);
		dialog_message = (TextView) mainView.findViewById(R.id.dialog_message);
		dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
		dialog_button_container = (LinearLayout) mainView.findViewById(R.id.dialog_button_container);
		dialog_positive_button = (TextView) mainView.findViewById(R.id.dialog_positive_button);
		dialog_line_button = mainView.findViewById(R.id.dialog_line_button);
		dialog_negative_button = (TextView) mainView.findViewById(R.id.dialog_negative_button);
		dialog_line2_button = mainView.findViewById(R.id.dialog_line2_button);
		dialog_neutral_button = (TextView) mainView.findViewById(R.id.dialog_neutral_button);
		iv_closs = (ImageView) mainView.findViewById(R.id.iv_closs);
		// Repeats the non-cancelable setting so back presses and outside touches don't close the
		// dialog. The window is then made 40 pixels narrower than the display; for example, a
		// display 1080 wide gives a width of 1040.
		setCancelable(false);
		// 实例化Window
		Window window = this.getWindow();
		// 设置Window布局管理器属性
		WindowManager.LayoutParams p = window.getAttributes();
		// 设置dialog宽度
		p.width = window.getWindowManager().getDefaultDisplay().getWidth() - 40;
		// 重新设置窗体的布局
		window.setAttributes(p);

	}

	@Override
	public void setParentView() {
		parentViewId = R.layout.framework_dialog_confirm;
	}

	/**
	 * 设置标题
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		// This overloads rather than overrides Dialog.setTitle(CharSequence), so only calls with a
		// String argument are stored here. Null or empty input is ignored, so a title once set
		// cannot be cleared.
		if (!TextUtils.isEmpty(title)) {
			this.title = title;
		}
	}

	/**
	 * 设置中间的消息
	 *
	 * @param message
	 */
	public void setMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			this.message = message;
		}
	}

	/**
	 * 设置右边的确定文字
	 *
	 * @param positive
	 */
	public void setPositiveText(String positive) {
		// Like the other text setters, an empty value keeps the earlier text, so a button once
		// labelled stays visible on the next show.
		if (!TextUtils.isEmpty(positive)) {
			this.positiveString = positive;
		}
	}

	/**
	 * 设置左边的取消文字
	 *
	 * @param negative
	 */
	public void setNegativeText(String negative) {
		if (!TextUtils.isEmpty(negative)) {
			this.negativeString = negative;
		}
	}

	public void setNeutralText(String neutral) {
		if (!TextUtils.isEmpty(neutral)) {
			this.neutralString = neutral;
		}
	}

	/**
	 * 是否显示关闭按钮
	 *
	 * @param is
	 */
	public void setShowCloseBtn(boolean is) {
		// Takes effect on the next show, when doWith applies it to the close icon.
		isShowCloseBtn = is;
	}

	@Override
	public void onClick(View v) {
		// Each button passes its own DialogInterface constant to the listener before dismissing;
		// the close icon dismisses without calling the listener.
		int i = v.getId();
		if (i == R.id.dialog_positive_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}
			dismiss();
		} else if (i == R.id.dialog_negative_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			}
			dismiss();
		} else if (i == R.id.dialog_neutral_button) {
			if (listener != null) {
				listener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
			}
			dismiss();
		} else if (i == R.id.iv_closs) {
			dismiss();
		}

	}

	public void setListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		// doWith runs before super.show so the views already reflect the stored texts when first
		// drawn; texts stored after show are not applied until show runs again.
		doWith();
		super.show();
	}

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

		// The first divider appears only when both the negative and positive buttons are visible;
		// for example, a lone positive button gets no divider.
		if (dialog_negative_button.getVisibility() == View.VISIBLE && dialog_positive_button.getVisibility() == View.VISIBLE) {
			dialog_line_button.setVisibility(View.VISIBLE);
		} else {
			dialog_line_button.setVisibility(View.GONE);
		}

		// The second divider needs the neutral button plus at least one other; for example,
		// neutral and positive give this divider but not the first.
		if (dialog_neutral_button.getVisibility() == View.VISIBLE
				&& (dialog_positive_button.getVisibility() == View.VISIBLE || dialog_negative_button.getVisibility() == View.VISIBLE)) {
			dialog_line2_button.setVisibility(View.VISIBLE);
		} else {
			dialog_line2_button.setVisibility(View.GONE);
		}

		// When the negative button shows with at least one other, all three buttons take the theme
		// color; otherwise they keep the layout's colors, as a lone positive button does.
		if (dialog_negative_button.getVisibility() == View.VISIBLE
				&& (dialog_positive_button.getVisibility() == View.VISIBLE || dialog_neutral_button.getVisibility() == View.VISIBLE)) {
			dialog_negative_button.setTextColor(getContext().getResources().getColor(R.color.theme_color));
			dialog_positive_button.setTextColor(getContext().getResources().getColor(R.color.theme_color));
			dialog_neutral_button.setTextColor(getContext().getResources().getColor(R.color.theme_color));
		}

		// Hidden unless setShowCloseBtn(true) was called.
		iv_closs.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
	}
}
