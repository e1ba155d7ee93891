/*
 * Contract for showing a bitmap in an ImageView once a load completes, with its display config, or
 * fails.
 */
package com.velralio.infrastructure.cache;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapDisplayer {

	public void loadCompletedisplay(ImageView imageView, Bitmap bitmap, BitmapDisplayConfig config);

	public void loadFailDisplay(ImageView imageView, Bitmap bitmap);

}
