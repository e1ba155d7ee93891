/*
 * Displays text that folds to a fixed number of lines with an ellipsis and expands again when
 * tapped, with an arrow image showing the state. setContentText stores the full text, resets the
 * state flags and posts a measurement that runs after layout. That runnable compares the laid-out
 * line count with lineNum, stores a cut copy of the text and decides whether the arrow shows. A
 * click on the whole layout swaps between the full and the cut text, but only when the text ran
 * past the limit. Changing the text size re-runs setContentText so the text is measured again.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;

public class ShrinkableTextView extends RelativeLayout {
    private Context mContext;
    /**
     * Full text as last set; empty when the content was null or empty.
     */
    private String mContentText = "";
    /**
     * Text shown when folded; set only by the measurement, and only when the text exceeds lineNum
     * lines.
     */
    private String mCutContentText = "";
    private RelativeLayout shrinkable_textview;
    private TextView mContent;
    private ImageView mClickBtn;
    /**
     * Number of lines kept when folded.
     */
    private int lineNum = 3;
    /**
     * Read from the styled attributes; when false the arrow stays hidden, but tapping still
     * toggles, because the click checks isShowClickBtn.
     */
    private boolean isNeedClickBtn = true;
    /**
     * True only when the measured text exceeded lineNum lines; it gates the click toggle.
     */
    private boolean isShowClickBtn = false;
    private boolean isShowAll = true;
    /**
     * Makes a posted measurement apply once per setContentText; initParams resets it.
     */
    private boolean isMeaseured = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private static final float defaultTextSize = 12f;
    private static final int defaultTextColor = Color.RED;

    public ShrinkableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ShrinkableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShrinkableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(mContext, R.layout.myelong_shrinkable_textview, this);
        shrinkable_textview = (RelativeLayout) findViewById(R.id.shrinkable_textview);
        mContent = (TextView) findViewById(R.id.content_tv);
        mClickBtn = (ImageView) findViewById(R.id.click_btn);
    }

    private void init(Context context, AttributeSet attrs) {
        initView(context);
        // Attributes are read only when the view comes from XML: index 0 is the text, 1 the size
        // in sp, 2 the colour and 3 whether the arrow may show.
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs,
                    R.styleable.ShrinkableTextView);
            String content = ta.getString(0);
            setContentTextColor(ta.getColor(2,
                    defaultTextColor));
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, ta.getFloat(
                    1, defaultTextSize));
            isNeedClickBtn = ta.getBoolean(3, true);
            ta.recycle();
            // Called after the size and colour are applied, so the posted measurement sees the
            // final text metrics.
            setContentText(content);
        }
        // 设置整个控件点击事件，只有超过一定行数才响应。
        shrinkable_textview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowClickBtn) {
                    if (isShowAll) {
                        isShowAll = false;
                        mContent.setText(mCutContentText);
                        mClickBtn.setImageResource(R.drawable.jiantou_down_icon);// 下箭头
                    } else {
                        isShowAll = true;
                        mContent.setText(mContentText);
                        mClickBtn.setImageResource(R.drawable.jiantou_up_icon);// 上箭头
                    }
                }
            }
        });
    }

    /**
     * 测量行数，超过限定行数时截断文字
     */
    private void initContentLines() {
        // Posted so it runs after the TextView has been laid out; before that, getLineCount and
        // getLayout do not yet reflect the text.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                if(!isMeaseured){
                    if (mContent.getLineCount() > lineNum) {
                        isShowClickBtn = true;
                        isShowAll = false;
                        // Offset just after the last character of the last kept line; with lineNum
                        // 3 it is the end of the third line, and three characters before it are
                        // dropped to make room for the ellipsis.
                        int end = mContent.getLayout().getLineEnd(lineNum - 1);
                        mCutContentText = mContent.getText().subSequence(0, end - 3) + "...";
                        mContent.setText(mCutContentText);
                    } else {
                        isShowClickBtn = false;
                        isShowAll = true;
                        mContent.setText(mContentText);
                    }
                    mClickBtn.setImageResource(isShowAll ? R.drawable.jiantou_up_icon
                            : R.drawable.jiantou_down_icon);
                    // Shown only when the attributes allow it and the text was long enough to
                    // fold.
                    mClickBtn.setVisibility(isNeedClickBtn && isShowClickBtn ? VISIBLE : GONE);
                }
                // Set even when the check is skipped, so later runnables from the same
                // setContentText do nothing.
                isMeaseured = true;
            }
        });
    }

    /**
     * 初始化参数
     */
    public void initParams() {
        mContentText = "";
        mCutContentText = "";
        isShowClickBtn = false;
        isShowAll = true;
        isMeaseured = false;
    }

    /**
     * 设置文字内容
     * 
     * @param content
     */
    public void setContentText(String content) {
        // Clears the previous text's measurement state before the new text is measured.
        initParams();
        if (TextUtils.isEmpty(content)) {
            mContent.setText("");
        } else {
            mContentText = content;
            mContent.setText(content);
        }
        initContentLines();
    }

    public void setContentTextColor(int colorId) {
        mContent.setTextColor(colorId);
    }

    public void setContentTextSize(float textSize) {
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Re-measures the stored text, since a new size changes how many lines it takes.
        setContentText(mContentText);
    }
}
