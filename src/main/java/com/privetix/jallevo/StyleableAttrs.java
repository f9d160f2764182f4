package com.privetix.jallevo;

/**
 * The recorder screen's styleables: each field is the R constant of the same name.
 */
public final class StyleableAttrs {
    public static final int[] User = R.styleable.User;
    public static final int[] CSeekbar = R.styleable.CSeekbar;
}
