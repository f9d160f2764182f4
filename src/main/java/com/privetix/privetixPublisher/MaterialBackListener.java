/*
 * Makes the title bar's back button go through the activity's own onKeyDown with a made-up Back
 * press, so any Back handling there also applies to the button.
 */
package com.privetix.privetixPublisher;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back in the title bar: as the Back key.
 */
class MaterialBackListener implements View.OnClickListener {
    private final MaterialActivityBase activity;

    MaterialBackListener(MaterialActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
