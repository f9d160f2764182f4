package com.privetix.privetixPublisher;

/**
 * Prepares the work off the main thread: its info file and thumbnails, then its video (cut or
 * converted), which goes on through the converter's listeners.
 */
class ZipThread extends Thread {
    private final PublisherZipActivityBase activity;

    ZipThread(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.copyInfoXml();
        activity.makeThumbnails();
    }
}
