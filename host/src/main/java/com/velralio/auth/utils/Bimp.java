/*
 * Bimp holds shared static state for selected images: bitmap lists and path lists, upload flags
 * and file ids, and counters. It also has a helper that loads a downscaled bitmap from a file.
 * clearData resets the bitmap and path lists, the upload flags, max and act_bool.
 * clearComplaintData resets only the cbmp/cdrr pair with max and act_bool, so the bmp/drr lists
 * survive it.
 */
package com.velralio.auth.utils;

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

    public static List<Boolean> isAlreadyUpload = new ArrayList<Boolean>();
    public static List<String> fileIdList = new ArrayList<String>();

    public static int min = 0;

    /**
     * 压缩图片
     *
     * @param path 图片的路径
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            if ((options.outWidth >> i <= 200) && (options.outHeight >> i <= 200)) {
                break;
            }

            i += 1;
        }
		options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * 清除上传图片的数据
     */
    public static void clearData() {
        // fileIdList and min are left untouched here, so they keep their values across a reset.
        max = 0;
        act_bool = true;
        bmp.clear();
        drr.clear();
        cbmp.clear();
        cdrr.clear();
        isAlreadyUpload.clear();
    }

    //清除投诉的图

    public static void clearComplaintData() {
        max = 0;
        act_bool = true;
        cbmp.clear();
        cdrr.clear();
    }
}
