/*
 * Shows the signed-in user's refund orders (order type 5) from the last six months as a paged
 * list, five orders per page. getOrderList builds the request, the shared response callback
 * onTaskPost parses the reply, and refreshList either replaces or appends rows. The field
 * pageIndex links the two sides: it picks the page to request, and refreshList uses it to choose
 * between the refresh path and the load-more path. Pull-to-refresh and a return from request code
 * 0 restart at page 1. Load-more asks for the current pageIndex.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.MyElongRefundOrderAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.others.HotelOrderEntity;
import com.velralio.usercenter.entity.others.HotelOrderListEntity;
import com.velralio.usercenter.entity.request.GetHotelOrdersByTypeReq;
import com.velralio.usercenter.ui.SuperListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的订单的退款订单列表
 */
public class MyElongRefundOrderActivity extends
		BaseVolleyActivity<IResponse<?>> implements View.OnClickListener{
	public static final String TAG = "MyElongRefundOrderActivity";
	private LinearLayout myelong_order_tip;
	private TextView tipContent;

	/**
	 * Set to true on onSaveInstanceState and onDestroy, and back to false on onResume; while it is
	 * true, onTaskPost drops every response without touching the views.
	 */
	private boolean isDestroy = false;
	/**
	 * 列表（退款--5）
	 */
	private SuperListView refundListView;
	private MyElongRefundOrderAdapter refundAdapter;
	private List<HotelOrderEntity> refundOrderList;
	private RelativeLayout noRefundLayout;

	private static final int TASK_GET_REFUND_ORDER = 0;
	/**
	 * Also the last-page test: a reply with fewer than five orders ends paging.
	 */
	private static final int REFUND_PAGE_SIZE = 5;
	private static final int REFUND_ORDER_TYPE = 5;// 退款订单5
	public JSONObject postParam;
	/**
	 * One-based page to request next; refreshList raises it only after a full page arrives, and a
	 * value of 1 makes a reply count as a refresh rather than a load-more.
	 */
	private int pageIndex = 1;
	/**
	 * onActivityResult reloads from page 1 for this request code whatever the result code is.
	 */
	private static final int ACTIVITY_REFUND_ORDER_DETAIL = 0;

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_refund_order);
		setHeader(R.string.refund_header_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: onInitData uses the views found in onInitView, and addListener needs the
		// adapter that onInitData creates.
		onInitView();
		onInitData();
		onInitEvent();
	}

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
	protected void onResume() {
		super.onResume();
		isDestroy = false;
	}

	private void onInitView() {
		noRefundLayout = (RelativeLayout) findViewById(R.id.rl_no_refund_layout);
		refundListView = (SuperListView) findViewById(R.id.sv_all_refund_orders);
		myelong_order_tip = (LinearLayout) View.inflate(this,
				R.layout.myelong_orders_tip_list_view_header, null);
		tipContent = (TextView) myelong_order_tip
				.findViewById(R.id.tv_common_order_tip_content);
	}

	private void onInitData() {
		refundOrderList = new ArrayList<HotelOrderEntity>();
		refundAdapter = new MyElongRefundOrderAdapter(this,
				refundOrderList);

		// The tip reads as the common tip text followed by the refund type label.
		tipContent.setText(new StringBuilder(String.valueOf(getString(R.string.myelong_common_order_tip_content))).append(getString(R.string.myelong_refund_order_type)).toString());
		refundListView.addHeaderView(myelong_order_tip);
		refundListView.setFooterStyle(R.string.myelong_loadmore_refund_hotelorder, false, true);
		refundListView.setAdapter(refundAdapter);
		pageIndex = 1;
		// 获取订单
		getOrderList(postParam, pageIndex);
	}

	private void onInitEvent() {
		addListener();
	}

	private void addListener() {
		// 退款订单详情点击监听
		refundAdapter.setRefundOrderDetailListener(refundOrderDetailListener);
		refundListView.setOnRefreshListener(new SuperListView.OnPullDownRefreshListener() {

			@Override
			public void onRefresh() {
				// Resetting to 1 makes refreshList clear the list and replace it, not append to
				// it.
				pageIndex = 1;
				getOrderList(postParam, pageIndex);
			}
		});
		refundListView.setOnLoadMoreListener(new SuperListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Requests the page that the last full reply already advanced pageIndex to.
				getOrderList(postParam, pageIndex);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (isWindowLocked())
			return;
		super.onClick(v);
		int id = v.getId();

	}

	/** 退款订单详情监听器 */
	private MyElongRefundOrderAdapter.MyElongRefundOrderDetailListener refundOrderDetailListener = new MyElongRefundOrderAdapter.MyElongRefundOrderDetailListener() {

		@Override
		public void onclickOrderDetail(HotelOrderEntity clickorder) {

		}

	};

	/**
	 * 获取订单列表（近六个月的退款订单）
	 * 
	 * @param json
	 * @param pageindex
	 */
	private void getOrderList(JSONObject json, int pageindex) {
		// Start is six months before now; Calendar.add rolls the year, so March gives September of
		// the previous year.
		Calendar startcal = CalendarUtils.getCalendarInstance();
		Calendar endcal = CalendarUtils.getCalendarInstance();
		startcal.add(Calendar.MONTH, -6);
		GetHotelOrdersByTypeReq getHotelOrdersByTypeReq = new GetHotelOrdersByTypeReq();
		getHotelOrdersByTypeReq.StartTime = startcal.getTime();
		getHotelOrdersByTypeReq.EndTime = endcal.getTime();
		getHotelOrdersByTypeReq.CardNo = User.getInstance().getCardNo();
		getHotelOrdersByTypeReq.PageSize = REFUND_PAGE_SIZE;
		getHotelOrdersByTypeReq.PageIndex = pageindex;
		getHotelOrdersByTypeReq.Type = REFUND_ORDER_TYPE;
		requestHttp(getHotelOrdersByTypeReq, MyElongAPI.getHotelOrdersByType,
				StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest task, IResponse<?> callBase) {
		super.onTaskPost(task, callBase);
		// Replies that arrive after the state is saved or the activity is destroyed are ignored.
		if (isDestroy) {
			return;
		}
		if (callBase == null) {
			return;
		}
		JSONObject jsonResponse;
		try {
			// The cast goes through Object because callBase has the generic type IResponse; the
			// request is made with StringResponse.class. If parsing fails, the loading indicator
			// stops and the list stays as it is.
			jsonResponse = (JSONObject) JSONObject
					.parse(((StringResponse) (Object) callBase).getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			completeLoading();
			return;
		}
		// Tells which API the reply belongs to; only getHotelOrdersByType updates the list.
		MyElongAPI husky = (MyElongAPI) task.getRequestOption().getHusky();

		if (checkJSONResponse(jsonResponse)) {// 先检查合法
			switch (husky) {
			case getHotelOrdersByType:
				refreshList(jsonResponse);
				break;
			default:
				break;
			}
		} else {
			// An invalid reply stops the refresh or load-more indicator and leaves the rows
			// unchanged.
			completeLoading();
			return;
		}
	}

	/**
	 * 刷新列表
	 * 
	 * @param response
	 */
	private void refreshList(Object response) {
		HotelOrderListEntity orderEntity = JSON.parseObject(response.toString(),
				HotelOrderListEntity.class);
		List<HotelOrderEntity> newList = orderEntity.getOrders();

		// A reply without orders is treated as an empty page.
		if (newList == null) {
			newList = new ArrayList<HotelOrderEntity>();
		}

		int listSize = newList.size();

		// On page 1 the old rows are cleared, so a refresh replaces the list; later pages are
		// appended by setData.
		if (pageIndex == 1) {
			refundListView.onRefreshComplete();
			refundOrderList.clear();
		} else {
			refundListView.onLoadMoreComplete();
		}

		refundAdapter.setData(newList, pageIndex != 1);
		
		// Example: five orders on page 1 set pageIndex to 2 and keep load-more; three orders mark
		// the last page and leave pageIndex alone; zero orders on page 1 show the empty view and
		// return early.
		if (listSize < REFUND_PAGE_SIZE) {
			refundListView.setLastPage();

			if (pageIndex == 1 && newList.size() == 0) {
				showNoRestultView(true);
				return;
			}
		} else {
			pageIndex++;
			refundListView.cancelLastPage();
		}

		showNoRestultView(false);
	}

	private void completeLoading() {
		// pageIndex selects which indicator to stop, the same way refreshList does.
		if (pageIndex == 1) {
			refundListView.onRefreshComplete();
		} else {
			refundListView.onLoadMoreComplete();
		}
	}

	/**
	 * 刷新订单状态
	 */
	private void refreshAllOrderState() {
		// Clears the rows and notifies the adapter so the old orders disappear before the reload
		// from page 1.
		if (refundOrderList != null && refundOrderList.size() > 0) {
			refundOrderList.clear();
		}

		if (refundAdapter != null) {
			refundAdapter.notifyDataSetChanged();
		}

		pageIndex = 1;
		getOrderList(postParam, pageIndex);
	}

	/**
	 * 显示或隐藏暂无结果视图
	 * 
	 * @param isShow
	 */
	private void showNoRestultView(boolean isShow) {
		// GONE hides the empty view and frees its space, so the list fills the screen.
		noRefundLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ACTIVITY_REFUND_ORDER_DETAIL:
			refreshAllOrderState();
			break;
		}
	}
}
