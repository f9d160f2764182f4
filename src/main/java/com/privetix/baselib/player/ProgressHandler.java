/*
 * Reports the player's current position to the play progress listener on the main thread whenever
 * a message arrives; ProgressTask's timer ticks and SeekCompleteListener send those empty
 * messages.
 */
package com.privetix.baselib.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Tells the play progress listener the current position.
 */
class ProgressHandler extends Handler {
    private final PlayerView view;

    ProgressHandler(PlayerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.mediaPlayer != null && view.playProgressListener != null) {
            view.playProgressListener.onPlayProgress(view.mediaPlayer.getCurrentPosition());
        }
    }
}
