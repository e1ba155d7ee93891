/*
 * Shows a dialog that fetches the list of supported bank cards and displays it in a grid. The
 * constructor builds the view and immediately sends the bank-list request, with this dialog as the
 * callback. onTaskPost parses the returned string as JSON and sets a SupportBankListAdapter over
 * its CreditCardTypeList. Tapping the confirm text dismisses the dialog. A flag set in
 * onDetachedFromWindow stops a late response from touching the views once the dialog has left the
 * window.
 */
package com.velralio.usercenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.SupportBankListAdapter;
import com.velralio.usercenter.entity.BankCardTypeResponse;
import com.velralio.usercenter.entity.others.BankCardType;

import java.util.ArrayList;
import java.util.List;

public class SupportBankDialog extends Dialog implements
		View.OnClickListener, IResponseCallback {
	private GridView mGridView;
	private Context mContext;
	private TextView mConfirmView;
	private List<String> mSupportBankIdList = new ArrayList<String>();
	private boolean isDestroy;
	
	public SupportBankDialog(Context context) {
		super(context);
		// Must run before init, because Android only accepts window features before setContentView
		// is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = context;
		init();
		// Sent after init so that mGridView already exists by the time onTaskPost sets its
		// adapter.
		requestSupportBankList();
	}

	private void init() {
		setContentView(R.layout.view_myelong_supportbank_dialog);
		mGridView = (GridView) findViewById(R.id.view_myelong_supportbank_dialog_gridview);
		mConfirmView = (TextView) findViewById(R.id.view_myelong_supportbank_dialog_tv_confirm);
		mConfirmView.setOnClickListener(this);
	}


	/**
	 * 请求支持银行信息
	 */
	private void requestSupportBankList() {
		RequestOption option = new RequestOption();
		option.setBeanClass(StringResponse.class);
        // The API constant also identifies the request, and onTaskPost reads it back to choose the
        // parsing branch.
        option.setHusky(MyElongAPI.getBankList);
		RequestExecutor.executeRequest(option.process(),this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing only closes the dialog and passes no result back to the caller.
		this.dismiss();
	}

	@Override
	public void onTaskCancel(ElongRequest request) {
		
	}

	@Override
	public void onTaskDoing(ElongRequest request) {
		
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError arg1) {
		
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> response) {
		if(isDestroy || response==null)return;
		JSONObject root;
		try {
			StringResponse rmsResponse = (StringResponse)response;
			root = (JSONObject) JSONObject.parse(rmsResponse.getContent());
		} catch (JSONException exception) {
			// Unparsable content is dropped silently, which leaves the grid empty.
			return;
		}
		// A server-side error flag ends handling the same way, with no adapter set.
		boolean isError = root.getBoolean("IsError");
		if (isError) {
			return;
		}
		MyElongAPI husky = (MyElongAPI)request.getRequestOption().getHusky();
		switch (husky) {
		case getBankList:
			BankCardTypeResponse bankCardList = JSON.toJavaObject(root, BankCardTypeResponse.class);
			if (bankCardList != null) {
				List<BankCardType> bankList = bankCardList.CreditCardTypeList;
				mGridView.setAdapter(new SupportBankListAdapter(getContext(), bankList));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTaskReady(ElongRequest arg0) {
		
	}

	@Override
	public void onTaskTimeoutMessage(ElongRequest arg0) {
		
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isDestroy = true;
	}
}
