/*
 * Fills a grid of supported bank card types, one cell per CreditCardType showing a bank icon and
 * name, and reuses recycled cells through a ViewHolder kept in the view's tag. Every item is
 * reported disabled, so the grid only displays. A private helper can resize a cell after layout by
 * tracking the tallest name height in a static field that all instances share, and that field is
 * reset at the first cell of each row of GRIVEW_COLUMN_NUMS columns.
 */
package com.velralio.payment.paymethod.newbankcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.auth.entity.CreditCardType;
import com.velralio.payment.paymethod.creditcard.CreditCardPayUtil;

import java.util.List;

public class BankCardSupportAdapter extends BaseAdapter
{
	/**
	 * Tallest name height seen so far in the current grid row; it is static, so every adapter
	 * instance shares it, and only the layout listener in setCloumnHeight writes it.
	 */
	public static int	GRIVIEW_COLUMN_HEIGHT	= 0;

	/**
	 * Columns per grid row; setCloumnHeight resets the running height at positions that are
	 * multiples of it, for example 0, 3 and 6 with the default of 3.
	 */
	public static int	GRIVEW_COLUMN_NUMS		= 3;

	private Activity	context;

	private List<CreditCardType> CreditCardTypeList;

	public BankCardSupportAdapter(Activity context, List<CreditCardType> CreditCardTypeList)
	{
		this.context = context;
		this.CreditCardTypeList = CreditCardTypeList;
	}

	@Override
	public int getCount()
	{
		// A null list and an empty list both give zero items.
		return CreditCardTypeList != null && CreditCardTypeList.size() > 0 ? CreditCardTypeList.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return CreditCardTypeList != null && CreditCardTypeList.size() > 0 ? CreditCardTypeList.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return CreditCardTypeList != null && CreditCardTypeList.size() > 0 ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.payment_popupwindow_support_bankcard_item, null);
			viewHolder.bankCardIcon = (ImageView) convertView.findViewById(R.id.payment_popupwindow_bankcard_icon);
			viewHolder.bankCardName = (TextView) convertView.findViewById(R.id.payment_popupwindow_bankcard_name);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A bank id with no icon (result 0 or less) hides both the icon and the name, so the cell
		// stays in the grid but is blank; both branches set visibility because a recycled cell may
		// carry the other state.
		int resId = CreditCardPayUtil.getBankIconById(CreditCardTypeList.get(position).Id);
		String bankname = CreditCardTypeList.get(position).Name;
		if (resId > 0)
		{
			viewHolder.bankCardIcon.setVisibility(View.VISIBLE);
			viewHolder.bankCardIcon.setBackgroundResource(resId);
			viewHolder.bankCardName.setVisibility(View.VISIBLE);
			viewHolder.bankCardName.setText(bankname);
		} else
		{
			viewHolder.bankCardIcon.setVisibility(View.GONE);
			viewHolder.bankCardName.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder
	{
		public ImageView	bankCardIcon;
		public TextView		bankCardName;
	}

	/**
	 * set GridView Column Height
	 */
	private void setCloumnHeight(final View convertView, final ViewHolder viewHolder, final int position)
	{
		ViewTreeObserver vto2 = convertView.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener is removed first so it runs once for each setCloumnHeight call, not
				// on every later layout pass.
				convertView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// Only the first column resets the running maximum. For names 40, 60 and 50 high
				// laid out in order, the cells get 40, 60 and 60.
				if (position % GRIVEW_COLUMN_NUMS == 0)
					GRIVIEW_COLUMN_HEIGHT = 0;
				if (viewHolder.bankCardName.getHeight() > GRIVIEW_COLUMN_HEIGHT)
				{
					GRIVIEW_COLUMN_HEIGHT = viewHolder.bankCardName.getHeight();
				}
				setHeight(convertView, viewHolder, GRIVIEW_COLUMN_HEIGHT);

			}
		});
	}

	/**
	 * set column Height
	 */
	public void setHeight(View convertView, ViewHolder viewHolder, int height)
	{
		// Cell height is the icon's measured height plus the given height; width wraps content.
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, viewHolder.bankCardIcon.getHeight()
				+ height);
		convertView.setLayoutParams(param);
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// Together with isEnabled, this makes every cell take no clicks and no selection.
		return false;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return false;
	}

}
