/*
 * Bus event whose payload is either StatisticsData or PublishData, because the constructor
 * overloads accept only those two types. getData hands it back as IReportData, and its getType
 * value of 1 or 2 tells which it is.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocol.jallevo.data.IReportData;
import com.privetix.protocol.jallevo.data.PublishData;
import com.privetix.protocol.jallevo.data.StatisticsData;
import com.privetix.protocols.event.BusEvent;

@Keep public class DataStatisticsEvent extends BusEvent {
    /**
     * Event names for the start and the success of publishing.
     */
    public static final String PUBLISH_START = "publish_start";
    public static final String PUBLISH_SUCCESS = "publish_success";

    public DataStatisticsEvent() {
    }

    public DataStatisticsEvent(String objectName, String eventName, StatisticsData data) {
        super(objectName, eventName, data);
    }

    public DataStatisticsEvent(String objectName, String eventName, PublishData data) {
        super(objectName, eventName, data);
    }

    /**
     * Casts the payload to IReportData, which both StatisticsData and PublishData are.
     */
    @Override
    public IReportData getData() {
        return (IReportData) super.getData();
    }

}
