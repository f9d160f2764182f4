package com.privetix.jallevo.presentation.recorderbar;

/**
 * What a RecorderBarEvent asks of the floating recorder bar: hide it (NONE), show it big or small,
 * drop its notification, or allow (SHOW_RECORDER_BAR) and forbid (HIDE_RECORDER_BAR) it.
 */
public enum RecorderBarViewType {
    NONE,
    BIG,
    SMALL,
    CANCLE_NOTIFICATION,
    SHOW_RECORDER_BAR,
    HIDE_RECORDER_BAR
}
