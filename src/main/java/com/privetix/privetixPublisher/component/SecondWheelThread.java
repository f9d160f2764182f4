package com.privetix.privetixPublisher.component;

/**
 * Tells the popup's handler, after the work in hand on the main thread, that the second wheel
 * has been filled.
 */
class SecondWheelThread extends Thread {
    private final WheelSelecter activity;

    SecondWheelThread(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
