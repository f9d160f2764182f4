package com.privetix.jallevo.media;

/**
 * The encoder a MediaWriter feeds: set up through key/value parameters (the engine's names:
 * "output_file", "video_width_out", "has_audio"...), then prepared and started; it takes the
 * frames of the recording's tracks until it is stopped and released.
 */
public abstract class MediaEncoder {

    public abstract void setParam(String key, String value);

    public abstract boolean prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void release();

    /**
     * Takes the frame; the encoder gives its buffer back to the pool.
     */
    public abstract void addVideoFrame(MediaData data);

    public abstract void addAudioFrame(MediaData data);
}
