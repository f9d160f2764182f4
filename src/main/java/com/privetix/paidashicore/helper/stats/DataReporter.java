package com.privetix.paidashicore.helper.stats;

import com.privetix.common.event.EventBus2;
import com.privetix.paidashicore.application.event.StatisticsEvent;

/**
 * Counts an event of the recording core in the app's statistics.
 */
public class DataReporter {

    public static void onDataEvent(String name) {
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", name));
    }
}
