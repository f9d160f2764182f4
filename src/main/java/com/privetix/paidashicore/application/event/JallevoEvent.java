package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * Life-cycle notice of the recording core; JallevoCore.exit posts "JallevoEvent_exit".
 */
public class JallevoEvent extends BaseEvent {

    public static final String EXIT = "JallevoEvent_exit";

    public JallevoEvent(String type) {
        super(type);
    }
}
