package com.privetix.privetixPublisher;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the title goes on to the intro instead of breaking the line.
 */
class TitleKeyListener implements View.OnKeyListener {
    private final PublisherActivityBase activity;

    TitleKeyListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.introInput.requestFocus();
            }
            return true;
        }
        return false;
    }
}
