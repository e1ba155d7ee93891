/*
 * Shows the user's coupons as a list, one row per entry of the data source set through
 * setDataSource. Each row fills in the amount, the title, the remaining-days text and the validity
 * period. It then styles the row by the entry's effective status and by the business line mapped
 * through TrainRedModule.TrainRedType. Rows are recycled, so each handled status sets the colors,
 * the border background and the invalid icon again, and no styling carries over from the previous
 * entry.
 */
package com.velralio.usercenter.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.response.BonusListJson;
import com.velralio.usercenter.module.TrainRedModule;

import java.util.List;

/**
 * 
 *    优惠卷列表Adapter
 *    BonusListPaperAdapter
 */
public class BonusListPaperAdapter extends BaseAdapter {

	private Activity mActivity;
	
	private List<BonusListJson.BonusJson> DataSource;
	
	public BonusListPaperAdapter(Activity activity) {
		mActivity = activity; 
	}
	
	public List<BonusListJson.BonusJson> getDataSource() {
		return DataSource;
	}

	/**
	 * Only stores the list; callers must call notifyDataSetChanged themselves for the list view to
	 * redraw.
	 */
	public void setDataSource(List<BonusListJson.BonusJson> dataSource) {
		DataSource = dataSource;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null or empty source counts as zero rows.
		return DataSource == null || DataSource.isEmpty() ? 0 : DataSource
				.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns null instead of failing when no source is set; getView then leaves the row's
		// content unchanged.
		return DataSource == null || DataSource.isEmpty() ? null
				: DataSource.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		BonusListJson.BonusJson info = (BonusListJson.BonusJson) getItem(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mActivity.getLayoutInflater().inflate(
					R.layout.item_discount_list_adapter_layout, null);

			holder.layoutItemBorder = (LinearLayout) convertView
					.findViewById(R.id.layout_discount_item_border_id);

			holder.tvDiscountCash = (TextView) convertView
					.findViewById(R.id.textview_discount_cash_id);

			holder.tvDesc = (TextView) convertView
					.findViewById(R.id.textview_discount_desc_id);

			holder.tvExpired = (TextView) convertView
					.findViewById(R.id.textview_discount_expired_id);

			holder.tvPeriod = (TextView) convertView
					.findViewById(R.id.textview_discount_period_id);

			holder.imgInvalid = (ImageView) convertView
					.findViewById(R.id.imageview_discount_invalid_id);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		if(info != null){
			holder.tvDiscountCash.setText(String.valueOf(info.singleAmount));
			holder.tvDesc.setText(info.title);
			// Server-supplied text is preferred for both the remaining-days line and the period
			// line. When it is null a fallback is built: an effectiveRemainDay of 5 gives the
			// remaining-days message with 5 inserted, and the period becomes the begin time, the
			// 'to' character, then the end time.
			holder.tvExpired.setText(info.effectiveRemainDayExplain != null ? info.effectiveRemainDayExplain : "有效期还剩" + info.effectiveRemainDay
					+ "天");
			holder.tvPeriod.setText(info.effectiveBeginEndTimeExplain != null ? info.effectiveBeginEndTimeExplain : info.effectiveBeginTime + "至"
					+ info.effectiveEndTime);
		}
		
		// With no entry there is nothing to choose a style from, so the row keeps whatever styling
		// it had.
		if (info == null) {
			return convertView;
		}

		// 0:有效; 1:已消费; 2:已过期
		TrainRedModule.TrainRedType redtype = TrainRedModule.TrainRedType.getTrainRedType(info.businessLine);

		switch (info.effectiveStatus) {
		case 0: // 有效;
			// The business line picks the border and the amount color. The other-line type reuses
			// the bus styling, and a type not listed leaves both as they were.
			switch (redtype) {
			// 火车票
			case RailwayRed:
				holder.layoutItemBorder
						.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.discount_item_railway_bg));
				holder.tvDiscountCash.setTextColor(mActivity.getResources().getColor(R.color.discount_railway_text));
				break;
			// 汽车票
			case BusRed:
				holder.layoutItemBorder.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.discount_item_bus_bg));
				holder.tvDiscountCash.setTextColor(mActivity.getResources().getColor(R.color.discount_bus_text));
				break;
			// 其他
			case OtherRed:
				holder.layoutItemBorder.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.discount_item_bus_bg));
				holder.tvDiscountCash.setTextColor(mActivity.getResources().getColor(R.color.discount_bus_text));
				break;

			default:
				break;

			}

			// These resets undo the grey styling that a recycled row may carry from a consumed or
			// expired coupon.
			holder.tvDesc.setTextColor(mActivity.getResources().getColor(R.color.black_text));
			holder.tvExpired.setTextColor(mActivity.getResources().getColor(R.color.gray_red_deep));
			holder.tvPeriod.setTextColor(mActivity.getResources().getColor(R.color.gray_red_deep));
			holder.imgInvalid.setImageResource(R.drawable.discount_invalid_icon);
			holder.imgInvalid.setVisibility(View.GONE);

			break;

		case 1: // 已消费
		case 2: // 已过期

			// Consumed and expired coupons share one look: the grey invalid border, silver text
			// throughout and the invalid stamp shown.
			holder.layoutItemBorder.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.discount_item_railway_invalid_bg));
			holder.tvDiscountCash.setTextColor(mActivity.getResources().getColor(R.color.phone_silver));
			holder.tvDesc.setTextColor(mActivity.getResources().getColor(R.color.phone_silver));
			holder.tvExpired.setTextColor(mActivity.getResources().getColor(R.color.phone_silver));
			holder.tvPeriod.setTextColor(mActivity.getResources().getColor(R.color.phone_silver));
			holder.imgInvalid.setImageResource(R.drawable.discount_invalid_icon);
			holder.imgInvalid.setVisibility(View.VISIBLE);

			break;

		// Any other status changes no styling, so a recycled row keeps the previous entry's
		// colors.
		default:
			break;
		}
		
		return convertView;
	}

	/**
	 * Caches the row's child views and is stored as the row tag, so a recycled row skips
	 * findViewById.
	 */
	class ViewHolder{
		LinearLayout layoutItemBorder;
		
		TextView tvDiscountCash;
		
		TextView tvDesc;
		
		TextView tvExpired;
		
		TextView tvPeriod;
		
		ImageView imgInvalid;
	}
}
