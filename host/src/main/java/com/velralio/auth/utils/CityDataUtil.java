/*
 * Loads the hotel city list by trying a serialized object in the app cache directory first and
 * then the bundled raw resource. It returns null when neither yields an object. The loaded value
 * is not written back to the cache here.
 */
package com.velralio.auth.utils;

import android.content.Context;

import com.velralio.auth.R;
import com.velralio.myelong.utils.Utils;

import java.util.ArrayList;

/**
 * 城市数据加载工具类
 */
public class CityDataUtil {
    /**
     * 获取酒店城市数据
     */
    public static ArrayList getHotelCitiesData(Context context) {
        final String fileName = context.getCacheDir().getPath()
                + "/HotelCitiesData";
        Object object = Utils.restoreObject(fileName);
        ArrayList data;
        if (object != null) {
            data = (ArrayList) object;
        } else {
            // get cities data from raw data
            Object resource = Utils.restoreObjectByBinarySystem(context
                    .getResources().openRawResource(R.raw.hotel_cities_data));
            if (resource != null) {
                data = (ArrayList) resource;
            } else {

                data = null;
            }
        }
        return data;
    }

}
