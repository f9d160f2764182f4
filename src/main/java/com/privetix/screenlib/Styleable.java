package com.privetix.screenlib;

import com.privetix.jallevo.R;

/**
 * The screen recorder's styleables: each field is the R constant of the same name.
 */
public final class Styleable {
    public static final int[] User = R.styleable.User;
}
