package com.privetix.framework.common;

import com.privetix.base.helper.Throttle;

/**
 * The framework's name for {@link Throttle}: isTimeout is true once per interval.
 */
public class TimeoutTimer extends Throttle {

    public TimeoutTimer(long intervalMillis) {
        super(intervalMillis);
    }
}
