package com.privetix.jallevo.modules.material;

/**
 * Gathers the photos' folders off the main thread.
 */
class FolderTaskThread extends Thread {
    FolderTaskThread(ImportActivity activity) {
        super(activity.folderTask = new FolderTask(activity));
    }
}
