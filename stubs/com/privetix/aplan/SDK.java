package com.privetix.aplan;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the maker's "aplan" analytics SDK, which is not rebuilt here. It sends nothing:
 * each tracked event is written to the log only.
 */
public class SDK {

    private static final String TAG = "aplan.SDK(stand-in)";
    private static final SDK instance = new SDK();

    public static SDK getInstance() {
        return instance;
    }

    public void track(String key, Map<String, Object> params) {
        Log.d(TAG, key + " " + params);
    }
}
