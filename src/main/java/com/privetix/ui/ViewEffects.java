/*
 * Provides static view helpers: showing a view as enabled or disabled through alpha and
 * clickability, reading screen positions, and touch listeners that dim or shrink a clickable view
 * while it is pressed. The touch listeners always return false, so the view's own click handling
 * still runs after them.
 */
package com.privetix.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.FloatRange;

public class ViewEffects {

    /**
     * One array is shared by every position call and overwritten by the next one. Each getter
     * reads its value out before returning.
     */
    private static int[] locationBuffer = new int[2];

    /**
     * Enabling always resets alpha to 1, discarding any other alpha set earlier.
     */
    public static void enableView(View view, boolean enable, float disableAlpha) {
        if (enable) {
            view.setAlpha(1F);
            view.setClickable(true);
        } else {
            view.setAlpha(disableAlpha);
            view.setClickable(false);
        }
    }

    public static int getLocationOnScreenCenterX(View view) {
        // Integer division halves the width: a view at x 40 with width 101 gives 40 + 50 = 90.
        return getLocationOnScreenX(view) + view.getWidth() / 2;
    }

    public static int getLocationOnScreenCenterY(View view) {
        return getLocationOnScreenY(view) + view.getHeight() / 2;
    }

    public static int getLocationOnScreenX(View view) {
        view.getLocationOnScreen(locationBuffer);
        return locationBuffer[0];
    }

    public static int getLocationOnScreenY(View view) {
        view.getLocationOnScreen(locationBuffer);
        return locationBuffer[1];
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchAlphaEffect(View view,
                                           @FloatRange(from = 0F, to = 1F) final float touchAlpha) {

        // setOnTouchListener replaces any earlier listener, so calling this and setTouchEffect on
        // one view leaves only the later effect.
        view.setOnTouchListener(((v, event) -> {
            // For a non-clickable view, every touch event sets alpha back to 1 and is passed on
            // unhandled.
            if (!v.isClickable()) {
                v.setAlpha(1F);
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setAlpha(touchAlpha);
                        break;
                    }
                    // Other actions, such as ACTION_MOVE, leave the alpha unchanged until the
                    // gesture ends or is cancelled.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.setAlpha(1F);
                        break;
                    }
                }
                // Returning false lets the view's own onTouchEvent handle the click after the
                // alpha change.
                return false;
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchEffect(View view,
                                      @FloatRange(from = 0F, to = 1F) final float touchScale) {

        view.setOnTouchListener(((v, event) -> {
            // For a non-clickable view, both scales are reset to 1 and the event is passed on.
            if (!v.isClickable()) {
                v.setScaleX(1F);
                v.setScaleY(1F);
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setScaleX(touchScale);
                        v.setScaleY(touchScale);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.setScaleX(1F);
                        v.setScaleY(1F);
                        break;
                    }
                }
                return false;
            }
        }));
    }
}
