/*
 * Two location helpers: one converts a location-library point into a GPSPoint using fixed offsets,
 * the other maps free-text address to a known hotel city name from city lists provided by
 * CityDataUtil.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.velralio.mobile.countly.support.GPSPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GPSUtil {
	/**
	 * Convert baidu location to GPS
	 */
	public static GPSPoint convertBaidu2GPS(BDLocation url, boolean isHangKongOrMacao) {
		// A null location gives null. The offsets apply only when the flag is false; for example,
		// (39.915, 116.404) becomes (39.909, 116.3975).
		if (url == null) {
			return null;
		}

		double longitude = url.getLongitude();
		double latitude = url.getLatitude();
		if (!isHangKongOrMacao) {
			latitude = latitude - (0.006);
			longitude = longitude - (0.0065);
		}

		return new GPSPoint(latitude, longitude);
	}

	public static final String retriveCityName(Context mContext, String address) {

		if (!TextUtils.isEmpty(address)) {
			String adds = address.replace("市", "").trim();

			// Only the first element of the city data is read, and it must be a map from a key to
			// lists of comma-separated city entries.
			ArrayList hotelCitiesData = CityDataUtil.getHotelCitiesData(mContext);
			HashMap<String, ArrayList<String>> hotelCitiesDataMap = (HashMap<String, ArrayList<String>>) hotelCitiesData
					.get(0);
			Iterator<Map.Entry<String, ArrayList<String>>> iter = hotelCitiesDataMap
					.entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry<String, ArrayList<String>> entry = iter.next();
				ArrayList<String> citylist = entry.getValue();
				int len = citylist.size();

				for (int i = 0; i < len; i++) {
					String city = (citylist.get(i).split(","))[0];
					String mCity = city;
					// The name is cut at the first ASCII or full-width parenthesis for matching,
					// and containment counts in either direction. The returned value is the uncut
					// name without "市". When several cities match, HashMap order decides which one
					// is returned.
					if (city.contains("(")) {
						mCity = mCity.substring(0, city.indexOf("("));
					}
					if (city.contains("（")) {
						mCity = mCity.substring(0, city.indexOf("（"));
					}
					if (adds.contains(mCity) || mCity.contains(adds)) {
						return city.replace("市", "").trim();
					}
				}
			}
		}
		return null;
	}

}
