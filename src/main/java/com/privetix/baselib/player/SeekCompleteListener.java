package com.privetix.baselib.player;

import android.media.MediaPlayer;

/**
 * After a seek the new position is reported; a seek made while not playing (seekFlag) is then
 * stopped on its frame.
 */
class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final PlayerView view;

    SeekCompleteListener(PlayerView view) {
        this.view = view;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        view.progressHandler.sendEmptyMessage(0);
        if (view.seekFlag) {
            view.stopHandler.sendEmptyMessage(0);
        }
    }
}
