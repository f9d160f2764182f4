package com.privetix.jallevo.modules.material;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The scan is done: the screen says whether anything was found, offers "select all" and
 * "cancel", and shows the first page of files. Photos without a folder are first shown by folder.
 */
class ScanHandler extends Handler {
    private final ImportActivity activity;

    ScanHandler(ImportActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.scanned = true;
        activity.textLayout.setVisibility(View.GONE);
        activity.setLoading(false);
        activity.totalCount = activity.fileList.size();
        boolean found = activity.totalCount > 0;
        activity.panelNo.setVisibility(found ? View.GONE : View.VISIBLE);
        activity.panelHas.setVisibility(found ? View.VISIBLE : View.GONE);
        if (!found) {
            return;
        }
        if (activity.sourceType == 1 && activity.folderPath == null) {
            activity.startFolderTask();
            return;
        }
        activity.selectButton.setEnabled(true);
        activity.selectButton.setTextColor(Color.BLACK);
        activity.cancelButton.setEnabled(true);
        activity.cancelButton.setTextColor(Color.BLACK);
        activity.lastId = 0;
        activity.loadHandler.sendEmptyMessage(0);
    }
}
