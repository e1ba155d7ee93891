/*
 * Shrinks the font on each draw until the text fits the view's width. onDraw takes the size from
 * adjustTextSize, forces a single line at 15 or less, applies the size in sp, then draws.
 */
package com.velralio.auth.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动调整文字大小的 TextView
 */
public class AutoAdjustTextView extends TextView {
    /**
     * 最小字号限制
     */
    public static final int MIN_TEXTSIZE = 15;
    /**
     * Starting size in sp; each draw restarts from it, so shrinking never compounds across draws.
     */
    private float m_originalTextSize;

    public AutoAdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_originalTextSize = getTextSize();
        // The size is stored in sp because setTextSize(float) reads its argument as sp.
        m_originalTextSize /= context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 对TextView设置具体的文字值和大小
        float newTextSize = adjustTextSize(canvas);

        // At or below 15 the text is forced onto a single line.
        if (newTextSize <= 15) {
            setSingleLine();
        }

        setTextSize(newTextSize);

        // 调用TextView的onDraw方法
        super.onDraw(canvas);
    }

    /**
     * description : 逐级降低字号直到刚好放入一行中
     */
    public float adjustTextSize(Canvas canvas) {
        if (getText() == null) {
            return m_originalTextSize;
        }

        String myText = getText().toString();

        // 如果内容为空，那么直接返回
        if (TextUtils.isEmpty(myText)) {
            return m_originalTextSize;
        }

        // 获得TextView的宽度
        int w = getWidth();

        // 设置文字操作
        int realTextSize = (int) m_originalTextSize;
        Paint p = new Paint();
        // Paint needs pixels, so the sp value is scaled by scaledDensity; the int cast has already
        // dropped any fraction.
        p.setTextSize(realTextSize * getResources().getDisplayMetrics().scaledDensity);

        // 逐级降低字号直到刚好放入一行中
        while (p.measureText(myText) > w && --realTextSize > MIN_TEXTSIZE) {
            p.setTextSize(realTextSize * getResources().getDisplayMetrics().scaledDensity);
        }

        // Example: starting from 20 with text too wide at every size, 19 to 16 are tried, then the
        // decrement to 15 ends the loop and 15 is returned without being measured.
        return realTextSize;
    }
}
