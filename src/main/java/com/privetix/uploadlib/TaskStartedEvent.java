/*
 * Signals an upload's start; run, inherited from UploadEvent, passes the given code to the bus.
 */
package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * A task's upload starts (code 0).
 */
class TaskStartedEvent extends UploadEvent {
    TaskStartedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
