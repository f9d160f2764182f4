/*
 * Value holder for a recorded video's path, orientation data, width, height and duration, all
 * given to the constructor.
 */
package com.privetix.paidashicore.recorder.application.event;

/**
 * A recorded video as RecorderSaveEvent hands it on: file, orientation data, size and length in
 * ms.
 */
public class CameraVideoInfo {

    /**
     * Fields are set only by the constructor and there are no setters, so an info stays the same
     * after it is handed on.
     */
    private String path;
    private String orientationData;
    private int width;
    private int height;
    private int duration;

    public CameraVideoInfo(String path, String orientationData, int width, int height, int duration) {
        this.path = path;
        this.orientationData = orientationData;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getOrientationData() {
        return orientationData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }
}
