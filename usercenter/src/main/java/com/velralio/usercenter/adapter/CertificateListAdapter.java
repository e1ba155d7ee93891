/*
 * Shows a traveller's identity documents as editable rows, each with a type label, an editable
 * number field and controls to delete and to choose the type. The list is sorted in place by each
 * certificate's mark whenever it is supplied, through the constructor or setData. Clicks on delete
 * and on the type area are passed by row position to listeners owned by the traveller information
 * activity. Edits to the number are written straight back into the shown certificate, so
 * getCertificateList returns the list with the user's edits.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongCommonTravellerInformationControlActivity;
import com.velralio.usercenter.entity.CustomerCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CertificateListAdapter extends BaseAdapter {

    private List<CustomerCertificate> customerCertificates;
    private MyElongCommonTravellerInformationControlActivity.CertificateDeleteListener deleteListener;
    private MyElongCommonTravellerInformationControlActivity.CertificateChooseListener chooseListener;
    private Context context;

    /**
     * A null list becomes an empty one, so getCount and getItem never meet null. The caller's own
     * list is sorted, so the caller sees the new order.
     */
    public CertificateListAdapter(Context context, List<CustomerCertificate> customerCertificates,
            MyElongCommonTravellerInformationControlActivity.CertificateDeleteListener deleteListener, MyElongCommonTravellerInformationControlActivity.CertificateChooseListener chooseListener) {
        this.context = context;
        this.customerCertificates = customerCertificates;
        if (this.customerCertificates == null) {
            this.customerCertificates = new ArrayList<CustomerCertificate>();
        }
        Collections.sort(this.customerCertificates, new CertificateComparator());
        this.deleteListener = deleteListener;
        this.chooseListener = chooseListener;
    }

    /**
     * Same null handling and sort as the constructor, then asks the list view to rebind.
     */
    public void setData(List<CustomerCertificate> customerCertificates) {
        this.customerCertificates = customerCertificates;
        if (this.customerCertificates == null) {
            this.customerCertificates = new ArrayList<CustomerCertificate>();
        }
        Collections.sort(this.customerCertificates, new CertificateComparator());
        this.notifyDataSetChanged();
    }

    public List<CustomerCertificate> getCertificateList() {
        return customerCertificates;
    }

    public int getCount() {
        return customerCertificates.size();
    }

    public Object getItem(int arg0) {
        return customerCertificates.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View contentView, ViewGroup parent) {
        final CertificateViewHolder holder;
        if (contentView == null) {
            holder = new CertificateViewHolder();
            contentView = View.inflate(context, R.layout.traveller_certificate_item, null);
            holder.delete = (ImageView) contentView.findViewById(R.id.delete);
            // Clicks are forwarded only when a listener was given.
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(position);
                    }
                }
            });
            holder.typeName = (TextView) contentView.findViewById(R.id.type_name);
            holder.chooseType = (LinearLayout) contentView.findViewById(R.id.type_choose);
            holder.chooseType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseListener != null) {
                        chooseListener.onChooseClick(position);
                    }
                }
            });
            holder.typeNumber = (EditText) contentView.findViewById(R.id.type_number);
            holder.typeNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change trims the text and stores it after passing it through
                    // Utils.encryptAndEncoding, the counterpart of the decodingAndDecrypt call in
                    // getView.
                    customerCertificates.get(position).IdNumber = s == null ? null : Utils
                            .encryptAndEncoding(s.toString().trim());

                }
            });
            contentView.setTag(holder);
        } else {
            holder = (CertificateViewHolder) contentView.getTag();
        }
        final CustomerCertificate certificate = customerCertificates.get(position);
        holder.typeName.setText(certificate.idTypeName);
        // Only a non-empty stored number is decoded and written into the field. Setting the text
        // fires the watcher above, which stores the value again through the encoding call.
        if (!TextUtils.isEmpty(certificate.IdNumber)) {
            holder.typeNumber.setText(Utils.decodingAndDecrypt(certificate.IdNumber));
        }
        return contentView;
    }

    /**
     * Orders certificates by ascending mark, and the subtraction yields a negative, zero or
     * positive result to match. Collections.sort is stable, so certificates with equal marks keep
     * their relative order. The mark is not assigned here, so the order depends on what callers
     * put in it.
     */
    public class CertificateComparator implements Comparator<CustomerCertificate> {
        public int compare(CustomerCertificate certificate1, CustomerCertificate certificate2) {
            int position1 = certificate1.mark;
            int position2 = certificate2.mark;
            return position1 - position2;
        }
    }

}
