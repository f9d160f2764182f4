package com.privetix.screenlib;

import com.privetix.jallevo.R;

/**
 * The screen recorder's drawables: each field is the R constant of the same name.
 */
public final class Drawable2 {
    public static final int screenlib_assi_tranc = R.drawable.screenlib_assi_tranc;
    public static final int screenlib_noti_ready = R.drawable.screenlib_noti_ready;
    public static final int screenlib_redball = R.drawable.screenlib_redball;
    public static final int screenlib_redball0 = R.drawable.screenlib_redball0;
}
