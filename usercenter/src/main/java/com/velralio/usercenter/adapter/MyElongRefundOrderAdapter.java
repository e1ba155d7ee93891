/*
 * Shows a list of hotel orders that are being refunded, one row per order, with each order's
 * refund progress on the row. getView inflates a row once and keeps its views in a holder stored
 * as the view's tag. Each bind fills the order summary in initViewAndData, then the progress lists
 * in handlerChilderListView: trace group 0 feeds one flow list and the optional group 1 feeds a
 * second. Each row has its own collapsed or expanded state, kept on the order entity itself.
 * Tapping the pull-down flips that flag and redraws the list, and tapping the detail link goes to
 * a listener set through setRefundOrderDetailListener.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.MyElongCommonFlowDetail;
import com.velralio.usercenter.entity.RefundOperationTrace;
import com.velralio.usercenter.entity.RefundOperationTraceGroup;
import com.velralio.usercenter.entity.RefundOrderOperationTraceInfo;
import com.velralio.usercenter.entity.others.HotelOrderEntity;
import com.velralio.usercenter.ui.MaxHeightListView;
import com.velralio.usercenter.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店退款费流去的adapter
 */
public class MyElongRefundOrderAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The list passed to the constructor is kept as is, so setData clears and appends to the
	 * caller's own list.
	 */
	private List<HotelOrderEntity> mData;
	private MyElongRefundOrderDetailListener mListener;

	public MyElongRefundOrderAdapter(Context context, List<HotelOrderEntity> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the current order of mData, not the orders
		// themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyElongRefundHolder holder;
		// Views are looked up only when a new row is inflated; recycled rows take the holder back
		// from the tag instead.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.myelong_list_refund_order_item, null);
			holder = new MyElongRefundHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_refund_progress_title);
			holder.hotelName = (TextView) convertView.findViewById(R.id.tv_refund_hotel_name);
			holder.intTime = (TextView) convertView.findViewById(R.id.tv_refund_in_time);
			holder.outTime = (TextView) convertView.findViewById(R.id.tv_refund_out_time);
			holder.totalAmmountTip = (TextView) convertView.findViewById(R.id.tv_refund_order_total_ammount_tip);
			holder.totalAmmount = (TextView) convertView.findViewById(R.id.tv_refund_order_total_ammount);
			holder.refundAmmountTip = (TextView) convertView.findViewById(R.id.tv_refund_order_refund_ammount_tip);
			holder.refundAmmount = (TextView) convertView.findViewById(R.id.tv_refund_order_refund_ammount);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_refund_comment);
			holder.progressTip = (TextView) convertView.findViewById(R.id.tv_refund_progress_tip);
			holder.openInfo = (LinearLayout) convertView.findViewById(R.id.ll_open_refund_info);
			holder.closeInfo = (LinearLayout) convertView.findViewById(R.id.ll_close_refund_info);
			holder.ccRefundListView = (MaxHeightListView) convertView.findViewById(R.id.lv_cc_refund_info);
			holder.caRefundListView = (MaxHeightListView) convertView.findViewById(R.id.lv_ca_refund_info);
			holder.noTraceTip = (TextView) convertView.findViewById(R.id.tv_no_trace_tip);
			holder.orderDetail = (TextView) convertView.findViewById(R.id.tv_refund_order_detail);
			holder.pullDownLayout = (FrameLayout) convertView.findViewById(R.id.fl_pull_down);
			holder.pullDownImage = (ImageView) convertView.findViewById(R.id.iv_pull_down_image);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.myelong_common_flow_leftimage);
			holder.leftLine = convertView.findViewById(R.id.myelong_common_flow_leftline);
			holder.timeText = (TextView) convertView.findViewById(R.id.myelong_common_flow_time);
			holder.statusText = (TextView) convertView.findViewById(R.id.myelong_common_flow_state);
			holder.descText = (TextView) convertView.findViewById(R.id.myelong_common_flow_des);
			convertView.setTag(holder);
		} else {
			holder = (MyElongRefundHolder) convertView.getTag();
		}

		// New listeners are made on every bind, so a recycled row always reports the position it
		// currently shows.
		holder.orderDetail.setOnClickListener(new MyElongRefundOnClickListener(position, holder));
		holder.pullDownLayout.setOnClickListener(new MyElongRefundOnClickListener(position, holder));
		HotelOrderEntity order = mData.get(position);
		RefundOrderOperationTraceInfo refundOrderOpTrace = order == null ? null : order.getRefundOrderOperationTraceInfo();
		// Binding runs only when both the order and its trace info are present; otherwise the row
		// keeps whatever its views last showed.
		if (order != null && refundOrderOpTrace != null) {

			initViewAndData(holder, order, refundOrderOpTrace);
			handlerChilderListView(order, refundOrderOpTrace, holder);
		}

		return convertView;
	}

	class MyElongRefundHolder {
		TextView title;
		TextView hotelName;
		TextView intTime;
		TextView outTime;
		TextView totalAmmountTip;
		TextView totalAmmount;
		TextView refundAmmountTip;
		TextView refundAmmount;
		TextView tv_comment;
		LinearLayout ll_comment;
		TextView progressTip;
		LinearLayout openInfo;
		LinearLayout closeInfo;
		MaxHeightListView ccRefundListView;
		MaxHeightListView caRefundListView;
		TextView noTraceTip;
		TextView orderDetail;
		FrameLayout pullDownLayout;
		ImageView pullDownImage;

		// 关闭时需要用到
		ImageView leftImage;
		View leftLine;
		TextView timeText;
		TextView statusText;
		TextView descText;
		
	}

	private void initViewAndData(MyElongRefundHolder holder, HotelOrderEntity order, RefundOrderOperationTraceInfo refundOrderOpTrace) {
		holder.title.setText(refundOrderOpTrace.getRefundStatusDesc());
		holder.hotelName.setText(order.getHotelName());

		String arriveDate = Utils.formatJSONDate("yyyy-MM-dd", order.getArriveDate());
		String leaveDate = Utils.formatJSONDate("yyyy-MM-dd", order.getLeaveDate());
		holder.intTime.setText(arriveDate);
		holder.outTime.setText(leaveDate);
		// Orders with isIsVouch set use guarantee and release wording for the three labels; all
		// other orders use payment and refund wording.
		if (refundOrderOpTrace.isIsVouch()) {
			holder.totalAmmountTip.setText(mContext.getResources().getString(R.string.refund_warrant_ammount));
			holder.refundAmmountTip.setText(mContext.getResources().getString(R.string.refund_thaw_ammount));
			holder.progressTip.setText(mContext.getResources().getString(R.string.refund_thaw_progress));
		} else {
			holder.totalAmmountTip.setText(mContext.getResources().getString(R.string.refund_order_total_ammount));
			holder.refundAmmountTip.setText(mContext.getResources().getString(R.string.refund_refund_ammount));
			holder.progressTip.setText(mContext.getResources().getString(R.string.refund_refund_progress));
		}
		// The pattern "#0.00" gives two decimals and no grouping, so 0.5 shows as "0.50" and
		// 1234.5 as "1234.50".
		DecimalFormat format = new DecimalFormat("#0.00");
		holder.totalAmmount.setText("￥" + format.format(Utils.convertToDouble(order.getPayAmount(), 0.0, 2)));
		holder.refundAmmount.setText("￥" + format.format(Utils.convertToDouble(Double.valueOf(order.getRefundAmount()), 0.0, 2)));

		String comment = order.getRefundTip();
		// The comment line is hidden when the refund tip is null or empty, so recycled rows don't
		// show another order's tip.
		if (!TextUtils.isEmpty(comment)) {
			holder.tv_comment.setVisibility(View.VISIBLE);
			holder.tv_comment.setText(comment);
		}
		else {
			holder.tv_comment.setVisibility(View.GONE);
		}
		// Keys the order under the view's own id, which is a valid resource id for the keyed form
		// of setTag.
		holder.orderDetail.setTag(holder.orderDetail.getId(), order);
	}

	/**
	 * The expanded or collapsed choice is read again on every bind from the order's isRefundOpen
	 * flag, so the arrow and panels always match that flag.
	 */
	private void handlerChilderListView(HotelOrderEntity order, RefundOrderOperationTraceInfo traceInfo, MyElongRefundHolder holder) {
		List<RefundOperationTraceGroup> refundOpTraceGroup = traceInfo.getRefundOperationTraceGroupList();
		if (refundOpTraceGroup != null && refundOpTraceGroup.size() > 0) {
			holder.closeInfo.setVisibility(order.isRefundOpen() ? View.GONE : View.VISIBLE);
			holder.openInfo.setVisibility(order.isRefundOpen() ? View.VISIBLE : View.GONE);
			holder.pullDownLayout.setVisibility(View.VISIBLE);
			holder.pullDownImage.setImageResource(order.isRefundOpen() ? R.drawable.push_up : R.drawable.pull_down);
			holder.noTraceTip.setVisibility(View.GONE);
			// Group 0 fills the first flow list with style 1 and also feeds the collapsed summary;
			// a null group 0 only hides that list.
			if (refundOpTraceGroup.get(0) != null) {
				holder.ccRefundListView.setVisibility(View.VISIBLE);
				RefundOperationTraceGroup ccTraceGroup = refundOpTraceGroup.get(0);
				List<RefundOperationTrace> ccFlowDetails = ccTraceGroup.getRefundOperationTraceList();
				MyElongCommonFlowAdapter ccAdapter = new MyElongCommonFlowAdapter(mContext, handlerCommonFlowDetail(ccFlowDetails), 1);
				holder.ccRefundListView.setAdapter(ccAdapter);

				handlerCloseView(ccFlowDetails, holder);
			}
			else {
				holder.ccRefundListView.setVisibility(View.GONE);
			}
			// The second flow list is shown only when a second group exists and is not null, and
			// it uses style 2 with a green colour for the current step.
			if (refundOpTraceGroup.size() >= 2 && refundOpTraceGroup.get(1) != null) {
				holder.caRefundListView.setVisibility(View.VISIBLE);
				RefundOperationTraceGroup ccTraceGroup = refundOpTraceGroup.get(1);
				List<RefundOperationTrace> caFlowDetails = ccTraceGroup.getRefundOperationTraceList();
				MyElongCommonFlowAdapter caAdapter = new MyElongCommonFlowAdapter(mContext, handlerCommonFlowDetail(caFlowDetails), 2);
				caAdapter.setNowColor(mContext.getResources().getColor(R.color.myelong_flow_now_green_color));
				holder.caRefundListView.setAdapter(caAdapter);
			}
			else {
				holder.caRefundListView.setVisibility(View.GONE);
			}
		}
		else {
			holder.closeInfo.setVisibility(View.GONE);
			holder.openInfo.setVisibility(View.VISIBLE);
			holder.caRefundListView.setVisibility(View.GONE);
			holder.ccRefundListView.setVisibility(View.GONE);
			holder.noTraceTip.setVisibility(View.VISIBLE);
			holder.pullDownLayout.setVisibility(View.GONE);
		}
	}

	// 关闭时显示第一条记录
	private void handlerCloseView(List<RefundOperationTrace> ccFlowDetails, MyElongRefundHolder holder) {
		// Only the first trace is read. With no entries the summary texts are left blank.
		if (ccFlowDetails == null || ccFlowDetails.isEmpty()) {
			holder.timeText.setText("");
			holder.statusText.setText("");
			holder.descText.setText("");
			return;
		}
		// The marker, the hidden connector line and the blue text colours are set only in this
		// branch, so the empty case above leaves them as they were.
		RefundOperationTrace trace = ccFlowDetails.get(0);
		holder.leftImage.setImageResource(R.drawable.flow_big_blue_circle);
		holder.leftLine.setVisibility(View.GONE);
		holder.timeText.setText(TextUtils.isEmpty(trace.getOperationTime()) ? "" : trace.getOperationTime());
		holder.statusText.setText(TextUtils.isEmpty(trace.getResultStatusCn()) ? "" : trace.getResultStatusCn());
		holder.descText.setText(TextUtils.isEmpty(trace.getOperationResultDescCn()) ? "" : trace.getOperationResultDescCn());

		holder.timeText.setTextColor(mContext.getResources().getColor(R.color.myelong_flow_now_blue_color));
		holder.statusText.setTextColor(mContext.getResources().getColor(R.color.myelong_flow_now_blue_color));
		holder.descText.setTextColor(mContext.getResources().getColor(R.color.myelong_flow_now_blue_color));

	}

	private void showOrHideRefundInfo(HotelOrderEntity order) {
		// The flag lives on the entity, not on the view, so it survives recycling;
		// notifyDataSetChanged rebinds every row and handlerChilderListView reads the new value.
		order.setRefundOpen(!order.isRefundOpen());
		notifyDataSetChanged();
	}

	/**
	 * Sizes the list view to show all its rows at once by adding the measured height of each row
	 * to the dividers between them.
	 */
	public void setListViewHeightBasedOnChildren(ListView lv) {
		if (lv != null) {
			ListAdapter adapter = lv.getAdapter();
			if (adapter == null) {
				return;
			}
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is made fresh and measured with measure(0, 0), that is unspecified
				// width and height, so each row reports its natural height.
				View listItem = adapter.getView(i, null, lv);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = lv.getLayoutParams();
			// There is one divider between each pair of rows: three 40px rows with a 1px divider
			// give 120 + 2 = 122.
			params.height = totalHeight + (lv.getDividerHeight() * (adapter.getCount() - 1));
			lv.setLayoutParams(params);
			lv.requestLayout();
		}
	}

	/**
	 * Maps each trace to a flow detail in the same order, copying time, status and description. A
	 * null or empty input gives an empty list, never null.
	 */
	private List<MyElongCommonFlowDetail> handlerCommonFlowDetail(List<RefundOperationTrace> trace) {
		List<MyElongCommonFlowDetail> detailList = new ArrayList<MyElongCommonFlowDetail>();
		if (trace != null && trace.size() > 0) {
			for (RefundOperationTrace tra : trace) {
				MyElongCommonFlowDetail detail = new MyElongCommonFlowDetail();
				detail.setOperateTime(tra.getOperationTime());
				detail.setOperateState(tra.getResultStatusCn());
				detail.setOperateDesc(tra.getOperationResultDescCn());
				detailList.add(detail);
			}
			return detailList;
		}
		return detailList;
	}

	/**
	 * With isAddMode false the current rows are replaced; with true the new orders are added after
	 * them, as when loading more pages.
	 */
	public void setData(List<HotelOrderEntity> data, boolean isAddMode) {
		if (!isAddMode) {
			mData.clear();
		}
		mData.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Remembers the row position it was made for and reads the order from mData only when a click
	 * happens.
	 */
	class MyElongRefundOnClickListener implements View.OnClickListener {

		int mPosition;
		MyElongRefundHolder mHolder;

		public MyElongRefundOnClickListener(int pos, MyElongRefundHolder holder) {
			mPosition = pos;
			mHolder = holder;
		}

		@Override
		public void onClick(View v) {
			HotelOrderEntity order = mData.get(mPosition);
			if (order != null) {
				// The same listener is set on the detail link and on the pull-down area, and the
				// clicked view's id picks the action.
				switch (v.getId()) {
				case R.id.tv_refund_order_detail:
					// Opening the detail goes to the listener registered through
					// setRefundOrderDetailListener.
					mListener.onclickOrderDetail(order);
					break;
				case R.id.fl_pull_down:
					showOrHideRefundInfo(order);
					break;
				default:
					break;
				}
			}

		}

	}

	public void setRefundOrderDetailListener(MyElongRefundOrderDetailListener listener) {
		mListener = listener;
	}

	/**
	 * Implemented by the screen that hosts the list, to open the detail of the order that was
	 * tapped.
	 */
	public interface MyElongRefundOrderDetailListener {
		public void onclickOrderDetail(HotelOrderEntity order);
	}
}
