/*
 * Shows the signed-in user's invoice titles, fetched from a remote service by card number, and
 * lets the user add, edit, delete or mark one as default. Each network call in this class goes
 * through requestHttp, and its answer comes back to onTaskPost, which parses the JSON text and
 * branches on the API enum that was sent with the request. Adding and editing open another
 * activity for a result, and the list is reloaded when that activity returns data. When the screen
 * is opened with the fill-in label, tapping a row returns the whole list and the tapped index to
 * the caller. Delete mode is toggled from the top bar and is mirrored in both the adapter and the
 * confirm button label.
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongInvoiceTitlesAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.MyElongInvoiceTitleEntity;
import com.velralio.usercenter.entity.MyElongInvoiceTitlesListEntity;
import com.velralio.usercenter.entity.request.DeleteInvoiceTitleReq;
import com.velralio.usercenter.entity.request.GetInvoiceTitlesReq;
import com.velralio.usercenter.entity.request.SetDefaultGuestHistoryReq;

import java.util.ArrayList;

/**
 * 我的发票抬头以及点击添加界面
 *
 */
public class MyElongInvoiceTitleListActivity extends BaseVolleyActivity<IResponse<?>> {
	private static final String TAG = "MyElongInvoiceTitleListActivity";
	private MyElongInvoiceTitleListActivity mContext;
	private MyElongInvoiceTitlesListEntity mInvoiceTitlesListEntity;
	private ListView mInvoiceTitleListView;
	private MyElongInvoiceTitlesAdapter mInvoiceTitlesAdapter;
	private TextView mInvoiceTitleNoResult;
	private ArrayList<MyElongInvoiceTitleEntity> mInvoiceTitlesList;
	private MyElongInvoiceTitleEntity titleEntity;
	/**
	 * Whether rows show delete controls; deleteMode flips it, and checkEmptyResults forces it back
	 * to false once the list is empty.
	 */
	private boolean mIsDeleteMode = false;

	/**
	 * Title chosen in the confirm dialog, kept so the delete response can remove it from the list
	 * and check whether it was the default.
	 */
	private MyElongInvoiceTitleEntity entity;
	/**
	 * Set when a new default is assigned automatically after a delete, so the success toast for
	 * that call is suppressed.
	 */
	private boolean isFromDelete = false;
	
	public static final int ACTIVITY_EDITINVOICETITLE = 2;//修改发票抬头
	public static final int ACTIVITY_ADDINVOICETITLE = 1;//新增发票抬头
	public final static int TYPE_DEFINVOICETITLE = 2;// 将默认的发票抬头信息
	public final static int LABEL_INVOICEFILLINACTIVITY = 1;
	private int titleLable;//记录页面点击事件
	private String titleStr;//发票发送方式

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same -1 value that checkEmptyResults passes for an empty list, which stays in
		// place until titles arrive.
		setConfirmButton(-1);
		requestTitleData();
	}
	
	private void requestTitleData() {
		//  获取发票抬头列表接口(getInvoiceTitles)
		GetInvoiceTitlesReq req = new GetInvoiceTitlesReq();
		req.CardNo = User.getInstance().getCardNo();
		requestHttp(req, MyElongAPI.getInvoiceTitles, StringResponse.class, true);
	}
	
	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		if (t != null) {
			JSONObject result;
			try {
				result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
			} catch (JSONException e) {
				LogWriter.logException(TAG, "", e);
				return;
			}
			// The API enum stored in the request options tells which of the three calls this
			// response answers.
			MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption().getHusky();
			// Any response that fails checkJSONResponse is ignored, whichever API it came from.
			if (!checkJSONResponse(result)) {
				return;
			}
			switch (myElongAPI) {
				case getInvoiceTitles:
					mInvoiceTitlesListEntity = JSON.parseObject(result.toString(), MyElongInvoiceTitlesListEntity.class);
					if (mInvoiceTitlesListEntity != null) {
						showTitlesList(mInvoiceTitlesListEntity);
					}
					break;
				case defInvoiceTitleAddress:
					if (!isFromDelete) {	
						ToastUtils.showToast(this, "设置成功");
					}
					isFromDelete = false;
					// The list is fetched again rather than patched locally, so the default flags
					// shown come from the server.
					requestTitleData();
					break;
				case deleteInvoiceTitle:
					ToastUtils.showToast(this, "删除成功");
					// Removal must happen before checkEmptyResults, which decides visibility and
					// delete mode from the remaining size.
					mInvoiceTitlesList.remove(entity);
					checkEmptyResults();
					// The first remaining title becomes the new default. If the list has just
					// become empty, checkEmptyResults has already cleared delete mode, so get(0)
					// is never reached on an empty list.
					if (entity.isDefTitle() && mIsDeleteMode) {
						isFromDelete = true;
						setDefInvoiceTitle(0);
					}
					mInvoiceTitlesAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Example: with 0 titles the button gets -1, the list is hidden, the no-result text is shown
	 * and delete mode is cleared. With 3 titles in delete mode the button shows the finish label.
	 */
	private void checkEmptyResults() {
		boolean isEmpty = (mInvoiceTitlesList == null || mInvoiceTitlesList.size() == 0);
		setConfirmButton(isEmpty ? -1 : mIsDeleteMode ? R.string.finish_invocie_title : R.string.delete);
		mInvoiceTitleListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		mInvoiceTitleNoResult.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		if (isEmpty)
			mIsDeleteMode = false;
	}

	private void showTitlesList(MyElongInvoiceTitlesListEntity invoiceTitlesListEntity){
		// The adapter is given this same list reference, so later removals appear after
		// notifyDataSetChanged.
		mInvoiceTitlesList = invoiceTitlesListEntity.getInvoiceTitlesList();
		checkEmptyResults();//检查无数据和非常数据显示情况
		// A new adapter is built on every reload; the listener and the current delete mode are
		// applied again so the mode survives the refresh.
		mInvoiceTitlesAdapter = new MyElongInvoiceTitlesAdapter(mContext, mInvoiceTitlesList, titleStr);
		mInvoiceTitlesAdapter.setListener(listener);
		mInvoiceTitlesAdapter.setDeleteModel(mIsDeleteMode);
		mInvoiceTitleListView.setAdapter(mInvoiceTitlesAdapter);
	}

	@Override
	protected void initLocalData(Bundle savedInstanceState) {
		super.initLocalData(savedInstanceState);
		mContext = this;
		Intent intent = getIntent();
		// A missing extra gives 0, which is not the fill-in label, so rows get no click handler.
		titleLable = intent.getIntExtra("titleLabel", 0);
		titleStr = intent.getStringExtra("SelectStr");
	}

	@Override
	protected void initViewByLocalData() {
		super.initViewByLocalData();
		mInvoiceTitleListView = (ListView)findViewById(R.id.invoice_title_list_info);
		//如果是点击,如果是点击填写发票的地址,其他地方的点击,listview无事件
		if(titleLable == LABEL_INVOICEFILLINACTIVITY) {
			mInvoiceTitleListView.setOnItemClickListener(new onInvoiceTitleItemclickListener());
		} else {
			mInvoiceTitleListView.setOnItemClickListener(null);
		}
		mInvoiceTitleNoResult = (TextView)findViewById(R.id.invoice_title_noresults);
		findViewById(R.id.ok_button).setOnClickListener(this);
	}
	
	@Override
	protected void initContentView() {
		setContentLayout(R.layout.activity_invoice_title_list);
		setHeader(R.string.invoice_title_list_title);
		setConfirmButton(R.string.delete);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ok_button:
				// 添加发票抬头
				Intent addInvoiceTitleIntent = new Intent(this, MyElongInvoiceTitleAddActivity.class);
				// Mode 1 means add; editing uses mode 2. The current list is passed as JSON to the
				// other screen.
				addInvoiceTitleIntent.putExtra("invoiceTitleMode", 1);
				addInvoiceTitleIntent.putExtra("invoiceTitleList", JSONObject.toJSONString(mInvoiceTitlesList));
				startActivityForResult(addInvoiceTitleIntent, ACTIVITY_ADDINVOICETITLE);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onTopBarClick(int type) {
		super.onTopBarClick(type);
		// Only top-bar type 1 is handled here, and it toggles delete mode.
		if (type == 1) {
			deleteMode();
		}
	}
	
	private void deleteMode() {
		// 切换删除模式
		setConfirmButton(mIsDeleteMode ? R.string.delete : R.string.finish_invocie_title);
		mIsDeleteMode = !mIsDeleteMode;
		mInvoiceTitlesAdapter.setDeleteModel(mIsDeleteMode);
		if (mInvoiceTitlesList != null)
			mInvoiceTitlesAdapter.notifyDataSetChanged();
	}
	

	private void showConfimDialog(String info, final int position) {
		DialogUtils.showConfirmDialog(mContext, null, info, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// The title is looked up by position when the user confirms, and stored in the
					// field for the response handler.
					entity = mInvoiceTitlesList.get(position);
		        	deleteInvoiceTitlesNetData(entity);
				}
			}
		});
	}
	
	protected void setDefInvoiceTitle(int position) {
		titleEntity = mInvoiceTitlesList.get(position);
		SetDefaultGuestHistoryReq req = new SetDefaultGuestHistoryReq();
		req.CardNo = User.getInstance().getCardNo();
		// Type 2 is sent with the title id parsed as a long; a non-numeric id makes Long.parseLong
		// throw NumberFormatException.
		req.type = 2;
		req.id = Long.parseLong(titleEntity.getId());
		requestHttp(req, MyElongAPI.defInvoiceTitleAddress, StringResponse.class, false);
	}

	public void deleteInvoiceTitlesNetData(MyElongInvoiceTitleEntity entity){
    	// 调用删除发票抬头接口deleteInvoiceTitle
		DeleteInvoiceTitleReq req = new DeleteInvoiceTitleReq();
		req.CardNo = User.getInstance().getCardNo();
		req.titleId = entity.getId();
		requestHttp(req, MyElongAPI.deleteInvoiceTitle, StringResponse.class, true);
    }
	
	// 设置回调监听
	private MyElongInvoiceTitlesAdapter.IMyElongInvoiceTitlesClickListener listener = new MyElongInvoiceTitlesAdapter.IMyElongInvoiceTitlesClickListener(){

		@Override
		public void click_editInvoiceTitle(String info, int position) {
			// 点击edit事件
			if(mInvoiceTitlesList != null && mInvoiceTitlesList.size() > 0){
				// 修改发票抬头
				Intent editInvoiceTitle = new Intent(mContext, MyElongInvoiceTitleAddActivity.class);
				editInvoiceTitle.putExtra("invoiceTitleMode", TYPE_DEFINVOICETITLE);
				editInvoiceTitle.putExtra("value", mInvoiceTitlesListEntity.getInvoiceTitlesList().get(position).getValue());
				editInvoiceTitle.putExtra("titleId", mInvoiceTitlesListEntity.getInvoiceTitlesList().get(position).getId());
				editInvoiceTitle.putExtra("defTitle", mInvoiceTitlesListEntity.getInvoiceTitlesList().get(position).isDefTitle());
				editInvoiceTitle.putExtra("invoiceTitleList", JSONObject.toJSONString(mInvoiceTitlesList));
				startActivityForResult(editInvoiceTitle, ACTIVITY_EDITINVOICETITLE);
			}
		}

		@Override
		public void click_deleteInvoiceTitle(String info, int position) {
			// 点击删除发票抬头事件
			showConfimDialog(info, position);
		}

		@Override
		public void click_defInvoiceTitle(String info, int position) {
			// 点击设置成默认发票抬头进行设置默认调接口
			isFromDelete = false;
			setDefInvoiceTitle(position);
		}
		
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For both request codes the list is reloaded only when the result intent is non-null;
		// resultCode is not checked.
		if (requestCode == ACTIVITY_EDITINVOICETITLE) {
			if (data != null) {
				requestTitleData();
			}
		} else if (requestCode == ACTIVITY_ADDINVOICETITLE) {
			if (data != null) {
				requestTitleData();
			}
		}
	}
	
	/**
	 * Creates the list and the adapter only when they are missing, so repeat calls keep the
	 * existing ones.
	 */
	protected void initAdapter() {
		if (mInvoiceTitlesList == null) {
			mInvoiceTitlesList = new ArrayList<MyElongInvoiceTitleEntity>();
		}
		if (mInvoiceTitlesAdapter == null) {
			mInvoiceTitlesAdapter = new MyElongInvoiceTitlesAdapter(mContext, mInvoiceTitlesList, titleStr);
			mInvoiceTitleListView.setAdapter(mInvoiceTitlesAdapter);
			mInvoiceTitlesAdapter.notifyDataSetChanged();
		}
	}
	
	// 点击返回
	public void backToLastPage(int position){
		Intent intent = new Intent();
		// The full list goes back as JSON together with the tapped index, so the caller selects
		// the title by position.
		intent.putExtra("invoiceTitles", JSON.toJSONString(mInvoiceTitlesList));
		intent.putExtra("position", position);
		setResult(RESULT_OK ,intent);
		super.back();
	}
	
	// 发票抬头列表与填写发票界面跳转
	public static void startActivityForResult(Activity activity, int requestCode, String SelectStr, int lable){
		Intent i = new Intent(activity, MyElongInvoiceTitleListActivity.class);
		i.putExtra("titleLabel", lable);
		i.putExtra("SelectStr", SelectStr);
		activity.startActivityForResult(i, requestCode);
    }
	
	/**
	 * Without SelectStr, titleStr is null when the adapter is built.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, int lable){
		Intent i = new Intent(activity, MyElongInvoiceTitleListActivity.class);
		i.putExtra("titleLabel", lable);
		activity.startActivityForResult(i, requestCode);
    }
	
	// 内部类，onLISTVIEW item监听器
	class onInvoiceTitleItemclickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Tapping a row ends this screen with RESULT_OK.
			backToLastPage(position);
			
		}
	}
}
