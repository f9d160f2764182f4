package com.privetix.privetixPublisher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.privetix.privetixPublisher.data.AlbumManager;

/**
 * The pause before another try is over: the album list is asked for again.
 */
class PhotoHandler extends Handler {
    private final PublisherPhotoActivityBase activity;

    PhotoHandler(PublisherPhotoActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AlbumManager.load(true);
    }
}
