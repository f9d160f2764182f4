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
}
