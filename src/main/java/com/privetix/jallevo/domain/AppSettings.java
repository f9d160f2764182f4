package com.privetix.jallevo.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings for recording and publishing, kept in the "appData" preferences: quality
 * level, sound, watermark, shake, colour reset, the recorder bar, the video source of a publish and
 * free-form properties. One instance per application graph; getInstance hands out the latest.
 */
public class AppSettings {

    private static volatile AppSettings instance;

    private final SharedPreferences prefs;
    private final Context context;

    /**
     * The release channel ("oppo", ...), as the application's start read it.
     */
    public String channel = "";

    /**
     * The photos a preview screen pages through, handed over by the screen that opens it.
     */
    public List<PhotoClipVO> photoClipVOs = new ArrayList<>();

    public AppSettings(SharedPreferences prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
        instance = this;
    }

    /**
     * The settings of the running application; made from its "appData" preferences when no graph
     * has made them yet.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    Context app = JallevoApplication.getInstance();
                    new AppSettings(app.getSharedPreferences("appData", Context.MODE_PRIVATE), app);
                }
            }
        }
        return instance;
    }

    public int getRecorderSettingLevel() {
        return prefs.getInt("recorderSettingLevel", 2);
    }

    public void setRecorderSettingLevel(int level) {
        prefs.edit().putInt("recorderSettingLevel", level).apply();
    }

    /**
     * Records the present quality level as the one this VIP account chose.
     */
    public void setVipRecordSettingLevel(String bid) {
        prefs.edit().putInt("vipRecorderSettingLevel_" + bid, getRecorderSettingLevel()).apply();
    }

    public int getSuggestLevel() {
        return prefs.getInt("suggestLevel", 0);
    }

    public void setSuggestLevel(int level) {
        prefs.edit().putInt("suggestLevel", level).apply();
    }

    public boolean isRecordSound() {
        return prefs.getBoolean("recordSound", true);
    }

    public void setRecordSound(boolean recordSound) {
        prefs.edit().putBoolean("recordSound", recordSound).apply();
    }

    public boolean isWaterMark() {
        return prefs.getBoolean("waterMark", false);
    }

    public void setWaterMark(boolean waterMark) {
        prefs.edit().putBoolean("waterMark", waterMark).apply();
    }

    /**
     * Also records the choice as this VIP account's.
     */
    public void setWaterMark(boolean waterMark, String bid) {
        prefs.edit().putBoolean("waterMark", waterMark).putBoolean("waterMark_" + bid, waterMark).apply();
    }

    /**
     * @return 1 when shaking the phone stops a recording, else 0
     */
    public int isEnableShake() {
        return prefs.getInt("enableShake", 0);
    }

    public void setEnableShake(int value) {
        prefs.edit().putInt("enableShake", value).apply();
    }

    /**
     * @return 1 when recorded colours are corrected, else 0
     */
    public int isResetVideoColor() {
        return prefs.getInt("resetVideoColor", 0);
    }

    public void setResetVideoColor(int value) {
        prefs.edit().putInt("resetVideoColor", value).apply();
    }

    public boolean isHideRecorderBar() {
        return prefs.getBoolean("hideRecorderBar", false);
    }

    public void setHideRecorderBar(boolean hide) {
        prefs.edit().putBoolean("hideRecorderBar", hide).apply();
    }

    /**
     * Whether works are uploaded only over Wi-Fi (the publishing queue holds them otherwise).
     */
    public boolean isUploadOnlyWifi() {
        return prefs.getBoolean("uploadOnlyWifi", false);
    }

    public void setUploadOnlyWifi(boolean onlyWifi) {
        prefs.edit().putBoolean("uploadOnlyWifi", onlyWifi).apply();
    }

    /**
     * Whether the user has shared the app (the settings' share row then stops inviting to).
     */
    public boolean getHasShared() {
        return prefs.getBoolean("hasShared", false);
    }

    /**
     * The source kind a publish takes by default (2 or 3), 0 when none was chosen.
     */
    public int getVideoSourceType() {
        return prefs.getInt("videoSourceType", 0);
    }

    public void setVideoSourceType(int type) {
        prefs.edit().putInt("videoSourceType", type).apply();
    }

    /**
     * Whether the source kind question is asked again before a publish.
     */
    public boolean getRememberShowVideoSourceType() {
        return prefs.getBoolean("rememberShowVideoSourceType", true);
    }

    public void setRememberVideoSourceType(boolean show) {
        prefs.edit().putBoolean("rememberShowVideoSourceType", show).apply();
    }

    public String getProperty(String key) {
        return prefs.getString("property_" + key, null);
    }

    public void setProperty(String key, String value) {
        prefs.edit().putString("property_" + key, value).apply();
    }

    /**
     * The installed version name, "" when the package cannot be read.
     */
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Counts a sign-in, and remembers the account as the last one.
     */
    public void loginAction(String bid, int vipLevel) {
        prefs.edit().putString("lastLoginBid", bid).apply();
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "login"));
    }

    /**
     * Counts a sign-out and forgets the last account.
     */
    public void logoutAction(String bid) {
        prefs.edit().remove("lastLoginBid").apply();
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "logout"));
    }
}
