package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task's wifi-only flag changed (code 15).
 */
class OnlyWifiChangedEvent extends UploadEvent {
    OnlyWifiChangedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
