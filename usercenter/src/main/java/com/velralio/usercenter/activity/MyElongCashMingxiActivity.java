/*
 * Lists the cash account records for the current user's card number in one ListView, with a popup
 * under the title to switch between all, income and expense views. getCashRecords sends a request
 * for one view, onTaskPost parses the reply into the Amounts slot chosen by tabIndex, marks that
 * view as loaded and hands its list to the adapter. Later switches to a loaded view reuse its
 * cached list and restore the scroll state saved when scrolling stopped. tabIndex is read when a
 * reply arrives, not when the request is sent, so a reply is filed under whichever view is current
 * at that moment.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.entity.request.IncomeAndExpensesReq;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.ui.AccountDetailPopupWindow;
import com.velralio.usercenter.utils.MyElongUtils;
import com.velralio.usercenter.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyElongCashMingxiActivity extends BaseVolleyActivity<IResponse<?>> {
	public static final String TAG = "MyElongCashMingxiActivity";

	/**
	 * These values are both the tabIndex values and the incomeAndExpensesType sent to the server,
	 * so each view's request and its cache slot in Amounts share one number.
	 */
	private static final int CASH_TYPE_ALL = 0;
	private static final int CASH_TYPE_INCOME = 1;
	private static final int CASH_TYPE_EXEPENSES = 2;

	private static final int TASK_ID_GETCASHRECORD = 1;

	/**
	 * Besides choosing the view shown, this picks which Amounts slot a parsed reply fills, so
	 * changing it while a request is in flight files that reply under the new view.
	 */
	private int tabIndex = 0; // 0全部明细，1收入明细，2支出明细

	private ListView amountListView;

	private AdapterAmountDetail adapter;

	private AccountDetailPopupWindow addPopWindow;

	private TextView noDataAlter;

	TextView header;

	/**
	 * Per-view cache of loaded flags, record lists and saved list scroll states; it lives only as
	 * long as this activity instance.
	 */
	private Amounts amounts;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The login screen is started on top, and this activity still goes on to create itself and
		// request records with the current card number; onActivityResult asks again once signed in.
		User user = User.getInstance();
		if (!user.isLogin()) {
			gotoLogin();
		}
		super.onCreate(savedInstanceState);
	}

	private void gotoLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any result of RESULT_OK re-fetches the current view;
		// LoginActivity is the only screen this class starts for a result.
		if (resultCode == RESULT_OK) {
			getCashRecords(tabIndex);
		}
	}

	@Override
	protected void initContentView() {
		removeTopBar();
		setContentLayout(R.layout.myelong_cash_mingxi);
		findViewById(R.id.mingxi_head_back).setOnClickListener(this);
		header = (TextView) findViewById(R.id.mingxi_head_title);
		header.setText(getResources().getString(R.string.personal_center_my_cash_detail_all_mingxi));
		header.setBackgroundResource(R.drawable.common_header_bg_sel);
		// setCompoundDrawables uses the drawable's own bounds, so without setBounds the down arrow
		// would have zero size and not appear.
		Drawable img = getResources().getDrawable(R.drawable.group_city_down_arrow);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		header.setCompoundDrawables(null, null, img, null);
		header.setOnClickListener(this);

		addPopWindow = new AccountDetailPopupWindow(this);
		amounts = new Amounts();

		// The three popup entries send their clicks to this activity's onClick, which sets
		// tabIndex from the view id.
		addPopWindow.getContentView().findViewById(R.id.tv_all_account).setOnClickListener(this);
		addPopWindow.getContentView().findViewById(R.id.tv_income_account).setOnClickListener(this);
		addPopWindow.getContentView().findViewById(R.id.tv_expenses_account).setOnClickListener(this);

		amountListView = (ListView) findViewById(R.id.myelong_cash_detail_history_list);
		adapter = new AdapterAmountDetail();
		amountListView.setAdapter(adapter);
		// When scrolling stops, the list state is saved into the slot for the current view so
		// setSlicePosition can put the user back at the same place after switching away and back.
		amountListView.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							switch (tabIndex) {
							case CASH_TYPE_ALL:
								amounts.allAccountState = amountListView.onSaveInstanceState();
								break;// 全部
							case CASH_TYPE_INCOME:
								amounts.incomeAccountState = amountListView.onSaveInstanceState();
								break;// 收入
							case CASH_TYPE_EXEPENSES:
								amounts.expensesAccountState = amountListView.onSaveInstanceState();
								break;// 支出
							default:
								break;
							}
						}

					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {

					}
				});

		noDataAlter = (TextView) findViewById(R.id.myelong_cash_detail_footer_alter);

		noDataAlter.setVisibility(View.GONE);
		// tabIndex is still CASH_TYPE_ALL here, so the first reply is stored in the all-records
		// slot.
		getCashRecords(CASH_TYPE_ALL);
	}

	@Override
	public void onClick(View v) {
		if (isWindowLocked()) {
			return;
		}

		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_all_account:
			tabIndex = CASH_TYPE_ALL;
			// The view is switched before the popup is dismissed; switchAccountList either shows
			// cached data at once or starts a request.
			switchAccountList();
			addPopWindow.dismissWindow();
			break;

		case R.id.tv_income_account:
			tabIndex = CASH_TYPE_INCOME;
			switchAccountList();
			addPopWindow.dismissWindow();
			break;

		case R.id.tv_expenses_account:
			tabIndex = CASH_TYPE_EXEPENSES;
			switchAccountList();
			addPopWindow.dismissWindow();
			break;
		case R.id.mingxi_head_back:
			back();
			break;
		case R.id.mingxi_head_title:
			showTabListWindow();
			break;
		}
	}

	/**
	 * Chooses the cached flag and list for tabIndex and updates the title; a view already loaded
	 * is shown from cache, otherwise a request is made and onTaskPost fills the list later.
	 */
	private void switchAccountList() {
		ArrayList<Amount> list = null;
		boolean currRequestType = false;
		switch (tabIndex) {
		case CASH_TYPE_ALL:
			currRequestType = amounts.isGetAllAccountDetail;
			list = amounts.allAccountList;
			header.setText("全部明细");
			break;// 全部
		case CASH_TYPE_INCOME:
			currRequestType = amounts.isGetIncomeAccountDetail;
			list = amounts.incomeAccountList;
			header.setText("收入明细");
			break;// 收入
		case CASH_TYPE_EXEPENSES:
			currRequestType = amounts.isGetExpensesAccountDetail;
			list = amounts.expensesAccountList;
			header.setText("支出明细");
			break;// 支出
		default:
			break;
		}

		// The loaded flag is set on every handled reply, even an empty or error one, so a view
		// that returned nothing shows the empty message again without a new request.
		if (currRequestType) {
			// 如果已经请求过数据了

			if (list == null || list.size() < 1) {
				amountListView.setVisibility(View.GONE);
				noDataAlter.setVisibility(View.VISIBLE);
			} else {
				amountListView.setVisibility(View.VISIBLE);
				noDataAlter.setVisibility(View.GONE);
				if (adapter == null) {
					adapter = new AdapterAmountDetail();
					amountListView.setAdapter(adapter);
				}
				// setData ignores empty lists, which is why the empty case above hides the
				// ListView instead of relying on the adapter.
				adapter.setData(list);
				setSlicePosition();
			}
		} else {
			getCashRecords(tabIndex);
		}

	}

	private void showTabListWindow() {
		if (addPopWindow == null) {
			addPopWindow = new AccountDetailPopupWindow(this);
		}
		// The popup is anchored to the title view it drops down from.
		addPopWindow.showPopupWindow(header);
	}

	// 被其他Activity覆盖或切换到后台
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		isDestroy = true;
	}

	// 销毁程序
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onResume does not run after this, so the flag stays set and any reply that arrives later
		// is dropped.
		isDestroy = true;
	}

	private boolean isDestroy;
	private boolean isResponseDropped;

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		// isDestroy is set in onSaveInstanceState and cleared only in onResume, so a response that
		// arrives while the screen is in the background is dropped, and onResume asks again.
		if (isDestroy) {
			// Remembered so onResume can request the current view again instead of leaving it
			// unfilled.
			isResponseDropped = true;
			return;
		}
		super.onTaskPost(request, t);
		if (t == null) {
			return;
		}
		JSONObject result;
		try {
			// The reply body is parsed as a JSON object; a parse error is logged and the reply
			// ignored, leaving the loaded flags unchanged.
			result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return;
		}
		// A false result stops here, before any list or loaded flag changes.
		if (!checkNetworkResponse(result)) {
			return;
		}
		// The API value stored on the request identifies which call this reply answers; only the
		// records call is handled.
		MyElongAPI husky = (MyElongAPI) request.getRequestOption().getHusky();
		switch (husky) {
		case getIncomeAndExpensesRecord:
			// parser stores nothing when IsError is true or the record array is missing or empty,
			// yet the flag below is still set, so that view counts as loaded with its previous
			// list (null on first load).
			parser(result);
			ArrayList<Amount> list = null;
			switch (tabIndex) {
			case CASH_TYPE_ALL:
				amounts.isGetAllAccountDetail = true;
				list = amounts.allAccountList;
				break;// 全部
			case CASH_TYPE_INCOME:
				amounts.isGetIncomeAccountDetail = true;
				list = amounts.incomeAccountList;
				break;// 收入
			case CASH_TYPE_EXEPENSES:
				amounts.isGetExpensesAccountDetail = true;
				list = amounts.expensesAccountList;
				break;// 支出
			default:
				break;
			}

			// An empty result hides the list but leaves the adapter holding the last non-empty
			// list it was given.
			if (list == null || list.size() < 1) {
				amountListView.setVisibility(View.GONE);
				noDataAlter.setVisibility(View.VISIBLE);
			} else {
				amountListView.setVisibility(View.VISIBLE);
				noDataAlter.setVisibility(View.GONE);
				if (adapter == null) {
					adapter = new AdapterAmountDetail();
					amountListView.setAdapter(adapter);
				}
				adapter.setData(list);
				setSlicePosition();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * The view type becomes a string, for example CASH_TYPE_EXEPENSES gives "2"; the card number
	 * is turned into a string by concatenation and accountType is always "1".
	 */
	private void getCashRecords(int type) {
		try {
			IncomeAndExpensesReq incomeAndExpensesReq = new IncomeAndExpensesReq();
			incomeAndExpensesReq.cardNumber = User.getInstance().getCardNo() + "";
			incomeAndExpensesReq.accountType = "1";
			incomeAndExpensesReq.incomeAndExpensesType = type + "";
			requestHttp(incomeAndExpensesReq, MyElongAPI.getIncomeAndExpensesRecord, StringResponse.class, true);
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * Reads the allAccountRecords array into Amount objects. Null entries are skipped, and
	 * fastjson's getIntValue and getDoubleValue give 0 for missing keys while getString gives
	 * null.
	 */
	private void parser(Object obj) {

		JSONObject json = (JSONObject) obj;
		int len = 0;
		// 如果返回值有错误，则直接返回
		if (json.getBooleanValue("IsError")) {
			return;
		}

		JSONArray arr = json.getJSONArray("allAccountRecords");
		if (arr == null || arr.size() < 1) {
			return;
		}
		len = arr.size();
		ArrayList<Amount> list = new ArrayList<MyElongCashMingxiActivity.Amount>(len);

		for (int i = 0; i < len; i++) {
			JSONObject commentJson = arr.getJSONObject(i);
			if (commentJson == null) {
				continue;
			}
			Amount amount = new Amount();
			amount.amount = commentJson.getDoubleValue("amount");
			amount.businessType = commentJson.getIntValue("businessType");
			amount.category = commentJson.getIntValue("category");
			amount.compaignName = commentJson.getString("compaignName");
			amount.incomeType = commentJson.getIntValue("incomeType");
			amount.operateTime = commentJson.getString("operateTime");
			amount.orderNo = commentJson.getString("orderNo");
			amount.realOperateType = commentJson.getIntValue("realOperateType");
			amount.record = commentJson.getString("record");
			amount.sourceType = commentJson.getIntValue("sourceType");
			amount.type = commentJson.getIntValue("type");
			amount.effectiveDate = commentJson.getString("effectiveDate");
			list.add(amount);
		}

		// The list replaces the slot for the view current when the reply arrived.
		switch (tabIndex) {
		case CASH_TYPE_ALL:
			amounts.allAccountList = list;
			break;// 全部
		case CASH_TYPE_INCOME:
			amounts.incomeAccountList = list;
			break;// 收入
		case CASH_TYPE_EXEPENSES:
			amounts.expensesAccountList = list;
			break;// 支出
		default:
			break;
		}

	}

	class AdapterAmountDetail extends BaseAdapter {

		ArrayList<Amount> amounts;

		/**
		 * An empty or null list is ignored, so the adapter keeps showing its previous rows.
		 */
		void setData(ArrayList<Amount> list) {
			if (list == null || list.size() < 1) {
				return;
			}
			this.amounts = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return amounts == null ? 0 : amounts.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a new row caches its child views in an AmountHolder tag, and a
			// reused row reads them back, so all fields are set again on every bind.
			AmountHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myelong_cash_detail_item_new,
						null);
				holder = new AmountHolder();
				holder.myelong_cash_detail_item_date = (TextView) convertView
						.findViewById(R.id.myelong_cash_detail_item_date);
				holder.myelong_cash_detail_item_money = (TextView) convertView
						.findViewById(R.id.myelong_cash_detail_item_money);
				holder.myelong_cash_detail_item_name = (TextView) convertView
						.findViewById(R.id.myelong_cash_detail_item_name);
				holder.myelong_cash_detail_item_order_number = (TextView) convertView
						.findViewById(R.id.myelong_cash_detail_item_order_number);
				holder.myelong_cash_detail_item_right_arrow = (ImageView) convertView
						.findViewById(R.id.myelong_cash_detail_item_right_arrow);
				holder.item_myelong_account_detail = (RelativeLayout) convertView
						.findViewById(R.id.item_myelong_account_detail);
				convertView.setTag(holder);
			} else {
				holder = (AmountHolder) convertView.getTag();
			}
			setDataToView(holder, position);
			return convertView;
		}

		private void setDataToView(AmountHolder holder, int position) {
			final Amount comment = amounts.get(position);

			holder.myelong_cash_detail_item_name.setText(comment.record);

			String str = "";
			// Amounts are shown with at least one integer digit and exactly two decimals, for
			// example 12.5 becomes "12.50" and 0.5 becomes "0.50".
			DecimalFormat format = new DecimalFormat("#0.00");
			// Type 1 rows get a plus sign, the income colour and the date from getShowTime; type 2
			// rows get a minus sign, the expense colour and the raw operateTime; any other type
			// gets an empty amount string and no colour or date change.
			switch (comment.type) {
			// 1收入+，2支出-
			case 1:
				str = "+" + format.format(comment.amount);
				holder.myelong_cash_detail_item_money.setTextColor(getResources().getColor(
						R.color.myelong_list_item_income));
				holder.myelong_cash_detail_item_date.setText(getShowTime(comment));
				break;
			case 2:
				str = "-" + format.format(comment.amount);
				holder.myelong_cash_detail_item_money.setTextColor(getResources().getColor(
						R.color.myelong_list_item_expenses));
				holder.myelong_cash_detail_item_date.setText(comment.operateTime);
				break;
			default:
				break;
			}

			holder.myelong_cash_detail_item_money.setText(str);

			// An order number of "0" counts as no order, so the campaign name is shown instead;
			// the final branch clears the text so a recycled row does not keep another record's
			// text.
			if (!Utils.isEmptyString(comment.orderNo) && !"0".equals(comment.orderNo)) {
				holder.myelong_cash_detail_item_order_number.setText("订单号：" + comment.orderNo);
			} else if (!Utils.isEmptyString(comment.compaignName)) {
				holder.myelong_cash_detail_item_order_number.setText(comment.compaignName);
			} else {
				holder.myelong_cash_detail_item_order_number.setText("");
			}

			// Every row starts with the arrow hidden and not clickable; the branches below are
			// tested in order and only the first match shows the arrow and sets a click target.
			holder.myelong_cash_detail_item_right_arrow.setVisibility(View.INVISIBLE);
			holder.item_myelong_account_detail.setClickable(false);

			// businessType 6 wins before any other branch, so for example a type 2 record with
			// businessType 6 opens MyElongCashExtractActivity with isHideExtractLyt set, never the
			// order detail page.
			if (comment.businessType == 6) {
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(), MyElongCashExtractActivity.class);
						intent.putExtra("isHideExtractLyt", true);
						startActivity(intent);
					}
				});
			} else if (comment.incomeType == 2 && comment.type == 1 && comment.businessType == 1
					&& (comment.sourceType == 103101 || comment.sourceType == 103102 || comment.sourceType == 103103)) {
				// Matches refund income (incomeType 2, type 1) for businessType 1 with one of the
				// sourceType codes named SOURCETYPE_CASHBACK, SOURCETYPE_GIFTCARD_NORMAL or
				// SOURCETYPE_GIFTCARD_SPECIAL, and opens MyElongRefundOrderActivity.
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(), MyElongRefundOrderActivity.class);
						startActivity(intent);
					}
				});
			} else if (comment.type == 2 && (comment.businessType == 1 || comment.businessType == 11)) {
				// Expense records of businessType 1 or 11 open the order detail page with the
				// record's orderNo and businessType.
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyElongUtils.gotoOrderDetailPage(v.getContext(), comment.orderNo, comment.businessType);
					}
				});
			} else if ((comment.type == 1)
					&& (comment.incomeType == 1 && comment.sourceType == 103101 && (comment.businessType == 1 || comment.businessType == 11))) {
				// Normal income (incomeType 1) with the SOURCETYPE_CASHBACK code and businessType
				// 1 or 11 also opens the order detail page.
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyElongUtils.gotoOrderDetailPage(v.getContext(), comment.orderNo, comment.businessType);
					}
				});
			}
		}

		class AmountHolder {
			private TextView myelong_cash_detail_item_date;
			private TextView myelong_cash_detail_item_money;
			private TextView myelong_cash_detail_item_name;
			private TextView myelong_cash_detail_item_order_number;
			private ImageView myelong_cash_detail_item_right_arrow;
			private RelativeLayout item_myelong_account_detail;

		}

		/**
		 * Names for the numeric codes that setDataToView compares as literals, for example 6 is
		 * BUSINESSTYPE_WITHDRAW_DEPOSIT and 11 is BUSINESSTYPE_BUS.
		 */
		private final int BUSINESSTYPE_HOTEL = 1;
		private final int BUSINESSTYPE_AIRPORT = 2;
		private final int BUSINESSTYPE_GROUPON = 3;
		private final int BUSINESSTYPE_TRAIN = 4;
		private final int BUSINESSTYPE_PHONE = 5;
		private final int BUSINESSTYPE_WITHDRAW_DEPOSIT = 6;
		private final int BUSINESSTYPE_BUS = 11;

		private final int INCOME_TYPE_NORMAL = 1;
		private final int INCOME_TYPE_REFUND = 2;

		private final int TYPE_INCOME = 1;
		private final int TYPE_EXPENSE = 2;

		private final int SOURCETYPE_CASHBACK = 103101;
		private final int SOURCETYPE_GIFTCARD_NORMAL = 103102;
		private final int SOURCETYPE_GIFTCARD_SPECIAL = 103103;

	}

	/**
	 * 根据实际业务类型返回时间条目
	 */
	private String getShowTime(Amount comment) {
		// With realOperateType 0 the raw operateTime is shown; otherwise the text before the first
		// space of operateTime is joined to effectiveDate, so operateTime "A B" and effectiveDate
		// "C" give "有效期:A—C", and an empty operateTime gives "".
		String dateTime = "";
		if (comment.realOperateType == 0) {
			dateTime = comment.operateTime;
		} else {
			if (!TextUtils.isEmpty(comment.operateTime)) {
				dateTime = "有效期:" + comment.operateTime.split(" ")[0] + "—" + comment.effectiveDate;
			}
		}
		return dateTime;
	}

	/**
	 * Called after setData: restores the scroll state saved for the current view, or scrolls to
	 * the first row when that view has none saved yet.
	 */
	private void setSlicePosition() {
		switch (tabIndex) {
		case CASH_TYPE_ALL:
			if (amounts.allAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.allAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;// 全部
		case CASH_TYPE_INCOME:
			if (amounts.incomeAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.incomeAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;// 收入
		case CASH_TYPE_EXEPENSES:
			if (amounts.expensesAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.expensesAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;// 支出
		default:
			break;
		}
	}

	/**
	 * One record, with each field read from the JSON key of the same name in parser.
	 */
	class Amount {
		public double amount;

		public int businessType;

		public int category;

		public String compaignName;

		public int incomeType;

		public String operateTime;

		public String effectiveDate;

		public String orderNo;

		public int realOperateType;

		public String record;

		public int sourceType;

		public int type;
	}

	/**
	 * Holds three parallel slots, one per view: the loaded flag, the parsed list and the saved
	 * ListView state, all chosen by tabIndex.
	 */
	class Amounts {
		int totalCount;

		String errorMessage;

		boolean isError;

		boolean isGetAllAccountDetail = false;
		boolean isGetIncomeAccountDetail = false;
		boolean isGetExpensesAccountDetail = false;

		ArrayList<Amount> allAccountList;

		ArrayList<Amount> incomeAccountList;
		ArrayList<Amount> expensesAccountList;

		Parcelable allAccountState;
		Parcelable incomeAccountState;
		Parcelable expensesAccountState;

	}

	@Override
	protected void onPause() {
		// Closing the popup on pause keeps it from staying open over the paused screen; the null
		// check protects against the popup not having been created.
		if (addPopWindow != null) {
			addPopWindow.dismiss();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The gate is cleared first so the reply to the repeated request is accepted; the request
		// uses the view current now, which is where onTaskPost will file it.
		isDestroy = false;
		if (isResponseDropped) {
			isResponseDropped = false;
			getCashRecords(tabIndex);
		}
	}

}
