/*
 * Runs off the main thread to copy the chosen paths and start ImportManager for the activity's
 * source type. It then switches, on the UI thread, to ImportLoadingActivity with type, folder and
 * file count, and closes the import screen.
 */
package com.privetix.jallevo.modules.material;

import android.content.Intent;

import com.privetix.jallevo.modules.material.importer.ImportManager;

import java.util.ArrayList;

/**
 * Hands the chosen files to the import and opens its progress screen in place of this one.
 */
class MaterialTask extends Thread {
    private final ImportActivity activity;

    MaterialTask(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A copy is passed on, so later changes to selectedItems do not touch the import; files is
        // final for the UI runnable.
        final ArrayList<String> files = new ArrayList<String>();
        for (Object path : activity.selectedItems) {
            files.add((String) path);
        }
        // Starts the import before the progress screen opens, so that screen finds it already
        // running.
        ImportManager.start(activity.sourceType, files);
        // Views and activities may only be touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setLoading(false);
                Intent intent = new Intent();
                intent.setClassName(activity.getPackageName(), ImportLoadingActivity.class.getName());
                intent.putExtra("type", activity.sourceType);
                intent.putExtra("folder", activity.folderPath);
                intent.putExtra("total", files.size());
                activity.startActivity(intent);
                // Finishing removes the selection screen from the back stack.
                activity.finish();
            }
        });
    }
}
