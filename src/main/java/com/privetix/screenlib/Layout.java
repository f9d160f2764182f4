package com.privetix.screenlib;

import com.privetix.jallevo.R;

/**
 * The screen recorder's layouts: each field is the R constant of the same name.
 */
public final class Layout {
    public static final int screenlib_act_recorder_screen = R.layout.screenlib_act_recorder_screen;
    public static final int screenlib_act_recorder_screen_tips = R.layout.screenlib_act_recorder_screen_tips;
    public static final int screenlib_com_show = R.layout.screenlib_com_show;
}
