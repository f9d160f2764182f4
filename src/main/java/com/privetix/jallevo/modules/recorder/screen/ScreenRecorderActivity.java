package com.privetix.jallevo.modules.recorder.screen;

import android.os.Bundle;

import com.privetix.jallevo.R;
import com.privetix.screenlib.ScreenRecorderActivityBase;

/**
 * The app's screen recorder page: the screen recorder library's page on the app's background.
 */
public class ScreenRecorderActivity extends ScreenRecorderActivityBase {
    @Override
    protected void onCreate(Bundle extra) {
        backgroundResId = R.drawable.recorder_screen_bg;
        super.onCreate(extra);
    }
}
