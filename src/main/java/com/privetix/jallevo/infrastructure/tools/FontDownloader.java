/*
 * Queues one download request per font and writes it into that font's file under the font folder.
 * The FontFile is marked downloaded only when the queue reports completion; a failure or cancel
 * leaves the flag as it was.
 */
package com.privetix.jallevo.infrastructure.tools;

import android.net.Uri;

import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.framework.tools.download.DownloadListener;
import com.privetix.jallevo.infrastructure.helper.FontDownloadUtils;

import java.io.File;

/**
 * Downloads subtitle fonts into the font folder, a given number at a time.
 */
public class FontDownloader {
    private final DownloadQueue queue;

    public FontDownloader(int threadCount) {
        queue = new DownloadQueue(threadCount);
    }

    public int download(final FontDownloadUtils.FontFile font) {
        File target = font.getFile();
        // The font folder may not exist yet, so mkdirs creates it and any missing parents. Its
        // false result when the folder already exists is not checked.
        target.getParentFile().mkdirs();
        DownloadRequest request = new DownloadRequest(Uri.parse(font.getUrl()))
                .setDestinationURI(Uri.parse(target.getPath()))
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int downloadId) {
                        font.setDownloaded(true);
                    }

                    @Override
                    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onProgress(int downloadId, long totalBytes, long downloadedBytes, int progress) {
                    }

                    @Override
                    public void onDownloadCancel(int downloadId) {
                    }
                });
        // Returns the id that DownloadQueue.add gives the request. The font is only marked later,
        // in onDownloadComplete.
        return queue.add(request);
    }
}
