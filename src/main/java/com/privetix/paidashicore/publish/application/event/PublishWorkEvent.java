/*
 * Event that carries a work being published, typed as a state change or a progress step; the
 * constructor stores the work as the base event's data and getWork casts it back.
 */
package com.privetix.paidashicore.publish.application.event;

import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.paidashicore.domain.table.IWork;

/**
 * A work being published changed state, or its upload progressed.
 */
public class PublishWorkEvent extends BaseEvent {

    /**
     * STATE_CHANGE and PROGRESS are different strings, so a listener can tell the two kinds of
     * event apart by type.
     */
    public static final String STATE_CHANGE = "PublishWorkEvent_stateChange";

    public static final String PROGRESS = "PublishWorkEvent_progress";

    public PublishWorkEvent(String type, IWork work) {
        super(type, work);
    }

    public IWork getWork() {
        return (IWork) getData();
    }
}
