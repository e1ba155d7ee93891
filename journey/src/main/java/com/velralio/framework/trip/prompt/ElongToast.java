/*
 * Shows short toasts through one lazily built Toast with a custom layout, offset below screen
 * center by a third of the window height. The context is held weakly, so messages are dropped once
 * it is gone.
 */
package com.velralio.framework.trip.prompt;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velralio.framework.trip.R;
import com.velralio.framework.trip.utils.DeviceUtil;

import java.lang.ref.WeakReference;

/**
 * 提示类，主要是为了提供统一的Toast实现,Toast从屏幕中心向下偏移三分之一屏幕高度显示
 */
public class ElongToast {

	private WeakReference<Context> mContext;

	private Toast mToast;

	public ElongToast(Context context) {
		mContext = new WeakReference<Context>(context);
	}

	public void showMessage(String msg) {
		if (mContext.get() != null) {
			if (mToast == null) {
				initToast(mContext.get());
			}
			// The same Toast is reused, so a new message replaces the text of the one already
			// showing.
			getToastTextView().setText(msg);
			mToast.show();
		}
	}

	public void showMessage(int resId) {
		if (mContext.get() != null) {
			showMessage(mContext.get().getString(resId));
		}
	}

	private void initToast(Context context) {
		mToast = new Toast(context);
		// For example, a 1920-pixel window gives an offset of 640 pixels below center.
		int offSet = (int) (DeviceUtil.getWindowHeight(context) * (1 / 3.0f));
		mToast.setGravity(Gravity.CENTER, 0, offSet);
		View contentView = LayoutInflater.from(context).inflate(R.layout.framework_toast_layout, null);
		mToast.setView(contentView);
		mToast.setDuration(Toast.LENGTH_SHORT);

	}

	private TextView getToastTextView() {
		return (TextView) mToast.getView().findViewById(R.id.toast_text);
	}
}
