package com.privetix.privetixPublisher.editer;

import android.widget.Toast;

import com.privetix.baselib.player.ErrorListener;
import com.privetix.privetixPublisher.StringRes;

/**
 * The video cannot be played: the user is told; the cut can still be set.
 */
class PlayerErrorListener implements ErrorListener {
    private final EditerActivityBase activity;

    PlayerErrorListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int what, int extra) {
        if (!activity.destroyed) {
            Toast.makeText(activity, StringRes.aipaipublisher_msg_play_faile, Toast.LENGTH_SHORT).show();
        }
    }
}
