package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * A recording's news on the event bus: "time_change" with the recorded time (ms) as the data.
 */
public class RecordEvent extends BaseEvent {

    public RecordEvent(String type, int time) {
        super(type, time);
    }
}
