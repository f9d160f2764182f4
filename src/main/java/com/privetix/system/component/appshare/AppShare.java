package com.privetix.system.component.appshare;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the app keeps about the device and its user across runs ("i" the SIM's IMSI, "b"
 * the bid), by one-letter key.
 */
public class AppShare {
    private final SharedPreferences prefs;

    public AppShare(Context context) {
        this.prefs = context.getSharedPreferences("appshare", Context.MODE_PRIVATE);
    }

    public String getInfo(String key) {
        return prefs.getString(key, null);
    }

    public void setInfo(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
