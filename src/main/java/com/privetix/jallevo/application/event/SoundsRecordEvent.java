/*
 * Request on AbsRequest with one type constant and a type-only constructor, so no data is passed
 * at construction.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class SoundsRecordEvent extends AbsRequest {
    public static final String STOP_RECORD_SOUNDS = "Stop_Record_Sounds";
    public SoundsRecordEvent(String type) {
        super(type);
    }
}
