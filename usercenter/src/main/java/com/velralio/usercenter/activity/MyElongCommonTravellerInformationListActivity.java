/*
 * Shows the logged-in user's saved travellers in a paged pull-to-refresh list where the user can
 * add, edit and delete entries. Requests go out through requestHttp, and every response comes back
 * through onTaskPost. onTaskPost uses the request's API tag to either append a page in
 * processCustomers or remove the row at deletePosition. The shared customers list is handed to the
 * adapter and changed in place, while currentPageIndex, requestedPageIndex and hasMore track
 * paging. Login must succeed before the first request, and an add or edit that returns RESULT_OK
 * triggers a full refresh. A delete mode, toggled from the top bar, switches the adapter and
 * suspends refresh, paging, adding and item clicks.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.CommonTravellerListAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.Customer;
import com.velralio.usercenter.entity.GetCustomerListResp;
import com.velralio.usercenter.entity.request.CustomersRequest;
import com.velralio.usercenter.entity.request.DeleteCommonTravellerRequest;
import com.velralio.usercenter.ui.SuperListView;

import java.util.ArrayList;
import java.util.List;

public class MyElongCommonTravellerInformationListActivity extends BaseVolleyActivity<IResponse<?>> implements SuperListView.OnPullDownRefreshListener, SuperListView.OnLoadMoreListener,
        android.widget.AdapterView.OnItemClickListener {

    /** 0~login_page */
    public static final int ACTIVITY_LOGIN = 0;

    /** 1~edit_activity */
    public static final int ACTIVITY_EDIT = 1;

    /** 2~add_activity */
    public static final int ACTIVITY_ADD = 2;

    /**
     * Number of customers asked for per page request.
     */
    private int pageSize = 20;

    /**
     * Page index last confirmed by a successful list response; it only moves forward in
     * processCustomers and is reset to 0 by onRefresh.
     */
    private int currentPageIndex;

    /**
     * Page index sent with the outstanding list request, committed to currentPageIndex only once
     * that response parses.
     */
    private int requestedPageIndex;

    private SuperListView travellerListView;

    private FrameLayout travellerResults;

    private FrameLayout travellerNoResults;

    private FrameLayout addTraveller;

    private CommonTravellerListAdapter travelerListAdapter;

    /**
     * Index into customers captured when a delete is sent, used by onTaskPost to remove the
     * matching row after the server confirms.
     */
    private int deletePosition;

    private boolean isPullDownRefreshing;

    private boolean isLoadingMore;

    /**
     * Same list instance the adapter is built with, so rows are appended, cleared and removed here
     * rather than replaced.
     */
    private List<Customer> customers = new ArrayList<Customer>();

    private GetCustomerListResp customersResq;

    /**
     * Cleared once loaded rows reach the server's TotalCount; onLoadMore then stops issuing
     * requests until a refresh sets it again.
     */
    private boolean hasMore = true;

    private boolean isDeleteMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the view fields assigned in initContentView already being set, since listeners
        // are attached to them here.
        setListenerAndAdapter();
        // Without a login the list request is deferred until LoginActivity returns to
        // onActivityResult.
        if (User.getInstance().isLogin()) {
            requestCustomers();
        } else {
            // 跳到登陆页
            startActivityForResult(new Intent(this, LoginActivity.class), ACTIVITY_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from login: fetch the list if the user is now logged in, otherwise close this
        // screen.
        if (requestCode == ACTIVITY_LOGIN) {
            if (User.getInstance().isLogin()) {
                requestCustomers();
            } else {
                back();
            }
        }
        // Both add and edit reload from page 0 so the list reflects server-side changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_EDIT:
                case ACTIVITY_ADD:
                    onRefresh();
                    break;

                default:
                    break;
            }
        }
    }

    private void requestCustomers() {
        CustomersRequest request = new CustomersRequest();
        request.CardNo = User.getInstance().getCardNo();
        request.CustomerType = 0;
        request.PageIndex = currentPageIndex;
        // Records which page is in flight so processCustomers can commit it; a failed request
        // leaves currentPageIndex unchanged and the same page is retried next time.
        requestedPageIndex = currentPageIndex;
        request.PageSize = pageSize;
        requestHttp(request, MyElongAPI.customers, StringResponse.class, true);
    }

    private void deleteByIndex(int index) {
        deletePosition = index;
        DeleteCommonTravellerRequest request = new DeleteCommonTravellerRequest();
        // Reads the id at the given index of customers, so the index must be valid for the list at
        // the time of the click.
        request.CustomerId = customers.get(index).Id;
        request.CardNo = User.getInstance().getCardNo();
        request.Pwd = User.getInstance().getPassword();
        requestHttp(request, MyElongAPI.customerDelete, StringResponse.class, true);
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        super.onTaskPost(request, t);
        // Refresh state is reset as soon as any response arrives, before its content is checked,
        // so the spinner stops even on empty or unparseable replies and the old rows are already
        // cleared.
        if (isPullDownRefreshing) {
            customers.clear();
            isPullDownRefreshing = false;
            travellerListView.onRefreshComplete();
        }
        if (isLoadingMore) {
            isLoadingMore = false;
        }
        if (t == null || StringUtils.isEmpty(((StringResponse) t).getContent())) {
            return;
        }
        JSONObject obj;
        try {
            obj = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        } catch (JSONException e) {
            LogWriter.logException("PluginBaseActivity", "", e);
            return;
        }
        // The tag attached by requestHttp tells list responses from delete responses, since both
        // arrive through this one callback.
        MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption().getHusky();
        if (obj != null && checkNetworkResponse(obj)) {
            switch (myElongAPI) {
                case customers:
                    processCustomers(obj);
                    break;
                case customerDelete:
                    // Removes by the index saved in deleteByIndex, then pushes the shortened list
                    // to the adapter.
                    customers.remove(deletePosition);
                    travelerListAdapter.setData(customers);
                    break;
                default:
                    break;
            }
        }
    }

    private void processCustomers(JSONObject result) {
        if (checkJSONResponse(result)) {
            customersResq = JSONObject.parseObject(result.toString(),
                    GetCustomerListResp.class);
            if (customersResq != null) {
                // Commits the requested page now that a parsed response exists; for example, with
                // currentPageIndex 2, onLoadMore requests page 3 and this sets currentPageIndex to
                // 3.
                currentPageIndex = requestedPageIndex;
                // A non-positive TotalCount stops paging, shows the empty view when no rows are
                // loaded, and returns.
                if (customersResq.TotalCount <= 0) {
                    hasMore = false;
                    travellerListView.onLoadMoreComplete();
                    if (customers.isEmpty()) {
                        setConfirmButton(-1);
                        travellerNoResults.setVisibility(View.VISIBLE);
                    }
                    travelerListAdapter.setData(customers);
                    return;
                }
                // Pages are appended; a refresh already cleared the list in onTaskPost, so page 0
                // starts from empty.
                customers.addAll(customersResq.Customers);
            }
            if (customers.size() > 0) {
                // A delete button is offered only when there are rows to delete.
                setConfirmButton(R.string.delete);
                travellerNoResults.setVisibility(View.GONE);
            } else {
                setConfirmButton(-1);
                travellerNoResults.setVisibility(View.VISIBLE);
            }
            travelerListAdapter.setData(customers);
            // Stops paging once every server row is loaded: with TotalCount 45 and pageSize 20,
            // after pages 0 and 1 the list holds 40 rows and paging continues, and page 2 brings
            // it to 45 and sets hasMore false.
            if (customers.size() >= customersResq.TotalCount) {
                hasMore = false;
                travellerListView.onLoadMoreComplete();
            }
        }

    }

    private void setListenerAndAdapter() {
        addTraveller.setOnClickListener(this);
        travellerListView.setOnRefreshListener(this);
        travellerListView.setOnItemClickListener(this);
        travellerListView.setOnLoadMoreListener(this);
        // The adapter's delete callback goes through a confirmation dialog, and its edit callback
        // opens the control activity for that row.
        travelerListAdapter = new CommonTravellerListAdapter(this,
                customers,
                isDeleteMode,
                new CommonTravellerDeleteListener() {
                    @Override
                    public void onDeleteClick(int position) {
                        deleteCommonTraveller(position);
                    }
                },
                new CommonTravellerEditListener() {
                    @Override
                    public void onEditClick(int position) {
                        editCommonTraveller(position);
                    }
                }
        );
        travellerListView.setAdapter(travelerListAdapter);
    }

    /**
     * 编辑联系人信息
     */
    protected void editCommonTraveller(int position) {
        Intent intent = new Intent(this, MyElongCommonTravellerInformationControlActivity.class);
        Bundle bundle = new Bundle();
        int requestCode = ACTIVITY_EDIT;
        // Position -1 means a new traveller; the request code decides which branch of
        // onActivityResult handles the return.
        if (position == -1) {
            requestCode = ACTIVITY_ADD;
            bundle.putString("Type", "add");
        } else {
            bundle.putSerializable("customer", customers.get(position));
            bundle.putString("Type", "edit");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void deleteCommonTraveller(int position) {
        DialogUtils.showConfirmDialog(this, null, getString(R.string.delete_warning), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the delete; any other choice leaves the list
                // untouched.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteByIndex(position);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.myelong_common_traveller_list);
        setHeader(R.string.guest_info);
        setRightIcon(getResources().getDrawable(R.drawable.common_header_bg_sel));
        travellerResults = (FrameLayout) findViewById(R.id.myelong_traveller_results);
        travellerListView = (SuperListView) findViewById(R.id.traveller_list);
        travellerNoResults = (FrameLayout) findViewById(R.id.myelong_traveller_noresults);
        addTraveller = (FrameLayout) findViewById(R.id.myelong_add_common_traveller);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.myelong_add_common_traveller:
                // Adding is blocked while delete mode is on.
                if (!isDeleteMode) {
                    editCommonTraveller(-1);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTopBarClick(int type) {
        super.onTopBarClick(type);
        // Top bar type 1 is the right-hand button whose label setConfirmButton switches between
        // delete and finish.
        if (type == 1) {
            toggleEditMode();
        }
    }

    private void toggleEditMode() {
        isDeleteMode = !isDeleteMode;
        // While in delete mode the button reads finish, and outside it reads delete.
        setConfirmButton(isDeleteMode ? R.string.finish_hotelorder : R.string.delete);
        if (travelerListAdapter != null) {
            travelerListAdapter.setMode(isDeleteMode);
        }
    }

    @Override
    public void onRefresh() {
        // Do work to refresh the list here.
        if (!isDeleteMode) {
            // Resets paging to page 0 and marks the refresh so onTaskPost clears the old rows when
            // the reply arrives.
            hasMore = true;
            isPullDownRefreshing = true;
            currentPageIndex = 0;
            requestCustomers();
        } else {
            // In delete mode the pull gesture is just dismissed, with no request sent.
            travellerListView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Do work to load more list items here.
        if (!isLoadingMore) {
            if (!isDeleteMode) {
                if (hasMore) {
                    isLoadingMore = true;
                    // Requests the next page without committing it; the decrement restores the
                    // confirmed index, and processCustomers advances it only if the response
                    // succeeds.
                    currentPageIndex++;
                    requestCustomers();
                    currentPageIndex--;
                } else {
                    travellerListView.onLoadMoreComplete();
                }
            } else {
                travellerListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isDeleteMode) {
            // The list position is shifted down by one before use as an index into customers, so
            // list position 1 maps to customers index 0.
            editCommonTraveller(position - 1);
        }
    }

    /**
     * Callback the adapter invokes with the row position when that row's delete control is
     * pressed.
     */
    public abstract class CommonTravellerDeleteListener {
        /**
         * invoked when delete button clicked
         *
         * @param position
         */
        public abstract void onDeleteClick(int position);

    }

    /**
     * Callback the adapter invokes with the row position when that row's edit control is pressed.
     */
    public abstract class CommonTravellerEditListener {
        /**
         * invoked when edit button clicked
         *
         * @param position
         */
        public abstract void onEditClick(int position);
    }
}
