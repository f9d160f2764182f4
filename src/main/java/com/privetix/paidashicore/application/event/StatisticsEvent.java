package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * A statistics record: its kind as the type, and what is counted as the data.
 */
public class StatisticsEvent extends AbsRequest {

    public StatisticsEvent(String type, Object data) {
        super(type, data);
    }
}
