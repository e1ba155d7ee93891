// Stand-in for the Baidu map SDK's GeoCoder. Reverse geocoding hands on to Android's Geocoder (with
// the context given to SDKInitializer) and reports on the main thread; no address means RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Answers reverse lookups asynchronously on the main looper, to the listener set when
 * reverseGeoCode was called.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (listener == null || option == null || option.location == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(lookUp(option));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (SDKInitializer.getContext() == null) {
            return result;
        }
        try {
            List<Address> addresses = new Geocoder(SDKInitializer.getContext())
                    .getFromLocation(option.location.latitude, option.location.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                // Only city is set in the address detail; the SDK also fills province, district
                // and street.
                result.addressDetail.city = address.getLocality();
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (Exception e) {
            // no geocoder or no network: RESULT_NOT_FOUND
        }
        return result;
    }
}
