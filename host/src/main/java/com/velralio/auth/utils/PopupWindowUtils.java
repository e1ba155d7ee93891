/*
 * Builds full-screen popups over an Activity: two single-choice list pickers that report the
 * chosen row to an IValueSelectorListener, and a verification-code dialog that hands the typed
 * code back to the hosting AppBaseActivity. Each method inflates a layout, creates a focusable
 * PopupWindow, wires its dismiss handlers and shows it centred on the activity's decor view. The
 * listener receives the caller's id, so one listener can tell several pickers apart.
 */
package com.velralio.auth.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.activity.AppBaseActivity;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PopupWindowUtils {
    public final static void popupValueSingleCheckList(final Activity context, final int id, final CharSequence title,
                                                       BaseAdapter items, int list_position, final IValueSelectorListener listener) {

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list, null);
        // -1 by -1 is MATCH_PARENT in both directions, so the popup covers the screen; true makes
        // it focusable so it receives key input such as back.
        final PopupWindow window = new PopupWindow(popupView, -1, -1, true);
        // With cancel and confirm hidden, a row tap is how a value gets chosen; their click
        // handlers below stay wired but cannot be tapped while hidden.
        popupView.findViewById(R.id.bottom_popup_cancel).setVisibility(View.GONE);
        popupView.findViewById(R.id.bottom_popup_confirm).setVisibility(View.GONE);
        window.setAnimationStyle(R.style.popoutwindow_animation);
        // A background drawable, here fully transparent, lets PopupWindow dismiss itself on back
        // press while the layout supplies the visible look.
        window.setBackgroundDrawable(new ColorDrawable(0x00));
        if (title != null) {
            TextView titleView = (TextView) popupView.findViewById(R.id.bottom_popup_title);
            titleView.setText(title);
        }
        final ListView list = (ListView) popupView.findViewById(R.id.popup_multicheck_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(items);
        // -1 means nothing is preselected; otherwise the row is checked and scrolled into view.
        if (list_position != -1) {
            list.setItemChecked(list_position, true);
            list.setSelection(list_position);
        }

        popupView.findViewById(R.id.bottom_popup_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
                if (listener != null) {
                    // Reports the list's checked row, which is -1 (INVALID_POSITION) if nothing
                    // was checked.
                    listener.onValueSelected(id, list.getCheckedItemPosition());
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Dismisses first, then reports the tapped row index arg2 together with the
                // caller's id.
                window.dismiss();
                if (listener != null) {
                    listener.onValueSelected(id, arg2);
                }
            }
        });

        popupView.findViewById(R.id.bottom_popup_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        popupView.findViewById(R.id.popup_multicheck_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.popup_multicheck_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });

        // Tapping the outer container closes the popup without reporting a value.
        popupView.findViewById(R.id.popup_multicheck_list_window).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Shown only after every handler is attached.
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public final static void popupValueSingleCheckListAutoSelect(final Activity context, final int id,
                                                                 final CharSequence title, BaseAdapter items, int list_position, final IValueSelectorListener listener) {

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list_auto_select, null);
        final PopupWindow window = new PopupWindow(popupView, -1, -1, true);
        window.setAnimationStyle(R.style.popoutwindow_animation);
        window.setBackgroundDrawable(new ColorDrawable(0x00));
        if (title != null) {
            TextView titleView = (TextView) popupView.findViewById(R.id.bottom_popup_title);
            titleView.setText(title);
        }
        final ListView list = (ListView) popupView.findViewById(R.id.popup_multicheck_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(items);
        // Any negative position falls back to row 0, so this picker always opens with a checked
        // row; for example, -1 checks and shows the first item.
        if (list_position > -1) {
            list.setItemChecked(list_position, true);
            list.setSelection(list_position);
        } else {
            list.setItemChecked(0, true);
            list.setSelection(0);
        }

        // Shown before the handlers below are attached; this works because they are all set on the
        // UI thread before any tap can be processed.
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //窗口点击事件
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id2) {
                window.dismiss();
                if (listener != null) {
                    // In single-choice mode ListView updates its checked row before calling this
                    // listener, so getCheckedItemPosition equals the tapped position here.
                    listener.onValueSelected(id, list.getCheckedItemPosition());
                }
            }
        });

        ImageView closeButton = (ImageView) popupView.findViewById(R.id.bottom_popup_auto_select_close);
        closeButton.setVisibility(View.VISIBLE);
        //关闭按钮事件
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //弹框背景点击事件
        popupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the backdrop dismiss without reporting; taps on list rows go to the
                // list's own item listener.
                window.dismiss();
            }
        });

    }

    /**
     * layoutID must contain the title, image, input, refresh, confirm and close views looked up
     * below, and context must be an AppBaseActivity because the confirm and close handlers cast
     * it.
     */
    public final static void popupNeedVerifyCodeDialog(final Activity context, int layoutID, final String imageURL) {

        final View dialog = LayoutInflater.from(context).inflate(layoutID, null);
        TextView title = (TextView) dialog.findViewById(R.id.bottom_popup_title);
        title.setText(context.getString(R.string.input_check_code));
        final ImageView verifyCodeImage = (ImageView) dialog.findViewById(R.id.verify_code_image);

        // An empty URI and the loading state both show the no_hotelpic placeholder; the image is
        // cached in memory, which is why refresh clears that cache first.
        final DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_hotelpic) // 图片地址为空时的默认图片
                .showStubImage(R.drawable.no_hotelpic).cacheInMemory() // 缓存到内存
                .build();
        ImageLoader.getInstance().displayImage(imageURL, verifyCodeImage, options);
        final TextView inputTextView = (TextView) dialog.findViewById(R.id.verify_code_input);
        View refeshCodeView = dialog.findViewById(R.id.verify_code_refresh);

        refeshCodeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the whole in-memory image cache, not just this URL, so the next
                // displayImage fetches a new code image instead of reusing the cached one.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().displayImage(imageURL, verifyCodeImage, options);
            }
        });
        View confirmButton = dialog.findViewById(R.id.confirm_button);
        View closeButton = dialog.findViewById(R.id.pop_dialog_close_button);

        final PopupWindow window = new PopupWindow(dialog, -1, -1, true);
        window.setAnimationStyle(R.style.popoutwindow_animation);
        window.setBackgroundDrawable(new ColorDrawable(0x00));

        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String inputCode = inputTextView.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and leaves the dialog open; only a
                // non-empty trimmed code dismisses it and is passed to refreshByVerifyCode.
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtils.showToast(context, R.string.input_check_code);
                    return;
                }
                window.dismiss();

                ((AppBaseActivity) context).refreshByVerifyCode(inputCode);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closing dismisses and also calls back() on the activity, so abandoning the code
                // leaves the screen as well.
                window.dismiss();
                ((AppBaseActivity) context).back();
            }
        });

    }
}
