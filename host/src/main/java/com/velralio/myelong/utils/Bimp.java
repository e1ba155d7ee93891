/*
 * Shares image-picking state in public static fields: bitmap and path lists, upload flags, file
 * IDs, the max and min counters and act_bool. revitionImageSize decodes an image shrunk so that
 * each side is about 200 pixels or less.
 */
package com.velralio.myelong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Bimp {
	public static int max = 0;

	public static boolean act_bool = true;
	public static List<Bitmap> bmp = new ArrayList<Bitmap>();
	public static List<Bitmap> cbmp = new ArrayList<Bitmap>();
	public static List<String> drr = new ArrayList<String>();
	public static List<String> cdrr = new ArrayList<String>();
	/**
	 * 是否已经上传过
	 */
	public static List<Boolean> isAlreadyUpload = new ArrayList<Boolean>();
	public static int min = 0;

	public static List<String> fileIdList = new ArrayList<String>();

	public static Bitmap revitionImageSize(String path) throws IOException {

		BitmapFactory.Options options = new BitmapFactory.Options();
		int scale = 0;
		// The first pass reads only the dimensions and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Each step halves both sides. For 1000x600, scale 3 gives 125x75, the first size with
		// both sides at most 200, so inSampleSize becomes 8.
		while ((options.outWidth >> scale) > 200
				|| (options.outHeight >> scale) > 200) {
			scale++;
		}
		options.inSampleSize = (int) Math.pow(2.0D, scale);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Leaves min and fileIdList untouched.
	 */
	public static void clearData() {
		max = 0;
		act_bool = true;
		bmp.clear();
		drr.clear();
		cbmp.clear();
		cdrr.clear();
		isAlreadyUpload.clear();
	}

	public static void clearComplaintData() {
		max = 0;
		act_bool = true;
		cbmp.clear();
		cdrr.clear();
	}

}
