package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.privetix.framework.message.MessageUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.TouchControlRelativeLayout;
import com.umeng.analytics.MobclickAgent;

public class RSplashActivity extends Activity {

    private TouchControlRelativeLayout touchLayout;
    private final String tag = "RSplashActivity";
    private TextView splashText;
    private boolean resumed = false;
    public boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baidu_splash);

        initSplashSettings();
    }

    /**
     * The first call only sets the flag. A second call while the flag is still set finishes the
     * screen.
     */
    private void jumpIfReady() {
        Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
        if (canJumpImmediately) {
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(tag, "onPause: ");
        // Leaving the screen clears the flag, so a pending jump must be set up again after
        // returning.
        resumed = false;
        canJumpImmediately = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The splash has shown what it had to show: the screen ends at once if it is in front,
     * else on its next resume.
     */
    private void handleSplashDone() {
        jumpIfReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(tag, "onResume: ");
        resumed = true;
        // Finishes only if the flag was set since the last pause. Either way the flag is set
        // afterwards.
        if (canJumpImmediately) {
            jumpIfReady();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(tag, "onStop: ");
    }

    private void initSplashSettings() {
        // Sets a global minimum height in MessageUtils and logs an analytics event on every
        // creation.
        MessageUtils.minHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
        MobclickAgent.onEvent(this, "root_self_count");
        // No splash ad is served here (the ad service is not rebuilt), so the splash is done.
        handleSplashDone();
    }
}
