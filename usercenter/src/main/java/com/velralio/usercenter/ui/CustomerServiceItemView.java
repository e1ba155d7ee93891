/*
 * Shows a customer-service entry made of a title, a description and an icon, inflated from a
 * layout. The two XML-aware constructors run init(attrs), which first inflates and finds the
 * children through init() and then fills them from the styled attributes. The context-only
 * constructor only inflates, leaving the children empty.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;

public class CustomerServiceItemView extends RelativeLayout {

    ImageView iv_icon;
    TextView tv_dec;
    TextView tv_tilte;

    /**
     * Kept so both init methods can inflate and read attributes; every constructor assigns it
     * before calling init.
     */
    Context mContext;

    public CustomerServiceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init(attrs);
    }

    public CustomerServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public CustomerServiceItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init(AttributeSet attrs) {
        init();
        // Index 0 is the title, 1 the description and 2 the icon drawable.
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.CustomerServiceItemView);
        tv_tilte.setText(ta.getString(0));
        tv_dec.setText(ta.getString(1));
        iv_icon.setImageDrawable(ta.getDrawable(2));
        ta.recycle();
    }

    private void init() {
        View.inflate(mContext, R.layout.myelong_customer_service_item, this);
        tv_tilte = (TextView) findViewById(R.id.customer_service_title);
        tv_dec = (TextView) findViewById(R.id.customer_service_dec);
        iv_icon = (ImageView) findViewById(R.id.customer_service_icon);
    }

}
