/*
 * Static helpers that inflate a layout into a full-screen, focusable PopupWindow shown over the
 * activity's decor view and wire up its controls. Three helpers show a single-choice ListView over
 * the caller's adapter, pre-check an index, and report a position to an IValueSelectorListener
 * tagged with the caller's id. The fourth shows a verification-code image loaded through
 * ImageLoader and passes the typed code to the host activity. Each popup keeps its views and
 * window in anonymous listeners, so calls share no state.
 */
package com.velralio.usercenter.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PopupWindowUtils {
	
	/**
	 * Shows a centered single-choice list where a tap on any row both closes the popup and reports
	 * that row, which is why the confirm and cancel buttons are hidden. Pass selected = -1 to
	 * pre-check nothing; any other index is checked and scrolled to.
	 */
	public static final void popupValueSingleCheckList(final Activity context, final int id, CharSequence title, BaseAdapter adapter, final int selected, final IValueSelectorListener listener) {
		final View v = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list, null);
		// The -1, -1 sizes are MATCH_PARENT, so the popup covers the screen; true makes it
		// focusable so it receives touches and key events.
		final PopupWindow window = new PopupWindow(v, -1, -1, true);
		v.findViewById(R.id.bottom_popup_cancel).setVisibility(View.GONE);
		v.findViewById(R.id.bottom_popup_confirm).setVisibility(View.GONE);
		
		window.setAnimationStyle(R.style.popoutwindow_animation);
		// A fully transparent background, so only the inflated layout is visible.
		window.setBackgroundDrawable(new ColorDrawable(0));
		if (title != null) {
			TextView titleV = (TextView)v.findViewById(R.id.bottom_popup_title);
			titleV.setText(title);
		}
		
		final ListView list = (ListView)v.findViewById(R.id.popup_multicheck_list);
		// Single-choice mode makes setItemChecked below mark one row as the current value.
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		if (selected != -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		}
		v.findViewById(R.id.bottom_popup_confirm).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				window.dismiss();
				if (listener != null) {
					listener.onValueSelected(id, list.getCheckedItemPosition());
				}
			}
		});
		
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemId) {
				window.dismiss();
				if (listener != null) {
					// Reports the tapped row, not the pre-checked one: with selected = 2, tapping
					// row 5 reports 5.
					listener.onValueSelected(id, position);
				}
			}
			
		});
		
		v.findViewById(R.id.bottom_popup_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		
		v.findViewById(R.id.popup_multicheck_close).setVisibility(View.VISIBLE);
		v.findViewById(R.id.popup_multicheck_close).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				window.dismiss();
			}
		});
		// A tap on the popup_multicheck_list_window view closes the popup without calling the
		// listener.
		v.findViewById(R.id.popup_multicheck_list_window).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				window.dismiss();
			}
		});
		// The decor view only supplies the window token; CENTER with zero offsets and full-screen
		// size fills the activity.
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Same list popup with its own layout, but any selected value below 0 falls back to checking
	 * and scrolling to row 0. For example, selected = -1 pre-checks row 0.
	 */
	public static final void popupValueSingleCheckListAutoSelect(final Activity context, final int id, CharSequence title, BaseAdapter adapter, final int selected, final IValueSelectorListener listener) {
		final View v = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list_auto_select, null);
		final PopupWindow window = new PopupWindow(v, -1, -1, true);
		
		window.setAnimationStyle(R.style.popoutwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0));
		if (title != null) {
			TextView titleV = (TextView)v.findViewById(R.id.bottom_popup_title);
			titleV.setText(title);
		}
		
		final ListView list = (ListView)v.findViewById(R.id.popup_multicheck_list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		if (selected > -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		}
		else {
			list.setItemChecked(0, true);
			list.setSelection(0);
		}
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemId) {
				window.dismiss();
				if (listener != null) {
					// Reads getCheckedItemPosition rather than position; in single-choice mode the
					// ListView updates its checked row before calling this listener, so both give
					// the tapped row.
					listener.onValueSelected(id, list.getCheckedItemPosition());
				}
			}
			
		});
		ImageView closeButton = (ImageView)v.findViewById(R.id.bottom_popup_auto_select_close);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				window.dismiss();
			}
		});
		
		// Clicks that reach the root view, rather than a child that handles them, close the popup.
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				window.dismiss();
			}
		});
	}
	
	/**
	 * Shows a verification-code prompt in the caller's layout, which must contain every id looked
	 * up below. context must be a PluginBaseActivity, because the confirm and close handlers cast
	 * it.
	 */
	public static final void popupNeedVerifyCodeDialog(final Activity context, int layoutId, final String imageURL) {
		final View v = LayoutInflater.from(context).inflate(layoutId, null);
		final TextView title = (TextView)v.findViewById(R.id.bottom_popup_title);
		title.setText(context.getString(R.string.input_check_code));
		final ImageView verifyCodeImage = (ImageView)v.findViewById(R.id.verify_code_image);
		// The no_hotelpic drawable shows while loading and when the URL is empty; memory caching
		// lets a redisplay reuse the loaded image.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.no_hotelpic)
		.showStubImage(R.drawable.no_hotelpic)
		.cacheInMemory()
		.build();
		ImageLoader.getInstance().displayImage(imageURL, verifyCodeImage, options);
		final TextView inputTextView = (TextView)v.findViewById(R.id.verify_code_input);
		View refreshButton = (View)v.findViewById(R.id.verify_code_refresh);
		refreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the whole memory cache, not just this image, forces the same URL to be
				// fetched again, so a new code image appears instead of the cached one.
				ImageLoader.getInstance().clearMemoryCache();
				ImageLoader.getInstance().displayImage(imageURL, verifyCodeImage, options);
			}
		});
		final View okButton = (View)v.findViewById(R.id.confirm_button);
		final View closeButton = (View)v.findViewById(R.id.pop_dialog_close_button);
		final PopupWindow window = new PopupWindow(v, -1, -1, true);
		window.setAnimationStyle(R.style.popoutwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		okButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank or whitespace-only input keeps the popup open and repeats the prompt as a
				// toast.
				String value = inputTextView.getText().toString().trim();
				if (TextUtils.isEmpty(value)) {
					ToastUtils.showToast(context, R.string.input_check_code);
				}
				else {
					// Dismisses first, then hands the trimmed code to the activity's
					// refreshByVerifyCode.
					window.dismiss();
					((PluginBaseActivity)context).refreshByVerifyCode(value);
				}
			}
		});
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing the prompt also calls back() on the activity, not just hiding the popup.
				window.dismiss();
				((PluginBaseActivity)context).back();
			}
		});
	}
	
	/**
	 * Bottom-sheet variant made of two full-screen windows: a backdrop window shown centered, and
	 * the list window anchored at the bottom above it. Row fallback for selected below 0 matches
	 * popupValueSingleCheckListAutoSelect.
	 */
	public static final void popupBottomValueSingleCheckListAutoSelect(final Activity context, final int id, CharSequence title, BaseAdapter adapter, final int selected, final IValueSelectorListener listener) {
		//PopupWindow dismiss前dismiss 透明背景
		final View alphav  = LayoutInflater.from(context).inflate(R.layout.popup_bottom_multicheck_list_auto_select_alphabg, null);
		final PopupWindow alphawindow = new PopupWindow(alphav, -1, -1, true);

		alphawindow.setAnimationStyle(R.style.popoutwindow_animation);
		alphawindow.setBackgroundDrawable(new ColorDrawable(0));

		final View v = LayoutInflater.from(context).inflate(R.layout.popup_bottom_multicheck_list_auto_select, null);
		final PopupWindow window = new PopupWindow(v, -1, -1, true);
		// The sheet uses a different animation style from the backdrop.
		window.setAnimationStyle(R.style.popupwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0));
		if (title != null) {
			TextView titleV = (TextView)v.findViewById(R.id.bottom_popup_title);
			titleV.setText(title);
		}
		
		final ListView list = (ListView)v.findViewById(R.id.popup_multicheck_list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		if (selected > -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		}
		else {
			list.setItemChecked(0, true);
			list.setSelection(0);
		}
	
		// The backdrop is shown first so the list window, added after it, is stacked on top and
		// receives the touches.
		alphawindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemId) {
				window.dismiss();
				// Dismissing the list window already closes the backdrop through its dismiss
				// listener; dismissing an already hidden PopupWindow does nothing.
				alphawindow.dismiss();
				if (listener != null) {
					listener.onValueSelected(id, list.getCheckedItemPosition());
				}
			}
			
		});
		v.findViewById(R.id.filter_bottom_popup_titlecancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel closes both windows after a 100 ms delay, posted through a Handler on the
				// calling thread's looper.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						window.dismiss();
						alphawindow.dismiss();
					}
				} , 100);
				
			}
		});
		// Tapping the sheet's blank area closes both windows without reporting a value.
		v.findViewById(R.id.popup_bottom_multicheck_list_auto_selectlayoutblank).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				window.dismiss();
				alphawindow.dismiss();
			}
		});
		
		alphav.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				window.dismiss();
				alphawindow.dismiss();
			}
		});
		
		// Ties the backdrop to the sheet: any dismissal of the sheet, including the back key, also
		// closes the backdrop.
		window.setOnDismissListener(new OnDismissListener() {			
			@Override
			public void onDismiss() {
				alphawindow.dismiss();
			}
		});
		
	}
	
}
