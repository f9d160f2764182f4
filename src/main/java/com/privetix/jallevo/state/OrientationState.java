package com.privetix.jallevo.state;

import android.view.Gravity;

/**
 * How the device is held, from its orientation sensor: degrees (0, 90, 180 or 270) and the edge
 * that is down as a Gravity (BOTTOM 80 upright, TOP 48 upside down, LEFT 3 or RIGHT 5 when on its
 * side).
 */
public class OrientationState {
    private static int degrees = 0;

    public static int getDegrees() {
        return degrees;
    }

    /**
     * Rounds a sensor angle to the nearest quarter turn.
     */
    public static void setOrientation(int sensorDegrees) {
        degrees = ((sensorDegrees + 45) / 90 * 90) % 360;
    }

    public static int getGravity() {
        switch (degrees) {
            case 90:
                return Gravity.RIGHT;
            case 180:
                return Gravity.TOP;
            case 270:
                return Gravity.LEFT;
            default:
                return Gravity.BOTTOM;
        }
    }
}
