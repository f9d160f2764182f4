/*
 * Gathers the int ids of the publisher's layouts in one place, so screens and overlays can name a
 * layout here without importing the R class of com.privetix.jallevo.
 */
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
    public static final int aipaipublisher_act_game_creat = R.layout.aipaipublisher_act_game_creat;
    public static final int aipaipublisher_act_game_search = R.layout.aipaipublisher_act_game_search;
    public static final int aipaipublisher_act_publisher_photo = R.layout.aipaipublisher_act_publisher_photo;
    /**
     * NewAlbumClickListener builds its AlertView from this layout, so it must hold the edittext,
     * btn_ok and btn_cancle ids that the listener looks up.
     */
    public static final int aipaipublisher_alert_album = R.layout.aipaipublisher_alert_album;
    public static final int aipaipublisher_com_gamelist = R.layout.aipaipublisher_com_gamelist;
    public static final int aipaipublisher_fragment_history = R.layout.aipaipublisher_fragment_history;
}
