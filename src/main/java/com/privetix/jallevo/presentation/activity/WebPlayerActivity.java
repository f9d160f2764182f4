package com.privetix.jallevo.presentation.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A web video page (WebPlayerActivityInjector's screen): the web screen held in landscape, with the
 * screen kept on while the page's video plays.
 */
public class WebPlayerActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
