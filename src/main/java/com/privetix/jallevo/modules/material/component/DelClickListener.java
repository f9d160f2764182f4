/*
 * Passes the click and the folder's path to the folder's delete listener; if no listener is set,
 * the click is ignored.
 */
package com.privetix.jallevo.modules.material.component;

import android.view.View;

/**
 * A folder's delete button.
 */
class DelClickListener implements View.OnClickListener {
    private final PhotoFolder folder;

    DelClickListener(PhotoFolder folder) {
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        if (folder.onDeleteListener != null) {
            folder.onDeleteListener.onDelete(folder.pathString);
        }
    }
}
