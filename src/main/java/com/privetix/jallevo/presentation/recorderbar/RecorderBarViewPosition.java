/*
 * Keeps the position of the floating recorder bar and which side of the screen it sits on.
 * adjustSideAndPosition first picks the side from the bar's centre, then snaps x to that edge and
 * keeps y on screen.
 */
package com.privetix.jallevo.presentation.recorderbar;

public class RecorderBarViewPosition {

    public enum Side {
        LEFT, RIGHT,
    }

    public int x = 0;
    public int y = 0;
    public Side side = Side.RIGHT;

    public void adjustSide(int screenWidth, int viewWidth) {
        // Compares the bar's centre with the screen's middle. For example, screen 1080, view 200
        // and x 300 give 400, which is less than 540, so LEFT; a centre exactly at the middle
        // gives RIGHT.
        if (x + viewWidth / 2 < screenWidth >> 1) {
            side = Side.LEFT;
        } else {
            side = Side.RIGHT;
        }
    }

    public void adjustSideAndPosition(int screenWidth, int screenHeight, int viewWidth, int viewHeight) {
        adjustSide(screenWidth, viewWidth);
        adjustXYPosition(screenWidth, screenHeight, viewWidth, viewHeight);
    }

    /**
     * x is set to that side's edge, so a bar on the right has its right edge at the screen edge. y
     * is clamped into the range 0 to screenHeight minus viewHeight.
     */
    public void adjustXYPosition(int screenWidth, int screenHeight, int viewWidth, int viewHeight) {
        if (side == Side.LEFT) {
            x = 0;
        } else {
            x = screenWidth - viewWidth;
        }
        if (y < 0) {
            y = 0;
        } else if (y > screenHeight - viewHeight) {
            y = screenHeight - viewHeight;
        }
    }
}
