/*
 * Shows the logged-in user's account records in one list, and a dropdown on the title switches it
 * between all, income and expense records. initContentView builds the views and requests type 0.
 * onTaskPost parses the JSON reply through parser into the Amounts slot picked by tabIndex, marks
 * that slot as fetched and binds its list to the adapter. Later, switchAccountList either shows a
 * slot it already has or requests it. tabIndex is shared state that picks where a reply is stored,
 * which list is shown and which scroll position is saved or restored, so each reply is filed under
 * the tab that is current when it arrives.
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
import com.velralio.usercenter.JSONInterfaceManager;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.ui.AccountDetailPopupWindow;
import com.velralio.usercenter.utils.MyElongUtils;
import com.velralio.usercenter.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Requests go out through the base class's requestHttp and come back in onTaskPost, where the
 * response is read as StringResponse text holding JSON.
 */
public class MyElongGiftCardDetailsActivity extends BaseVolleyActivity<IResponse<?>> {
	public static final String TAG = "MyElongGiftCardDetailsActivity";
	TextView header;
	private final static int TASK_ID_GETCASHRECORD = 1;
	private AccountDetailPopupWindow addPopWindow;
	/** 账户明细列表 */
	private ListView amountListView;
	/** 明细总数 */
	private Amounts amounts;
	/** 切换账户类型的请求type */
	private int tabIndex = 0;
	/** 全部数据 */
	private static final int CASH_TYPE_ALL = 0;
	/** 收入数据 */
	private static final int CASH_TYPE_INCOME = 1;
	/** 支出数据 */
	private static final int CASH_TYPE_EXEPENSES = 2;
	/** 适配器 */
	private AdapterAmountDetail adapter;
	/**
	 * Set to true in onSaveInstanceState and onDestroy, and cleared again in onResume.
	 */
	private boolean isDestroy;
	/** 没有账户明细要展示 */
	private TextView noDataAlter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When no user is logged in, the login screen is started but this activity is not
		// finished, so creation carries on and the first request is still sent.
		User user = User.getInstance();
		if (!user.isLogin()) {
			gotoLogin();
		}
		super.onCreate(savedInstanceState);
	}

	private void gotoLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	@Override
	protected void initContentView() {
		// Order matters here: amounts must exist before the scroll listener and getCashRecords
		// touch it, and the adapter is attached before any reply can call setData.
		removeTopBar();
		setContentLayout(R.layout.myelong_gift_card_details);
		findViewById(R.id.mingxi_head_back).setOnClickListener(this);
		header = (TextView) findViewById(R.id.mingxi_head_title);
		header.setText(getResources().getString(R.string.personal_center_my_cash_detail_all_mingxi));
		header.setBackgroundResource(R.drawable.common_header_bg_sel);
		Drawable img = getResources().getDrawable(R.drawable.group_city_down_arrow);
		// 这一步必须要做,否则不会显示.
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		// The arrow goes on the right of the title to mark it as the dropdown trigger; clicks on
		// the title reach onClick as mingxi_head_title.
		header.setCompoundDrawables(null, null, img, null);
		header.setOnClickListener(this);

		// 初始化数据
		addPopWindow = new AccountDetailPopupWindow(this);
		amounts = new Amounts();
		// The popup's three entries are wired to this activity's onClick, which maps each id to a
		// tab index.
		addPopWindow.getContentView().findViewById(R.id.tv_all_account).setOnClickListener(this);
		addPopWindow.getContentView().findViewById(R.id.tv_income_account).setOnClickListener(this);
		addPopWindow.getContentView().findViewById(R.id.tv_expenses_account).setOnClickListener(this);

		// 初始化列表
		amountListView = (ListView) findViewById(R.id.myelong_cash_detail_history_list);
		adapter = new AdapterAmountDetail();
		amountListView.setAdapter(adapter);

		// The list position is captured only when scrolling stops, into the slot of the current
		// tab, so a later switch back to that tab can restore it through setSlicePosition.
		amountListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					switch (tabIndex) {
					case CASH_TYPE_ALL:
						amounts.allAccountState = amountListView.onSaveInstanceState();
						break;
					case CASH_TYPE_INCOME:
						amounts.incomeAccountState = amountListView.onSaveInstanceState();
						break;
					case CASH_TYPE_EXEPENSES:
						amounts.expensesAccountState = amountListView.onSaveInstanceState();
						break;
					default:
						break;
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		// The empty notice stays hidden until a reply or a tab switch finds no records.
		noDataAlter = (TextView) findViewById(R.id.myelong_cash_detail_footer_alter);
		noDataAlter.setVisibility(View.GONE);
		// 请求数据
		getCashRecords(CASH_TYPE_ALL);
	}

	@Override
	public void onClick(View v) {

		// While the window is locked, clicks are dropped before the base class or the tab logic
		// sees them.
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		switch (v.getId()) {

		case R.id.tv_all_account:
			// tabIndex must be set before switchAccountList, because that method and any reply it
			// triggers read it to choose the list.
			tabIndex = CASH_TYPE_ALL;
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
		default:
			break;
		}

	}

	/**
	 * 
	 * 切换账户列表
	 */
	private void switchAccountList() {
		// For example, picking income the first time finds isGetIncomeAccountDetail false and
		// calls getCashRecords(1). Once the reply has set the flag, picking income again shows the
		// cached list with no request. A tab that was fetched but came back empty shows the notice
		// and is not requested again.
		ArrayList<Amount> list = null;
		boolean currRequestType = false;
		switch (tabIndex) {
		case CASH_TYPE_ALL:
			currRequestType = amounts.isGetAllAccountDetail;
			list = amounts.allAccountList;
			header.setText("全部明细");
			break;
		case CASH_TYPE_INCOME:
			currRequestType = amounts.isGetIncomeAccountDetail;
			list = amounts.incomeAccountList;
			header.setText("收入明细");
			break;
		case CASH_TYPE_EXEPENSES:
			currRequestType = amounts.isGetExpensesAccountDetail;
			list = amounts.expensesAccountList;
			header.setText("支出明细");
			break;
		default:
			break;
		}
		if (currRequestType) {
			// The empty case hides the list rather than passing the list to setData, because
			// setData ignores null or empty lists and would leave the previous tab's rows showing.
			if (list != null && list.size() >= 1) {
				amountListView.setVisibility(View.VISIBLE);
				noDataAlter.setVisibility(View.GONE);
				if (adapter == null) {
					adapter = new AdapterAmountDetail();
					amountListView.setAdapter(adapter);
				}
				adapter.setData(list);
				// The scroll position is restored after the data is set, so the saved state
				// applies to the rows of the new tab.
				setSlicePosition();
			} else {
				// 空提示
				amountListView.setVisibility(View.GONE);
				noDataAlter.setVisibility(View.VISIBLE);
			}
		} else {
			getCashRecords(tabIndex);
		}
	}

	private void showTabListWindow() {
		if (addPopWindow == null) {
			addPopWindow = new AccountDetailPopupWindow(this);
		}
		// The popup is shown anchored to the title view.
		addPopWindow.showPopupWindow(header);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		isDestroy = true;
	}

	/**
	 * Binds a list of Amount records to rows. The int constants below are compared against the
	 * codes that parser reads from the reply to choose each row's sign, colour, date text and
	 * click target.
	 */
	class AdapterAmountDetail extends BaseAdapter {
		ArrayList<Amount> amounts;
		// 业务类型
		/** 酒店 */
		private final int BUSINESSTYPE_HOTEL = 1;
		/** 机票 */
		private final int BUSINESSTYPE_AIRPORT = 2;
		/** 团购 */
		private final int BUSINESSTYPE_GROUPON = 3;
		/** 火车票 */
		private final int BUSINESSTYPE_TRAIN = 4;
		/** 充值 */
		private final int BUSINESSTYPE_PHONE = 5;
		/** 提取 */
		private final int BUSINESSTYPE_WITHDRAW_DEPOSIT = 6;
		/** 汽车 */
		private final int BUSINESSTYPE_BUS = 11;

		// 收入类型
		/** 普收 */
		private final int INCOME_TYPE_NORMAL = 1;
		/** 退款 */
		private final int INCOME_TYPE_REFUND = 2;

		// 类型
		/** 收入 */
		private final int TYPE_INCOME = 1;
		/** 支出 */
		private final int TYPE_EXPENSE = 2;

		// 来源类型
		/** 现金红包 */
		private final int SOURCETYPE_CASHBACK = 103101;
		/** 代金券 普通 */
		private final int SOURCETYPE_GIFTCARD_NORMAL = 103102;
		/** 代金券 机票 */
		private final int SOURCETYPE_GIFTCARD_SPECIAL = 103103;

		void setData(ArrayList<Amount> list) {
			// A null or empty list is ignored and the previous rows stay, so callers handle the
			// empty case themselves.
			if (list != null && list.size() >= 1) {
				amounts = list;
				this.notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			return amounts == null ? 0 : amounts.size();
		}

		@Override
		public Object getItem(int position) {
			// Callers get nothing from getItem; rows are reached only by position in amounts.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AmountHolder holder;
			// A view-holder pattern is used: child views are looked up once per newly inflated row
			// and kept in the tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myelong_gift_card_details_item, null);
				holder = new AmountHolder();
				holder.myelong_cash_detail_item_date = (TextView) convertView.findViewById(R.id.myelong_cash_detail_item_date);
				holder.myelong_cash_detail_item_money = (TextView) convertView.findViewById(R.id.myelong_cash_detail_item_money);
				holder.myelong_cash_detail_item_name = (TextView) convertView.findViewById(R.id.myelong_cash_detail_item_name);
				holder.myelong_cash_detail_item_order_number = (TextView) convertView.findViewById(R.id.myelong_cash_detail_item_order_number);
				holder.myelong_cash_detail_item_right_arrow = (ImageView) convertView.findViewById(R.id.myelong_cash_detail_item_right_arrow);
				holder.item_myelong_account_detail = (RelativeLayout) convertView.findViewById(R.id.item_myelong_account_detail);
				convertView.setTag(holder);
			} else {
				holder = (AmountHolder) convertView.getTag();
			}
			setDataToView(holder, position);
			return convertView;
		}

		/** 设置界面显示 */
		private void setDataToView(AmountHolder holder, int position) {
			final Amount comment = amounts.get(position);
			holder.myelong_cash_detail_item_name.setText(comment.record);
			String amountStr = "";
			// The amount uses at least one integer digit and exactly two decimals, e.g. 5 → "5.00"
			// and 0.5 → "0.50". Income gets a "+" prefix and expense a "-".
			DecimalFormat format = new DecimalFormat("#0.00");
			// For a type other than 1 or 2, the amount text is empty and neither the colour nor
			// the date is set here.
			switch (comment.type) {
			case TYPE_INCOME:
				amountStr = "+" + format.format(comment.amount);
				holder.myelong_cash_detail_item_money.setTextColor(getResources().getColor(R.color.myelong_list_item_income));
				// Income rows show a validity range built by getShowTime, while expense rows show
				// the raw operateTime.
				holder.myelong_cash_detail_item_date.setText(getShowTime(comment));
				break;
			case TYPE_EXPENSE:
				amountStr = "-" + format.format(comment.amount);
				holder.myelong_cash_detail_item_money.setTextColor(getResources().getColor(R.color.myelong_list_item_expenses));
				holder.myelong_cash_detail_item_date.setText(comment.operateTime);
				break;
			}
			holder.myelong_cash_detail_item_money.setText(amountStr);
			// An order number of "0" counts as no order. The fallback is the campaign name, then
			// blank text, so a recycled row never keeps another record's text.
			if (!Utils.isEmptyString(comment.orderNo) && !"0".equals(comment.orderNo)) {
				holder.myelong_cash_detail_item_order_number.setText("订单号：" + comment.orderNo);
			} else {
				if (!Utils.isEmptyString(comment.compaignName)) {
					holder.myelong_cash_detail_item_order_number.setText(comment.compaignName);
				} else {
					holder.myelong_cash_detail_item_order_number.setText("");
				}
			}
			// The arrow and clickability are reset first because rows are recycled.
			// setClickable(false) stops an earlier listener from firing, and a matching branch
			// below makes the row clickable again through setOnClickListener.
			holder.myelong_cash_detail_item_right_arrow.setVisibility(View.INVISIBLE);
			holder.item_myelong_account_detail.setClickable(false);

			/**
			 * 
			 * 每个item的点击事件 1、提现：点击后跳转至提取页面 2、退款：点击后跳转至退款入口页面 3、业务消费（酒店和汽车）:点击后跳转至对应的订单详情页 4、返现：点击后跳转至对应的订单详情页
			 * 
			 */
			// 1、提现：点击后跳转至提取页面
			if (comment.businessType == BUSINESSTYPE_WITHDRAW_DEPOSIT) {
				// The branches are tested in order, so business type 6 takes this branch whatever
				// its type or source; the later branches only see other business types.
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 提取
						Intent intent = new Intent(v.getContext(), MyElongCashExtractActivity.class);
						// The extract screen receives isHideExtractLyt as true.
						intent.putExtra("isHideExtractLyt", true);
						startActivity(intent);
					}
				});
			} else if (comment.incomeType == INCOME_TYPE_REFUND && comment.type == TYPE_INCOME && comment.businessType == BUSINESSTYPE_HOTEL
					&& (comment.sourceType == SOURCETYPE_CASHBACK || comment.sourceType == SOURCETYPE_GIFTCARD_NORMAL
							|| comment.sourceType == SOURCETYPE_GIFTCARD_SPECIAL)) {
				// 2、退款：点击后跳转至退款入口页面
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				// Matches only income (1) of refund kind (2) for hotels (1), whose source is one
				// of the three cashback or gift-card codes.
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(), MyElongRefundOrderActivity.class);
						startActivity(intent);
					}
				});
			} else if (comment.type == TYPE_EXPENSE && (comment.businessType == BUSINESSTYPE_HOTEL || comment.businessType == BUSINESSTYPE_BUS)) {
				// Matches expenses for hotel (1) or bus (11) business.
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				// 3、业务消费（酒店和汽车）:点击后跳转至对应的订单详情页
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener captures this row's final Amount, so the order number and
						// business type come from the record bound at this point; rebinding the
						// row replaces the listener.
						MyElongUtils.gotoOrderDetailPage(v.getContext(), comment.orderNo, comment.businessType);
					}
				});
			} else if (comment.type == TYPE_INCOME && comment.incomeType == INCOME_TYPE_NORMAL && comment.sourceType == SOURCETYPE_CASHBACK
					&& (comment.businessType == BUSINESSTYPE_HOTEL || comment.businessType == BUSINESSTYPE_BUS)) {
				// 4、返现：点击后跳转至对应的订单详情页
				holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
				// Matches normal income (1) from cashback source 103101 for hotel or bus business.
				holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyElongUtils.gotoOrderDetailPage(v.getContext(), comment.orderNo, comment.businessType);
					}
				});
			}
		}

		class AmountHolder {
			private ImageView myelong_cash_detail_item_right_arrow;
			private TextView myelong_cash_detail_item_name;
			private TextView myelong_cash_detail_item_money;
			private TextView myelong_cash_detail_item_order_number;
			private TextView myelong_cash_detail_item_date;
			private RelativeLayout item_myelong_account_detail;
		}
	}

	/**
	 * Takes the text before the first space in operateTime, e.g. "A B" gives "有效期:A—" followed by
	 * effectiveDate. With no space, the whole operateTime is used; when operateTime is null or
	 * empty, the result is "".
	 */
	private String getShowTime(Amount comment) {
		// 取 operateTime 的日期部分
		String dateTime = "";
		if (!TextUtils.isEmpty(comment.operateTime)) {
			dateTime = "有效期:" + comment.operateTime.split(" ")[0] + "—" + comment.effectiveDate;
		}
		return dateTime;
	}

	private void parser(Object obj) {
		JSONObject json = (JSONObject) obj;
		// fastjson's getBooleanValue gives false when "IsError" is missing, so a reply without
		// that key is parsed as a success.
		if (!json.getBooleanValue("IsError")) {
			JSONArray arr = json.getJSONArray("allAccountRecords");
			// A missing or empty array leaves the tab's slot as it was (null on the first fetch),
			// which onTaskPost then shows as the empty notice.
			if (arr != null && arr.size() >= 1) {
				int len = arr.size();
				ArrayList<Amount> list = new ArrayList<MyElongGiftCardDetailsActivity.Amount>(len);
				for (int i = 0; i < len; i++) {
					JSONObject commentJson = arr.getJSONObject(i);
					// Null entries are skipped. Absent numeric keys read as 0 and absent string
					// keys as null through fastjson's get*Value and getString.
					if (commentJson != null) {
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
				}
				// The slot comes from tabIndex at parse time, not from the type that was sent in
				// the request.
				switch (tabIndex) {
				case CASH_TYPE_ALL:
					amounts.allAccountList = list;
					break;
				case CASH_TYPE_EXEPENSES:
					amounts.expensesAccountList = list;
					break;
				case CASH_TYPE_INCOME:
					amounts.incomeAccountList = list;
					break;
				default:
					break;
				}
			}
		}
	}

	private void getCashRecords(int type) {
		// The public JSON setup runs before the request object is built.
		JSONInterfaceManager.buildPublicJSONV3();
		try {
			IncomeAndExpensesReq req = new IncomeAndExpensesReq();
			User user = User.getInstance();
			// The card number and the type travel as strings, e.g. type 1 is sent as "1";
			// accountType is fixed to "2" for every tab.
			req.cardNumber = new StringBuilder().append(user.getCardNo()).toString();
			req.accountType = "2";
			req.incomeAndExpensesType = new StringBuilder().append(type).toString();
			requestHttp(req, MyElongAPI.getIncomeAndExpensesRecord, StringResponse.class, true);
		} catch (JSONException e) {
			// A JSONException while building or sending is logged, and no reply arrives, so the
			// tab's fetched flag stays false and the next switch retries.
			LogWriter.logException(TAG, "", e);
		}
	}

	/** 明细总数 */
	class Amounts {
		int totalCount;
		boolean isError;
		String errorMessage;
		/**
		 * Each flag becomes true in onTaskPost once a reply for its tab has been handled, even
		 * when that reply held no records.
		 */
		private boolean isGetAllAccountDetail = false;
		private boolean isGetIncomeAccountDetail = false;
		private boolean isGetExpensesAccountDetail = false;
		/**
		 * Each list stays null until parser stores a non-empty array for its tab.
		 */
		private ArrayList<Amount> allAccountList;
		private ArrayList<Amount> incomeAccountList;
		private ArrayList<Amount> expensesAccountList;
		/**
		 * Each holds the ListView state saved when scrolling last stopped on its tab; null means
		 * the tab is shown from the top.
		 */
		Parcelable allAccountState;
		Parcelable incomeAccountState;
		Parcelable expensesAccountState;
	}

	/** 账户明细 */
	class Amount {

		/**
		 * Filled by parser from JSON keys of the same names; type is 1 for income and 2 for
		 * expense.
		 */
		public double amount;
		public int businessType;
		public int category;
		public String compaignName;
		public int incomeType;
		public String operateTime;
		public String orderNo;
		public int realOperateType;
		public String record;
		public int sourceType;
		public int type;
		public String effectiveDate;

	}

	/**
	 * Restores the current tab's saved scroll state. When none exists, it smooth-scrolls to row 0
	 * with no offset, so a tab never opens at another tab's position.
	 */
	private void setSlicePosition() {
		switch (tabIndex) {
		case CASH_TYPE_ALL:
			if (amounts.allAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.allAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;
		case CASH_TYPE_EXEPENSES:
			if (amounts.expensesAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.expensesAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;
		case CASH_TYPE_INCOME:
			if (amounts.incomeAccountState != null) {
				amountListView.onRestoreInstanceState(amounts.incomeAccountState);
			} else {
				amountListView.smoothScrollToPosition(0, 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse t) {
		super.onTaskPost(request, t);
		if (t != null) {
			JSONObject result = null;
			try {
				// The response is assumed to be a StringResponse. Unparseable content is logged,
				// and the method returns before any state changes.
				result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
			} catch (JSONException e) {
				LogWriter.logException(TAG, "", e);
				return;
			}
			// When the base check rejects the result, the method stops without marking the tab as
			// fetched.
			if (!checkNetworkResponse(result)) {
				return;
			}
			// The request option's value is cast to MyElongAPI to tell which call this reply
			// answers; only getIncomeAndExpensesRecord is handled.
			MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
			switch (api) {
			case getIncomeAndExpensesRecord:
				parser(result);
				ArrayList<Amount> list = null;
				switch (tabIndex) {
				case CASH_TYPE_ALL:
					// The flag is set whether or not parser stored anything, so an error or empty
					// reply is cached as "no records" for this tab.
					amounts.isGetAllAccountDetail = true;
					list = amounts.allAccountList;
					break;
				case CASH_TYPE_INCOME:
					amounts.isGetIncomeAccountDetail = true;
					list = amounts.incomeAccountList;
					break;
				case CASH_TYPE_EXEPENSES:
					amounts.isGetExpensesAccountDetail = true;
					list = amounts.expensesAccountList;
					break;
				default:
					break;
				}
				if (list != null && list.size() >= 1) {
					amountListView.setVisibility(View.VISIBLE);
					noDataAlter.setVisibility(View.GONE);
					if (adapter == null) {
						adapter = new AdapterAmountDetail();
						amountListView.setAdapter(adapter);
					}
					adapter.setData(list);
					setSlicePosition();
				} else {
					// 空提示
					amountListView.setVisibility(View.GONE);
					noDataAlter.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	protected void onPause() {
		if (addPopWindow != null) {
			// The popup is dismissed on pause so it is not left showing once the activity leaves
			// the foreground.
			addPopWindow.dismiss();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the activity as gone after the base teardown.
		isDestroy = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the mark set on save or destroy once the activity is in the foreground again.
		isDestroy = false;
	}
}
