/*
 * Bus event identified by a content string, with REFRESH_EVENT as the one name defined here.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class RefreshAddonStatusEvent extends BusEvent {

    public static final String REFRESH_EVENT = "refreshEvent";

    public RefreshAddonStatusEvent(String eventContent) {
        super(eventContent);
    }
}
