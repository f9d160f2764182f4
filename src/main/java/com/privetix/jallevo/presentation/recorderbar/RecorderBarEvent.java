package com.privetix.jallevo.presentation.recorderbar;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * A request to show or hide the floating recorder bar, handled by RecorderBarViewHandler; the
 * RecorderBarViewType is its data.
 */
public class RecorderBarEvent extends AbsRequest {

    public static final String VIEW_TYPE = "RecorderEvent_view_type";

    public RecorderBarEvent(RecorderBarViewType viewType) {
        super(VIEW_TYPE, viewType);
    }
}
