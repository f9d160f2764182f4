package com.privetix.jallevo.presentation.recorderbar;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * What the recorder bar's controller is told over the event bus: which bar to show or hide, the
 * camera preview (picture in picture), the notification, and the screens the bar opens.
 */
public class RecorderBarEventInternal extends BaseEvent {

    public static final String SHOW_BIG = "RecorderBar_show_big";
    public static final String HIDE_BIG = "RecorderBar_hide_big";
    public static final String SHOW_SMALL = "RecorderBar_show_small";
    public static final String HIDE_SMALL = "RecorderBar_hide_small";
    public static final String HIDE_ONLY = "RecorderBar_hide_only";
    public static final String SHOW_RECORDER_BAR = "RecorderBar_show_recorder_bar";
    public static final String HIDE_RECORDER_BAR = "RecorderBar_hide_recorder_bar";
    public static final String CANCEL_NOTIFICATION = "RecorderBar_cancel_notification";
    public static final String PREVIEW_HIDE_ONLY = "RecorderBar_preview_hide_only";
    public static final String PREVIEW_RECOVERY = "RecorderBar_preview_recovery";
    public static final String SHOW_PIP = "RecorderBar_show_pip";
    public static final String HIDE_PIP = "RecorderBar_hide_pip";
    public static final String SWITCH_CAMERA = "RecorderBar_switch_camera";
    public static final String HIDE_SWITCH_BTN = "RecorderBar_hide_switch_btn";
    public static final String SHOW_ASSET = "RecorderBar_show_asset";
    public static final String SHOW_DASHBOARD = "RecorderBar_show_dashboard";

    public RecorderBarEventInternal(String type) {
        super(type);
    }
}
