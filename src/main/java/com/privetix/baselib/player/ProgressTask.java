package com.privetix.baselib.player;

import java.util.TimerTask;

/**
 * The progress timer's tick: hands over to the main thread, where the position is read.
 */
class ProgressTask extends TimerTask {
    private final PlayerView view;

    ProgressTask(PlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.progressHandler.sendEmptyMessage(0);
    }
}
