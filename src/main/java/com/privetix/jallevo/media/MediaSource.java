package com.privetix.jallevo.media;

/**
 * A source of media frames (audio or video) that a recorder reads while it records.
 */
public abstract class MediaSource {

    /**
     * @return false when the source cannot start
     */
    public abstract boolean start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    /**
     * The next frame; null when none is ready.
     */
    public abstract MediaData read();

    /**
     * MediaData.TYPE_VIDEO or MediaData.TYPE_AUDIO.
     */
    public abstract int type();
}
