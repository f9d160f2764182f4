package com.privetix.privetixPublisher;

/**
 * Waits a moment before the album list is asked for again, then tells the screen's handler.
 */
class PhotoRetryThread extends Thread {
    static final long PAUSE = 1000;
    private final PublisherPhotoActivityBase activity;

    PhotoRetryThread(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(PAUSE);
        } catch (InterruptedException e) {
            return;
        }
        activity.handler.sendEmptyMessage(0);
    }
}
