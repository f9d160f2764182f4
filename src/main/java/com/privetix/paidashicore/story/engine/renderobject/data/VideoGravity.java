/*
 * Converts between a rotation in degrees and a gravity constant for the four right angles. The
 * mapping runs 0 to BOTTOM, 90 to RIGHT, -90 to LEFT and 180 to TOP, and getAngle() inverts it.
 */
package com.privetix.paidashicore.story.engine.renderobject.data;

public class VideoGravity {
    public static final int TOP = 0x30;//48
    public static final int BOTTOM = 0x50;//80
    public static final int LEFT = 3;
    public static final int RIGHT = 5;

    public static int getGravity(int rotation){
        int rotationValue = rotation;
        int result = BOTTOM;
        // Reduces the rotation to the range (-180, 180]. For example, 270 becomes -90 and gives
        // LEFT, and -450 gives -90 after the remainder.
        rotationValue %= 360;
        if(rotationValue> 180)
            rotationValue -= 360;
        else if(rotationValue<= -180)
            rotationValue += 360;

        //取合理值
        switch(rotationValue){
            // Any angle that is not a right angle falls through and returns the default BOTTOM.
            case 0:
                result = BOTTOM;
                break;
            case 90:
                result = RIGHT;
                break;
            case -90:
                result = LEFT;
                break;
            case 180:
                result = TOP;
                break;
        }
        return result;
    }

    public static int getAngle(int gravity){
        int rotationValue = 0;
        // A value that matches none of the four constants returns 0.
        switch(gravity){
            case TOP:
                rotationValue = 180;
                break;
            case BOTTOM:
                rotationValue = 0;
                break;
            case LEFT:
                rotationValue = -90;
                break;
            case RIGHT:
                rotationValue = 90;
                break;
        }
        return rotationValue;
    }
}
