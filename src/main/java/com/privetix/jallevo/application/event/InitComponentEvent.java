/*
 * Event on BaseEvent with BEGIN and FINISH types and one type-plus-data constructor.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * description：初始化组件
 */

public class InitComponentEvent extends BaseEvent {
    public static final String BEGIN = "InitComponentEvent_begin";

    public static final String FINISH = "InitComponentEvent_finish";

    public InitComponentEvent(String type, Object data) {
        super(type, data);
    }

    @Override
    public String toString() {
        // Null data prints as empty, so a FINISH event without data gives init component.
        // type:InitComponentEvent_finish object: rather than throwing.
        return "init component. type:" + getType() + " object:" + (getData() == null ? "" : getData().toString());
    }
}
