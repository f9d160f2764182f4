package com.privetix.jallevo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The recorder app's saved settings and the account of the last login, in one preferences file.
 * init must run first (AppInitializer does it).
 */
public class AppPrefs {
    private static final String FILE = "jallevo_prefs";

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getVersionCode() {
        return prefs.getInt("version_code", -1);
    }

    public static void setVersionCode(int versionCode) {
        prefs.edit().putInt("version_code", versionCode).commit();
    }

    /**
     * The account that logs in automatically; "" when none is saved.
     */
    public static String getAccount() {
        return prefs.getString("account", "");
    }

    public static boolean isAutoLogin() {
        return prefs.getBoolean("auto_login", false);
    }

    /**
     * 0 by account, 1 by phone.
     */
    public static int getLoginType() {
        return prefs.getInt("login_type", 0);
    }

    /**
     * The password of the account in the form the login request sends it.
     */
    public static String getPassword(Context context, String account) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("password_" + account, "");
    }

    /**
     * Saves the account that logs in automatically at the next start.
     */
    public static void saveLogin(String account, String password, int loginType) {
        prefs.edit().putString("account", account).putString("password_" + account, password)
                .putInt("login_type", loginType).putBoolean("oauth", false).putBoolean("auto_login", true).commit();
    }

    public static boolean isOAuthLogin() {
        return prefs.getBoolean("oauth", false);
    }

    public static String getOAuthUid() {
        return prefs.getString("oauth_uid", "");
    }

    public static String getOAuthToken() {
        return prefs.getString("oauth_token", "");
    }

    public static String getOAuthSource() {
        return prefs.getString("oauth_source", "");
    }

    /**
     * Saves a third-party login (QQ) that logs in automatically at the next start.
     */
    public static void saveOAuthLogin(String uid, String token, String source) {
        prefs.edit().putString("account", uid).putString("oauth_uid", uid).putString("oauth_token", token)
                .putString("oauth_source", source).putBoolean("oauth", true).putBoolean("auto_login", true).commit();
    }

    /**
     * Ends automatic login (logout) and forgets the account's password.
     */
    public static void clearLogin() {
        prefs.edit().putBoolean("auto_login", false).remove("password_" + prefs.getString("account", "")).commit();
    }

    /**
     * The account typed in the last login form; "" when none.
     */
    public static String getLastAccount() {
        return prefs.getString("last_account", "");
    }

    /**
     * The account system of the last login form: 0 Pai, 1 Lie.
     */
    public static int getLastMode() {
        return prefs.getInt("last_mode", 0);
    }

    public static void setLastAccount(String account, int mode) {
        prefs.edit().putString("last_account", account).putInt("last_mode", mode).commit();
    }

    /**
     * Whether the recorder plays its start and stop sounds.
     */
    public static boolean isSoundEnabled() {
        return prefs.getBoolean("sound", true);
    }
}
