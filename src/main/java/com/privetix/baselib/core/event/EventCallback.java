package com.privetix.baselib.core.event;

import com.privetix.baselib.event.listener.StateListener;

/**
 * A StateListener under the name its sources use.
 */
public interface EventCallback extends StateListener {
}
