/*
 * Keeps the prompt resource and the path it was built with and hands both to showConfirmDialog, so
 * one class serves both the photo rows and the video rows.
 */
package com.privetix.jallevo.modules.material.component;

import android.view.View;

import com.privetix.jallevo.modules.material.MaterialActivity;

/**
 * Asks whether to delete a material (its path).
 */
class DeleteClickListener implements View.OnClickListener {
    private final MaterialActivity activity;
    /**
     * String resource of the question, such as R.string.msg_del_video for a video row.
     */
    private final int promptResId;
    private final String path;

    DeleteClickListener(MaterialActivity activity, int promptResId, String path) {
        this.activity = activity;
        this.promptResId = promptResId;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        activity.showConfirmDialog(promptResId, path);
    }
}
