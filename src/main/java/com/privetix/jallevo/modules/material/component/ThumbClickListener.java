package com.privetix.jallevo.modules.material.component;

import android.view.View;

/**
 * A tap on a folder's picture or name opens the folder.
 */
class ThumbClickListener implements View.OnClickListener {
    private final PhotoFolder folder;

    ThumbClickListener(PhotoFolder folder) {
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        if (folder.onEnterListener != null) {
            folder.onEnterListener.onEnter(folder.pathString);
        }
    }
}
