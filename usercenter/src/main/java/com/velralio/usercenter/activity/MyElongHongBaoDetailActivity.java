/*
 * Shows the red-envelope (hongbao) account records as one list with three views: all, income and
 * expenses. The view is picked from a popup under the title. onCreate sends a request for the
 * current tab if the user is logged in; otherwise it starts the login screen, and onActivityResult
 * sends the request after a successful login. onTaskPost parses the string response as JSON, and
 * processGetIncomeAndExpensesRecord files the parsed list under the current tabIndex in the shared
 * Amounts cache, marks that tab as fetched, and shows either the list or the no-data notice. Later
 * tab switches reuse the cached lists and saved scroll positions instead of asking again. A
 * response that arrives after onSaveInstanceState or onDestroy is dropped and requested again in
 * onResume.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.velralio.usercenter.ui.TabView;
import com.velralio.usercenter.utils.MyElongUtils;
import com.velralio.usercenter.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 我的红包行程账目明细界面
 *
 */
public class MyElongHongBaoDetailActivity extends BaseVolleyActivity<IResponse<?>> implements TabView.OnTabFocusChangedListener {
    /**
     * Log tag used when the response body fails to parse as JSON in onTaskPost.
     */
    public static final String TAG = "MyElongHongBaoDetailActivity";
    private static final int TASK_ID_GETACCOUNTRECORDS = 3;
    /**
     * Request code for the login screen; onActivityResult matches it to load records once the user
     * is logged in.
     */
    public static final int ACTIVITY_LOGIN = 5;
    /**
     * Popup with the three list choices; its three text views are wired to onClick in
     * initContentView.
     */
    AccountDetailPopupWindow addPopWindow;

    /**
     * Set the first time the second tab gains focus, and read only in onTabFoucsChanged.
     */
    private boolean isGetExpenditureRecord;
    /**
     * 0 = all, 1 = income, 2 = expenses. It selects the request type, the cache slot, the saved
     * scroll state and the header title.
     */
    private int tabIndex = 0;
    private ListView amountListView;
    private TextView noDataAlter;

    /**
     * Per-tab cache kept for the life of the activity: for each of the three tabs a parsed list, a
     * fetched flag and a saved ListView state, each selected by tabIndex through matching switch
     * statements.
     */
    class Amounts {
        boolean isError;
        String errorMessage;
        int totalCount;
        ArrayList<Amount> allAccountList;
        /**
         * Becomes true once a response for tab 0 has been processed, even when it produced no
         * list, so switchAccountList shows the cache or the notice rather than requesting again.
         */
        boolean isGetAllAccountDetail = false;
        ArrayList<Amount> incomeAccountList;
        boolean isGetIncomeAccountDetail = false;
        ArrayList<Amount> expensesAccountList;

        boolean isGetExpensesAccountDetail = false;
        /**
         * ListView state captured when scrolling stops on that tab; setSlicePosition restores it
         * when the tab is shown again.
         */
        Parcelable allAccountState;
        Parcelable incomeAccountState;
        Parcelable expensesAccountState;
    }

    /**
     * One account record filled by parser from a JSON object whose keys match these field names;
     * missing numeric keys become 0.
     */
    class Amount {
        /**
         * Shown with two decimals and a sign taken from type, not from the sign of this value.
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
        /**
         * 1 means income and 2 means expense, matching the adapter's TYPE_ constants; other values
         * leave the amount text empty.
         */
        public int type;
        public String effectiveDate;

    }

    /**
     * Created once, so cached lists and scroll states persist across tab switches.
     */
    Amounts amounts = new Amounts();
    /**
     * Built in initContentView and reused by switchAccountList.
     */
    AdapterAmountDetail adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        User user = User.getInstance();
        // The card number sent with each request comes from User, so nothing is requested before
        // login.
        if (!user.isLogin()) {
            gotoLogin();
        } else {
            // The first load uses tabIndex 0, the all-records view.
            getAccountRecords(tabIndex);
        }
    }

    private void gotoLogin() {
        Intent intent = new Intent(MyElongHongBaoDetailActivity.this, LoginActivity.class);
        startActivityForResult(intent, ACTIVITY_LOGIN);
    }

    @Override
    protected void initContentView() {
        removeTopBar();
        setContentLayout(R.layout.myelong_account_detail);
        findViewById(R.id.mingxi_head_back).setOnClickListener(this);
        header = (TextView) findViewById(R.id.mingxi_head_title);
        header.setText(R.string.personal_center_my_cash_detail_all_mingxi);
        header.setBackgroundResource(R.drawable.common_header_bg_sel);
        Drawable img = getResources().getDrawable(R.drawable.group_city_down_arrow);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow gets its
        // minimum size here.
        img.setBounds(0, 0, img.getMinimumWidth(),
                img.getMinimumHeight());
        header.setCompoundDrawables(null, null, img, null);
        header.setOnClickListener(this);

        // Green is used for income amounts and red for expenses in setDataToView; both are set
        // here before any row is bound.
        colorStateListGreen = getResources().getColorStateList(
                R.color.myelong_list_item_income);
        colorStateListRed = getResources().getColorStateList(
                R.color.myelong_list_item_expenses);

        addPopWindow = new AccountDetailPopupWindow(this);
        // Each popup entry sets tabIndex in onClick and then switches the list.
        addPopWindow.getContentView().findViewById(R.id.tv_all_account).setOnClickListener(this);
        addPopWindow.getContentView().findViewById(R.id.tv_income_account).setOnClickListener(this);
        addPopWindow.getContentView().findViewById(R.id.tv_expenses_account).setOnClickListener(this);

        amountListView = (ListView) findViewById(R.id.myelong_cash_detail_history_list);
        adapter = new AdapterAmountDetail();
        amountListView.setAdapter(adapter);
        // Saves the list position only when scrolling becomes idle, into the slot for the tab
        // being shown, so returning to a tab resumes where the user stopped.
        amountListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    switch (tabIndex) {
                        case 0:
                            amounts.allAccountState = amountListView.onSaveInstanceState();
                            break;
                        case 1:
                            amounts.incomeAccountState = amountListView.onSaveInstanceState();
                            break;
                        case 2:
                            amounts.expensesAccountState = amountListView.onSaveInstanceState();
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
        // Kept hidden until a processed or cached list turns out to be empty.
        noDataAlter.setVisibility(View.GONE);
    }

    /**
     * Binds a list of Amount records to rows; the constants below are compared with the parsed
     * type codes to choose sign, color, date text and click target.
     */
    class AdapterAmountDetail extends BaseAdapter {
        ArrayList<Amount> amounts;
        /**
         * businessType codes; per the names, 1 is hotel and 11 is bus.
         */
        private final int BUSINESSTYPE_HOTEL = 1;
        private final int BUSINESSTYPE_AIRPORT = 2;
        private final int BUSINESSTYPE_GROUPON = 3;
        private final int BUSINESSTYPE_TRAIN = 4;
        private final int BUSINESSTYPE_PHONE = 5;
        //提现明细类型:6
        private final int BUSINESSTYPE_WITHDRAW_DEPOSIT = 6;
        private final int BUSINESSTYPE_BUS = 11;
        private final int INCOME_TYPE_NORMAL = 1;
        private final int INCOME_TYPE_REFUND = 2;
        private final int TYPE_INCOME = 1;
        private final int TYPE_EXPENSE = 2;
        /**
         * sourceType codes; any of these three qualifies a hotel refund income row for the refund
         * page.
         */
        private final int SOURCETYPE_CASHBACK = 103101;
        private final int SOURCETYPE_GIFTCARD_NORMAL = 103102;
        private final int SOURCETYPE_GIFTCARD_SPECIAL = 103103;

        /**
         * A null or empty list leaves the previous data in place, so callers check for emptiness
         * first and show noDataAlter instead.
         */
        void setData(ArrayList<Amount> list) {
            if (list == null || list.size() < 1) {
                return;
            }

            amounts = list;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Zero rows until setData has been given a non-empty list.
            return amounts == null ? 0 : amounts.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are bound straight from the list in setDataToView, so no item object is
            // returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View holder pattern: inflate and look up the child views once per recycled row, then
            // reuse them through the tag.
            AmountHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent
                        .getContext()).inflate(
                        R.layout.myelong_account_detail_item, null);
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

                holder.item_myelong_account_detail = (RelativeLayout) convertView.findViewById(R.id.item_myelong_account_detail);
                convertView.setTag(holder);
            } else {
                holder = (AmountHolder) convertView.getTag();
            }

            setDataToView(holder, position);
            return convertView;
        }

        /**
         * Fills one row: signed amount and color, a date line that depends on type, the record
         * name, an order or campaign line, and then the click target, if any.
         */
        private void setDataToView(AmountHolder holder, int position) {

            final Amount comment = amounts.get(position);

            String amountStr = "";
            // For example, 12.5 formats as "12.50" and 3 as "3.00", so an income of 12.5 shows
            // "+12.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            // When type is neither 1 nor 2, the amount text is empty, and the color and date are
            // not set here.
            switch (comment.type) {

                case TYPE_INCOME:
                    //入账
                    amountStr = "+" + df.format(comment.amount);
                    holder.myelong_cash_detail_item_money
                            .setTextColor(colorStateListGreen);
                    holder.myelong_cash_detail_item_date
                            .setText(getShowTime(comment));
                    break;
                case TYPE_EXPENSE:
                    //出账
                    amountStr = "-" + df.format(comment.amount);
                    holder.myelong_cash_detail_item_money
                            .setTextColor(colorStateListRed);
                    holder.myelong_cash_detail_item_date
                            .setText(comment.operateTime);
                    break;
                default:
                    break;
            }

            holder.myelong_cash_detail_item_money.setText(amountStr);

            holder.myelong_cash_detail_item_name.setText(comment.record);

            // A blank order number, or one that trims to "0", counts as no order; for example, " 0
            // " shows the campaign name, or nothing.
            if (Utils.isEmptyString(comment.orderNo) ||
                    comment.orderNo.trim().equals("0")) {

                if(!Utils.isEmptyString(comment.compaignName))
                {
                    holder.myelong_cash_detail_item_order_number.setText(comment.compaignName);
                }
                else
                {
                    // Clearing is needed because a recycled row would otherwise keep the previous
                    // row's text.
                    holder.myelong_cash_detail_item_order_number.setText("");
                }

            } else {

                holder.myelong_cash_detail_item_order_number
                        .setText("订单号：" + comment.orderNo);
            }

            // Resets the arrow and the click state before the branches, because a recycled row may
            // carry an earlier row's state; only a matching branch turns them on again.
            holder.myelong_cash_detail_item_right_arrow.setVisibility(View.INVISIBLE);
            holder.item_myelong_account_detail.setClickable(false);

            //提现明细
            if (comment.businessType == BUSINESSTYPE_WITHDRAW_DEPOSIT) {
                holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
                holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), MyElongCashExtractActivity.class);
                        intent.putExtra("isHideExtractLyt", true);
                        startActivity(intent);
                    }
                });
            } else if (//退款明细
                    comment.incomeType == INCOME_TYPE_REFUND && comment.type == TYPE_INCOME && comment.businessType == BUSINESSTYPE_HOTEL) {
                if (comment.sourceType == SOURCETYPE_CASHBACK || comment.sourceType == SOURCETYPE_GIFTCARD_NORMAL
                        || comment.sourceType == SOURCETYPE_GIFTCARD_SPECIAL) {

                    holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
                    holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), MyElongRefundOrderActivity.class);
                            startActivity(intent);
                        }
                    });

                }
            } else if (//行程页出账明细
                    comment.type == TYPE_EXPENSE && (comment.businessType == BUSINESSTYPE_HOTEL || comment.businessType == BUSINESSTYPE_BUS)) {
                holder.myelong_cash_detail_item_right_arrow.setVisibility(View.VISIBLE);
                    holder.item_myelong_account_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyElongUtils.gotoOrderDetailPage(v.getContext(), comment.orderNo, comment.businessType);
                        }
                    });
            } else if (// 订单退款返现跳转(跟行程页一样)
                    comment.type == TYPE_INCOME && comment.incomeType == INCOME_TYPE_NORMAL && comment.sourceType == SOURCETYPE_CASHBACK && (comment
                            .businessType == BUSINESSTYPE_HOTEL || comment
                            .businessType == BUSINESSTYPE_BUS)) {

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

    }


    /**
     * tab changed
     */
    @Override
    public void onTabFoucsChanged(TabView parent, View v, int newFocus, int oldFocus) {
        if (newFocus == 0) {

        } else if (newFocus == 1) {
            if (!isGetExpenditureRecord) {
                isGetExpenditureRecord = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // While isWindowLocked reports true, clicks are ignored entirely, including the base class
        // handling.
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {

            case R.id.mingxi_head_back:
                back();
                break;
            case R.id.mingxi_head_title:
                showTabListWindow();
                break;
            case R.id.tv_all_account:
                // tabIndex must be set before switchAccountList, which reads it to pick the cache
                // slot and title.
                tabIndex = 0;
                switchAccountList();
                addPopWindow.dismissWindow();
                break;
            case R.id.tv_income_account:
                tabIndex = 1;
                switchAccountList();
                addPopWindow.dismissWindow();
                break;
            case R.id.tv_expenses_account:
                tabIndex = 2;
                switchAccountList();
                addPopWindow.dismissWindow();
                break;
            default:
                break;
        }
    }

    /**
     * If the tab was already fetched, shows its cached list (or the notice when it is empty) and
     * restores the scroll position; otherwise it requests that tab from the server.
     */
    private void switchAccountList() {
        ArrayList<Amount> list = null;
        boolean currRequestType = false;
        switch (tabIndex) {
            case 0:
                currRequestType = amounts.isGetAllAccountDetail;
                list = amounts.allAccountList;
                header.setText(R.string.personal_center_my_cash_detail_all_mingxi);
                break;
            case 1:
                currRequestType = amounts.isGetIncomeAccountDetail;
                list = amounts.incomeAccountList;
                // Looks up the same title view that header already holds.
                TextView tv = (TextView) findViewById(R.id.mingxi_head_title);
                tv.setText(R.string.personal_center_my_cash_detail_income_mingxi);
                break;
            case 2:
                currRequestType = amounts.isGetExpensesAccountDetail;
                list = amounts.expensesAccountList;
                header.setText(R.string.personal_center_my_cash_detail_expenses_mingxi);
                break;
        }
        if (currRequestType) {
            // Returning here skips setData, so the adapter keeps the old rows, but the list is
            // hidden.
            if (list == null || list.size() < 1) {
                amountListView.setVisibility(View.GONE);
                noDataAlter.setVisibility(View.VISIBLE);
                return;
            }
            amountListView.setVisibility(View.VISIBLE);
            noDataAlter.setVisibility(View.GONE);
            adapter.setData(list);
            // Setting the adapter again resets the list position, so setSlicePosition runs
            // afterwards to restore the tab's saved position.
            amountListView.setAdapter(adapter);
            setSlicePosition();
        } else {
            getAccountRecords(tabIndex);
        }


    }

    /**
     * Recreates the popup if needed and anchors it to the title text.
     */
    private void showTabListWindow() {
        if (addPopWindow == null) {
            addPopWindow = new AccountDetailPopupWindow(this);
        }
        addPopWindow.showPopupWindow(header);
    }

    /**
     * The tab index becomes the incomeAndExpensesType string ("0", "1" or "2"), and accountType
     * "3" selects the red-envelope account.
     */
    private void getAccountRecords(int incomeAndExpensesType) {
        //我的红包账目类型accountType为3
        IncomeAndExpensesReq req = new IncomeAndExpensesReq();
        req.cardNumber = User.getInstance().getCardNo()+"";
        req.accountType = "3";
        req.incomeAndExpensesType = incomeAndExpensesType + "";
        requestHttp(req, MyElongAPI.getIncomeAndExpensesRecord, StringResponse.class, true);
    }

    /**
     * True after onSaveInstanceState or onDestroy and false again in onResume; while it is true,
     * responses are discarded.
     */
    private boolean isDestroy;
    /**
     * Marks that a response was discarded, so onResume sends one fresh request for the current
     * tab.
     */
    private boolean isResponseDropped;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isDestroy = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }


    @Override
    public void onTaskPost(ElongRequest tag, IResponse<?> t) {
        super.onTaskPost(tag, t);
        if (isDestroy) {
            isResponseDropped = true;
        }
        if (isDestroy || t == null) {
            return;
        }
        JSONObject result = null;
        try {
            result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
            return;
        }

        // Stops when checkNetworkResponse rejects the parsed result, so neither the cache nor the
        // fetched flag changes.
        if (!checkNetworkResponse(result)) {
            return;
        }

        // Dispatches on the API stored in the request options; only getIncomeAndExpensesRecord is
        // handled.
        MyElongAPI myElongAPI = (MyElongAPI) tag.getRequestOption().getHusky();
        switch (myElongAPI) {
            case getIncomeAndExpensesRecord:
                processGetIncomeAndExpensesRecord(result);
                break;
        }
    }

    /**
     * The fetched flag is set even when parser returned early. For example, a first load of tab 1
     * with an empty array leaves incomeAccountList null but marks tab 1 fetched, so the notice
     * shows now and again on later switches without a new request.
     */
    private void processGetIncomeAndExpensesRecord(Object result) {
        parser(result);
        ArrayList<Amount> list = null;
        // The slot is chosen from tabIndex when the response is handled, not when it was
        // requested.
        switch (tabIndex) {
            case 0:
                amounts.isGetAllAccountDetail = true;
                list = amounts.allAccountList;
                break;
            case 1:
                amounts.isGetIncomeAccountDetail = true;
                list = amounts.incomeAccountList;
                break;
            case 2:
                amounts.isGetExpensesAccountDetail = true;
                list = amounts.expensesAccountList;
                break;
        }

        if (list == null || list.size() < 1) {
            amountListView.setVisibility(View.GONE);
            noDataAlter.setVisibility(View.VISIBLE);
        } else {
            amountListView.setVisibility(View.VISIBLE);
            noDataAlter.setVisibility(View.GONE);
            // Binds through a new adapter instance; the adapter field is left unchanged.
            AdapterAmountDetail adapter = new AdapterAmountDetail();
            adapter.setData(list);
            amountListView.setAdapter(adapter);
            setSlicePosition();
        }

    }

    /**
     * Restores the tab's saved ListView state, or scrolls to the top when the tab has none yet.
     */
    private void setSlicePosition() {
        switch (tabIndex) {

            case 0:
                if (amounts.allAccountState != null) {
                    amountListView.onRestoreInstanceState(amounts.allAccountState);
                } else {
                    amountListView.smoothScrollToPosition(0, 0);
                }
                break;
            case 1:
                if (amounts.incomeAccountState != null) {
                    amountListView.onRestoreInstanceState(amounts.incomeAccountState);
                } else {
                    amountListView.smoothScrollToPosition(0, 0);
                }
                break;
            case 2:
                if (amounts.expensesAccountState != null) {
                    amountListView.onRestoreInstanceState(amounts.expensesAccountState);
                } else {
                    amountListView.smoothScrollToPosition(0, 0);
                }
                break;
        }
    }

    /**
     * Builds Amount records from the response's "allAccountRecords" array and stores them in the
     * current tab's slot.
     */
    private void parser(Object obj) {
        JSONObject json = (JSONObject) obj;
        // An error response or a missing or empty array leaves that tab's previous list untouched.
        if (json.getBooleanValue("IsError")) {
            return;
        }
        String incomeAndExpensesType = "allAccountRecords";
        JSONArray arr = json.getJSONArray(incomeAndExpensesType);
        if (arr == null || arr.size() < 1) {
            return;
        }

        int len = arr.size();
        // Sized to the array, although null entries are skipped and can make the list shorter.
        ArrayList<Amount> list = new ArrayList<Amount>(len);
        for (int i = 0; i < len; i++) {
            JSONObject commentJson = arr.getJSONObject(i);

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

        // The list for every tab comes from the same JSON key; only tabIndex decides where it is
        // stored.
        switch (tabIndex) {
            case 0:
                amounts.allAccountList = list;
                break;
            case 1:
                amounts.incomeAccountList = list;
                break;
            case 2:
                amounts.expensesAccountList = list;
                break;
        }
    }

    /**
     * Takes the text before the first space of operateTime and joins it to effectiveDate; for
     * example, "A B" and "C" give "有效期:A—C". An empty operateTime gives "" even when effectiveDate
     * is set.
     */
    private String getShowTime(Amount comment) {
        String dateTime = "";
        if (!TextUtils.isEmpty(comment.operateTime)) {
            dateTime = "有效期:" + comment.operateTime.split(" ")[0] + "—" + comment.effectiveDate;
        }
        return dateTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
        if (isResponseDropped) {
            isResponseDropped = false;
            getAccountRecords(tabIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request code is handled; if the user is still not logged in, nothing is
        // loaded.
        if (requestCode == ACTIVITY_LOGIN) {
            User user = User.getInstance();
            if (user.isLogin()) {//已登录
                getAccountRecords(tabIndex);
            }
        }
    }

    @Override
    protected void onPause() {
        if (addPopWindow != null) {
            addPopWindow.dismiss();
        }
        super.onPause();
    }

    ColorStateList colorStateListGreen;
    ColorStateList colorStateListRed;
    /**
     * The title view serves as the popup anchor and as the label for the current tab.
     */
    TextView header;
}
