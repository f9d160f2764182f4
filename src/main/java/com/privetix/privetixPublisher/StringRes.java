package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's strings: each field is the R constant of the same name.
 */
public final class StringRes {
    public static final int aipaipublisher_btn_cancel = R.string.aipaipublisher_btn_cancel;
    public static final int aipaipublisher_btn_ok = R.string.aipaipublisher_btn_ok;
    public static final int aipaipublisher_msg_no_upload = R.string.aipaipublisher_msg_no_upload;
    public static final int aipaipublisher_upload_failed = R.string.aipaipublisher_upload_failed;
    public static final int aipaipublisher_upload_running = R.string.aipaipublisher_upload_running;
    public static final int aipaipublisher_upload_waiting = R.string.aipaipublisher_upload_waiting;
}
