/*
 * Shows short messages in one reusable custom Toast. The Toast is built on the first message, and
 * after that only its text changes before each show. The context is held weakly, so once it is
 * collected both showMessage methods do nothing.
 */
package com.velralio.framework.usercenter.prompt;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velralio.framework.R;
import com.velralio.framework.usercenter.utils.DeviceUtil;

import java.lang.ref.WeakReference;

/**
 * Toast
 * <p/>
 * 在BaseFrameworkActivity中使用showMessage来显示消息
 */
public class ElongToast {

    private WeakReference<Context> mContext;
    private Toast mToast;

    public ElongToast(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    /**
     * 显示Toast消息
     *
     * @param msg 显示的消息
     */
    public void showMessage(String msg) {
        if (mContext.get() != null) {
            if (mToast == null) {
                initToast(mContext.get());
            }
            getToastTextView().setText(msg);
            mToast.show();
        }

    }

    public void showMessage(int resId) {
        if (mContext.get() != null) {
            this.showMessage(mContext.get().getString(resId));
        }
    }

    /**
     * 初始化Toast
     */
    private void initToast(Context context) {
        mToast = new Toast(context);
        // The vertical offset is a third of the window height, truncated; a 1920-pixel window
        // gives 640, moving the toast below center.
        int offSet = (int) (DeviceUtil.getWindowHeight(context) * (1f / 3f));
        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, offSet);
        View contentView = LayoutInflater.from(context).inflate(R.layout.framework_toast_layout,
                null);
        mToast.setView(contentView);
        mToast.setDuration(Toast.LENGTH_SHORT);
    }

    private TextView getToastTextView() {
        // Relies on the inflated toast layout containing a TextView with id toast_text.
        return (TextView) mToast.getView().findViewById(R.id.toast_text);
    }

}
