/*
 * Moves a sliding button's slider with the finger by setting its layout margin: leftMargin when
 * horizontal, bottomMargin otherwise. The margin is kept between 0 and range, the slider's free
 * travel. DOWN records the start point and sets touchEnabled, which keeps SlidingLayoutListener
 * off the slider during the drag. UP or CANCEL clears the flag, chooses the checked state, then
 * calls setChecked and updateSliderPosition in that order.
 */
package com.privetix.baselib.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the slider along the button. On release a tap toggles the button, and a drag checks it
 * when the slider ends past the middle.
 */
class SlidingTouchListener implements View.OnTouchListener {
    private final SlidingButton button;
    private float downPos;
    private int downMargin;
    private boolean moved;

    SlidingTouchListener(SlidingButton button) {
        this.button = button;
    }

    /**
     * The slider's free travel in pixels; for example, a 100 px wide button with a 40 px slider
     * gives 60.
     */
    private int range() {
        return button.horizontal ? button.getWidth() - button.slider.getWidth()
                : button.getHeight() - button.slider.getHeight();
    }

    private int margin() {
        return button.horizontal ? button.sliderParams.leftMargin : button.sliderParams.bottomMargin;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Vertical positions grow downwards while the slider's margin grows upwards.
        float pos = button.horizontal ? event.getRawX() : -event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.touchEnabled = true;
                moved = false;
                downPos = pos;
                downMargin = margin();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!button.touchEnabled) {
                    return false;
                }
                // Measured from the down point, not from the last move, so the new margin is
                // always downMargin plus this value.
                int delta = (int) (pos - downPos);
                // Once the finger passes the touch slop, the gesture counts as a drag even if the
                // finger comes back.
                if (Math.abs(delta) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                int margin = Math.max(0, Math.min(range(), downMargin + delta));
                if (button.horizontal) {
                    button.sliderParams.leftMargin = margin;
                } else {
                    button.sliderParams.bottomMargin = margin;
                }
                button.slider.setLayoutParams(button.sliderParams);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!button.touchEnabled) {
                    return false;
                }
                button.touchEnabled = false;
                // The state at the start: with range 60, a down margin of 40 gives 80 > 60, so the
                // button was checked.
                boolean wasChecked = downMargin * 2 > range();
                // A drag takes the side the slider ended on; a tap flips the starting state.
                boolean checked = moved ? margin() * 2 > range() : !wasChecked;
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture keeps the starting state.
                    checked = wasChecked;
                }
                button.setChecked(checked);
                // Puts the slider back at its end when the state did not change.
                button.updateSliderPosition();
                return true;
            default:
                return false;
        }
    }
}
