// Stand-in for the Baidu location SDK's LocationClient. It hands on to Android's LocationManager for
// the fix and to Geocoder for the address, and reports on the main thread. With no fix it reports
// the SDK's "no location" answer (TypeCriteriaException, coordinates 4.9E-324).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** A request within this time of the last report waits for the rest of it, so a listener that asks
     * again on "no location" is answered once a second rather than in a loop. */
    private static final long MIN_REQUEST_INTERVAL = 1000;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private long lastLocate = -MIN_REQUEST_INTERVAL;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            lastLocate = SystemClock.uptimeMillis();
            if (option.scanSpan >= MIN_REQUEST_INTERVAL) {
                handler.postDelayed(this, option.scanSpan);
            }
            report(lastKnownLocation());
        }
    };

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating: one report now, then every scan span, and each new fix of the device. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
        try {
            // the passive provider passes on every fix that any of the device's providers makes
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, Math.max(option.scanSpan, 0), 0,
                    deviceListener, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // no passive provider or no location permission: only requests report
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
        locationManager.removeUpdates(deviceListener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the device's last fix (or "no location") to the listeners, on the main thread. */
    public void requestLocation() {
        if (!started || listeners.isEmpty()) {
            return;
        }
        long wait = lastLocate + MIN_REQUEST_INTERVAL - SystemClock.uptimeMillis();
        handler.removeCallbacks(locate);
        handler.postDelayed(locate, Math.max(wait, 0));
    }

    private Location lastKnownLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        return best;
    }

    private void report(Location location) {
        if (!started) {
            return;
        }
        BDLocation bdLocation = new BDLocation();
        if (location == null) {
            bdLocation.locType = BDLocation.TypeCriteriaException;
        } else {
            bdLocation.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            if (option.isNeedAddress) {
                setAddress(bdLocation);
            }
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    private void setAddress(BDLocation bdLocation) {
        try {
            List<Address> addresses = geocoder.getFromLocation(bdLocation.getLatitude(),
                    bdLocation.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                bdLocation.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                bdLocation.city = address.getLocality();
                bdLocation.province = address.getAdminArea();
            }
        } catch (Exception e) {
            // no geocoder or no network: a fix without address, as the SDK gives then
        }
    }
}
