/*
 * Text view that draws a growing translucent circle from the touch point while a finger is down.
 * onTouchEvent records the press point and time on down, and clears them on up or cancel. Each
 * onDraw draws the circle, enlarges it and calls invalidate, so each frame schedules the next.
 * This goes on until the radius reaches the larger side, the press ends, or 400 ms or more pass
 * between frames. A disabled view draws no circle and consumes touches without passing them on.
 */
package com.velralio.auth.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class AndroidLWavesTextView extends TextView {
    /**
     * When both coordinates are -1, no press is being tracked, and a new down is accepted only in
     * that state.
     */
    private float circlex = -1;
    private float circley = -1;
    Paint paint = new Paint();
    /**
     * Starts at 5, but reset sets it to 0, so only the first press after construction begins at
     * radius 5.
     */
    int circleRadius = 5;
    int width, height;
    boolean isPress = false;
    private long lastTime;

    public AndroidLWavesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White at alpha 51 out of 255, which is 20% opacity.
        int color = Color.argb(51, 255, 255, 255);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A second down while a circle is still tracked is ignored until reset puts the
                // coordinates back to -1.
                if (circlex < 0 && circley < 0 && isEnabled()) {
                    circlex = event.getX();
                    circley = event.getY();
                    isPress = true;
                    lastTime = System.currentTimeMillis();
                    invalidate();
                }
            } else if (MotionEvent.ACTION_CANCEL == action) {
                isPress = false;
                reset();
                invalidate();
            } else if (MotionEvent.ACTION_UP == action) {
                isPress = false;
                reset();
                invalidate();
            }
            return super.onTouchEvent(event);
        } else {
            // Returning true consumes the event, so a disabled view still swallows touches.
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnabled()) {
            width = getWidth();
            height = getHeight();
            int scale = 18;
            int maxSpan = Math.max(height, width);
            // Growth per frame is one eighteenth of the larger side. For example, a 360 px wide
            // view grows by 20 px per frame and covers its width in 18 frames. Below 18 px the
            // integer division gives 0 and the circle does not grow.
            int circleAdd = maxSpan / scale;
            if (circleRadius < maxSpan && isPress && circlex > 0
                    && circley > 0
                    && (System.currentTimeMillis() - lastTime) < 400) {
                canvas.drawCircle(circlex, circley, circleRadius, paint);
                circleRadius += circleAdd;
                lastTime = System.currentTimeMillis();
                invalidate();
            } else {
                // Last frame: the circle is drawn once more at its final size if the press is
                // still held. State is then cleared so the next down is accepted.
                if (isPress)
                    canvas.drawCircle(circlex, circley, circleRadius, paint);
                reset();
            }
        }

    }

    private void reset() {
        circleRadius = 0;
        circlex = -1;
        circley = -1;
        isPress = false;
        lastTime = 0;
    }

    public void resetDraw() {
        reset();
        invalidate();
    }
}
