package com.privetix.paidashicore.media.orientation;

import android.view.Gravity;

/**
 * Turns the orientation codes kept with a video (the Gravity of the screen side that was down:
 * BOTTOM, LEFT, TOP, RIGHT) into the rotation in degrees that shows it upright, and back.
 * Local recordings and imported videos count their codes in opposite directions.
 */
public class OrientationConverter {

    public static int getRotationByOrientationLocal(int orientation) {
        switch (orientation) {
            case Gravity.LEFT:
                return 90;
            case Gravity.TOP:
                return 180;
            case Gravity.RIGHT:
                return 270;
            default:
                return 0;
        }
    }

    public static int getRotationByOrientationImport(int orientation) {
        return (360 - getRotationByOrientationLocal(orientation)) % 360;
    }

    public static int getOrientationByRotationLocal(int rotation) {
        switch (((rotation % 360) + 360) % 360) {
            case 90:
                return Gravity.LEFT;
            case 180:
                return Gravity.TOP;
            case 270:
                return Gravity.RIGHT;
            default:
                return Gravity.BOTTOM;
        }
    }

    public static int getOrientationByRotationImport(int rotation) {
        return getOrientationByRotationLocal(360 - ((rotation % 360) + 360) % 360);
    }
}
