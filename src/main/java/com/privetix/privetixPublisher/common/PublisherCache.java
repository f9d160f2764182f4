package com.privetix.privetixPublisher.common;

import android.app.Activity;

import java.util.ArrayList;

/**
 * What the publisher keeps from the host app's recorder: its screen while shown, and the upload
 * queue that was pending when the recorder closed.
 */
public class PublisherCache {
    private static Activity activity;
    private static ArrayList queue;

    public static void setActivity(Activity recorder) {
        activity = recorder;
    }

    public static void setQueue(ArrayList pending) {
        queue = new ArrayList(pending);
    }
}
