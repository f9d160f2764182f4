package com.privetix.screenlib.frame;

import com.privetix.baselib.event.bus.SliderModel;

import java.util.ArrayList;

/**
 * The screen capture's state (0 stopped, 1 capturing) and the segments it has captured: each
 * start of capturing marks a new segment with its start time in milliseconds.
 */
public class FrameBuffer extends SliderModel {
    private static final FrameBuffer instance = new FrameBuffer();
    private static int state = 0;
    private static ArrayList<Long> segments = new ArrayList<Long>();

    public static FrameBuffer getInstance() {
        return instance;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        if (newState == 1 && state != 1) {
            segments.add(System.currentTimeMillis());
        }
        state = newState;
        instance.notifyListeners(newState);
    }

    /**
     * Returns the segments captured since the last call and starts a new list; capturing stops.
     */
    public static ArrayList takeFrames() {
        ArrayList<Long> taken = segments;
        segments = new ArrayList<Long>();
        state = 0;
        return taken;
    }
}
