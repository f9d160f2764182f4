/*
 * Lists a directory on its own thread and reverses the sorted order. The result goes to the given
 * listener on the UI thread, and then the screen is told that the task has ended.
 */
package com.privetix.jallevo.modules.material.component;

import com.privetix.jallevo.modules.material.MaterialActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Reads a folder, newest (highest name) first, as one of the materials screen's queued tasks:
 * the screen's spinner shows while it runs.
 */
class ListThread extends Thread {
    private final MaterialActivity activity;
    private final File dir;
    private final FilesListener listener;

    ListThread(MaterialActivity activity, File dir, FilesListener listener) {
        this.activity = activity;
        this.dir = dir;
        this.listener = listener;
    }

    @Override
    public void run() {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or is not a directory; an empty array then
        // makes the panels show their empty message.
        if (files == null) {
            files = new File[0];
        }
        // File sorts by path name, so the reverse copy is in descending name order; for example,
        // a, b, c becomes c, b, a.
        Arrays.sort(files);
        final File[] newestFirst = new File[files.length];
        for (int i = 0; i < files.length; i++) {
            newestFirst[i] = files[files.length - 1 - i];
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onListed(newestFirst);
                // Called after the listener, on the UI thread, so the screen hears that the task
                // has ended only once the list has been delivered.
                activity.onTaskFinished();
            }
        });
    }
}
