package com.privetix.jallevo.modules.preload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Shows the two lights, each fading in and out (the second half a beat later), then has the
 * camera animation started (ImageHandler). Does nothing once the splash has been torn down.
 */
class AnimationHandler extends Handler {
    private final SplashScreenActivity activity;

    AnimationHandler(SplashScreenActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    private static Animation blink(long offset) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(600);
        animation.setStartOffset(offset);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.lightView1 == null || activity.started) {
            return;
        }
        activity.lightAnim1 = blink(0);
        activity.lightAnim2 = blink(300);
        activity.lightView1.setVisibility(View.VISIBLE);
        activity.lightView2.setVisibility(View.VISIBLE);
        activity.lightView1.startAnimation(activity.lightAnim1);
        activity.lightView2.startAnimation(activity.lightAnim2);
        activity.imageHandler.sendEmptyMessage(0);
    }
}
