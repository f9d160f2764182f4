package com.privetix.screenlib;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 * Starts the red ball's blinking once the screen is drawn: an AnimationDrawable does not run when
 * started during onStart.
 */
class RedBallThread extends Thread {
    private final ScreenRecorderActivityBase activity;

    RedBallThread(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            return;
        }
        activity.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = activity.redBall.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }
        });
    }
}
