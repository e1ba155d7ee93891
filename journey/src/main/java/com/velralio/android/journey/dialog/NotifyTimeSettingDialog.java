/*
 * Dialog for choosing how many hours before a trip the reminder fires, using a seek bar whose
 * progress is the hour count and a text line that follows it. The caller passes the order id and
 * current hour through updateOrderInfo and registers a NotifyListener. On OK, a changed value is
 * sent as a JSON request through RequestFactory with this dialog as the response callback, and the
 * dialog closes at once. networkCallback later reports the outcome by toast and, on success, hands
 * the new hour to the listener.
 */
package com.velralio.android.journey.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.android.base.model.BaseModel;
import com.velralio.android.base.network.BaseResponse;
import com.velralio.android.base.network.IBaseResponse;
import com.velralio.android.base.network.RequestFactory;
import com.velralio.android.journey.R;
import com.velralio.framework.net.request.IRequest;
import com.velralio.myelong.utils.ToastUtils;

/**
 * 设置行程提醒时间的对话框
 */
public class NotifyTimeSettingDialog extends Dialog implements IBaseResponse<BaseModel>{

    private LayoutInflater mInflater;
    private Context mContext;
    private Handler mCallBackHandler; //DO NOTHING
    private NotifyListener mNotifyListener;
    private TextView mInfoTx;
    private SeekBar mSeekBar;
    private TextView mOkTx;
    private TextView mCancelTx;
    public static final int SETTING_MSG = 0;
    /**
     * Hour count set by updateOrderInfo, where 0 means no reminder; OK compares the seek bar
     * against it to decide whether a request is needed.
     */
    private int mDefaultRemindHour = 0; //通知具体事件数默认为0
    private String mOrderId;


    public NotifyTimeSettingDialog(Context context, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(true);
        mContext = context;

    }

    public NotifyTimeSettingDialog(Context context){
        this(context, R.style.setting_dialog_style);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_time_setting_dialog);
        initView();
    }

    private void initView() {
        mOkTx = (TextView)findViewById(R.id.ok);
        mCancelTx = (TextView)findViewById(R.id.cancel);
        mInfoTx = (TextView)findViewById(R.id.info_tx);
        // The progress is set before the change listener is attached, so the listener does not
        // fire for it and the text is filled in here directly.
        updateInfoText(mDefaultRemindHour);
        mSeekBar = (SeekBar)findViewById(R.id.seekBar);
        mSeekBar.setProgress(mDefaultRemindHour);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateInfoText(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mOkTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //远程购票服务，修改订单提醒设置接口
                if(mDefaultRemindHour != mSeekBar.getProgress()){

                    // Only a changed value is sent: with a stored hour of 2 and progress 2 nothing
                    // is requested, while progress 5 sends beforeHour 5 with the order id.
                    JSONObject jo = new JSONObject();
                    jo.put("beforeHour",mSeekBar.getProgress());
                    jo.put("orderId",mOrderId);
                    RequestFactory.getInstance(getContext()).setNofityTime(NotifyTimeSettingDialog.this,jo);
                }
                // Closes whether or not a request went out; the result arrives later in
                // networkCallback.
                dismiss();
            }
        });


        mCancelTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void networkCallback(IRequest iRequest, BaseResponse<BaseModel> baseResponse) {
        switch (baseResponse.getType()) {
            case 4:
                ToastUtils.showToast(mContext,R.string.net_error);
                break;

            case 3:
                // Only the response whose action is submitRouteRemind is handled; other type 3
                // responses are ignored.
                if (baseResponse.getAction().equals("submitRouteRemind")){
                    BaseModel baseModel = baseResponse.getResponseData();
                    if (baseModel != null) {
                        // isError is compared as a string, so any value other than "false" is
                        // taken as failure.
                        if (baseModel.getIsError().equals("false")) {
                            ToastUtils.showToast(mContext, R.string.notify_setting_successfully);
                            // success
                            mNotifyListener.refreshNotifySetting(mSeekBar.getProgress());
                            dismiss();
                        } else {
                            // error
                            if (!"".equals(baseModel.getErrorMessage().trim()))
                                ToastUtils.showToast(mContext,baseModel.getErrorMessage().trim());
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the notify_none text for 0 and otherwise fills the notify_time format with the hour
     * count, so 3 gives that text with 3 in it. Needs initView to have run, since it writes to
     * mInfoTx.
     */
    public void updateInfoText(int notifyTime){
        if (notifyTime == 0){//不需要为具体事件数
            mInfoTx.setText(mContext.getResources().getString(R.string.notify_none));
        }else {
            mInfoTx.setText(String.format(mContext.getResources().getString(R.string.notify_time),notifyTime));
        }

    }

    /**
     * May run before onCreate; initView then applies mDefaultRemindHour to mSeekBar and mInfoTx.
     */
    public void updateOrderInfo(String orderId, int defaultRemindHour){
        this.mDefaultRemindHour = defaultRemindHour;
        this.mOrderId = orderId;
        if (mSeekBar != null) {
            updateInfoText(this.mDefaultRemindHour);
            mSeekBar.setProgress(this.mDefaultRemindHour);
        }
    }

    public interface NotifyListener{
        /**
         * 提醒时间设置成功后回调
         * @param notifyTime 新的提醒小时数
         */
        public void refreshNotifySetting(int notifyTime);

    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.mNotifyListener = notifyListener;
    }
}
