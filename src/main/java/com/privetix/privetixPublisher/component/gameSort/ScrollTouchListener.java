/*
 * Hides the soft keyboard when a touch starts on the search results.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching the results puts the keyboard away; the list still scrolls.
 */
class ScrollTouchListener implements View.OnTouchListener {
    private final GameSearchAct activity;

    ScrollTouchListener(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so this runs once per gesture and not on every move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false;
    }
}
