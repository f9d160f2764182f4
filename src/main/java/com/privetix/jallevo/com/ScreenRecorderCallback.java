package com.privetix.jallevo.com;

import android.content.Context;

import com.privetix.screenlib.RecordCallback;
import com.umeng.a.a_2;

/**
 * Counts the screen recorder's actions in the analytics.
 */
public class ScreenRecorderCallback implements RecordCallback {
    private final Context context;

    public ScreenRecorderCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRecordStart() {
        a_2.a(context, "rec_screen");
    }

    @Override
    public void onRecordStop() {
        a_2.a(context, "rec_screen_stop");
    }

    @Override
    public void onScreenshot() {
        a_2.a(context, "screenshot");
    }
}
