/*
 * Passes the click and the folder's path to the folder's edit listener; if no listener is set, the
 * click is ignored.
 */
package com.privetix.jallevo.modules.material.component;

import android.view.View;

/**
 * A folder's edit button.
 */
class EditClickListener implements View.OnClickListener {
    private final PhotoFolder folder;

    EditClickListener(PhotoFolder folder) {
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        if (folder.onEditListener != null) {
            folder.onEditListener.onEdit(folder.pathString);
        }
    }
}
