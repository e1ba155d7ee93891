/*
 * Shows up to three of a traveller's certificates as read-only rows, each with the type name and a
 * masked number. On every data change each certificate's mark is set to the position of its type
 * name in the traveller_certificate string array. The list is then sorted by that mark, so rows
 * follow the array's order.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.CustomerCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomerCertificateAdapter extends BaseAdapter {
	
	private List<CustomerCertificate> customerCertificates;
	
	/**
	 * Type names from the resource array, in the order that defines sorting.
	 */
	private List<String> certificateDataAll = new ArrayList<String>();
	
	private Context mContext;
	
	public CustomerCertificateAdapter(Context context, List<CustomerCertificate> customerCertificates) {
		String[] spinnerData = context.getResources().getStringArray(R.array.traveller_certificate);
		for (int i = 0; i < spinnerData.length; i++) {
			certificateDataAll.add(spinnerData[i]);
		}
		this.mContext = context;
		this.customerCertificates = customerCertificates;
		if(this.customerCertificates == null){
			this.customerCertificates = new ArrayList<CustomerCertificate>();
		}
		for(int i = 0; i < this.customerCertificates.size(); i++){
			// indexOf gives -1 for a type name missing from the array, so such certificates sort
			// ahead of all known types. For example, marks 2, -1 and 0 end up ordered -1, 0, 2.
			this.customerCertificates.get(i).mark = certificateDataAll.indexOf(customerCertificates.get(i).idTypeName);
		}
		Collections.sort(this.customerCertificates, new CertificateComparator());
	}
	
	public void setData(List<CustomerCertificate> customerCertificates){
		this.customerCertificates = customerCertificates;
		if(this.customerCertificates == null){
			this.customerCertificates = new ArrayList<CustomerCertificate>();
		}
		for(int i = 0; i < this.customerCertificates.size(); i++){
			this.customerCertificates.get(i).mark = certificateDataAll.indexOf(customerCertificates.get(i).idTypeName);
		}
		Collections.sort(this.customerCertificates, new CertificateComparator());
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Rows are capped at three, so certificates sorted past third place are not shown.
		return customerCertificates.size() <= 3 ? customerCertificates.size() : 3 ;
	}

	@Override
	public Object getItem(int arg0) {
		return customerCertificates.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		CertificateViewHolder holder;
		if(contentView == null){
			holder = new CertificateViewHolder();
			contentView = View.inflate(mContext, R.layout.customer_certificate_item, null);
			holder.idType = (TextView) contentView.findViewById(R.id.certificate_idtypename);
			holder.idNumber = (TextView) contentView.findViewById(R.id.certificate_idnumber);
			contentView.setTag(holder);
		}else{
			holder = (CertificateViewHolder)contentView.getTag();
		}
		final CustomerCertificate certificate = customerCertificates.get(position);
		holder.idType.setText(certificate.idTypeName);
		// The stored number is decoded through Utils and then passed to StringUtils.asteriskCred
		// before display.
		holder.idNumber.setText(StringUtils.asteriskCred(Utils.decodingAndDecrypt(certificate.IdNumber)));
		return contentView;
	}
	
	public class CertificateComparator implements Comparator<CustomerCertificate> {
		public int compare(CustomerCertificate certificate1, CustomerCertificate certificate2) {
			int position1 = certificate1.mark;
			int position2 = certificate2.mark;
			return position1 - position2;
		}
	}
	
	/**
	 * Shadows the package-level CertificateViewHolder inside this adapter and holds only the two
	 * text views this read-only row needs.
	 */
	class CertificateViewHolder {
		public TextView idType;

		public TextView idNumber;
	}

}
