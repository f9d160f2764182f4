package com.privetix.baselib.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed background while the button is held and the normal one after. A disabled
 * button keeps its background and takes the touch, so it does not click.
 */
class PressTouchListener implements View.OnTouchListener {
    private final CLableButton button;

    PressTouchListener(CLableButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (button.disabled) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.applyPressedBackground();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                button.applyNormalBackground();
                break;
            default:
                break;
        }
        return false;
    }
}
