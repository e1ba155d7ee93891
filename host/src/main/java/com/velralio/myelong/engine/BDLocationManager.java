/*
 * Holds one shared location client for the app and exposes the last known position, city and
 * address. init configures and starts the client, and the internal listener hands each fix to
 * setLocationInfo. That method rejects fixes whose latitude or longitude is at or below 1 and
 * requests again; otherwise it stores the fix, stops the client, and writes a cache file that the
 * next init reads back. While AppConstants.isVirtualLocation is set, the getters instead return
 * virtual coordinates set by setVirtualLOcation, whose city and address arrive later from a
 * reverse geocode. Listeners passed to requestLocation(listener) are tracked so that the client
 * stops only after the last one leaves.
 */
package com.velralio.myelong.engine;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dp.android.elong.crash.LogWriter;
import com.dp.android.elong.crash.constants.IConfig;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.interfaces.RequestLocationListener;
import com.velralio.myelong.utils.GPSUtil;
import com.velralio.myelong.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

public class BDLocationManager extends BaseManager {
    public static final String TAG = "BDMapManager";

    public LocationClient mLocationClient = null;

    /**
     * The last accepted fix, or one rebuilt from the cache; it is null until either exists.
     */
    public BDLocation mCurrentLocation = null;

    public BDLocation mCurrentPOI = null;
    
    public boolean mIsOverSea=false;

    /**
     * Set only by network fixes and by the cache restore.
     */
    public String mCityName = null;

    public String mAddressName = null;

    public String mGlobalAddressName = null;

    /**
     * The virtual fields are read only in virtual mode. The city starts preset, and the address
     * and location stay null until a reverse geocode succeeds.
     */
    private String mCityName_virtual = "北京";

    private String mAddressName_virtual = null;

    private BDLocation mCurrentLocation_virtual = null;

    private static BDLocationManager s_instance;

    private RequestLocationListener mLocationListener = null;

    private Context context;

    private GeoCoder mGeoCoder = null;

    /**
     * The client keeps running for these listeners until stopLocationService(listener) empties the
     * set.
     */
    private final HashSet<BDLocationListener> mExternalListeners = new HashSet<BDLocationListener>();

    /**
     * These are static, so setVirtualLOcation changes them for every reader, and the geocode
     * callback uses the values current when it runs.
     */
    private static double latitude_virtual = 39.914914;// 虚拟纬度

    private static double longitude_virtual = 116.403874;// 虚拟经度

    public static final String CACHE_KEY = "cache_location";

    /**
     * The instance is created on the first call but has no context or client until init runs.
     */
    public static BDLocationManager getInstance() {
        if (s_instance == null) {
            s_instance = new BDLocationManager();
        }
        return s_instance;
    }

    /**
     * Must be called before any method that touches the cache file or the client. The cache is
     * restored before the client starts, so the getters have the last saved place at once.
     */
    public void init(Context context) {
        this.context = context;
        s_instance.restoreCacheLocation();
        mLocationClient = new LocationClient(context);
        restoreCacheLocation();
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Sets a repeat interval of 5000 ms. The address option makes fixes carry the address and
        // city that setLocationInfo reads.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setProdName("com.dp.android.elong");
        mLocationClient.setLocOption(option);
        mLocationListener = createLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);

        // Starts the client and asks for a first fix immediately rather than waiting for the
        // interval.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    @Override
    public void release() {
        // Undoes init and drops any geocoder created by setVirtualLOcation.
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.stop();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }

    private RequestLocationListener createLocationListener() {
        return new RequestLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                BDLocationManager.this.setLocationInfo(location);
            }
        };
    }

    private OnGetGeoCoderResultListener createGetGeoCodeResultListener() {
        return new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Only a successful reverse geocode updates the virtual state; a failed one keeps
                // the earlier values.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mCityName_virtual = result.getAddressDetail().city;
                    mAddressName_virtual = result.getAddress();
                    mCurrentLocation_virtual = new BDLocation();
                    mCurrentLocation_virtual.setAddrStr(result.getAddress());
                    mCurrentLocation_virtual.setLatitude(latitude_virtual);
                    mCurrentLocation_virtual.setLongitude(longitude_virtual);
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }
        };
    }

    private void setLocationInfo(BDLocation location) {
        // A fix counts as failed when either coordinate is at or below 1. For example, latitude 0
        // and longitude 0 triggers a new request and changes nothing.
        if ((location == null) || (location.getLatitude() <= 1) || (location.getLongitude() <= 1)) {
            // Failed to locate, request the location again
            mLocationClient.requestLocation();
        } else {

            this.mCurrentLocation = location;

            // Only network fixes refresh mCityName and mAddressName. GPS and other fix types
            // replace mCurrentLocation but leave those names as they were.
            if (mCurrentLocation.getLocType() == BDLocation.TypeGpsLocation) {
                Log.e(TAG, "BDLocation.TypeGpsLocation,getLatitude:" + mCurrentLocation.getLatitude()
                        + ",getLongitude:" + mCurrentLocation.getLongitude());
            } else if (mCurrentLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                // GPSUtil's name is used when it returns one; otherwise the raw city from the fix
                // is kept.
                String result = GPSUtil.retriveCityName(context, mCurrentLocation.getCity());
                if (result != null) {
                    mCityName = result;
                } else {
                    mCityName = mCurrentLocation.getCity();
                }
                mAddressName = mCurrentLocation.getAddrStr();
                Log.e(TAG, "BDLocation.TypeNetWorkLocation,getAddrStr:" + mCurrentLocation.getAddrStr());
                Log.e(TAG, "getLatitude:" + mCurrentLocation.getLatitude() + ",getLongitude:"
                        + mCurrentLocation.getLongitude());
            } else {
                Log.e(TAG, "getLatitude:" + mCurrentLocation.getLatitude() + ",getLongitude:"
                        + mCurrentLocation.getLongitude());
            }

            // 定位成功即关闭定位功能
            if (mLocationClient != null && mLocationClient.isStarted() && mLocationListener != null) {
                // The client stops after the first accepted fix; requestLocation restarts it.
                mLocationClient.unRegisterLocationListener(mLocationListener);
                mLocationClient.stop();
            }
            // The cache stores the raw city from the fix, not the mapped mCityName. After a
            // restart, mCityName therefore holds the unmapped name until the next network fix.
            this.saveLocation2Cache();
        }
    }

    /**
     * 外部在需要定位到自己时调用,在使用回调的时候一定要注意unregister和stop
     */
    public void requestLocation(BDLocationListener listener) {

        // If the client was stopped, the internal listener is registered again before restarting,
        // so later fixes still update the stored state alongside the caller's listener.
        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.registerLocationListener(mLocationListener);
                mLocationClient.start();
            }
            mLocationClient.registerLocationListener(listener);
            mExternalListeners.add(listener);
            mLocationClient.requestLocation();
        }
    }

    /**
     * 外部在需要定位到自己时调用
     */
    public void requestLocation() {

        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.registerLocationListener(mLocationListener);
                mLocationClient.start();
            }
            mLocationClient.requestLocation();
        }
    }

    /**
     * The whole client is stopped only once no listener passed to requestLocation(listener) is
     * left, so the others keep receiving fixes.
     */
    public void stopLocationService(BDLocationListener listener) {
        // The listener leaves the set even when the client is not started.
        mExternalListeners.remove(listener);
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.unRegisterLocationListener(listener);
            if (mExternalListeners.isEmpty()) {
                mLocationClient.stop();
            }
        }
    }

    /**
     * Stops the client regardless of any external listeners still in the set.
     */
    public void stopLocationService() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
    }

    public boolean isLocateSuccess() {
        // Applies the same above-1 rule as setLocationInfo, so a restored cache with coordinates
        // at or below 1 reports false.
        return (mCurrentLocation != null && mCurrentLocation.getLatitude() > 1 && mCurrentLocation.getLongitude() > 1);
    }

    @SuppressWarnings("unchecked")
	private void restoreCacheLocation() {
        // Any failure during the restore is logged, and the fields are left as they were.
        try {
            String cacheFile = context.getCacheDir() + File.separator + CACHE_KEY;

            HashMap<String, Object> cacheMap = null;
            Object obj = Utils.restoreObject(cacheFile);
            // If the file content is anything other than a HashMap, cacheMap stays null and
            // nothing is restored.
            if (obj instanceof HashMap<?, ?>) {
                cacheMap = (HashMap<String, Object>) obj;
            }

            if (cacheMap != null) {

                mCurrentLocation = new BDLocation();
                mCurrentLocation.setAddrStr((String) cacheMap.get("addrStr"));
                mCurrentLocation.setLatitude(Utils.convertToDouble(cacheMap.get("latitude"), 0));
                mCurrentLocation.setLongitude(Utils.convertToDouble(cacheMap.get("longitude"), 0));
                mCityName = (String) cacheMap.get("city");
                mAddressName = (String) cacheMap.get("addrStr");
                if (IConfig.DEBUG_ON) {
                    Log.e(TAG, "getLatitude:" + mCurrentLocation.getLatitude() + ",getLongitude:"
                            + mCurrentLocation.getLongitude());
                    Log.e(TAG, "Restore location successful!AddrStr:" + mAddressName);
                }
            }
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        }
    }

    private void saveLocation2Cache() {
        // Called only after an accepted fix, so mCurrentLocation is not null here.
        String cacheFile = context.getCacheDir() + File.separator + CACHE_KEY;

        HashMap<String, Object> cache = new HashMap<String, Object>();
        cache.put("latitude", mCurrentLocation.getLatitude());
        cache.put("longitude", mCurrentLocation.getLongitude());
        cache.put("addrStr", mCurrentLocation.getAddrStr());
        cache.put("city", mCurrentLocation.getCity());

        Utils.saveObject(cacheFile, cache);

        if (IConfig.DEBUG_ON) {
            Log.e(BDLocationManager.TAG, "Save location successful!AddrStr:" + mCurrentLocation.getAddrStr());
            Log.e(BDLocationManager.TAG, "getLatitude:" + mCurrentLocation.getLatitude() + ",getLongitude:"
                    + mCurrentLocation.getLongitude());
        }

    }

    public String getCityName() {
        String cityName;
        cityName = mCityName;
        // The virtual flag is read on each call, so switching modes takes effect at once.
        if (AppConstants.isVirtualLocation) {
            cityName = mCityName_virtual;
        }
        return cityName;
    }

    /**
     * 得到艺龙的城市名
     */
    public String getElongCityName() {
        String cityname;
        cityname = mCityName;
        if (AppConstants.isVirtualLocation) {
            cityname = mCityName_virtual;
        }

        // GPSUtil's name replaces the chosen one when it returns non-null; otherwise the raw or
        // virtual name is returned.
        String cityName = GPSUtil.retriveCityName(context, cityname);
        if (cityName != null) {
            cityname = cityName;
        }
        return cityname;
    }

    public String getAddressName() {
        if (AppConstants.isVirtualLocation) {
            return mAddressName_virtual;
        } else {
            // Outside virtual mode, the overseas flag picks mGlobalAddressName over mAddressName.
            if(getInstance().mIsOverSea){
                return getInstance().mGlobalAddressName;
            }
            return getInstance().mAddressName;
        }
    }

    /**
     * 获取经纬度
     */
    public LatLng getLocation() {
        LatLng latLng = null;
        if (AppConstants.isVirtualLocation) {
            // Virtual coordinates are returned even before the geocode answers. The result is null
            // when there is no fix, no cache and no virtual mode.
            latLng = new LatLng(latitude_virtual, longitude_virtual);
        } else if (mCurrentLocation != null) {
            latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        }
        return latLng;
    }

    public BDLocation getCurrentLocation() {
        return AppConstants.isVirtualLocation ? mCurrentLocation_virtual : mCurrentLocation;
    }

    /**
     * Note that the argument order is longitude first, the reverse of LatLng's.
     */
    public void setVirtualLOcation(double lon, double lat) {
        longitude_virtual = lon;
        latitude_virtual = lat;
        LatLng ll = new LatLng(lat, lon);
        // Only one geocoder is held at a time, and release destroys the current one.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        GeoCoder mSearch = GeoCoder.newInstance();
        mGeoCoder = mSearch;
        mSearch.setOnGetGeoCodeResultListener(createGetGeoCodeResultListener());
        // 发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(ll);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }
}
