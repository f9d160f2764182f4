package com.privetix.baselib.task.core;

import com.privetix.baselib.event.listener.StateListener;

/**
 * A StateListener under the name its sources use.
 */
public interface ProgressListener extends StateListener {
}
