package com.privetix.paidashicore.device.manager;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.privetix.paidashicore.media.orientation.OrientationConverter;

/**
 * How the screen is turned now, read from the default display: as degrees clockwise, as degrees
 * counter-clockwise, and as the orientation code (the Gravity of the side that is down) that
 * recordings keep.
 */
public class RotationManager {

    private final WindowManager windowManager;

    public RotationManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public int getDegree() {
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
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
