package com.privetix.common.event.base;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * Handles the events a screen is sent.
 */
public interface EventHandler {

    void onEvent(BaseEvent event);
}
