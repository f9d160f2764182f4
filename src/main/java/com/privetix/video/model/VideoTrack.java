package com.privetix.video.model;

/**
 * A stretch of a video from a point in time (milliseconds) on, shown turned by rotation degrees.
 */
public class VideoTrack {

    public long time;
    public int rotation;

    public VideoTrack(long time, int rotation) {
        this.time = time;
        this.rotation = rotation;
    }
}
