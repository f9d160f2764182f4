package com.privetix.jallevo.modules.material;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders that hold the found photos, in the order of their newest photo.
 */
class FolderTask implements Runnable {
    private final ImportActivity activity;
    final ArrayList<String> folders = new ArrayList<String>();

    FolderTask(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (Object path : activity.fileList) {
            String folder = new File((String) path).getParent();
            if (!folders.contains(folder)) {
                folders.add(folder);
            }
        }
        activity.folderHandler.sendEmptyMessage(0);
    }
}
