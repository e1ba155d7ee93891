/*
 * Converts a Baidu location fix into a GPSPoint by fixed coordinate offsets. It also maps a
 * free-text city string to a city name from the hotel city data that CityDataUtil returns, where
 * the first list element must be a map of string lists.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.velralio.mobile.countly.support.GPSPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GPSUtil {
	public static GPSPoint convertBaidu2GPS(BDLocation bdlocation, boolean isHongkangAndMacao) {
		if (null == bdlocation)
			return null;

		double longitude = bdlocation.getLongitude();
		double latitude = bdlocation.getLatitude();
		if (!isHongkangAndMacao) {
			// Example: latitude 39.915 and longitude 116.404 become 39.909 and 116.3975. With the
			// flag true, the values pass through unchanged.
			latitude -= 0.006;
			longitude -= 0.0065;
		}
		GPSPoint point = new GPSPoint(latitude, longitude);
		return point;
	}

	public final static String retriveCityName(Context context, String str) {
		String name = null;
		if (!TextUtils.isEmpty(str)) {
			// Matching is two-way containment against the text before the first comma of each
			// entry, cut at either bracket character. The returned name keeps its bracket part but
			// loses the escaped character.
			String mStr = str.replace("\u5e02", "").trim();
			ArrayList list = CityDataUtil
					.getHotelCitiesData(context);
			HashMap<String, ArrayList<String>> map = (HashMap) list.get(0);
			Iterator<Map.Entry<String, ArrayList<String>>> iter = map.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<String, ArrayList<String>> entry = iter
						.next();
				ArrayList<String> cityList = entry.getValue();
				int len = cityList.size();
				for (int i = 0; i < len; i++) {
					name = cityList.get(i).split(",")[0];
					String mName = name;
					if (name.contains("(")) {
						mName = mName.substring(0, name.indexOf("("));
					}
					if (name.contains("\uff08")) {
						mName = mName.substring(0, name.indexOf("\uff08"));
					}
					if (mStr.contains(mName) || mName.contains(mStr)) {
						name = name.replace("\u5e02", "").trim();
						return name;
					}
				}
			}
			// Reached only when no entry matched. A null or empty input skips the search and also
			// returns null.
			name = null;
		}
		return name;
	}
}
