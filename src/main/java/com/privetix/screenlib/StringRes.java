package com.privetix.screenlib;

import com.privetix.jallevo.R;

/**
 * The screen recorder's strings: each field is the R constant of the same name.
 */
public final class StringRes {
    public static final int app_name = R.string.app_name;
    public static final int screenlib_btn_backto_assistant = R.string.screenlib_btn_backto_assistant;
    public static final int screenlib_msg_screenshot = R.string.screenlib_msg_screenshot;
    public static final int screenlib_msg_short = R.string.screenlib_msg_short;
    public static final int screenlib_notification = R.string.screenlib_notification;
    public static final int screenlib_tickerText = R.string.screenlib_tickerText;
}
