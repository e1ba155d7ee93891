/*
 * Holds the delete icon, the type label, the type-choose area and the number field of one
 * certificate row for reuse.
 */
package com.velralio.usercenter.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CertificateViewHolder {

    public ImageView delete;

    public TextView typeName;

    public LinearLayout chooseType;

    public EditText typeNumber;

}
