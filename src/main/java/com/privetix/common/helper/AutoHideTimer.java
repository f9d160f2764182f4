package com.privetix.common.helper;

/**
 * The recorder bar's name for {@link AutoHideController}.
 */
public class AutoHideTimer extends AutoHideController {

    public AutoHideTimer(boolean visible) {
        super(visible);
    }
}
