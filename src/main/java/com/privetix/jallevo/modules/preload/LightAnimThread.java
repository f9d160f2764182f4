package com.privetix.jallevo.modules.preload;

/**
 * Lets the splash show for a moment before its lights come on (AnimationHandler).
 */
class LightAnimThread extends Thread {
    private final SplashScreenActivity activity;

    LightAnimThread(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            return;
        }
        activity.animationHandler.sendEmptyMessage(0);
    }
}
