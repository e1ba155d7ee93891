/*
 * Shows postal addresses with a highlight for the one in use, a default marker and a masked phone
 * number, and forwards row taps to a callback interface. The activity supplies the list at
 * construction, registers an IMyElongInvoiceAddressClickListener, and toggles delete mode and the
 * in-use id. getView rebuilds every click handler on each bind with the row's position, so
 * callbacks report positions into the shared list rather than entities.
 */
package com.velralio.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.MyElongInvoiceAddressEntity;

import java.util.List;

/**
 * 邮寄地址列表适配器
 */

public class MyElongInvoiceAddressAdapter extends BaseAdapter {
	private List<MyElongInvoiceAddressEntity> addressListData;
	private Context mContext;
	private IMyElongInvoiceAddressClickListener listener;
	/**
	 * When true the delete icon is shown and the set-default and edit taps are ignored; item taps
	 * still reach onItemClick.
	 */
	private boolean isDeleteModel;
	private long id;// 当前使用的地址id

	public void setListener(IMyElongInvoiceAddressClickListener listener) {
		this.listener = listener;
	}

	public void setDeleteModel(boolean isDeleteModel) {
		this.isDeleteModel = isDeleteModel;
		notifyDataSetChanged();
	}

	/**
	 * Does not refresh the list; the new id only takes effect on the next getView.
	 */
	public void setUsed(long id) {
		this.id = id;
	}

	/**
	 * Keeps the caller's list by reference; setData clears and refills that same list.
	 */
	public MyElongInvoiceAddressAdapter(Context context,
			List<MyElongInvoiceAddressEntity> invoiceAddressList) {
		mContext = context;
		addressListData = invoiceAddressList;
	}

	public void setData(List<MyElongInvoiceAddressEntity> invoiceAddressList) {
		addressListData.clear();
		addressListData.addAll(invoiceAddressList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == addressListData ? 0 : addressListData.size();
	}

	@Override
	public Object getItem(int position) {
		return null == addressListData ? null : addressListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_invoice_address, null);
			holder.item = (LinearLayout) convertView.findViewById(R.id.item);
			holder.delete = (ImageView) convertView.findViewById(R.id.delete);
			holder.setDefault = (LinearLayout) convertView
					.findViewById(R.id.set_default);
			holder.isSelected = (Button) convertView
					.findViewById(R.id.selected);
			holder.isDefault = (TextView) convertView
					.findViewById(R.id.is_default);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.postCode = (TextView) convertView
					.findViewById(R.id.postcode);
			holder.edit = (ImageView) convertView
					.findViewById(R.id.invoice_address_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyElongInvoiceAddressEntity item = addressListData.get(position);
		// 当前使用的地址以红色显示
		if (id != item.getId()) {
			holder.name.setTextColor(-11184811);
			holder.phone.setTextColor(-11184811);
			holder.address.setTextColor(-11184811);
			holder.postCode.setTextColor(-11184811);
		} else {
			holder.name.setTextColor(-65536);
			holder.phone.setTextColor(-65536);
			holder.address.setTextColor(-65536);
			holder.postCode.setTextColor(-65536);
		}
		// Handlers capture the bound position and are replaced on every bind, so a reused row
		// reports its current position.
		holder.item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});

		if (isDeleteModel) {
			holder.delete.setVisibility(View.VISIBLE);
			holder.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.deleteClick(position);
					}
				}
			});
		} else {
			holder.delete.setVisibility(View.GONE);
			// Clearing the handler stops a row reused from delete mode from still firing
			// deleteClick.
			holder.delete.setOnClickListener(null);
		}
		if (item.isDefault()) {
			holder.isDefault.setText("\u9ed8\u8ba4\u90ae\u5bc4\u5730\u5740");
			holder.isSelected.setBackgroundResource(R.drawable.myelong_checked);
			// A default row has no set-default handler, so tapping it does nothing.
			holder.setDefault.setOnClickListener(null);
		} else {
			holder.isDefault.setText("\u8bbe\u7f6e\u4e3a\u9ed8\u8ba4\u90ae\u5bc4\u5730\u5740");
			holder.isSelected
					.setBackgroundResource(R.drawable.myelong_not_checked);
			holder.setDefault.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!isDeleteModel) {
						if (listener != null) {
							listener.setDefault(position);
						}
					}
				}
			});
		}

		String name = item.getName();
		// Names longer than five characters are cut to three plus an ellipsis, e.g. a
		// six-character name shows its first three characters followed by "...".
		if (!TextUtils.isEmpty(name) && name.length() > 5) {
			name = name.substring(0, 3) + "...";
		}
		holder.name.setText(name);
		holder.phone.setText(asteriskCred(item.getAreaCode(),
				item.getPhoneNumber()));
		String address = "";
		// Province and city are skipped when empty or equal to the literal "china"; a space
		// separates them from the street text only when more than one character was collected.
		if (!TextUtils.isEmpty(item.getProvince())
				&& !item.getProvince().equals("china")) {
			address += item.getProvince();
		}
		if (!TextUtils.isEmpty(item.getCity())
				&& !item.getCity().equals("china")) {
			address += item.getCity();
		}
		if (address.length() > 1) {
			address += " ";
		}
		address += item.getAddressContent();
		holder.address.setText(address);
		holder.postCode.setText(item.getPostCode());
		holder.edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isDeleteModel) {
					if (listener != null) {
						listener.editClick(position);
					}
				}
			}
		});

		return convertView;
	}

	public class ViewHolder {
		public LinearLayout item;
		public ImageView delete;
		public LinearLayout setDefault;
		public Button isSelected;
		public TextView isDefault;
		public TextView name;
		public TextView phone;
		public TextView address;
		public TextView postCode;
		public ImageView edit;
	}

	public interface IMyElongInvoiceAddressClickListener {
		public void onItemClick(int position);

		public void deleteClick(int position);

		public void setDefault(int position);

		public void editClick(int position);
	}

	/**
	 * 手机号码脱敏显示
	 * 
	 * @param areacode
	 *            国际区号
	 * @param myCred
	 *            手机号
	 * @return 脱敏后的手机号，号码无效时返回空串
	 */
	public String asteriskCred(String areacode, String myCred) {
		String cred;

		// Empty numbers or numbers shorter than 8 characters yield an empty string. For area codes
		// 852 and 853 characters 2 to 5 are masked, so "12345678" becomes "12****78"; otherwise
		// characters 3 to 6 are masked, so "13812345678" becomes "138****5678". A non-empty area
		// code is then prefixed as "+", the code and two spaces.
		if (!TextUtils.isEmpty(myCred) && myCred.length() >= 8) {
			if ("852".equals(areacode) || "853".equals(areacode)) {
				// 852/853区号
				cred = myCred.substring(0, 2) + "****" + myCred.substring(6);
			} else {
				cred = myCred.substring(0, 3) + "****" + myCred.substring(7);
			}

			if (!TextUtils.isEmpty(areacode)) {
				// 区号不为空时，组合区号+手机号
				cred = "+" + areacode + "  " + cred;
			}
		} else {
			cred = "";
		}

		return cred;
	}
}
