package com.privetix.screenlib;

import android.view.View;

/**
 * "Done" on the last page of the no-root instructions: checks the root state again.
 */
class RootSuccButton2Listener implements View.OnClickListener {
    private final ScreenRecorderActivityBase activity;

    RootSuccButton2Listener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new RestartThread(activity).start();
    }
}
