package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * An event of the upload queue, posted on UploaderService's event bus: it tells the bus's
 * listeners its code. UploaderService.getLastTask() and getLastResult() give its task and result.
 */
abstract class UploadEvent implements Runnable {
    private final SliderModel bus;
    private final Integer code;

    UploadEvent(UploaderService service, SliderModel bus, Integer code) {
        this.bus = bus;
        this.code = code;
    }

    @Override
    public void run() {
        bus.notifyListeners(code);
    }
}
