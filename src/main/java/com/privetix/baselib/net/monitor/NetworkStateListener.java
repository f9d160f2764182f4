package com.privetix.baselib.net.monitor;

import com.privetix.baselib.event.listener.StateListener;

/**
 * A StateListener under the name its sources use.
 */
public interface NetworkStateListener extends StateListener {
}
