/*
 * Declares one conversion hook that turns a bitmap into another bitmap.
 */
package com.velralio.usercenter.ui;

import android.graphics.Bitmap;

public interface IBitmapConverter {

    /**
     * 图片转换
     */
    public Bitmap convertBitmap(Bitmap bm);
}
