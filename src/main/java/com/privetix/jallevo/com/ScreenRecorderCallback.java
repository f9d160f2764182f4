/*
 * Turns each start, stop and screenshot of the screen recorder into one analytics event, reported
 * with the context given at construction.
 */
package com.privetix.jallevo.com;

import android.content.Context;

import com.privetix.screenlib.RecordCallback;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts the screen recorder's actions in the analytics.
 */
public class ScreenRecorderCallback implements RecordCallback {
    /**
     * The context every event is reported with.
     */
    private final Context context;

    public ScreenRecorderCallback(Context context) {
        this.context = context;
    }

    /**
     * Each callback sends one event on its own, and nothing here pairs a start with its stop.
     */
    @Override
    public void onRecordStart() {
        MobclickAgent.onEvent(context, "rec_screen");
    }

    @Override
    public void onRecordStop() {
        MobclickAgent.onEvent(context, "rec_screen_stop");
    }

    @Override
    public void onScreenshot() {
        MobclickAgent.onEvent(context, "screenshot");
    }
}
