/*
 * Binds train or bus order rows for a list screen, picking one of two row layouts from the query
 * type fixed at construction and filling fields by transport type. createViewHolder inflates the
 * layout for a row's type and bindViewHolder casts the holder back to the matching class, so both
 * rely on the same getItemViewType result. Pay and cancel taps go to the hosting context through
 * IOrderListCallback, and share taps go through shareOrder, which needs that context to be the
 * order list activity. Each item's status code decides which buttons and hints appear.
 */
package com.velralio.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.framework.usercenter.adapter.ElongBaseAdapter;
import com.velralio.framework.usercenter.share.ElongShare;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongOrderListActivity;
import com.velralio.usercenter.entity.OrderListItem;

import java.text.SimpleDateFormat;

public class OrderListAdapter extends ElongBaseAdapter<OrderListItem> {


	/**
	 * Codes compared with an item's appStatus; bindViewHolder branches only on the pay-waiting
	 * code and, in the pending layout, the ticket-success code, while other states appear only
	 * through appStatusName and appStatusColor.
	 */
	public static final String APP_ORDER_STATUS_PAY_WAITING = "001"; // 待支付
	public static final String APP_ORDER_STATUS_PAY_TIMEOUT = "002"; // 支付超时
	public static final String APP_ORDER_STATUS_CANCEL = "003"; // 订单取消
	public static final String APP_ORDER_STATUS_OCCUPYING = "004"; // 占位中
	public static final String APP_ORDER_STATUS_OCCUPY_FAIL = "005"; // 占位失败
	public static final String APP_ORDER_STATUS_TICKET_STAYING = "006"; // 出票中
	public static final String APP_ORDER_STATUS_TICKET_WAITING = "007"; // 待出票
	public static final String APP_ORDER_STATUS_TICKET_SUCCESS = "008"; // 出票成功
	public static final String APP_ORDER_STATUS_TICKET_FAIL = "009"; // 出票失败
	public static final String APP_ORDER_STATUS_TICKET_REFUNDING = "010"; // 退票中
	public static final String APP_ORDER_STATUS_TICKET_REFUND_PART = "011"; // 部分退票
	public static final String APP_ORDER_STATUS_TICKET_REFUND_ALL = "012"; // 全部退票
	public static final String APP_ORDER_STATUS_TICKET_REFUND_FAIL = "013"; // 退票失败
	public static final String APP_ORDER_STATUS_TICKET_SHIP = "014"; // 已出行
	public static final String APP_ORDER_STATUS_TICKET_SIGN = "015"; // 签收


	// 查询全部订单
	public static final int ORDER_QUERY_TYPE_ALL = 0;
	// 全部/退票订单列表样式
	public static final int ORDER_TYPE_ALL_OR_REFUND = 0;

	// 待出行样式
	public static final int ORDER_TYPE_PENDING = 1;

	/**
	 * In getItemViewType, query types 0 and 1 map to the all/refund row layout and 2 and 3 map to
	 * the pending layout.
	 */
	public static final int ORDER_QUERY_TYPE_REFUND = 1;
	public static final int ORDER_QUERY_TYPE_PAY_WAITING = 2;
	public static final int ORDER_QUERY_TYPE_NOT_TO_GO = 3;

	/**
	 * Transport type decides which item fields fill the city, station and name views and which
	 * share text is built; other values skip the transport-specific fields.
	 */
	public static final int TRANSPORT_TYPE_RAILWAY = 1;
	public static final int TRANSPORT_TYPE_BUS = 2;

	/**
	 * Both are fixed in the constructor, so every row of one adapter uses the same layout and the
	 * same transport branch.
	 */
	private int transporttype;   //车票的类型（公共车/火车）
	private int querytype;       //订单查询类型

	/**
	 * The hosting context itself, cast in the constructor; it receives pay and cancel taps from
	 * both layouts.
	 */
	private IOrderListCallback mOrderListCallback;
	
	/**
	 * Implemented by the context passed to the constructor; payOrder gets the ids, cities,
	 * stations, start time, is12306 flag and token of the tapped row, cancelOrder only the
	 * gorderId and the flag.
	 */
	public interface IOrderListCallback {
		/**
		 * 支付
		 * 
		 * @param gorderId
		 */
		void payOrder(String gorderId ,String orderID, String leave ,
				String arrive , String startTime,String startStation, String endStation ,String is12306, String token);
		
		/**
		 * 取消订单
		 * 
		 * @param gorderId
		 */
		void cancelOrder(String gorderId,String is12306);
		
	}
	
	
	/**
	 * The context must implement IOrderListCallback, otherwise this cast throws ClassCastException
	 * before any row is built.
	 */
	public OrderListAdapter(Context context, int transporttype, int querytype) {
		super(context);
		mOrderListCallback = (IOrderListCallback) context;
		this.transporttype = transporttype;
		this.querytype = querytype;
	}

	/**
	 * Depends only on querytype, not on position, so all rows share one type; for example
	 * querytype 3 gives ORDER_TYPE_PENDING for every row. Query types outside 0 to 3 fall through
	 * to the base class value.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (querytype) {
		case ORDER_QUERY_TYPE_ALL:
		case ORDER_QUERY_TYPE_REFUND:
			return ORDER_TYPE_ALL_OR_REFUND;
		case ORDER_QUERY_TYPE_PAY_WAITING:
		case ORDER_QUERY_TYPE_NOT_TO_GO:
			return ORDER_TYPE_PENDING;
		}
		return super.getItemViewType(position);
	}


	/**
	 * Two types cover the values 0 and 1 that getItemViewType returns, so the list keeps recycled
	 * rows of each layout apart.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	/**
	 * Inflates with attachToRoot false so the list attaches the row itself, and wraps it in the
	 * holder class that bindViewHolder casts to for the same type.
	 */
	@Override
	protected ElongBaseAdapter.ViewHolder createViewHolder(int position, LayoutInflater inflater, ViewGroup parent) {
		ElongBaseAdapter.ViewHolder holder = null;
		View convertView;
		
		switch (getItemViewType(position)) {
		case ORDER_TYPE_ALL_OR_REFUND:       //全部与退票订单使用同一样式
			convertView = inflater.inflate(R.layout.order_list_item, parent, false);
			holder = new OrderListViewHolder(convertView);
			break;
			
		case ORDER_TYPE_PENDING:    //待出行返回的实体
			convertView = inflater.inflate(R.layout.order_list_item_pending, parent, false);
			holder = new OrderListViewPendingHolder(convertView);
			break;
			
		// Any other type value gets the all/refund layout and holder.
		default:
			convertView = inflater.inflate(R.layout.order_list_item, parent, false);
			holder = new OrderListViewHolder(convertView);
			break;	
		}
		return holder;
	}
	


	/**
	 * Fills a row from getItem(position); the holder cast in each case must match the class
	 * createViewHolder made for that type, or a ClassCastException follows.
	 */
	@SuppressLint("NewApi")
	@Override
	public void bindViewHolder(int position, final ElongBaseAdapter.ViewHolder viewHolder, View convertView,
			ViewGroup parent) {

		switch (getItemViewType(position)) {
		case ORDER_TYPE_ALL_OR_REFUND:
			final OrderListViewHolder holder = (OrderListViewHolder) viewHolder;
			final OrderListItem orderListItem = getItem(position);

			String orderStatus = orderListItem.appStatus;

			// mutate() gives this row its own drawable state, so setting the status colour does
			// not change the badge of other rows built from the same resource.
			GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.order_item_solid_rectangle).mutate();

			// An empty or null appStatusColor falls back to a fixed red; otherwise the string is
			// passed to Color.parseColor, which takes forms such as "#RRGGBB".
			if (TextUtils.isEmpty(orderListItem.appStatusColor)) {
				drawable.setColor(Color.parseColor("#ff5555"));
			} else {
				drawable.setColor(Color.parseColor(orderListItem.appStatusColor));
			}
			holder.tv_order_status.setText(orderListItem.appStatusName);
			holder.tv_order_status.setBackground(drawable);
			holder.tv_order_price.setText(String.format(mContext.getResources().getString(R.string.order_list_item_total_price),
					orderListItem.orderPrice));

			switch (transporttype) {
			
			case TRANSPORT_TYPE_RAILWAY:    //火车 
				
				holder.tv_railway_number.setVisibility(View.VISIBLE);
				holder.tv_railway_number.setText(orderListItem.transNo);
				holder.tv_start_city.setText(orderListItem.startStationName);
				holder.tv_end_city.setText(String.format(mContext.getResources().getString(R.string.order_list_item_arrive_city),
						orderListItem.endStationName));
				holder.ll_railway_order_list_top.setVisibility(View.VISIBLE);
				
				//12306 or  elong
				if(orderListItem.is12306.equals("0")){
					// An is12306 value of "0" selects this logo and any other value selects the
					// 12306 logo.
					holder.iv_railway_order_list_logo.setImageResource(R.drawable.railway_order_list_elonglogo);
				}else{
					holder.iv_railway_order_list_logo.setImageResource(R.drawable.railway_order_list_12306logo);
				}
				holder.tv_railway_order_flag.setText(orderListItem.orderTypeName);
				holder.tv_railway_order_list_number.setText(orderListItem.orderId);

				// Reparses both "yyyy-MM-dd HH:mm:ss" times and prints the start date plus start
				// and end clock times, e.g. start 08:30:00 and end 12:45:00 give that date
				// followed by " 08:30-12:45"; only the start's date is printed.
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					java.util.Date start_date = sdf.parse(orderListItem.startTime);  
                    java.util.Date end_date = sdf.parse(orderListItem.endTime);  
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String strStartDate= sdf.format(start_date);
                    sdf = new SimpleDateFormat("HH:mm");
                    String strStartTime  = sdf.format(start_date);
                    String strEndTime = sdf.format(end_date);
					holder.tv_start_time.setText(new StringBuilder(strStartDate).append(" ").append(strStartTime).append("-").append(strEndTime).toString());
				} catch (Exception e) {
					// If either time fails to parse, a null included, the raw startTime text is
					// shown instead.
					e.printStackTrace();
					holder.tv_start_time.setText(orderListItem.startTime);
				} 
				
				
				break;
			// Bus rows show city names and the raw startTime through format strings; the
			// railway-only views are not set here.
			case TRANSPORT_TYPE_BUS:  //公共车， 显示的内容为 出发城市， 到达城市列表
				
				holder.tv_start_city.setText(orderListItem.startCityName);
				holder.tv_end_city.setText(String.format(mContext.getResources().getString(R.string.order_list_item_arrive_city),
						orderListItem.endCityName));
				holder.tv_start_time.setText(String.format(mContext.getResources().getString(R.string.order_list_item_start_time),
						orderListItem.startTime));
				break;
			default:
				break;
			
			}

			//只针对待支付订单显示按钮，其他的全默认为不显示按钮
			if (!TextUtils.isEmpty(orderStatus) && APP_ORDER_STATUS_PAY_WAITING.equals(orderStatus)  && ( orderListItem.isCanCancel.equals("1")  ||  orderListItem.canPay.equals("1")) ) { 
				
				// Reached only for the pay-waiting status when at least one of isCanCancel or
				// canPay is "1"; the bottom bar shows and each button follows its own flag.
				holder.rl_order_list_bottom.setVisibility(View.VISIBLE);
				
				if (orderListItem.isCanCancel.equals("1")) {
					holder.tv_order_cancel.setVisibility(View.VISIBLE);
				} else {
					holder.tv_order_cancel.setVisibility(View.GONE);
				}
				
				if (orderListItem.canPay.equals("1")) {
					holder.tv_order_pay.setVisibility(View.VISIBLE);
				} else {
					holder.tv_order_pay.setVisibility(View.GONE);
				}
				
				// Copied into final locals so the click listeners below keep the values of the
				// item bound now.
				final String gorderID  = orderListItem.gorderId;
				final String orderID = orderListItem.orderId;
				final String leave = orderListItem.startCityName;
				final String arrive = orderListItem.endCityName;
				final String startTime = orderListItem.startTime;
				final String startStation = orderListItem.startStationName;
				final String endStation = orderListItem.endStationName;
				final String toPayOrderStatusInfo = orderListItem.toPayOrderStatusInfo;
				final String is12306 = orderListItem.is12306;
				final String token = orderListItem.token;
				
				
				// Listeners are set on each bind, replacing any left by an earlier item this
				// recycled row showed.
				holder.tv_order_pay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOrderListCallback.payOrder(gorderID,orderID,leave,arrive,startTime,startStation,endStation,is12306,token);
					}
				});
				
				holder.tv_order_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOrderListCallback.cancelOrder(gorderID,is12306);
					}
				});
				
				// Bus rows show toPayOrderStatusInfo as a closing hint when it is non-empty and
				// hide the view otherwise; railway rows leave it as it is here.
				if(transporttype==TRANSPORT_TYPE_BUS){
					holder.tv_bus_close_time.setVisibility(View.VISIBLE);
					if(!StringUtils.isEmpty(toPayOrderStatusInfo)){
						holder.tv_bus_close_time.setText(toPayOrderStatusInfo);
					}else{
						holder.tv_bus_close_time.setVisibility(View.GONE);
					}
				}


			} else {
				// Every other status, or a pay-waiting order with neither flag "1", hides the bar,
				// both buttons and the bus hint.
				holder.rl_order_list_bottom.setVisibility(View.GONE);
				holder.tv_order_cancel.setVisibility(View.GONE);
				holder.tv_order_pay.setVisibility(View.GONE);
				holder.tv_bus_close_time.setVisibility(View.GONE);
			}
			
			break;
			
			
		case ORDER_TYPE_PENDING:   

			// Pending layout: a status badge, separate start and end times, transport-specific
			// names, and one of pay, share or no action.
			final OrderListViewPendingHolder pendingholder = (OrderListViewPendingHolder) viewHolder;
			final OrderListItem pendingOrderListItem = getItem(position);

			String pendingOrderStatus = pendingOrderListItem.appStatus;
			// Same colour rule as the all/refund badge but on the oval shape, again mutated so
			// rows do not share a colour.
			GradientDrawable pendingDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.order_item_solid_oval).mutate();
			if (TextUtils.isEmpty(pendingOrderListItem.appStatusColor)) {
				pendingDrawable.setColor(Color.parseColor("#ff5555"));
			} else {
				pendingDrawable.setColor(Color.parseColor(pendingOrderListItem.appStatusColor));
			}
			pendingholder.tv_order_status.setText(pendingOrderListItem.appStatusName);
			pendingholder.tv_order_status.setBackground(pendingDrawable);
			

			// Start and end are each shown as "MM月dd日 HH:mm", e.g. a start at 08:30:00 ends in "
			// 08:30"; an empty endTime hides the end view.
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				java.util.Date start_date = sdf.parse(pendingOrderListItem.startTime); 
				SimpleDateFormat showSdf = new SimpleDateFormat("MM月dd日 HH:mm");
				String strStartTime  = showSdf.format(start_date);
				pendingholder.tv_start_time.setText(strStartTime);
				
				if (TextUtils.isEmpty(pendingOrderListItem.endTime)) {
					pendingholder.tv_end_time.setVisibility(View.GONE);
				} else {
					java.util.Date end_date = sdf.parse(pendingOrderListItem.endTime);
					String strEndTime = showSdf.format(end_date);
					pendingholder.tv_end_time.setVisibility(View.VISIBLE);
					pendingholder.tv_end_time.setText(strEndTime);
				}
				
			} catch (Exception e) {
				// A parse failure of either time writes both raw strings, replacing a start time
				// already formatted in the try block.
				e.printStackTrace();
				pendingholder.tv_start_time.setText(pendingOrderListItem.startTime);
				pendingholder.tv_end_time.setText(pendingOrderListItem.endTime);
			} 
			
			
			switch (transporttype) {
			
			case TRANSPORT_TYPE_RAILWAY:
				// String.valueOf turns a null transNo into the text "null"; train rows append
				// orderTypeName, bus rows below append vehicleType.
				pendingholder.tv_order_name.setText(new StringBuilder(String.valueOf(pendingOrderListItem.transNo)).append(" ").append(pendingOrderListItem.orderTypeName).toString());
				pendingholder.tv_start_city.setText(pendingOrderListItem.startStationName);
				pendingholder.tv_end_city.setText(pendingOrderListItem.endStationName);
				pendingholder.ll_railway_left_top_dot_line.setVisibility(View.VISIBLE);
				pendingholder.iv_order_icon.setImageResource(R.drawable.railway_order_icon);
				break;
				
			case TRANSPORT_TYPE_BUS:
				pendingholder.tv_order_name.setText(new StringBuilder(String.valueOf(pendingOrderListItem.transNo)).append(" ").append(pendingOrderListItem.vehicleType).toString());
				pendingholder.tv_start_city.setText(pendingOrderListItem.startCityName);
				pendingholder.tv_end_city.setText(pendingOrderListItem.endCityName);
				// Only bus rows make the station views and the bus dot line visible.
				pendingholder.ll_bus_left_top_dot_line.setVisibility(View.VISIBLE);
				pendingholder.tv_start_station.setVisibility(View.VISIBLE);
				pendingholder.tv_start_station.setText(pendingOrderListItem.startStationName);
				pendingholder.tv_end_station.setVisibility(View.VISIBLE);
				pendingholder.tv_end_station.setText(pendingOrderListItem.endStationName);
				pendingholder.iv_order_icon.setImageResource(R.drawable.bus_order_icon);
				
			default:
				break;
			}
			
			//待支付状态
			if (!TextUtils.isEmpty(pendingOrderStatus) && APP_ORDER_STATUS_PAY_WAITING.equals(pendingOrderStatus)) { 
				
				// Pay-waiting rows show the pay button with toPayOrderStatusInfo as the hint and
				// hide share.
				pendingholder.tv_order_pay.setVisibility(View.VISIBLE);
				pendingholder.tv_order_confirm_hint.setVisibility(View.VISIBLE);
				pendingholder.tv_order_confirm_hint.setText(pendingOrderListItem.toPayOrderStatusInfo);
				pendingholder.tv_order_share.setVisibility(View.GONE);
				
				// Frozen for the listener as in the all/refund branch; here pay is shown without
				// checking canPay, and this layout has no cancel action.
				final String P_gorderID  = pendingOrderListItem.gorderId;
				final String P_orderID = pendingOrderListItem.orderId;
				final String P_leave = pendingOrderListItem.startCityName;
				final String P_arrive = pendingOrderListItem.endCityName;
				final String P_startTime = pendingOrderListItem.startTime;
				final String P_startStation = pendingOrderListItem.startStationName;
				final String P_endStation = pendingOrderListItem.endStationName;
				final String P_is12306 = pendingOrderListItem.is12306;
				final String P_token = pendingOrderListItem.token;
				
				pendingholder.tv_order_pay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOrderListCallback.payOrder(P_gorderID,P_orderID,P_leave,P_arrive,P_startTime,P_startStation,P_endStation,P_is12306,P_token);
					}
				});
				
			}
			
			//出票成功状态，显示分享按钮
			else if(!TextUtils.isEmpty(pendingOrderStatus) && APP_ORDER_STATUS_TICKET_SUCCESS.equals(pendingOrderStatus) ) { 
				
				
				// Ticket-success rows offer only sharing; the hint text is cleared as well as
				// hidden.
				pendingholder.tv_order_share.setVisibility(View.VISIBLE);
				pendingholder.tv_order_pay.setVisibility(View.GONE);
				pendingholder.tv_order_confirm_hint.setVisibility(View.GONE);
				pendingholder.tv_order_confirm_hint.setText("");
				
				
				pendingholder.tv_order_share.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Uses pendingOrderListItem as captured when this row was bound.
						shareOrder(pendingOrderListItem);
					}
				});
				
			}
			
			else{
				// Any other status, an empty one included, shows no action and no hint.
				pendingholder.tv_order_pay.setVisibility(View.GONE);
				pendingholder.tv_order_share.setVisibility(View.GONE);
				pendingholder.tv_order_confirm_hint.setVisibility(View.GONE);
				pendingholder.tv_order_confirm_hint.setText("");
			}


			break;
			
		}
	}
	
	
	/**
	 * Builds share text from the item and hands it to ElongShare with the context cast to
	 * MyElongOrderListActivity, so sharing needs that activity as host. Times go from "yyyy-MM-dd
	 * HH:mm:ss" to "MM月dd日 HH:mm" through CalendarUtils.formatTime.
	 */
	protected void shareOrder(OrderListItem pendingOrderListItem) {
	
		if(transporttype == TRANSPORT_TYPE_RAILWAY){
	
			// The railway string gets two arguments: "transNo(startStation-endStation),start
			// time", e.g. transNo G1 with stations A and B gives "G1(A-B)," then the start, and
			// the formatted end time.
			ElongShare.share((MyElongOrderListActivity) mContext,
					String.format(mContext.getString(R.string.order_list_share_railway_text),
							new StringBuilder(String.valueOf(pendingOrderListItem.transNo)).append("(").append(pendingOrderListItem.startStationName).append("-")
							.append(pendingOrderListItem.endStationName).append(")").append(",").append(CalendarUtils.formatTime(pendingOrderListItem.startTime, "yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm")).toString(),
							CalendarUtils.formatTime(pendingOrderListItem.endTime, "yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm")));
		}
		// The bus string gets one argument, "startCity(startStation)-endCity(endStation),start
		// time"; a transport type other than 1 or 2 shares nothing.
		if(transporttype == TRANSPORT_TYPE_BUS){
			
			ElongShare.share((MyElongOrderListActivity) mContext, 
					String.format(mContext.getString(R.string.order_list_share_bus_text),
							new StringBuilder(String.valueOf(pendingOrderListItem.startCityName)).append("(").append(pendingOrderListItem.startStationName).append(")")
							.append("-").append(pendingOrderListItem.endCityName).append("(").append(pendingOrderListItem.endStationName).append(")")
							.append(",").append(CalendarUtils.formatTime(pendingOrderListItem.startTime, "yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm")).toString()));
			
		}
		
	}
	
	
	/**
	 * Holds the views of order_list_item, found once when the row is created; the railway fields
	 * are filled only for train orders.
	 */
	static class OrderListViewHolder extends ElongBaseAdapter.ViewHolder {
		
		TextView tv_start_time;
		TextView tv_start_city;
		TextView tv_start_station;
		TextView tv_end_city;
		TextView tv_order_price;
		TextView tv_order_status;
		RelativeLayout rl_order_list_bottom;
		TextView tv_order_cancel;
		TextView tv_order_pay;
		TextView tv_bus_close_time;

	
		//火车订单独有的item
		TextView tv_railway_number;  //火车的车次号
		LinearLayout ll_railway_order_list_top;   //包含图标，订单号，订单类型
		ImageView iv_railway_order_list_logo;     //艺龙，12306的图标
		TextView tv_railway_order_flag;  //订单类型
		TextView tv_railway_order_list_number;  //订单号
		
		
		

		/**
		 * Each lookup is stored once so later binds skip findViewById; an id absent from the
		 * layout leaves its field null.
		 */
		public OrderListViewHolder(View view) {
			super(view);
			
			tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
			tv_start_city = (TextView) view.findViewById(R.id.tv_start_city);
			tv_start_station = (TextView) view.findViewById(R.id.tv_start_station);
			tv_end_city = (TextView) view.findViewById(R.id.tv_end_city);
			tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
			tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
			rl_order_list_bottom = (RelativeLayout) view.findViewById(R.id.rl_order_list_bottom);
			tv_order_pay = (TextView) view.findViewById(R.id.tv_order_pay);
			tv_order_cancel = (TextView) view.findViewById(R.id.tv_order_cancel);
			tv_bus_close_time = (TextView) view.findViewById(R.id.tv_bus_close_time);
			
			tv_railway_number = (TextView) view.findViewById(R.id.tv_railway_number);
			ll_railway_order_list_top = (LinearLayout) view.findViewById(R.id.ll_railway_order_list_top);
			iv_railway_order_list_logo = (ImageView) view.findViewById(R.id.iv_railway_order_list_logo);
			tv_railway_order_flag = (TextView) view.findViewById(R.id.tv_railway_order_flag);
			tv_railway_order_list_number = (TextView) view.findViewById(R.id.tv_railway_order_list_number);

		}
	}
	
	/**
	 * Holds the views of order_list_item_pending; the dot-line frames and station views are made
	 * visible by the transport branch in bindViewHolder.
	 */
	static class OrderListViewPendingHolder extends ElongBaseAdapter.ViewHolder {
		TextView tv_order_status;
		ImageView iv_order_icon;
		TextView tv_order_name;
		TextView tv_start_time;
		TextView tv_start_city;
		TextView tv_start_station;
		TextView tv_end_time;
		TextView tv_end_city;
		TextView tv_end_station;
		TextView tv_order_confirm_hint;
		FrameLayout ll_bus_left_top_dot_line;
		FrameLayout ll_railway_left_top_dot_line;
		TextView tv_order_pay;
		TextView tv_order_share;

		public OrderListViewPendingHolder(View view) {
			super(view);
			tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
			iv_order_icon = (ImageView) view.findViewById(R.id.iv_order_icon);
			tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
			tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
			tv_start_city = (TextView) view.findViewById(R.id.tv_start_city);
			tv_start_station = (TextView) view.findViewById(R.id.tv_start_station);
			tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
			tv_end_city = (TextView) view.findViewById(R.id.tv_end_city);
			tv_end_station = (TextView) view.findViewById(R.id.tv_end_station);
			tv_order_confirm_hint = (TextView) view.findViewById(R.id.tv_order_confirm_hint);
			ll_bus_left_top_dot_line = (FrameLayout) view.findViewById(R.id.ll_bus_left_top_dot_line);
			ll_railway_left_top_dot_line = (FrameLayout) view.findViewById(R.id.ll_railway_left_top_dot_line);
			tv_order_pay = (TextView) view.findViewById(R.id.tv_order_pay);
			tv_order_share = (TextView) view.findViewById(R.id.tv_order_share);
		}
	}
}
