/*
 * Renders a vertical timeline of flow details: the first row is the current step, with a big
 * circle and text in nowColor, and every later row is a done step, with a small circle and text in
 * doneColor. type 1 selects blue drawables and any other value green. The connecting line is
 * hidden on the last row. Both colors are passed straight to setTextColor, so they are held as
 * resolved color values, not resource ids: the three-argument constructor resolves its defaults,
 * while the other constructor and the setters take values as given.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.MyElongCommonFlowDetail;

import java.util.List;

public class MyElongCommonFlowAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference as passed in; getCount reads its size on each call.
	 */
	private List<MyElongCommonFlowDetail> mData;
	/**
	 * 1 picks the blue drawable set; any other value falls back to green.
	 */
	private int type;

	/**
	 * Stored as given and passed to setTextColor, so a resolved color value is expected; nothing
	 * is refreshed here, so the change shows on the next bind.
	 */
	public void setNowColor(int resourceColorId) {
		this.nowColor = resourceColorId;
	}

	public void setDoneColor(int resourceColorId) {
		this.doneColor = resourceColorId;
	}

	private int nowColor;
	private int doneColor;

	/**
	 * nowColor and doneColor are used as color values, not resource ids.
	 */
	public MyElongCommonFlowAdapter(Context context,
			List<MyElongCommonFlowDetail> mData, int nowColor, int doneColor,
			int type) {
		this.mContext = context;
		this.mData = mData;
		this.nowColor = nowColor;
		this.doneColor = doneColor;
		this.type = type;
	}

	/**
	 * Resolves the default blue and done colors from resources once, at construction.
	 */
	public MyElongCommonFlowAdapter(Context context,
			List<MyElongCommonFlowDetail> mData, int type) {
		this.mContext = context;
		this.mData = mData;
		this.nowColor = this.mContext.getResources().getColor(
				R.color.myelong_flow_now_blue_color);
		this.doneColor = this.mContext.getResources().getColor(
				R.color.myelong_flow_done_color);
		this.type = type;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = View.inflate(mContext, R.layout.myelong_common_flow_item,
					null);
			holder = new ViewHolder();
			holder.leftimage = (ImageView) view
					.findViewById(R.id.myelong_common_flow_leftimage);
			holder.leftline = (View) view
					.findViewById(R.id.myelong_common_flow_leftline);
			holder.time = (TextView) view
					.findViewById(R.id.myelong_common_flow_time);
			holder.state = (TextView) view
					.findViewById(R.id.myelong_common_flow_state);
			holder.desc = (TextView) view
					.findViewById(R.id.myelong_common_flow_des);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		MyElongCommonFlowDetail detail = mData.get(position);
		// A null entry skips binding entirely.
		if (detail != null) {
			// Only the first entry is styled as the current step; every other position is styled
			// as done.
			if (position == 0) {
				if (type == 1) {
					holder.leftimage.setImageResource(R.drawable.flow_big_blue_circle);
					holder.leftline.setBackgroundResource(R.drawable.flow_small_blue_line);
				} else {
					holder.leftimage.setImageResource(R.drawable.flow_big_green_circle);
					holder.leftline.setBackgroundResource(R.drawable.flow_small_green_line);
				}
				holder.time.setTextColor(nowColor);
				holder.state.setTextColor(nowColor);
				holder.desc.setTextColor(nowColor);
			} else {
				if (type == 1) {
					holder.leftimage.setImageResource(R.drawable.flow_small_blue_circle);
					holder.leftline.setBackgroundResource(R.drawable.flow_small_blue_line);
				} else {
					holder.leftimage.setImageResource(R.drawable.flow_small_green_circle);
					holder.leftline.setBackgroundResource(R.drawable.flow_small_green_line);
				}
				holder.time.setTextColor(doneColor);
				holder.state.setTextColor(doneColor);
				holder.desc.setTextColor(doneColor);
			}
			// Worked case: with 3 entries, position 2 gives 2 + 1 == 3, so the last row hides its
			// line and the timeline ends at its circle.
			holder.leftline.setVisibility(position + 1 == getCount() ? View.GONE
					: View.VISIBLE);
			// A null or empty field is shown as an empty string.
			holder.time.setText(TextUtils.isEmpty(detail.getOperateTime()) ? ""
					: detail.getOperateTime());
			holder.state.setText(TextUtils.isEmpty(detail.getOperateState()) ? ""
					: detail.getOperateState());
			holder.desc.setText(TextUtils.isEmpty(detail.getOperateDesc()) ? ""
					: detail.getOperateDesc());
		}

		return view;
	}

	public class ViewHolder {
		ImageView leftimage;
		View leftline;
		TextView time;
		TextView state;
		TextView desc;
	}

}
