package com.privetix.framework.utils;

import com.welretra.tools.util.TimeFormat;

/**
 * The framework's name for the time formats of {@link TimeFormat}.
 */
public class TimeUtils extends TimeFormat {
}
