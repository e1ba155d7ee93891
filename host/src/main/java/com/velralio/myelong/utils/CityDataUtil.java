/*
 * Loads the hotel city list from a serialized copy in the cache directory, falling back to the
 * bundled raw resource. It returns null when both give nothing.
 */
package com.velralio.myelong.utils;

import android.content.Context;

import com.velralio.myelong.R;

import java.util.ArrayList;

public class CityDataUtil {

	// 酒店城市数据，优先读取缓存
	public static ArrayList getHotelCitiesData(Context ctx) {
		ArrayList hotCityDatas = null;
		String path = ctx.getCacheDir().getPath()
				+ "/HotelCitiesData";
		// Nothing here writes this cache file.
		Object cacheData = Utils.restoreObject(path);
		if (cacheData != null) {
			hotCityDatas = (ArrayList) cacheData;
		} else {
			// 获取本地数据
			cacheData = Utils.restoreObjectByBinarySystem(ctx.getResources()
					.openRawResource(R.raw.sdk_hotel_cities_data));
			if (cacheData != null) {
				hotCityDatas = (ArrayList) cacheData;
			} else {
				hotCityDatas = null;
			}
		}
		return hotCityDatas;
	}

}
