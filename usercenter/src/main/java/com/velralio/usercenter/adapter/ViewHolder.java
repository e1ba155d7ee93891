/*
 * Keeps one row's name texts, certificate list with its adapter, and edit and delete icons in
 * public fields for reuse.
 */
package com.velralio.usercenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.usercenter.widget.FlatternListView;

class ViewHolder {

    public TextView chineseName;
    public TextView englishName;
    public FlatternListView listView;
    public ImageView delete;
    public CustomerCertificateAdapter adapter;
    public ImageView edit;

}
