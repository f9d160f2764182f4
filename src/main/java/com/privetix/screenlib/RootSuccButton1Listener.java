package com.privetix.screenlib;

import android.view.View;

/**
 * "Done" on the first page of the no-root instructions: checks the root state again.
 */
class RootSuccButton1Listener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    RootSuccButton1Listener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new RestartThread(activity).start();
    }
}
