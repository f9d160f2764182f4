package com.privetix.jallevo.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.jallevo.com.JallevoApplication;

/**
 * The page titles kept by page address, in the "webTitles" preferences, so a web page can show
 * the title it had when it was opened before.
 */
public class TitleStore {

    private final SharedPreferences prefs;

    public TitleStore() {
        prefs = JallevoApplication.getPackageContext().getSharedPreferences("webTitles", Context.MODE_PRIVATE);
    }

    /**
     * The value kept under key, or "" when none is kept.
     */
    public Object getValue_key(String key) {
        return prefs.getString(key, "");
    }

    public void putKeyValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
