package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The queue's last task was uploaded (code 2).
 */
class LastTaskResultEvent extends UploadEvent {
    LastTaskResultEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
