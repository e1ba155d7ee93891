/*
 * Binds bonus records to list rows and filters them in place. Every record gets a row, but rows
 * that fail the validity or business-type filter are collapsed with GONE rather than removed from
 * the data. The host activity sets isEffective and rechargeType, then setData or
 * notifyDataSetChanged triggers getView, which inflates or reuses a row and hands it to
 * setDataToView. That method fills the fields and asks SetDataClassify whether the record passes.
 * On the last position it uses the shared isVisibleItedm counter to choose between the bottom
 * title inside the row and the activity's empty-state view.
 */
package com.velralio.usercenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongCashRechargeActivity;
import com.velralio.usercenter.entity.BonusRecord;
import com.velralio.usercenter.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的红包的适配器
 */
public class MyElongHongBaoAdapter extends BaseAdapter {
	public static final String TAG = "MyElongHongBaoAdapter";
	/**
	 * Backing list handed in by the activity; setData mutates this same instance, and getCount
	 * reports zero when it is null.
	 */
	private ArrayList<BonusRecord> list;
	private MyElongCashRechargeActivity activity;
	/**
	 * Read by SetDataClassify to choose which expiry test applies, and by setDataToView to show or
	 * hide the status label.
	 */
	public boolean isEffective = true;//true显示有效红包，false显示无效红包
	public String rechargeType = "全部";//业务类型筛选：全部、酒店、机票、火车票、汽车票
	/**
	 * Only ever incremented in setDataToView, once per bind of a row that passes the filter; the
	 * last-row checks there treat zero as nothing being shown.
	 */
	public int isVisibleItedm = 0;//统计符合条件的显示数量，用于判断底部标题的显示

	public MyElongHongBaoAdapter(MyElongCashRechargeActivity activity,
			ArrayList<BonusRecord> list) {
		this.list = list;
		this.activity = activity;
	}

	/**
	 * With isAddMode false the list is cleared first, so the call replaces the contents; with true
	 * the records are appended, e.g. 10 held plus 5 passed gives 15 rows.
	 */
	public void setData(List<BonusRecord> data, boolean isAddMode) {
		if (!isAddMode) {
			this.list.clear();
		}
		this.list.addAll(data);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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

		ViewHolder holder = null;
		// Rows are inflated once and then reused; the holder stored in the row's tag caches the
		// view lookups so recycled rows skip findViewById.
		if (convertView == null) {

			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.myelong_hongbao_item, null);

			holder = new ViewHolder();

			holder.isEffective = (TextView) convertView
					.findViewById(R.id.tv_iseffective);
			holder.hongbaoitemView = (LinearLayout) convertView
					.findViewById(R.id.ln_hongbao_all);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.amountView);
			holder.comeFromView = (TextView) convertView
					.findViewById(R.id.comeFromView);

			holder.dateView = (TextView) convertView
					.findViewById(R.id.dateView);

			holder.hbtypeView = (TextView) convertView
					.findViewById(R.id.tv_hongbaotype);

			holder.bonusName = (TextView) convertView
					.findViewById(R.id.tv_bonusname);

			holder.statusView = (LinearLayout) convertView
					.findViewById(R.id.ln_validtime);

			holder.explainView = (TextView) convertView
					.findViewById(R.id.tvexplain);

			holder.hongbaotitleView = (LinearLayout) convertView
					.findViewById(R.id.ln_hongbao_bottom);

			holder.moneyFlag = (TextView) convertView
					.findViewById(R.id.tvmoneyflag);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		setDataToView(holder, position);

		return convertView;
	}

	private void setDataToView(ViewHolder holder, int position) {
		BonusRecord item = list.get(position);
		if (item.getFloatStatus() == 2) {//浮动状态为2时显示折扣面值，不显示金额符号
			holder.moneyFlag.setVisibility(View.GONE);
			holder.amountView.setText(String.valueOf(item
					.getDiscountFaceValue()));
		} else {
			holder.moneyFlag.setVisibility(View.VISIBLE);
			holder.amountView.setText(String.valueOf(item.getBonusFaceValue()));
		}
		holder.bonusName.setText(item.getBonusName());
		String rechargeTypeName = item.getRechargeTypeName();
		if (Utils.isEmptyString(rechargeTypeName)) {
			rechargeTypeName = "";
		}

		holder.hbtypeView.setText(rechargeTypeName);

		holder.comeFromView.setText(item.getReceiveTime());

		//根据红包状态显示状态文字和日期
		switch (item.getStatus()) {
		// Statuses -1 and 1 prefer the used end time and fall back to the bonus end time when it
		// is empty, while status 0 always shows the bonus end time; any other status leaves the
		// label and date text as last set on this reused row.
		case -1:
			holder.isEffective.setText("已过期");

			if (TextUtils.isEmpty(item.getUsedEndTime())) {
				holder.dateView.setText(item.getBonusEndTime());
			} else {
				holder.dateView.setText(item.getUsedEndTime());
				
			}
			break;
		case 0:
			holder.isEffective.setText("未激活");
			holder.dateView.setText(item.getBonusEndTime());
			break;
		case 1:
			holder.isEffective.setText("已激活");
			if (TextUtils.isEmpty(item.getUsedEndTime())) {
				holder.dateView.setText(item.getBonusEndTime());
			} else {
				holder.dateView.setText(item.getUsedEndTime());
			}
			break;
		default:
			break;

		}
		if (!isEffective) {
			holder.isEffective.setVisibility(View.GONE);
		} else {
			holder.isEffective.setVisibility(View.VISIBLE);
		}
		
		// 根据筛选条件设置是否显示item
		if (SetDataClassify(item)) {
			holder.hongbaoitemView.setVisibility(View.VISIBLE);
			isVisibleItedm++;

		} else {
			holder.hongbaoitemView.setVisibility(View.GONE);
			holder.hongbaotitleView.setVisibility(View.GONE);
		}

        //最后一项时根据可显示数量设置底部标题
		if (position == list.size() - 1 && isVisibleItedm > 0) {
			holder.hongbaotitleView.setVisibility(View.VISIBLE);

		} else {
			holder.hongbaotitleView.setVisibility(View.GONE);

		}
		// The activity's empty-state view is shown only when the last row is bound with no visible
		// rows counted; binding any other row hides it again.
		if (position == list.size() - 1 && isVisibleItedm == 0) {
			activity.tvhongbaotitleno.setVisibility(View.VISIBLE);
		} else {
			activity.tvhongbaotitleno.setVisibility(View.GONE);
		}
	}

	// 设置显示item,true为显示该种红包，false表示在该种红包条件下要隐藏
	private boolean SetDataClassify(BonusRecord item) {
		// Dates are compared at day precision: today is formatted and parsed back to drop the time
		// of day. When an end time is empty or fails to parse, that date keeps its default of the
		// current instant, which is later than today's midnight and so counts as not expired.
		Date tempcurDate = new Date(System.currentTimeMillis());
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date itemDate = new Date();
		Date curDate = new Date();
		Date itemUserDate = new Date();
		try {
			if (!TextUtils.isEmpty(item.getBonusEndTime())) {
				itemDate = df.parse(item.getBonusEndTime());
			}
			if (!TextUtils.isEmpty(item.getUsedEndTime())) {
				itemUserDate = df.parse(item.getUsedEndTime());
			}
			curDate = df.parse(df.format(tempcurDate));
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		int isStatus = item.getStatus();
		// 判断是有效还是无效红包
		if (this.isEffective) {

			// In the valid view an unactivated bonus whose end date is before today, or an
			// activated one whose used end date is before today, is hidden, as is any status -1;
			// an end date equal to today still counts as valid.
			if (isStatus == 0 && itemDate.compareTo(curDate) != 0
					&& !itemDate.after(curDate)) {// 未激活且过期
				return false;
			}
			if (isStatus == 1 && itemUserDate.compareTo(curDate) != 0
					&& !itemUserDate.after(curDate)) {// 已激活且过期
				return false;
			}

			if (isStatus == -1) {// status 为-1，已过期
				return false;

			}

		} else {

			// The invalid view is the complement for statuses 0 and 1, hiding those that end today
			// or later; status -1 and any other status fall through to the business-type filter.
			if (isStatus == 0 && (itemDate.compareTo(curDate) == 0 || itemDate.after(curDate))) {// 未激活且不过期
				return false;
			}
			if (isStatus == 1 && (itemUserDate.compareTo(curDate) == 0 || itemUserDate.after(curDate))) {// 已激活且不过期
				return false;
			}

		}
		// 按业务类型筛选
		String[] itemBusinessList = item.getBusinessTypes();
		boolean returnValue;
		// Business types match by substring, so any entry containing a listed code passes: 酒店
		// accepts 1001, 1003 or 1005, 机票 1002, 火车票 1022 and 汽车票 1014. With null types every label
		// except 全部 fails, and an unrecognised label lets every record through.
		if (rechargeType.equals("全部")) {
			returnValue = true;
		} else if (null == itemBusinessList) {
			returnValue = false;
		} else if (rechargeType.equals("酒店")) {
			returnValue = false;
			for (String itemBusiness : itemBusinessList) {
				if (itemBusiness.contains("1001")
						|| itemBusiness.contains("1003")
						|| itemBusiness.contains("1005")) {
					returnValue = true;
				}
			}
		} else if (rechargeType.equals("机票")) {
			returnValue = false;
			for (String itemBusiness : itemBusinessList) {
				if (itemBusiness.contains("1002")) {
					returnValue = true;
				}
			}
			
		} else if(rechargeType.equals("火车票")) {
			returnValue = false;
			for (String itemBusiness : itemBusinessList) {
				if (itemBusiness.contains("1022")) {
					returnValue = true;
				}
			}
	
		} else if(rechargeType.equals("汽车票")) {
			returnValue = false;
			for (String itemBusiness : itemBusinessList) {
				if (itemBusiness.contains("1014")) {
					returnValue = true;
				}
			}
		
		} else {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * Caches one row's child views; saved as the row's tag in getView.
	 */
	class ViewHolder {
		private TextView isEffective;
		private TextView userEffectime;
		private LinearLayout hongbaoitemView;
		private LinearLayout statusView;
		private TextView amountView;
		private TextView comeFromView;
		private TextView dateView;
		private TextView explainView;

		private TextView hbtypeView;

		private TextView bonusName;

		private LinearLayout hongbaotitleView;

		private TextView moneyFlag;
	}

}
