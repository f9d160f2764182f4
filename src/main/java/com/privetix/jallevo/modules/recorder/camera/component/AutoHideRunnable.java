package com.privetix.jallevo.modules.recorder.camera.component;

/**
 * Counts the open effect list's time (hideTimeout) down in steps of 100 ms and then has it folded
 * (FilterHandler). It stops when auto-hiding is turned off.
 */
class AutoHideRunnable extends Thread {
    private final FilterPicker picker;

    AutoHideRunnable(FilterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        while (picker.autoHideActive) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            picker.hideTimeout -= 100;
            if (picker.hideTimeout <= 0) {
                picker.handler.sendEmptyMessage(0);
                return;
            }
        }
    }
}
