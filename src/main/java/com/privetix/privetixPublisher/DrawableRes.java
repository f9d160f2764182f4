/*
 * Gathers the int ids of the publisher's drawables in one place, so code can name a drawable here
 * without importing the R class of com.privetix.jallevo.
 */
package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's drawables: each field is the R constant of the same name.
 */
public final class DrawableRes {
    /**
     * Each field holds nothing but its R counterpart, so renaming or removing a drawable in the
     * resources must be matched here or this class no longer compiles.
     */
    public static final int aipaipublisher_item_game = R.drawable.aipaipublisher_item_game;
    public static final int aipaipublisher_item_wheel = R.drawable.aipaipublisher_item_wheel;
    public static final int aipaipublisher_sort_border = R.drawable.aipaipublisher_sort_border;
    public static final int aipaipublisher_sort_btn_down = R.drawable.aipaipublisher_sort_btn_down;
    public static final int aipaipublisher_sort_btn_up = R.drawable.aipaipublisher_sort_btn_up;
    public static final int aipaipublisher_button_wheel = R.drawable.aipaipublisher_button_wheel;
    public static final int aipaipublisher_game_hot_button = R.drawable.aipaipublisher_game_hot_button;
    public static final int aipaipublisher_sort_bg = R.drawable.aipaipublisher_sort_bg;
    public static final int aipaipublisher_wheel_val_left = R.drawable.aipaipublisher_wheel_val_left;
    public static final int aipaipublisher_wheel_val_right = R.drawable.aipaipublisher_wheel_val_right;
}
