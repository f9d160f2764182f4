package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's view ids: each field is the R constant of the same name.
 */
public final class IdRes {
    public static final int btn_any = R.id.btn_any;
    public static final int btn_wifi = R.id.btn_wifi;
    public static final int content = R.id.content;
    public static final int material_loading = R.id.material_loading;
    public static final int material_loading_container = R.id.material_loading_container;
    public static final int titlebar = R.id.titlebar;
    public static final int txt_m = R.id.txt_m;
    public static final int root = R.id.root;
    public static final int scrollview = R.id.scrollview;
    public static final int input_title = R.id.input_title;
    public static final int sortseleter = R.id.sortseleter;
    public static final int input_intro = R.id.input_intro;
    public static final int input_tag = R.id.input_tag;
    public static final int btn_pub = R.id.btn_pub;
    public static final int redTips = R.id.redTips;
    public static final int intro_hint = R.id.intro_hint;
    public static final int linear = R.id.linear;
    public static final int playerView = R.id.playerView;
    public static final int playbtn = R.id.playbtn;
    public static final int cutBar = R.id.cutBar;
    public static final int time_total = R.id.time_total;
    public static final int time_m = R.id.time_m;
    public static final int time_s = R.id.time_s;
    public static final int unit_m = R.id.unit_m;
    public static final int unit_s = R.id.unit_s;
    public static final int btnok = R.id.btnok;
}
