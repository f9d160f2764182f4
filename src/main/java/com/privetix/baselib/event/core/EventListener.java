package com.privetix.baselib.event.core;

import com.privetix.baselib.event.listener.StateListener;

/**
 * A StateListener under the name its sources use.
 */
public interface EventListener extends StateListener {
}
