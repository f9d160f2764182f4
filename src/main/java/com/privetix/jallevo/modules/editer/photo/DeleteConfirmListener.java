package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

import java.io.File;

/**
 * OK on the delete question: the photo's file goes and the editor closes.
 */
class DeleteConfirmListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    DeleteConfirmListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new File(activity.sourcePath).delete();
        activity.finish();
    }
}
