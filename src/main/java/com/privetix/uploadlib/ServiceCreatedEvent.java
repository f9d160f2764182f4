/*
 * Signals the service's start; the inherited run passes the code it was built with to the bus
 * listeners.
 */
package com.privetix.uploadlib;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The upload service started (code 10).
 */
class ServiceCreatedEvent extends UploadEvent {
    ServiceCreatedEvent(UploaderService service, SliderModel bus, Integer code) {
        super(service, bus, code);
    }
}
