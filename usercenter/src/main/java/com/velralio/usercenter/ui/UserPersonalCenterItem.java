/*
 * Builds one row of the personal center from an inflated layout with an icon, title, count,
 * description, arrow and divider line. The constructors that take attributes read the
 * UserCenterItemView styleable to fill these views. The context-only constructor keeps the
 * layout's own content, with the count and divider hidden. Setters and getters then change or read
 * the views at runtime.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;

public class UserPersonalCenterItem extends RelativeLayout {
    
	private Context mContext ;
	
	private ImageView mThemeIcon, mItemArrow ;
    
	private TextView mThemeInfo, mThemeNum, mThemeDesc ;
    
	private View mThemeLine ;
    
    public UserPersonalCenterItem(Context context, AttributeSet attrs,
    		int defStyle) {
    	super(context, attrs, defStyle);
    	mContext = context ;
    	init(attrs) ;
    }
    
    public UserPersonalCenterItem(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	mContext = context ;
    	init(attrs) ;
    }
    
    public UserPersonalCenterItem(Context context) {
    	super(context);
    	mContext = context ;
    	init() ;
    }
    
    private void init() {
    	// Inflates into this view itself, so the child views exist before the lookups below; the
    	// count and divider start hidden whatever the layout says.
    	View.inflate(mContext, R.layout.myelong_user_personal_center_item, this) ;
    	mThemeIcon = (ImageView) findViewById(R.id.user_center_item_mThemeIcon) ;
    	mItemArrow = (ImageView) findViewById(R.id.user_center_item_mItemArrow) ;
    	mThemeInfo = (TextView) findViewById(R.id.user_center_item_mThemeInfo) ;
    	mThemeNum = (TextView) findViewById(R.id.user_center_item_mThemeNum) ;
    	mThemeDesc = (TextView) findViewById(R.id.user_center_item_mThemeDesc) ;
    	mThemeLine = (View) findViewById(R.id.user_center_item_mThemeLine) ;
    	mThemeNum.setVisibility(View.GONE);
    	mThemeLine.setVisibility(View.GONE);
    }
    
    private void init(AttributeSet attrs) {
    	init() ;
    	// Attributes are read by position within the styleable: 0 title, 1 count, 2 description, 3
    	// divider visibility, 4 count visibility, 5 icon.
    	TypedArray ta = mContext.obtainStyledAttributes(attrs,
				 R.styleable.UserCenterItemView) ;
    	// getString returns null for an attribute that is not set, and setting null text leaves
    	// the view empty.
    	setmThemeInfoText(ta.getString(0)) ;
    	setmThemeNumText(ta.getString(1));
    	setmThemeDesc(ta.getString(2));
    	// Both visibility flags default to false, which keeps the hidden state set by init().
    	boolean hasThemeNum = ta.getBoolean(4, false);
    	setmThemeNumVisibility(hasThemeNum);
    	boolean hasThemeLine = ta.getBoolean(3, false);
    	setmThemeLineVisibility(hasThemeLine);
    	
    	Drawable mThemeIconDrawable = ta.getDrawable(5);
    	// When the icon attribute is not set, the icon defined by the layout stays.
    	if(null != mThemeIconDrawable)
    		setmThemeIcon(ta.getDrawable(5)) ;
    	// The TypedArray is recycled only after all the reads above.
    	ta.recycle();
    }
    
    /**
     * false uses GONE, so the hidden count takes up no space in the row.
     */
    public void setmThemeNumVisibility(boolean flag) {
    	if(flag) {
    		mThemeNum.setVisibility(View.VISIBLE);
    	} else  {
    		mThemeNum.setVisibility(View.GONE) ;
    	}
    }
    
    public void setmThemeLineVisibility(boolean flag) {
    	if(flag) {
    		mThemeLine.setVisibility(View.VISIBLE);
    	} else {
    		mThemeLine.setVisibility(View.GONE);
    	}
    }
    
    public void setmThemeIcon(Drawable drawable) {
    	mThemeIcon.setImageDrawable(drawable);
    }
    
    public void setmThemeIcon(int icon_id) {
    	mThemeIcon.setImageResource(icon_id);
    }
    
    /**
     * Getters return the displayed text with surrounding whitespace trimmed.
     */
    public String getmThemeInfoText() {
    	return mThemeInfo.getText().toString().trim();
    }
    
    public void setmThemeInfoText(String info) {
    	mThemeInfo.setText(info);
    }
    
    public String getmThemeNumText() {
    	return mThemeNum.getText().toString().trim();
    }
    
    public void setmThemeNumText(String num) {
    	mThemeNum.setText(num);
    }
    
    public String getmThemeDescText() {
    	return mThemeDesc.getText().toString().trim();
    }
    
    public void setmThemeDesc(String desc) {
    	mThemeDesc.setText(desc);
    }
    
}
