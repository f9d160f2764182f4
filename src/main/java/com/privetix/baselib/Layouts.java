package com.privetix.baselib;

import com.privetix.jallevo.R;

/**
 * The default layouts of baselib's widgets: each is the R layout of the same name.
 */
public final class Layouts {
    public static final int baselib_com_cseekbar = R.layout.baselib_com_cseekbar;
    public static final int baselib_com_redtips = R.layout.baselib_com_redtips;
    public static final int baselib_com_slidingbutton_h_recordtype = R.layout.baselib_com_slidingbutton_h_recordtype;
    public static final int baselib_com_slidingbutton_v_recordtype = R.layout.baselib_com_slidingbutton_v_recordtype;
    public static final int baselib_com_titlebar = R.layout.baselib_com_titlebar;
    public static final int baselib_com_toasttips = R.layout.baselib_com_toasttips;

    private Layouts() {
    }
}
