package com.privetix.baselib.player;

/**
 * Puts the video's fit after the current layout pass, which must not be changed from inside its
 * own onSizeChanged.
 */
class SizeAdjustThread extends Thread {
    private final PlayerView view;

    SizeAdjustThread(PlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadHandler.sendEmptyMessage(0);
    }
}
