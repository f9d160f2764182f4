/*
 * Builds an AlertView overlay from the album layout, shows it over the whole screen and hooks the
 * shared name watcher to its text field.
 */
package com.privetix.privetixPublisher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privetix.baselib.ui.AlertView;

/**
 * New album: an overlay asks for its name; OK creates it, Cancel closes the overlay.
 */
class NewAlbumClickListener implements View.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    NewAlbumClickListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The two button ids pair by position with the arrays after them: btn_ok gets
        // AlbumCreateClickListener, while btn_cancle gets no listener of its own.
        AlertView alert = new AlertView(activity, activity, LayoutRes.aipaipublisher_alert_album, new int[0],
                new String[0], new int[] {IdRes.btn_ok, IdRes.btn_cancle}, new int[] {1, 1},
                new int[] {-1, -1}, new View.OnClickListener[] {new AlbumCreateClickListener(activity), null});
        activity.addOverlay(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, alert);
        // albumNameInput is replaced on each tap, so createAlbum and AlbumNameWatcher work on the
        // field of the latest overlay.
        activity.albumNameInput = (EditText) alert.findViewById(IdRes.edittext);
        activity.albumNameInput.addTextChangedListener(activity.nameWatcher);
    }
}
