package com.velralio.usercenter.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velralio.usercenter.R;

/**
 * Drop-down under an account detail screen's title that picks the records shown: all, income or
 * expenses (tv_all_account, tv_income_account, tv_expenses_account of
 * account_detail_tablist_popupwindow). The screen listens to those views itself.
 */
public class AccountDetailPopupWindow extends PopupWindow {

	public AccountDetailPopupWindow(Activity activity) {
		super(View.inflate(activity, R.layout.account_detail_tablist_popupwindow, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside or the back key close the window.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	/**
	 * Opens the window below anchor, or closes it when it is open.
	 */
	public void showPopupWindow(View anchor) {
		if (isShowing()) {
			dismiss();
		} else {
			showAsDropDown(anchor);
		}
	}

	public void dismissWindow() {
		if (isShowing()) {
			dismiss();
		}
	}
}
