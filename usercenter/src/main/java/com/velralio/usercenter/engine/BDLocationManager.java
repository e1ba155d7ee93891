/*
 * Singleton wrapper around the Baidu LocationClient that gets a device fix, keeps the latest one
 * in public fields, writes it to a file in the cache directory and restores it at startup. init
 * must run first: it stores the Context that the cache path and city lookup need and creates the
 * client, and requestLocation does nothing before it. The internal listener sends every fix to
 * setLocationInfo, which accepts a fix, stops the client and saves the cache. External listeners
 * are tracked in a set so the client stops when the last one is removed. When
 * AppConstants.isVirtualLocation is set, the getters return a virtual position whose address comes
 * from the reverse geocode started by setVirtualLOcation.
 */
package com.velralio.usercenter.engine;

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
import com.velralio.myelong.interfaces.RequestLocationListener;
import com.velralio.myelong.utils.GPSUtil;
import com.velralio.usercenter.AppConstants;
import com.velralio.usercenter.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 百度地图管理器
 * 通过单例实现，可随时获取当前位置并管理百度地图服务，以及缓存当前位置信息
 */
public class BDLocationManager extends BaseManager {
	public static final String TAG = "BDMapManager";
	public LocationClient mLocationClient = null;
	public BDLocation mCurrentLocation = null;//原始定位信息
	public BDLocation mCurrentPOI = null;
	/**
	 * Only getAddressName reads this; when true it returns mGlobalAddressName.
	 */
	public boolean mIsOverSea = false;
	public String mCityName = null;
	public String mAddressName = null;
	public String mGlobalAddressName = null;
	
	/**
	 * Created by the first getInstance call and reused after that.
	 */
	private static BDLocationManager s_instance = null;
	
	private Context context = null;
	
	private RequestLocationListener mLocationListener = null;
	
	/**
	 * External listeners still registered with the client; being a set, a listener added twice has
	 * one entry, and one removal clears it.
	 */
	private final HashSet<BDLocationListener> mExternalListeners = new HashSet<BDLocationListener>();
	
	private GeoCoder mGeoCoder = null;
	
	public static final String CACHE_KEY = "cache_location";
	
	/**
	 * Virtual coordinates returned when AppConstants.isVirtualLocation is on; static, overwritten
	 * by setVirtualLOcation.
	 */
	private static double latitude_virtual = 39.914914;
	private static double longitude_virtual = 116.403874;
	private String mCityName_virtual = "北京";
	/**
	 * Stays null until a reverse geocode succeeds, as does mCurrentLocation_virtual.
	 */
	private String mAddressName_virtual = null; 
	private BDLocation mCurrentLocation_virtual = null;
	
	public static BDLocationManager getInstance() {
		if (s_instance == null) {
			s_instance = new BDLocationManager();
		}
		return s_instance;
	}
	
	/**
	 * Restores the cached fix so the getters have values before a live fix arrives. It then
	 * requests high accuracy, bd09ll coordinates, a 5000 ms scan span, address and direction, and
	 * starts the client.
	 */
	public void init(Context context) {
		this.context = context;
		s_instance.restoreCacheLocation();
		mLocationClient = new LocationClient(context);
		restoreCacheLocation();
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setProdName("com.dp.android.elong");
		mLocationClient.setLocOption(option);
		mLocationListener = createLocationListener();
		mLocationClient.registerLocationListener(mLocationListener);
		mLocationClient.start();
		mLocationClient.requestLocation();
	}
	
	@Override
	public void release() {
		// Unregisters only the internal listener and stops the client, then destroys any pending
		// geocoder.
		mLocationClient.unRegisterLocationListener(mLocationListener);
		mLocationClient.stop();
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
			mGeoCoder = null;
		}
	}
	
	private RequestLocationListener createLocationListener() {
		RequestLocationListener listener = new RequestLocationListener() {
				
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Every fix, including those from requestLocation, goes through setLocationInfo.
				setLocationInfo(location);
			}
		};
		return listener;
	}
	
	private OnGetGeoCoderResultListener createGetGeoCodeResultListener(){
		OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
			
			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				// On a null or failed result the virtual fields keep their previous values.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

				} else {
					// On success, builds the virtual city, address and a BDLocation at the current
					// virtual coordinates.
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
		return listener;
	}
	
	private void setLocationInfo(BDLocation location) {
		// A fix is accepted only if both latitude and longitude exceed 1.0; for example 0.0, 0.0
		// is rejected and another request is sent.
		if (location != null && location.getLatitude() > 1.0 && location.getLongitude() > 1.0) {
			mCurrentLocation = location;
			// Only network fixes update mCityName and mAddressName; GPS and other fix types
			// replace mCurrentLocation but leave the names unchanged.
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				Log.e(TAG, "BDLocation.TypeGpsLocation,getLatitude:" + location.getLatitude() +",getLongitude:" + location.getLongitude());
			}
			else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				String city = GPSUtil.retriveCityName(context, location.getCity());
				// Uses GPSUtil's mapped name, falling back to the SDK city when the lookup returns
				// null.
				mCityName = city != null ? city : location.getCity();
				mAddressName = location.getAddrStr();
				Log.e(TAG,"BDLocation.TypeNetWorkLocation,getAddrStr:" + location.getAddrStr());
				Log.e(TAG,"getLatitude:" + location.getLatitude() +",getLongitude:" + location.getLongitude());
			}
			else {
				Log.e(TAG,"getLatitude:" + location.getLatitude() +",getLongitude:" + location.getLongitude());
			}
			
			// After one accepted fix, the internal listener is removed and the client stopped so
			// the 5000 ms scan does not keep running; requestLocation attaches and starts them
			// again.
			if (mLocationClient != null && mLocationClient.isStarted() && mLocationListener != null) {
				mLocationClient.unRegisterLocationListener(mLocationListener);
				mLocationClient.stop();
			}
			
			// Saves the accepted fix as the new cache.
			saveLocation2Cache();
		}
		else {
			mLocationClient.requestLocation();
		}
	}
	
	/**
	 * Removing the internal listener before adding it back reattaches it after setLocationInfo
	 * dropped it without adding a second copy. The caller's listener gets fixes alongside it and
	 * stays registered until stopLocationService(listener).
	 */
	public void requestLocation(BDLocationListener listener) {
		if (mLocationClient != null) {
			if (mLocationListener != null) {
				mLocationClient.unRegisterLocationListener(mLocationListener);
				mLocationClient.registerLocationListener(mLocationListener);
			}
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			}
			mLocationClient.registerLocationListener(listener);
			mExternalListeners.add(listener);
			mLocationClient.requestLocation();
		}
	}
	
	public void requestLocation() {
		if (mLocationClient != null) {
			if (mLocationListener != null) {
				mLocationClient.unRegisterLocationListener(mLocationListener);
				mLocationClient.registerLocationListener(mLocationListener);
			}
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			}
			mLocationClient.requestLocation();
		}
	}
	
	/**
	 * The listener leaves the set first, so the emptiness check sees it as gone. The client stops
	 * only when no external listener remains; if the client is not started, only the set changes.
	 */
	public void stopLocationService(BDLocationListener listener) { 
		mExternalListeners.remove(listener);
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.unRegisterLocationListener(listener);
			if (mExternalListeners.isEmpty()) {
				mLocationClient.stop();
			}
		}
	}
	
	/**
	 * Stops the client even while external listeners are still in the set; they are neither
	 * removed nor unregistered.
	 */
	public void stopLocationService() {
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.unRegisterLocationListener(mLocationListener);
			mLocationClient.stop();
		}
	}
	
	/**
	 * Uses the same above-1.0 rule as setLocationInfo, so a restored cached fix also counts.
	 */
	public boolean isLocateSuccess() {
		if (mCurrentLocation != null 
				&& mCurrentLocation.getLatitude() > 1.0
				&& mCurrentLocation.getLongitude() > 1.0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Reads the map written by saveLocation2Cache; missing coordinates become 0 via
	 * convertToDouble and so fail isLocateSuccess. Exceptions are logged and swallowed so init
	 * continues.
	 */
	private void restoreCacheLocation() {
		try {
			String path = context.getCacheDir() + File.separator + CACHE_KEY;
			Object cm = Utils.restoreObject(path);
			// A null or non-HashMap result is ignored.
			HashMap<String,Object> location = cm instanceof HashMap ? (HashMap<String,Object>)cm : null;
			if (location != null) {
				mCurrentLocation = new BDLocation();
				mCurrentLocation.setAddrStr((String)location.get("addrStr"));
				mCurrentLocation.setLatitude(Utils.convertToDouble(location.get("latitude"), 0));
				mCurrentLocation.setLongitude(Utils.convertToDouble(location.get("longitude"), 0));
				mCityName = (String)location.get("city");
				mAddressName = (String)location.get("addrStr");
				if (IConfig.DEBUG_ON) {
					Log.e(TAG,"getLatitude:" + mCurrentLocation.getLatitude() +",getLongitude:" + mCurrentLocation.getLongitude());
					Log.e(TAG, "Restore location successful!AddrStr:" + mAddressName);
				}
			}
		}
		catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
	}
	
	/**
	 * Overwrites the same file each time. The city stored is the SDK's raw value, not the
	 * GPSUtil-mapped mCityName, so a restored mCityName can differ from the one set live.
	 */
	private void saveLocation2Cache() {
		String path = context.getCacheDir() + File.separator + CACHE_KEY;
		HashMap<String,Object> value = new HashMap<String,Object>();
		value.put("latitude", mCurrentLocation.getLatitude());
		value.put("longitude", mCurrentLocation.getLongitude());
		value.put("addrStr", mCurrentLocation.getAddrStr());
		value.put("city", mCurrentLocation.getCity());
		Utils.saveObject(path, value);
		if (IConfig.DEBUG_ON) {
			Log.e(TAG, "Save location successful!AddrStr:" + mCurrentLocation.getAddrStr());
			Log.e(TAG,"getLatitude:" + mCurrentLocation.getLatitude() +",getLongitude:" + mCurrentLocation.getLongitude());
		}
	}
	
	public String getCityName() {
		String cityName = mCityName;
		if (AppConstants.isVirtualLocation) {
			cityName = mCityName_virtual;
		}
		return cityName;
	}
	
	/**
	 * Picks the name as getCityName does, then maps it through GPSUtil, falling back to the
	 * unmapped name when the lookup returns null.
	 */
	public String getElongCityName() {
		String cityName = mCityName;
		if (AppConstants.isVirtualLocation) {
			cityName = mCityName_virtual;
		}
		String geocity = GPSUtil.retriveCityName(context, cityName);
		return geocity != null ? geocity : cityName;
	}
	/**
	 * Priority: virtual address, then the overseas address when mIsOverSea is set, then the live
	 * or cached address.
	 */
	public String getAddressName() {
		
		if (AppConstants.isVirtualLocation) {
			return mAddressName_virtual;
		} else if(getInstance().mIsOverSea) {
			return getInstance().mGlobalAddressName;
		}else{
			return getInstance().mAddressName;
		}
		
		
	}
	
	/**
	 * Returns null only outside virtual mode when there is neither a live nor a restored fix.
	 */
	public LatLng getLocation() {			
		LatLng tmp;
		if (AppConstants.isVirtualLocation) {
			tmp = new LatLng(latitude_virtual, longitude_virtual);
		}
		else if (mCurrentLocation == null) {
			return null;
		}
		else {
			tmp = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
		}
		return tmp;
	}
	
	/**
	 * In virtual mode this is null until a reverse geocode has succeeded.
	 */
	public BDLocation getCurrentLocation() {
		if (AppConstants.isVirtualLocation) {
			return mCurrentLocation_virtual;
		}
		else {
			return mCurrentLocation;
		}
	}
	
	/**
	 * Takes longitude first. The coordinates change at once, but the virtual city, address and
	 * location change only when the asynchronous reverse geocode succeeds, so until then those
	 * getters return earlier values; any previous geocoder is destroyed first.
	 */
	public void setVirtualLOcation(double lon, double lat) {
		longitude_virtual = lon;
		latitude_virtual = lat;
		LatLng ll = new LatLng(lat, lon);
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}
		GeoCoder mSearch = GeoCoder.newInstance();
		mGeoCoder = mSearch;
		mSearch.setOnGetGeoCodeResultListener(createGetGeoCodeResultListener());
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
	}
}
