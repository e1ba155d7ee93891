package com.velralio.myelong.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * The image loader's downloader: http(s), file, content, assets and drawable addresses.
 */
public class ExtendedImageDownloader extends BaseImageDownloader {

	public ExtendedImageDownloader(Context context) {
		super(context);
	}
}
