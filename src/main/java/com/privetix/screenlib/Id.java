/*
 * Gives the screen recorder's code one place to look up view ids as Id.name; the class has no
 * methods and no state beyond these constants.
 */
package com.privetix.screenlib;

import com.privetix.jallevo.R;

/**
 * The screen recorder's view ids: each field is the R constant of the same name.
 */
public final class Id {
    /**
     * Fields stay in alphabetical order; each name must exist as an id in the app's resources,
     * otherwise R.id lacks the entry and this class fails to compile.
     */
    public static final int bg_linear = R.id.bg_linear;
    public static final int btn_assistant = R.id.btn_assistant;
    public static final int btn_close = R.id.btn_close;
    public static final int btn_ok = R.id.btn_ok;
    public static final int btn_root = R.id.btn_root;
    public static final int btn_root_1 = R.id.btn_root_1;
    public static final int btn_root_2 = R.id.btn_root_2;
    public static final int btn_root_succ_1 = R.id.btn_root_succ_1;
    public static final int btn_root_succ_2 = R.id.btn_root_succ_2;
    public static final int large = R.id.large;
    public static final int large_circle_big = R.id.large_circle_big;
    public static final int large_circle_small = R.id.large_circle_small;
    public static final int large_hide = R.id.large_hide;
    public static final int large_tips_find = R.id.large_tips_find;
    public static final int large_tips_press = R.id.large_tips_press;
    public static final int linear_nonroot = R.id.linear_nonroot;
    public static final int linear_nonroot_0 = R.id.linear_nonroot_0;
    public static final int linear_nonroot_1 = R.id.linear_nonroot_1;
    public static final int linear_nonroot_2 = R.id.linear_nonroot_2;
    public static final int linear_root = R.id.linear_root;
    /**
     * Unlike the others this name is mixed case; it must be written exactly as the resource id is
     * declared.
     */
    public static final int redTips = R.id.redTips;
    public static final int redball = R.id.redball;
    public static final int sample_view = R.id.sample_view;
    public static final int show_mc = R.id.show_mc;
    public static final int small = R.id.small;
    public static final int small_circle_big = R.id.small_circle_big;
    public static final int small_circle_small = R.id.small_circle_small;
    public static final int tips_root = R.id.tips_root;
}
