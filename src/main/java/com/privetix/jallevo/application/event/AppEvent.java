/*
 * Event on BaseEvent with BEGIN, FINISH and EXIT type strings; both constructors forward the type,
 * and optionally a data object, unchanged.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

public class AppEvent extends BaseEvent {

    public static final String BEGIN = "AppEvent_begin";

    public static final String FINISH = "AppEvent_finish";

    public static final String EXIT = "AppEvent_exit";

    public AppEvent(String type) {
        super(type);
    }

    public AppEvent(String type, Object data) {
        super(type, data);
    }
}
