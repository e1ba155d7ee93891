/*
 * Shows the user's withdrawable and frozen cash amounts taken from the launching intent, lists
 * past withdrawals page by page, and opens a web page for withdrawing cash. onCreate builds the
 * views, fills in the amounts and requests the first page; the list's load-more callback sends the
 * same request again. Both network replies come back through onTaskPost, which routes them by API
 * key either to the paging logic or to the URL builder. The pageIndex field is shared by the
 * request builder, the paging logic and onActivityResult. onActivityResult resets pageIndex to 0
 * and reloads the list after the login or web page returns.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.entity.request.GetAppConfigReq;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.WXSharedPreferencesTools;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongCashExtractAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.request.GetCashOutAndVisualizationReq;
import com.velralio.usercenter.entity.response.GetCashOutAndVisualizationResp;
import com.velralio.usercenter.ui.SuperListView;
import com.velralio.usercenter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyElongCashExtractActivity extends BaseVolleyActivity<IResponse<?>> {

	/** 现金提取 */
	private TextView cashText;
	private TextView cashTextHeader;
	/** 现金提取锁定 */
	private TextView lockCashText;
	/** 现金提交管理 */
	private View cashSubmit;

	private LinearLayout cashExtractHeader;// 提现明细的表头
	private SuperListView cashExtractListView;
	private MyElongCashExtractAdapter adapter;

	private TextView noResultsTip;

	private static final String TAG = "MyElongCashExtractActivity";
	/**
	 * Both request codes are 0, so a result returning from either the login screen or the web page
	 * passes the check in onActivityResult.
	 */
	private static final int ACTIVITY_LOGIN = 0, ACTIVITY_CASHTRANSFER = 0;

	/**
	 * accessTokenCash and refreshTokenCash stay empty unless extractCashSubmit finds stored WeChat
	 * tokens; they fill the {1} and {2} slots of the withdrawal URL.
	 */
	private String cardNo = "", channelId = "", clientType = String.valueOf(3),
			version = "", accessTokenCash = "", refreshTokenCash = "";
	private String editUrlCash = "", editUrlFormatCash = "";

	/**
	 * Zero-based index of the next page to fetch. It only advances after a full page arrives and
	 * is reset to 0 when a launched activity returns.
	 */
	private int pageIndex = 0;
	private int pageSize = 6;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHeader(R.string.cash_extract);
		initView();
		initDataAndEvent();
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_cash_extract);
	}

	private void initView() {
		cashText = (TextView) findViewById(R.id.cash_extractable_tv);
		cashTextHeader = (TextView) findViewById(R.id.cash_extractable_header_tv);
		lockCashText = (TextView) findViewById(R.id.cash_locked_tv);
		cashSubmit = findViewById(R.id.cash_extract_submit);
		setRightText(getString(R.string.personal_center_my_cash_mingxi_title));

		cashExtractHeader = (LinearLayout) View.inflate(this,
				R.layout.myelong_cash_extract_list_header, null);
		noResultsTip = (TextView) findViewById(R.id.cash_extract_no_results);
		cashExtractListView = (SuperListView) findViewById(R.id.cash_extracted_sl);
		// The header has to be added before setAdapter so it shows above the rows.
		cashExtractListView.addHeaderView(cashExtractHeader);
		cashExtractListView.setFooterStyle(R.string.loading_more, false, true);
		adapter = new MyElongCashExtractAdapter(this);
		cashExtractListView.setAdapter(adapter);
	}

	private void initDataAndEvent() {
		double tbackcashmoney = getIntent().getDoubleExtra("backcash", 0.0);
		double tlockcashmoney = getIntent().getDoubleExtra("lockcash", 0.0);
		boolean isHideExtractLyt = getIntent().getBooleanExtra(
				"isHideExtractLyt", false);
		// Casting truncates the amounts, so an extra of 12.9 is shown as ￥12, and 0.5 counts as no
		// cash at all.
		int backcashmoney = (int) tbackcashmoney;
		int lockcashmoney = (int) tlockcashmoney;
		// With this flag set, the extract section and the column header are hidden and the hint
		// text is shown instead. The right-hand top-bar text is cleared, so no details link is
		// shown.
		if (isHideExtractLyt) {
			findViewById(R.id.cash_extractable_rlyt_extract).setVisibility(
					View.GONE);
			cashExtractHeader.findViewById(R.id.cash_extract_hint_text)
					.setVisibility(View.VISIBLE);
			cashExtractHeader.findViewById(R.id.cash_extract_list_header)
					.setVisibility(View.GONE);

			setHeader("我的提现");
			setRightText("");
		}

		if (backcashmoney > 0) {
			cashText.setVisibility(View.VISIBLE);
			cashTextHeader.setVisibility(View.VISIBLE);
			cashTextHeader.setText("可提现金额");
			cashText.setText("￥" + backcashmoney);
			// The click listener is only attached when there is cash to withdraw, so the disabled
			// button never reaches onClick.
			cashSubmit.setEnabled(true);
			cashSubmit.setOnClickListener(this);
		} else {
			cashTextHeader.setText("暂无现金");
			cashText.setVisibility(View.GONE);
			cashTextHeader.setVisibility(View.VISIBLE);
			cashSubmit.setEnabled(false);
		}
		if (lockcashmoney > 0) {
			lockCashText.setText("您有￥" + String.valueOf(lockcashmoney)
					+ "返现冻结中");
		} else {
			lockCashText.setVisibility(View.GONE);
		}
		initListViewEvent();
		getCashExtractList();
	}

	private void initListViewEvent() {
		cashExtractListView.setOnLoadMoreListener(new SuperListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				getCashExtractList();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored while the window is locked.
		if (!isWindowLocked()) {
			super.onClick(v);

			int id = v.getId();
			switch (id) {
			case R.id.cash_extract_submit:
				extractCashSubmit();
				break;
			}
		}
	}

	@Override
	public void onTopBarClick(int type) {
		super.onTopBarClick(type);
		// Type 1 is handled as the right-hand top-bar text that initView sets, and it opens the
		// details screen.
		if (type == 1) {
			Intent intent = new Intent(this, MyElongCashMingxiActivity.class);
			startActivity(intent);
		}
	}

	private void extractCashSubmit() {
		// Chooses how to start a withdrawal. With stored WeChat tokens, or failing that a session
		// token, it requests the app config whose value is the withdrawal URL template. Without
		// either, it sends the user to the login screen.
		String wxToken = WXSharedPreferencesTools.getInstance().getToken(this);
		String wxRefreshToken = WXSharedPreferencesTools.getInstance()
				.getRefreshToken(this);
		if (wxToken != null && wxRefreshToken != null) {
			// The tokens are kept in fields because processUrlCash reads them later, when the
			// config reply arrives.
			accessTokenCash = wxToken;
			refreshTokenCash = wxRefreshToken;
			try {
				GetAppConfigReq getAppConfigReq = new GetAppConfigReq();
				getAppConfigReq.AppKey = getString(R.string.android_withdrawurl);
				requestHttp(getAppConfigReq, MyElongAPI.getAppConfig,
						StringResponse.class, true);
			} catch (com.alibaba.fastjson.JSONException e) {
				LogWriter.logException(TAG, "", e);
			}
		} else {
			try {
				String sessionToken = User.getInstance().getSessionToken();

				if (!StringUtils.isEmpty(sessionToken)) {
					try {
						GetAppConfigReq getAppConfigReq = new GetAppConfigReq();
						getAppConfigReq.AppKey = getString(R.string.android_withdrawurl);
						requestHttp(getAppConfigReq, MyElongAPI.getAppConfig,
								StringResponse.class, true);
					} catch (com.alibaba.fastjson.JSONException e) {
						LogWriter.logException(TAG, "", e);
					}
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					intent.putExtra("comefrom", 5);
					startActivityForResult(intent, ACTIVITY_LOGIN);
				}
			} catch (com.alibaba.fastjson.JSONException e) {
				LogWriter.logException(TAG, "", e);
				throw new NullPointerException("");
			}

		}

	}

	private void getCashExtractList() {
		GetCashOutAndVisualizationReq request = new GetCashOutAndVisualizationReq();
		// The card number is turned into a string with String.valueOf, so a null card number is
		// sent as the text "null" rather than causing an error.
		request.cardNo = new StringBuilder(String.valueOf(User.getInstance()
				.getCardNo())).toString();
		request.pageIndex = pageIndex;
		request.pageSize = pageSize;
		requestHttp(request, MyElongAPI.getCashOutAndVisualization,
				StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> response) {
		super.onTaskPost(request, response);
		// Both request types share this callback. It parses the reply text as JSON and then
		// dispatches on the key stored in the request options. On a parse failure or a failed
		// response check, the load-more footer is closed so the list can retry.
		JSONObject result = null;
		if (response == null) {
			return;
		}
		StringResponse res = (StringResponse) response;
		try {
			result = (JSONObject) JSONObject.parse(res.getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			cashExtractListView.onLoadMoreComplete();
			return;
		}
		if (!checkNetworkResponse(result)) {
			cashExtractListView.onLoadMoreComplete();
			return;
		}

		// The key is cast to MyElongAPI, so every request sent from this screen must carry one of
		// these enum values.
		MyElongAPI key = (MyElongAPI) request.getRequestOption().getHusky();
		switch (key) {
		case getAppConfig:
			processUrlCash(result);
			break;
		case getCashOutAndVisualization:
			processCashTractResponse(result);
			break;
		}
	}

	private void processCashTractResponse(JSONObject result) {
		GetCashOutAndVisualizationResp cashExtractResp = (GetCashOutAndVisualizationResp) JSONObject
				.parseObject(result.toString(),
						GetCashOutAndVisualizationResp.class);
		// A missing list is treated as an empty page, so the count and no-results checks below
		// still run.
		List<GetCashOutAndVisualizationResp.WithdrawInfo> extractInfos = cashExtractResp.withdrawInfoList;
		if (extractInfos == null) {
			extractInfos = new ArrayList<GetCashOutAndVisualizationResp.WithdrawInfo>();
		}
		int count = extractInfos.size();
		boolean isHasResults = true;
		boolean isLoadMore;
		// Page 0 replaces the adapter data and ends a refresh; later pages are appended and end a
		// load-more.
		if (pageIndex == 0) {
			isLoadMore = false;
			cashExtractListView.onRefreshComplete();
		} else {
			isLoadMore = true;
			cashExtractListView.onLoadMoreComplete();
		}
		adapter.setData(extractInfos, isLoadMore);

		// With a pageSize of 6, a reply of 4 rows marks the last page. A reply of 6 rows moves
		// pageIndex from 0 to 1 and allows more loading. A reply of 0 rows on page 0 swaps the
		// list for the no-results tip.
		if (count < pageSize) {
			cashExtractListView.setLastPage();

			if (pageIndex == 0
					&& count == 0) {
				isHasResults = false;
			}
		} else {
			pageIndex++;
			cashExtractListView.cancelLastPage();
		}
		showResults(isHasResults);
	}

	private void showResults(boolean isHasResults) {
		if (isHasResults) {
			cashExtractListView.setVisibility(View.VISIBLE);
			noResultsTip.setVisibility(View.GONE);
		} else {
			cashExtractListView.setVisibility(View.GONE);
			noResultsTip.setVisibility(View.VISIBLE);
		}
	}

	private void processUrlCash(Object result) {
		// The AppValue field of the config reply is the withdrawal URL template.
		editUrlCash = ((JSONObject) result).getString("AppValue");
		cardNo = String.valueOf(User.getInstance().getCardNo());
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA).metaData;
			// The channel comes from the UMENG_CHANNEL manifest metadata, falling back to an empty
			// string when the app has no metadata. If the package lookup fails, channelId and
			// version keep their earlier values.
			channelId = metaData == null ? "" : metaData.getString("UMENG_CHANNEL");
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		if (!Utils.isEmptyString(editUrlCash)) {

			String sessionToken = User.getInstance().getSessionToken();
			if (!StringUtils.isEmpty(sessionToken)) {
				if (StringUtils.isEmpty(accessTokenCash)) {
					accessTokenCash = "";
				}
				if (StringUtils.isEmpty(refreshTokenCash)) {
					refreshTokenCash = "";
				}
				// Fills numbered placeholders in the template: {0} becomes the fixed value 1, then
				// the two WeChat tokens, card number, channel, client type 3, app version and
				// session token. Every occurrence of each marker is replaced.
				editUrlFormatCash = editUrlCash.replace("{0}", "1")
						.replace("{1}", accessTokenCash)
						.replace("{2}", refreshTokenCash)
						.replace("{3}", cardNo).replace("{4}", channelId)
						.replace("{5}", clientType).replace("{6}", version)
						.replace("{8}", sessionToken);
			} else {
				// If the session expired between the click and the reply, the user is sent to log
				// in and no page is opened.
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("comefrom", 5);
				startActivityForResult(intent, ACTIVITY_LOGIN);
				return;
			}

		}

		// If the template was empty, editUrlFormatCash keeps any URL built on an earlier click, so
		// the page can still open with that URL.
		if (!Utils.isEmptyString(editUrlFormatCash)) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.cash_transfer));
			intent.putExtra("url", editUrlFormatCash);
			startActivityForResult(intent, ACTIVITY_CASHTRANSFER);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_CASHTRANSFER
				|| requestCode == ACTIVITY_LOGIN) {
			// Resets to the first page so the reloaded list replaces the old rows rather than
			// being appended to them.
			pageIndex = 0;
			getCashExtractList();
		}
	}
	
	@Override
	public void preFinish() {
		super.preFinish();
	}
}
