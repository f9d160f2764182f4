package com.privetix.jallevo.modules.material;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * Tells the listeners of the materials log that the screen was paused (code 1).
 */
class PauseLogTask implements Runnable {
    private final SliderModel log;
    private final int code;

    PauseLogTask(MaterialActivity activity, SliderModel log, int code) {
        this.log = log;
        this.code = code;
    }

    @Override
    public void run() {
        log.notifyListeners(code);
    }
}
