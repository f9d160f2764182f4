package com.privetix.privetixPublisher.component;

import com.privetix.baselib.ui.wheel.widget.OnWheelChangedListener;
import com.privetix.baselib.ui.wheel.widget.WheelView;

/**
 * The album popup has a single wheel, so no other list follows its turns: the album turned to is
 * read when OK is tapped (confirmSelection), and Cancel leaves the selector as it was.
 */
class AlbumWheelChangedListener implements OnWheelChangedListener {
    AlbumWheelChangedListener(WheelSelecterAlbum activity) {
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}
