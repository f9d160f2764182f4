package com.privetix.baselib.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ends a seek made while not playing: the muted playback that let it take effect is paused on the
 * new frame (unless play started meanwhile) and the sound is turned back on.
 */
class StopHandler extends Handler {
    private final PlayerView view;

    StopHandler(PlayerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.seekFlag && view.mediaPlayer != null) {
            view.seekFlag = false;
            if (view.readyFlag && view.mediaPlayer.isPlaying()) {
                view.mediaPlayer.pause();
            }
            view.mediaPlayer.setVolume(1F, 1F);
        }
    }
}
