package com.privetix.jallevo.presentation.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A video page: the web screen held in landscape with the screen kept on while it plays.
 */
public class PaiWebPlayerActivity extends PaiWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
    }
}
