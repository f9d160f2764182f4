package com.privetix.jallevo.event.handler;

import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.CameraEvent;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.recorder.api.Recorder;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Answers whether the camera recorder is busy (the recorder bar asks before it records the
 * screen): a failure carrying the message to show while the camera records, a success otherwise.
 * Written from its callers (EventCommandRegistry, RecorderBarBig) and its injector.
 */
public class CameraEventHandler extends BaseCommand {

    @Inject
    @Named("custom_camera")
    Recorder recorder;

    @Override
    protected void execute() {
        if (CameraEvent.CAMERA_IS_RECORDERING.equals(event.getType())) {
            if (recorder.isStarted()) {
                notifyError(JallevoApplication.getPackageContext().getString(R.string.camera_is_recording));
            } else {
                notifyDone();
            }
        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
