package com.privetix.jallevo.event.handler;

import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.CameraEvent;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.recorder.api.Recorder;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Answers the screen recorder's question whether the camera recorder (the one the camera screen
 * records with) is busy: a failure carrying the message to show while it records, success when it
 * is free.
 */
public class CameraEventHandler extends BaseCommand {

    @Inject
    @Named("custom_camera")
    Recorder recorder;

    @Override
    protected void execute() {
        CameraEvent e = (CameraEvent) event;
        if (CameraEvent.CAMERA_IS_RECORDERING.equals(e.getType())) {
            if (recorder.isStarted()) {
                notifyError(JallevoCore.getInstance().getPackageContext().getString(R.string.camera_is_recording));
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
