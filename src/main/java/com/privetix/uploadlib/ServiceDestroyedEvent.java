/*
 * Signals the service's end; the inherited run passes the code it was built with to the bus
 * listeners.
 */
package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The upload service ended (code 12).
 */
class ServiceDestroyedEvent extends UploadEvent {
    ServiceDestroyedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
