package com.privetix.system.beans.player.impl;

import android.content.Context;

import com.privetix.apvideoplayer.VideoPlayer;

/**
 * A VideoPlayer that turns its picture by the angle it is given.
 */
public class RotationVideoPlayer extends VideoPlayer {

    public RotationVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public boolean canRotate() {
        return true;
    }

    @Override
    public void setVideoRotation(int rotation) {
        super.setVideoRotation(rotation);
        videoRoot.setRotation(rotation);
    }
}
