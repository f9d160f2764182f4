/*
 * Appends the next page of fileList to the table on the main thread. It starts at lastId and stops
 * after hiddenVisibility files or at the list's end. A new row opens at each multiple of maxCount,
 * each box is checked if its path is already selected, and lastId advances for the next page.
 */
package com.privetix.jallevo.modules.material;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.TableRow;

import java.io.File;

/**
 * Shows the next page of found files (8 videos or 20 photos), maxCount to a row; each file is a
 * check box that carries its path.
 */
class LoadHandler extends Handler {
    private final ImportActivity activity;

    LoadHandler(ImportActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // E.g. size 45 and a page of 20: lastId 0 gives end 20, then 40, then 45, and later
        // messages add nothing.
        int end = Math.min(activity.fileList.size(), activity.lastId + activity.hiddenVisibility);
        for (int i = activity.lastId; i < end; i++) {
            // With maxCount 4, rows open at indices 0, 4, 8…, so a page that starts mid-row fills
            // headerRow from the last call.
            if ((i % activity.maxCount) == 0) {
                activity.headerRow = new TableRow(activity);
                activity.tableLayout.addView(activity.headerRow);
            }
            String path = (String) activity.fileList.get(i);
            CheckBox item = new CheckBox(activity);
            item.setText(new File(path).getName());
            item.setTag(path);
            // Restoring the check keeps a selection across pages, as selectedItems is kept by
            // path.
            item.setChecked(activity.selectedItems.contains(path));
            item.setOnCheckedChangeListener(activity.itemListener);
            activity.headerRow.addView(item);
            activity.pendingList.add(item);
        }
        // Storing end lets the next message continue where this one stopped.
        activity.lastId = end;
    }
}
