package com.privetix.jallevo.media;

import com.privetix.jallevo.com.JallevoApplication;

/**
 * How the old recorder encodes: the x264 preset file ("quality") and the frame rate. The media
 * session holds one; getInstance() is null while no session exists.
 */
public class CaptureSettings {
    private final String videoQuality;
    private final int frameRate;

    /**
     * The app's preset file (looked up when asked for) at 15 frames a second.
     */
    public CaptureSettings() {
        this(null, 15);
    }

    public CaptureSettings(String videoQuality, int frameRate) {
        this.videoQuality = videoQuality;
        this.frameRate = frameRate;
    }

    public static CaptureSettings getInstance() {
        MediaSession session = MediaSession.getInstance();
        return session == null ? null : session.getSettings();
    }

    /**
     * The x264 preset file the encoder reads.
     */
    public String getVideoQuality() {
        return videoQuality != null ? videoQuality : JallevoApplication.getInstance().getPreset();
    }

    public int getFrameRate() {
        return frameRate;
    }
}
