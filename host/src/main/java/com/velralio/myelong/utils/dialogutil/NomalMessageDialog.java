/*
 * An AlertDialog-like confirm dialog whose setters only store the title, message and button texts.
 * show() applies them to the layout through doWith, hiding each part whose text is empty and
 * arranging the dividers and colours. Button clicks report to one DialogInterface.OnClickListener
 * with the matching BUTTON_ constant and then dismiss, while the optional close icon only
 * dismisses. Subclasses reuse the same views and override onClick to route the buttons elsewhere.
 */
package com.velralio.myelong.utils.dialogutil;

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

import com.velralio.myelong.R;

/**
 * <strong>专门为HTTPSTACK 制作的类似于AlertDialog的dialog
 */

public class NomalMessageDialog extends BaseHttpDialog implements
		View.OnClickListener {
	public NomalMessageDialog(Context context) {
		// The base constructor inflates the layout chosen in setParentView, so mainView is ready
		// before the lookups below.
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_neutral_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.iv_closs).setOnClickListener(this);

		dialog_title_container = mainView
				.findViewById(R.id.dialog_title_container);
		dialog_title = (TextView) mainView.findViewById(R.id.dialog_title);
		dialog_message_container = (LinearLayout) mainView
				.findViewById(R.id.dialog_message_container);
		dialog_message = (TextView) mainView.findViewById(R.id.dialog_message);
		// Lets long messages scroll inside the text view.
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

		setCancelable(false);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Width is the display width minus 40 pixels, so 1080 gives 1040. It is fixed at
		// construction, so a later rotation does not recompute it.
		attributes.width = (int) (window.getWindowManager().getDefaultDisplay()
				.getWidth() - 40);
		window.setAttributes(attributes);
	}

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

	String title;
	String message;
	String positiveString;
	String negativeString;
	String neutralString;
	/**
	 * All three buttons share this listener; the which argument tells them apart.
	 */
	DialogInterface.OnClickListener listener;

	@Override
	public void setParentView() {
		// Called from the base constructor, before this class's field initializers run.
		parentViewId = R.layout.sdk_dialog_confirm;
	}

	public void setTitle(String title) {
		// Empty input is ignored, so an earlier title cannot be cleared this way. The other text
		// setters behave the same.
		if (!TextUtils.isEmpty(title)) {
			this.title = title;
		}
	}

	public void setMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			this.message = message;
		}
	}

	public void setPositiveText(String positiveString) {
		if (!TextUtils.isEmpty(positiveString)) {
			this.positiveString = positiveString;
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

	/**
	 * Read only in doWith, so it must be set before show() to take effect.
	 */
	boolean isShowCloseBtn = false;
	
	/**
	 * 设置关闭按钮
	 */
	public void setShowCloseBtn(boolean isShowCloseBtn) {
	    this.isShowCloseBtn = isShowCloseBtn;
	}
	
	@Override
	public void onClick(View v) {
		final int id = v.getId();

		// The listener runs before dismiss(), so it can still read the dialog's state. Without a
		// listener the button just closes the dialog.
		if (id == R.id.dialog_positive_button) {
			if (listener != null)
				listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			dismiss();
		} else if (id == R.id.dialog_negative_button) {
			if (listener != null)
				listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			dismiss();
		} else if (id == R.id.dialog_neutral_button) {
            if (listener != null)
                listener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            dismiss();
        } else if(id == R.id.iv_closs){
            dismiss();
        }
	}

	public void setListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		// Texts set after show() are not applied until show() is called again.
		doWith();
		super.show();
	}

	/**
	 * Each of the five text-driven parts is set on every call, so showing again after changing the
	 * texts updates them.
	 */
	private void doWith() {
		if (TextUtils.isEmpty(title)) {
			dialog_title_container.setVisibility(View.GONE);
		} else {
			dialog_title_container.setVisibility(View.VISIBLE);
			dialog_title.setText(title);
		}

		if (TextUtils.isEmpty(message)) {
			// message 为空设置消息框不显示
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

		// The first divider needs both positive and negative visible. For example, positive alone
		// hides it, while both together show it.
		if (dialog_negative_button.getVisibility() == View.VISIBLE
				&& dialog_positive_button.getVisibility() == View.VISIBLE) {
			dialog_line_button.setVisibility(View.VISIBLE);
		} else {
			dialog_line_button.setVisibility(View.GONE);
		}
		
		// 中间还有一条线
		if (dialog_neutral_button.getVisibility() == View.VISIBLE
                && (dialog_positive_button.getVisibility() == View.VISIBLE || dialog_negative_button
                        .getVisibility() == View.VISIBLE)) {
            // The second divider appears when neutral is shown beside at least one other button;
            // neutral alone hides it.
            dialog_line2_button.setVisibility(View.VISIBLE);
        } else {
            dialog_line2_button.setVisibility(View.GONE);
        }

        // The theme colour goes to all three buttons when negative is shown with another button.
        // Otherwise colours keep whatever the layout or an earlier show() set, since they are
        // never reset.
        if (dialog_negative_button.getVisibility() == View.VISIBLE
                && (dialog_positive_button.getVisibility() == View.VISIBLE
                        || dialog_neutral_button.getVisibility() == View.VISIBLE)) {
            dialog_negative_button.setTextColor(getContext().getResources().getColor(R.color.sdk_theme_color));
            dialog_positive_button.setTextColor(getContext().getResources().getColor(R.color.sdk_theme_color));
            dialog_neutral_button.setTextColor(getContext().getResources().getColor(R.color.sdk_theme_color));
        }
        if(isShowCloseBtn){
            iv_closs.setVisibility(View.VISIBLE);
        }else{
            iv_closs.setVisibility(View.GONE);
        }
	}
}
