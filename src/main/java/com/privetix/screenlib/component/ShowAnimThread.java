/*
 * Keeps the demonstration's timing off the main thread; the view's handler applies each step.
 */
package com.privetix.screenlib.component;

/**
 * Plays the floating control's demonstration once: steps 1 to 10 go to the view's handler at
 * 0.5, 1, 1.5, 2.5, 3.5, 4, 5, 6, 7 and 8 s.
 */
class ShowAnimThread extends Thread {
    private static final int[] STEP_TIMES = {500, 1000, 1500, 2500, 3500, 4000, 5000, 6000, 7000, 8000};

    private final ShowView view;

    ShowAnimThread(ShowView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        for (int step = 1; step <= STEP_TIMES.length; step++) {
            // Each wait is measured from the single start time, so a late wakeup does not delay
            // later steps; e.g. if step 3 is sent at 1600 ms, step 4 still goes at 2500 ms.
            long wait = start + STEP_TIMES[step - 1] - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // On interrupt, step 10 is sent so the view still clears its animating flag.
                    view.handler.sendEmptyMessage(STEP_TIMES.length);
                    return;
                }
            }
            view.handler.sendEmptyMessage(step);
        }
    }
}
