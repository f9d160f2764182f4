/*
 * Used as a folder's delete listener. It sends the folder's path to the screen's confirm dialog
 * with the whole-folder prompt, unlike the rows, which use the single-photo prompt.
 */
package com.privetix.jallevo.modules.material.component;

import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.material.MaterialActivity;

/**
 * Asks whether to delete a whole photo folder.
 */
class FolderDeleteListener implements OnDeleteListener {
    private final MaterialActivity activity;

    FolderDeleteListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String path) {
        activity.showConfirmDialog(R.string.msg_del_photos, path);
    }
}
