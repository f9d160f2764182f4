package com.privetix.baselib.ui;

/**
 * Counts the tips' duration down, 100 ms at a time, then asks the handler to hide them. A show
 * while it runs sets a new duration, which this count picks up.
 */
class HideTimerThread extends Thread {
    private static final int STEP = 100;
    private final RedTips tips;

    HideTimerThread(RedTips tips) {
        this.tips = tips;
    }

    @Override
    public void run() {
        while (tips.duration > 0) {
            try {
                Thread.sleep(STEP);
            } catch (InterruptedException e) {
                break;
            }
            tips.duration -= STEP;
        }
        tips.timerRunning = false;
        tips.handler.sendEmptyMessage(0);
    }
}
