package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap on the album selector opens the album wheel.
 */
class AlbumClickListener implements View.OnClickListener {
    private final AlbumSeleter seleter;

    AlbumClickListener(AlbumSeleter seleter) {
        this.seleter = seleter;
    }

    @Override
    public void onClick(View v) {
        seleter.showWheel();
    }
}
