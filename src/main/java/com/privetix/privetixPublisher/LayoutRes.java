package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's layouts: each field is the R constant of the same name.
 */
public final class LayoutRes {
    public static final int aipaipublisher_act_netstate = R.layout.aipaipublisher_act_netstate;
    public static final int aipaipublisher_act_upload = R.layout.aipaipublisher_act_upload;
    public static final int aipaipublisher_act_publisher = R.layout.aipaipublisher_act_publisher;
    public static final int aipaipublisher_act_dashi_sort = R.layout.aipaipublisher_act_dashi_sort;
    public static final int aipaipublisher_act_editer = R.layout.aipaipublisher_act_editer;
}
