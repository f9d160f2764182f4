package com.privetix.baselib;

import com.privetix.jallevo.R;

/**
 * The attribute sets of baselib's widgets: each is the R styleable of the same name.
 */
public final class Styleables {
    public static final int[] CSeekbar = R.styleable.CSeekbar;
    public static final int[] GravityButton = R.styleable.GravityButton;
    public static final int[] SimpleProgressBar = R.styleable.SimpleProgressBar;
    public static final int[] SlidingButton = R.styleable.SlidingButton;
    public static final int[] Titlebar = R.styleable.Titlebar;
    public static final int[] User = R.styleable.User;

    private Styleables() {
    }
}
