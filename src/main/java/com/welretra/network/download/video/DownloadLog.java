package com.welretra.network.download.video;

import android.net.Uri;
import android.util.Log;

/**
 * The downloader's log and its file-name helpers.
 */
final class DownloadLog {

    static final Logger logger = new Logger();
    static final FileNames fileUtils = new FileNames();

    private DownloadLog() {
    }

    static final class Logger {
        private static final String TAG = "VideoDownload";

        /**
         * Logs the calling method.
         */
        void trace() {
            trace("");
        }

        void trace(String message) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            StackTraceElement caller = stack.length > 2 && "trace".equals(stack[1].getMethodName()) ? stack[2] : stack[1];
            Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + " " + message);
        }
    }

    static final class FileNames {
        /**
         * The last path segment of the url, without its query.
         */
        String getFileNameByUrl(String url) {
            String segment = Uri.parse(url).getLastPathSegment();
            return segment == null ? "" : segment;
        }

        /**
         * The part after the last dot, or "" when there is none.
         */
        String getFileExtendName(String fileName) {
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            return dot < 0 ? "" : fileName.substring(dot + 1);
        }
    }
}
