package com.privetix.paidashicore.device.manager;

import android.content.Context;
import android.view.OrientationEventListener;

import com.privetix.paidashicore.media.orientation.OrientationConverter;

/**
 * Follows how the device is held, from its orientation sensor, in steps of 90 degrees: the
 * camera records at the angle the user holds the phone, whatever the screen does.
 */
public class CameraOrientationSensor {

    private final OrientationEventListener listener;
    private volatile int currentDegree = 0;

    public CameraOrientationSensor(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                currentDegree = ((orientation + 45) / 90 * 90) % 360;
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public int getCurrentDegree() {
        return currentDegree;
    }

    public int getCurrentGravity() {
        return OrientationConverter.getOrientationByRotationLocal(currentDegree);
    }

    public void release() {
        listener.disable();
    }
}
