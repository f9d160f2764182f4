package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * A video that was recorded and is to be kept, from the screen recorder or the camera.
 */
public class RecorderSaveEvent extends BaseEvent {

    public static final String SAVE_RECORD_VIDEO = "RecorderSaveEvent_saveRecordVideo";

    public static final String SAVE_CAMERA_VIDEO = "RecorderSaveEvent_saveCameraVideo";

    public RecorderSaveEvent(String type, CameraVideoInfo info) {
        super(type, info);
    }

    public CameraVideoInfo getInfo() {
        return (CameraVideoInfo) getData();
    }
}
