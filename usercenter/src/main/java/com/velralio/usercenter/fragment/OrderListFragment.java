/*
 * Shows one tab of the user's order list inside MyElongOrderListActivity, fetched over the network
 * and rendered by an OrderListAdapter. onCreateView reads the tab's query type from the "content"
 * argument; only type 0 loads at once, while other tabs load on pull-to-refresh or on a matching
 * RefreshEvent. getData builds the request, and onTaskPost parses the JSON reply, rebuilds the
 * adapter, switches the empty and content panels and relabels the buttons. The activity's
 * transporttype (1 or 2) is shared state: it feeds each request and the button texts, and
 * btn_view_orders flips it. The sticky EventBus registration in onCreate is undone in onDestroy.
 */
package com.velralio.usercenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.pulltorefresh.PullToRefreshBase;
import com.velralio.framework.usercenter.pulltorefresh.PullToRefreshListView;
import com.velralio.myelong.interactive.InteractiveMsger;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongOrderListActivity;
import com.velralio.usercenter.adapter.OrderListAdapter;
import com.velralio.usercenter.entity.OrderListEntity;
import com.velralio.usercenter.entity.OrderListItem;
import com.velralio.usercenter.entity.request.OrderListReq;
import com.velralio.usercenter.event.RefreshEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private List<OrderListItem> mOrderList;

	/**
	 * Query type of this tab, set from the "content" argument; isShowEmpty handles 0 to 3.
	 */
	public int type = 0;

	private PullToRefreshListView ptrlv_order_list;
	private OrderListAdapter adapter;

	/**
	 * Set in onCreateView, so getData, onClick and onItemClick need the view to have been created.
	 */
	private MyElongOrderListActivity mActivity;

	private Button btn_book_ticket_at_once, btn_view_orders,
			btn_view_orders_others;

	private LinearLayout content_order_list, content_order_list_empty;
	private TextView tv_order_list_tips;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Sticky registration delivers the last posted RefreshEvent right away, so a refresh
		// posted before this fragment existed still reaches onEvent.
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_list_fragment, null);
		ptrlv_order_list = (PullToRefreshListView) view
				.findViewById(R.id.ptrlv_order_list);
		content_order_list = (LinearLayout) view
				.findViewById(R.id.content_order_list);
		content_order_list_empty = (LinearLayout) view
				.findViewById(R.id.content_order_list_empty);
		btn_book_ticket_at_once = (Button) view
				.findViewById(R.id.btn_book_ticket_at_once);
		btn_book_ticket_at_once.setOnClickListener(this);
		btn_view_orders = (Button) view.findViewById(R.id.btn_view_orders);
		btn_view_orders_others = (Button) view
				.findViewById(R.id.btn_view_orders_others);
		tv_order_list_tips = (TextView) view
				.findViewById(R.id.tv_order_list_tips);
		btn_view_orders.setOnClickListener(this);
		btn_view_orders_others.setOnClickListener(this);
		mActivity = (MyElongOrderListActivity) getActivity();

		ptrlv_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData(type);
			}
		});
		ptrlv_order_list.setOnItemClickListener(this);

		// Without arguments type stays 0 but nothing is loaded here.
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getInt("content", 0);
			if (type == 0) {
				getData(type);
			}
		}
		return view;
	}

	/**
	 * Sends the string form of each value, e.g. type 2 and transporttype 1 give queryType "2" and
	 * transportType "1"; uid is the card number when logged in, otherwise the device ID.
	 */
	public void getData(int _type) {
		OrderListReq option = new OrderListReq();
		option.queryType = _type + "";
		option.transportType = mActivity.transporttype + "";
		if (User.getInstance().isLogin()) {
			option.uid = User.getInstance().getCardNo() + "";
		} else {
			option.uid = Utils.getDeviceID(getActivity());
		}
		requestHttp(option, MyElongAPI.getOrderList, StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		// Stops the refresh spinner before any early return, so a null or unparsable reply does
		// not leave it spinning.
		ptrlv_order_list.onRefreshComplete();
		super.onTaskPost(request, t);
		if (t == null) {
			return;
		}

		JSONObject result;
		try {
			result = (JSONObject) JSONObject.parse(((StringResponse) t)
					.getContent());
		} catch (JSONException e1) {
			return;
		}

		if (!checkNetworkResponse(result)) {
			return;
		}
		// The API tag stored on the request tells which call answered; only getOrderList is
		// handled.
		MyElongAPI husky = (MyElongAPI) request.getRequestOption().getHusky();

		switch (husky) {
		case getOrderList: {
			OrderListEntity listJson = (OrderListEntity) JSON.toJavaObject(
					result, OrderListEntity.class);
			// Starts as an empty list so the adapter gets a non-null list when the reply has no
			// orders or no orderList.
			mOrderList = new ArrayList<OrderListItem>();

			if (listJson != null && listJson.orderList != null
					&& listJson.orderList.size() > 0) {
				mOrderList = listJson.orderList;
			}

			// A fresh adapter is built on each reply so it picks up the current transporttype,
			// which btn_view_orders may have changed.
			adapter = new OrderListAdapter(getActivity(),
					mActivity.transporttype, type);
			ptrlv_order_list.setAdapter(adapter);
			adapter.setItems(mOrderList);
			adapter.notifyDataSetChanged();

			if (adapter.getCount() == 0) {
				isShowEmpty(true);
			} else {
				isShowEmpty(false);
			}

			// Any other transporttype leaves the button and tip texts as they are.
			if (mActivity.transporttype == 1) {
				btn_view_orders.setText(getString(R.string.view_bus_orders));
				btn_view_orders_others.setText(getString(R.string.book_ticket_railway));
				tv_order_list_tips.setText(getString(R.string.order_list_empty_railway));
			} else if (mActivity.transporttype == 2) {
				btn_view_orders.setText(getString(R.string.view_railway_orders));
				btn_view_orders_others.setText(getString(R.string.book_ticket_bus));
				tv_order_list_tips.setText(getString(R.string.order_list_empty_bus));
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_book_ticket_at_once:
		case R.id.btn_view_orders_others:
			// Type 1 sends tab message (0, 0), type 2 sends (0, 1), then both start
			// HomeTabActivity, looked up by class name at run time; if it cannot be found the
			// stack trace is printed and nothing starts.
			if (mActivity.transporttype == 1) {
				// 火车
				new InteractiveMsger(getActivity()).sendChangeTabMsger(0, 0);
				try {
					Intent reg = new Intent(getActivity(), Class
							.forName("com.velralio.go.activity.HomeTabActivity"));
					getActivity().startActivity(reg);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else if (mActivity.transporttype == 2) {
				// 汽车
				new InteractiveMsger(getActivity()).sendChangeTabMsger(0, 1);
				try {
					Intent reg = new Intent(getActivity(), Class
							.forName("com.velralio.go.activity.HomeTabActivity"));
					getActivity().startActivity(reg);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.btn_view_orders:
			if (mActivity.transporttype == 1) {
				// Flips between 1 and 2; any other value stays unchanged, yet the list still
				// reloads.
				mActivity.transporttype = 2;
			} else if (mActivity.transporttype == 2) {
				mActivity.transporttype = 1;
			}
			getData(type);
			// Runs after getData only queues the request, so the title changes before the new list
			// arrives.
			mActivity.updateTitle(mActivity.transporttype);
			break;
		default:
			break;
		}
	}

	/**
	 * 接收刷新事件，重新加载对应类型的订单列表
	 */
	public void onEvent(RefreshEvent event) {
		// Only the fragment whose type matches the event reloads; the others ignore it.
		// Before onCreateView there is no activity or view; the type 0 list loads there anyway.
		if (mActivity != null && type == event.getType()) {
			getData(event.getType());
			if (content_order_list_empty != null
					&& content_order_list != null) {
				// Hides both panels for now; onTaskPost sets them again when the reply comes.
				isShowEmpty(false);
			}
		}
	}

	/**
	 * Hides both panels first, so isEmpty false leaves both hidden. When empty, type 0 shows
	 * content_order_list and types 1 to 3 show content_order_list_empty; any other type keeps both
	 * hidden.
	 */
	private void isShowEmpty(boolean isEmpty) {
		content_order_list_empty.setVisibility(View.GONE);
		content_order_list.setVisibility(View.GONE);
		switch (type) {
		case 0:
			if (isEmpty) {
				content_order_list_empty.setVisibility(View.GONE);
				content_order_list.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
		case 2:
		case 3:
			if (isEmpty) {
				content_order_list_empty.setVisibility(View.VISIBLE);
				content_order_list.setVisibility(View.GONE);
			}
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this); // 注销
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the item from the parent rather than mOrderList, so any header rows the
		// pull-to-refresh list adds do not shift the position.
		mActivity.gotoOrderDetail(
				((OrderListItem) parent.getItemAtPosition(position)).gorderId,
				((OrderListItem) parent.getItemAtPosition(position)).is12306);
	}

}
