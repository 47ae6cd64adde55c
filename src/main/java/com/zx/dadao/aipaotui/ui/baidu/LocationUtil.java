package com.zx.dadao.aipaotui.ui.baidu;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beanu.arad.Arad;
import com.beanu.arad.AradApplication;

/**
 * One location client for the whole app. Each screen sets its own listener, which replaces the
 * previous one; requestLocation starts the client when needed and asks for a fix.
 */
public class LocationUtil {

    private static LocationUtil instance;

    private final AradApplication app;
    private final LocationClient mLocationClient;
    private BDLocationListener mListener;

    private LocationUtil() {
        app = Arad.app;
        mLocationClient = new LocationClient(Arad.app);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public static LocationUtil getInstance() {
        // A new application (a new process) gets a new client.
        if (instance == null || instance.app != Arad.app) {
            instance = new LocationUtil();
        }
        return instance;
    }

    public void setLocationListener(BDLocationListener listener) {
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mListener = listener;
        mLocationClient.registerLocationListener(listener);
    }

    public void requestLocation() {
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
    }

    public void stopLocation() {
        mLocationClient.stop();
    }
}
