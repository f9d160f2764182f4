/*
 * Holds the publisher's string resource ids as int constants, so the package's classes name them
 * through this class instead of R. Each value is whatever R assigns, so a new string needs both
 * its resource and a matching line here.
 */
package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's strings: each field is the R constant of the same name.
 */
public final class StringRes {
    /**
     * Each line reads the R field of the same name directly. A missing or renamed resource
     * therefore fails at compile time here, not later when the string is shown.
     */
    public static final int aipaipublisher_btn_cancel = R.string.aipaipublisher_btn_cancel;
    public static final int aipaipublisher_btn_ok = R.string.aipaipublisher_btn_ok;
    public static final int aipaipublisher_msg_no_upload = R.string.aipaipublisher_msg_no_upload;
    public static final int aipaipublisher_upload_failed = R.string.aipaipublisher_upload_failed;
    public static final int aipaipublisher_upload_running = R.string.aipaipublisher_upload_running;
    public static final int aipaipublisher_upload_waiting = R.string.aipaipublisher_upload_waiting;
    public static final int aipaipublisher_tips_title_more = R.string.aipaipublisher_tips_title_more;
    public static final int aipaipublisher_msg_net = R.string.aipaipublisher_msg_net;
    public static final int aipaipublisher_lable_sort_slt = R.string.aipaipublisher_lable_sort_slt;
    public static final int aipaipublisher_lable_sort_slt_more = R.string.aipaipublisher_lable_sort_slt_more;
    public static final int aipaipublisher_msg_lesscut = R.string.aipaipublisher_msg_lesscut;
    public static final int aipaipublisher_title_cut = R.string.aipaipublisher_title_cut;
    public static final int aipaipublisher_title_cut_pub = R.string.aipaipublisher_title_cut_pub;
    public static final int aipaipublisher_btn_next = R.string.aipaipublisher_btn_next;
    public static final int aipaipublisher_tips_title = R.string.aipaipublisher_tips_title;
    public static final int aipaipublisher_tips_sort = R.string.aipaipublisher_tips_sort;
    public static final int aipaipublisher_msg_play_faile = R.string.aipaipublisher_msg_play_faile;
    public static final int aipaipublisher_album_creat_faile = R.string.aipaipublisher_album_creat_faile;
    public static final int aipaipublisher_album_load_faile = R.string.aipaipublisher_album_load_faile;
    public static final int aipaipublisher_btn_retry = R.string.aipaipublisher_btn_retry;
    public static final int aipaipublisher_msg_search_faile = R.string.aipaipublisher_msg_search_faile;
    /**
     * The upload listener shows this for 3000 ms when the album selector returns -1. It then
     * returns before any photo is queued.
     */
    public static final int aipaipublisher_tips_album = R.string.aipaipublisher_tips_album;
    public static final int aipaipublisher_tips_creat = R.string.aipaipublisher_tips_creat;
}
