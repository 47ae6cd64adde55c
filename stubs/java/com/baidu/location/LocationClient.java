// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. It hands on to Android's
// own LocationManager (the network provider, and GPS when the option opens it): every fix the device
// reports reaches the registered listeners on the main thread, with the coordinates as the device
// gives them. With the address option the address text comes from android.location.Geocoder when
// it answers, else it is "lat,lng".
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        for (String provider : providers()) {
            manager.requestLocationUpdates(provider, 1000, 0, deviceListener, Looper.getMainLooper());
        }
        started = true;
    }

    public void stop() {
        manager.removeUpdates(deviceListener);
        started = false;
    }

    /** Hands on the device's last known fix, if it has one; later fixes arrive as they come. */
    public void requestLocation() {
        for (String provider : providers()) {
            final Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last);
                    }
                });
                return;
            }
        }
    }

    private List<String> providers() {
        List<String> result = new ArrayList<String>();
        List<String> all = manager.getAllProviders();
        if (option.openGps && all.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            result.add(LocationManager.NETWORK_PROVIDER);
        }
        return result;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getBearing(), option.needAddress ? address(location) : null);
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // no geocoder answer: fall back to the coordinates
        }
        return location.getLatitude() + "," + location.getLongitude();
    }
}
