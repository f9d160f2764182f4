package com.privetix.aprsdk;

import android.util.Log;

/**
 * Stand-in for the ApMobile monitoring and ad-click analytics SDK, which is not rebuilt here.
 * It sends nothing: each call is written to the log only.
 */
public class ApMobileSDK {
    private static final String TAG = "ApMobileSDK(stand-in)";
    private static final ApMobileSDK INSTANCE = new ApMobileSDK();

    public static ApMobileSDK newInstance() {
        return INSTANCE;
    }

    public static ApMobileSDK getInstance() {
        return INSTANCE;
    }

    public void clickEvent(String eventId) {
        Log.d(TAG, "clickEvent " + eventId);
    }

    public void advclickEvent(String adId, String param) {
        Log.d(TAG, "advclickEvent " + adId + " " + param);
    }

    public void appMonitor(String monitorId, String code, String content) {
        Log.d(TAG, "appMonitor " + monitorId + " " + code + " " + content);
    }
}
