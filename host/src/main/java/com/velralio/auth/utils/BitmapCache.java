package com.velralio.auth.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片缓存: decodes pictures off the main thread and keeps them while memory allows.
 */
public class BitmapCache {

	private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Shows the thumbnail, or the picture itself scaled down when there is no thumbnail. The
	 * ImageView's tag must be sourcePath: a view that was given another picture in the meantime
	 * is left alone.
	 */
	public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath) {
		final String key = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
		if (TextUtils.isEmpty(key)) {
			iv.setImageBitmap(null);
			return;
		}
		Bitmap cached = get(key);
		iv.setImageBitmap(cached);
		if (cached != null) {
			return;
		}
		DECODER.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bmp = TextUtils.isEmpty(thumbPath) ? null : BitmapFactory.decodeFile(thumbPath);
				if (bmp == null && !TextUtils.isEmpty(sourcePath)) {
					try {
						bmp = Bimp.revitionImageSize(sourcePath);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (bmp == null) {
					return;
				}
				put(key, bmp);
				final Bitmap result = bmp;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (sourcePath != null && sourcePath.equals(iv.getTag())) {
							iv.setImageBitmap(result);
						}
					}
				});
			}
		});
	}

	private synchronized Bitmap get(String key) {
		SoftReference<Bitmap> ref = cache.get(key);
		return ref == null ? null : ref.get();
	}

	private synchronized void put(String key, Bitmap bmp) {
		cache.put(key, new SoftReference<Bitmap>(bmp));
	}
}
