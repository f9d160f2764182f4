package com.privetix.common.tools.net;

import android.content.SharedPreferences;

import com.privetix.protocol.jallevo.cache.SharedPrefCache;

/**
 * The network cache: values with an expiry kept in the user preferences (a SharedPrefCache).
 */
public class HttpCache extends SharedPrefCache {

    public HttpCache(SharedPreferences prefs) {
        super(prefs);
    }
}
