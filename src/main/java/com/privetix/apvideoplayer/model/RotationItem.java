package com.privetix.apvideoplayer.model;

/**
 * From time (milliseconds into the recording) on, the device was held with the bottom towards ori
 * (a gravity of VideoGravity).
 */
public class RotationItem {
    private int time;
    private int ori;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOri() {
        return ori;
    }

    public void setOri(int ori) {
        this.ori = ori;
    }
}
