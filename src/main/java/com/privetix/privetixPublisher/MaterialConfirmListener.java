package com.privetix.privetixPublisher;

import android.content.DialogInterface;

import java.io.File;

/**
 * Deletes the material (its file or folder, where) as a queued task, then shows the list again.
 */
class MaterialConfirmListener implements DialogInterface.OnClickListener {
    private final MaterialActivityBase activity;
    private final String where;

    MaterialConfirmListener(MaterialActivityBase activity, String where) {
        this.activity = activity;
        this.where = where;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.enqueueTask(new DeleteThread(activity, new File(where)));
    }
}
