/*
 * Shows the user's saved bank cards, one row per card with bank name and icon, a masked card
 * number, holder name, a card-type label, an expired label and, in edit mode, a delete icon.
 * getView inflates or reuses a row and hands filling to onListItemPopulate. The edit flag is
 * shared by all rows; setEditMode changes it and forces every visible row to re-bind. A confirmed
 * delete is passed to the hosting activity, so the context given to the constructor must be a
 * MyElongBankCardListActivity or the cast fails.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongBankCardListActivity;
import com.velralio.usercenter.entity.BankCardInfo1;
import com.velralio.usercenter.utils.BankCardUtil;
import com.velralio.usercenter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的艺龙 - 我的银行卡列表适配器
 */
public class MyElongBankCardAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The constructor replaces this empty list with the caller's list, which it keeps by
	 * reference.
	 */
	private List<BankCardInfo1> mBankCardList = new ArrayList<BankCardInfo1>();
	private static final String TAG = "MyElongBankCardAdapter";
	/**
	 * Read on every bind to show or hide the delete icon and decide whether it gets a click
	 * listener.
	 */
	private boolean m_isEditMode;

	public MyElongBankCardAdapter(Context context,
			List<BankCardInfo1> mBankCardList, boolean isEdit) {
		this.mContext = context;
		this.mBankCardList = mBankCardList;
		this.m_isEditMode = isEdit;
	}

	@Override
	public int getCount() {
		return mBankCardList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBankCardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With nothing to show, the given view is returned as is and no binding happens.
		if (mBankCardList == null || mBankCardList.size() < 1) {
			return convertView;
		}

		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.item_myelong_bankcard_list, null);
			holder = new ViewHolder();

			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_remove);
			holder.bankIcon = (ImageView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_bankicon);
			holder.bankName = (TextView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_tv_bankname);
			holder.cardNumber = (TextView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_tv_cardnumber);
			holder.holderName = (TextView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_tv_holdername);
			holder.cardType = (TextView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_tv_cardtype);
			holder.ivArrow = (TextView) convertView
					.findViewById(R.id.item_myelong_bankcard_list_tv_rightarrow);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		onListItemPopulate(position, convertView, holder);
		return convertView;
	}

	private void onListItemPopulate(int position, View convertView,
			ViewHolder holder) {
		final BankCardInfo1 cardInfo = mBankCardList.get(position);

		if (cardInfo != null) {

			// CreditCardType is dereferenced here, so a card with a null type object cannot be
			// bound.
			final String bankTypeId = cardInfo.CreditCardType.Id;
			final String cardNumberInfo = cardInfo.CreditCardNumber;

			// Bank name and icon are set from the card only when the card type id is non-empty,
			// otherwise they are cleared. The icon is looked up in bankIdIconMap by that id.
			if (!Utils.isEmptyString(bankTypeId)) {
                holder.bankName.setText(cardInfo.CreditCardType.Name);
                holder.bankIcon.setBackgroundResource(BankCardUtil.bankIdIconMap
                        .get(bankTypeId));
			} else {
				holder.bankName.setText("");
				holder.bankIcon.setBackgroundResource(0);
			}
			if (!Utils.isEmptyString(cardNumberInfo)) {
				// The stored number is first decoded and decrypted, then masked by BankCardUtil,
				// and only the masked form is displayed.
				holder.cardNumber.setText(BankCardUtil
						.showMarkStr(BankCardUtil
								.decodingAndDecrypt(cardNumberInfo)));
			} else {
				holder.cardNumber.setText("");
			}
			holder.holderName.setText(cardInfo.HolderName);
			// BankCardType 2 gets one label and any other value gets the other.
			if (cardInfo.BankCardType ==2) {
				holder.cardType.setText("储蓄卡");
			}else {
				holder.cardType.setText("信用卡");
			}
			// The expired text goes into the ivArrow field; it is cleared otherwise so a recycled
			// row does not keep another card's label.
			if (cardInfo.IsOverdue) {
				holder.ivArrow.setText("已过期");
			}else {
				holder.ivArrow.setText("");
			}
			holder.deleteIcon.setVisibility(m_isEditMode ? View.VISIBLE : View.GONE);
			
            // No listener is set outside edit mode; a recycled row may keep an old listener, but
            // the icon is GONE then and cannot be tapped.
            if(m_isEditMode){
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	DialogUtils.showConfirmDialog(mContext,null,mContext.getString(R.string.delete_warning),new DialogInterface.OnClickListener() {
    						
    						@Override
    						public void onClick(DialogInterface dialog, int which) {
    							// Only the positive button deletes; any other button simply closes
    							// the dialog.
    							if(which == DialogInterface.BUTTON_POSITIVE){
    								((MyElongBankCardListActivity)mContext).delete(mBankCardList.get(position), cardInfo.CardHistoryType);
    							}
    						}
    					});
                    }
                });
            }
		}
	}

	public void setEditMode(boolean isEditMode) {
		this.m_isEditMode = isEditMode;
		// Re-binds the visible rows so the delete icons appear or vanish at once.
		notifyDataSetChanged();
	}

	/**
	 * Cached in each row's tag so findViewById runs only when a row is inflated.
	 */
	public class ViewHolder {
		ImageView bankIcon;
		TextView bankName;
		TextView cardNumber;
		TextView holderName;
		TextView cardType;
		TextView ivArrow;
		ImageView deleteIcon;
	}
}
