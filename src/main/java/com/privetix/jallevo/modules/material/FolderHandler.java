/*
 * Runs on the main thread once FolderTask has filled folders. It ends the loading state and adds
 * one table row per folder, showing the folder's last path segment. A tap on a row starts a new
 * ImportActivity with type 1 and that folder's path, so only its photos are scanned.
 */
package com.privetix.jallevo.modules.material;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the photos' folders, one to a row; a tap opens the import of that folder's photos.
 */
class FolderHandler extends Handler {
    private final ImportActivity activity;

    FolderHandler(ImportActivity activity) {
        // Built on the main looper so FolderTask can post from its worker thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Loading ends even when folders is empty, leaving the table as it was.
        activity.setLoading(false);
        // folder is final so the click listener below can capture each row's own path.
        for (final String folder : activity.folderTask.folders) {
            TableRow row = new TableRow(activity);
            TextView name = new TextView(activity);
            name.setText(new File(folder).getName());
            name.setTextSize(18);
            name.setPadding(12, 12, 12, 12);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImportActivity.class);
                    // type 1 with a folder set makes ScanHandler show files rather than folders
                    // again.
                    intent.putExtra("type", 1);
                    intent.putExtra("folder", folder);
                    activity.startActivity(intent);
                }
            });
            row.addView(name);
            // Rows are appended, so a second message would repeat the list.
            activity.tableLayout.addView(row);
        }
    }
}
