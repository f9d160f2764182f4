package com.privetix.system.core.account;

import android.content.SharedPreferences;

import com.privetix.system.service.account.IAccount;

/**
 * The signed-in user, kept in the user preferences under "bid" so that it outlives the process.
 */
public class AccountManager implements IAccount {
    private static final String KEY_BID = "bid";

    private final SharedPreferences prefs;

    public AccountManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getBId() {
        return prefs.getString(KEY_BID, "");
    }
}
