package com.privetix.paidashicore.device.manager;

import android.content.Context;

import com.privetix.baselib.com.AlertDialogs;
import com.privetix.paidashicore.media.orientation.OrientationConverter;

/**
 * How the screen is turned now, read from the default display: as degrees clockwise, as degrees
 * counter-clockwise, and as the orientation code (the Gravity of the side that is down) that
 * recordings keep.
 */
public class RotationManager {

    private final Context context;

    public RotationManager(Context context) {
        this.context = context;
    }

    public int getDegree() {
        return AlertDialogs.getRotation(context);
    }

    public int getCCDegree() {
        return (360 - getDegree()) % 360;
    }

    public int getOrientationAsGravity() {
        return OrientationConverter.getOrientationByRotationLocal(getDegree());
    }

    /**
     * The same code for the MediaProjection path (Android 5 and up), whose frames turn with the
     * screen.
     */
    public int getOrientationsAsGravityOnSDK5() {
        return getOrientationAsGravity();
    }
}
