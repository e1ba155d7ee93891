/*
 * Lists supported bank cards, each row showing the bank name and an icon resolved from its Id
 * through BankCardUtil.bankIdIconMap. getView reuses the row passed in with its tagged ViewHolder,
 * and inflates and tags a new row only when none is given.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.others.BankCardType;
import com.velralio.usercenter.utils.BankCardUtil;

import java.util.ArrayList;
import java.util.List;

public class SupportBankListAdapter extends BaseAdapter {
	private Context mContext;
	private List<BankCardType> mBankCardList = new ArrayList<BankCardType>();

	public SupportBankListAdapter(Context context, List<BankCardType> list) {
		mContext = context;
		// The caller's list replaces the initial empty one without copying; count and items read
		// it directly.
		mBankCardList = list;

	}

	@Override
	public int getCount() {
		return mBankCardList.size();
	}

	@Override
	public Object getItem(int i) {
		return mBankCardList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so row ids do not tell banks apart.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		ViewHolder holder = null;
		if (view == null) {
			view = View.inflate(mContext, R.layout.item_myelong_support_bank,
					null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) view
					.findViewById(R.id.item_myelong_support_bank_iv_icon);
			holder.textView = (TextView) view
					.findViewById(R.id.item_myelong_support_bank_iv_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String bankname = mBankCardList.get(i).Name;
		holder.textView.setText(bankname);

		// Any exception thrown while looking up or setting the icon falls back to the default bank
		// drawable.
		try {
			holder.imageView.setImageResource(BankCardUtil.bankIdIconMap
					.get(mBankCardList.get(i).Id));
		} catch (Exception e) {
			holder.imageView.setImageResource(R.drawable.payment_bank_default);
		}
		return view;
	}

	public class ViewHolder {
		public ImageView imageView;
		public TextView textView;
	}

}
