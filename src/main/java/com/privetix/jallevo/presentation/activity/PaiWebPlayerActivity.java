package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A video page: the web screen held in landscape with the screen kept on while it plays.
 */
public class PaiWebPlayerActivity extends PaiWebViewActivity {

    /**
     * Holds a video page (this one, WebPlayerActivity) in landscape with the screen kept on; called
     * before its onCreate.
     */
    static void holdForVideo(Activity page) {
        page.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        page.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        holdForVideo(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
    }
}
