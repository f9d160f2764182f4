package com.privetix.baselib;

import com.privetix.jallevo.R;

/**
 * The view ids of baselib's widgets: each is the R id of the same name.
 */
public final class Ids {
    public static final int btn_zoom_in = R.id.btn_zoom_in;
    public static final int btn_zoom_out = R.id.btn_zoom_out;
    public static final int mid_rela = R.id.mid_rela;
    public static final int slider = R.id.slider;
    public static final int tips = R.id.tips;
    public static final int tips_container = R.id.tips_container;
    public static final int title_button_back = R.id.title_button_back;
    public static final int titlebar_text = R.id.titlebar_text;

    private Ids() {
    }
}
