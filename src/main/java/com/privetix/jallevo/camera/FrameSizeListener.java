package com.privetix.jallevo.camera;

/**
 * A camera preview that is told the largest size it may take on screen.
 */
public interface FrameSizeListener {
    void setMaxFrameSize(int width, int height);
}
