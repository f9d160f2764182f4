package com.privetix.screenlib.record;

/**
 * Settings of the screen recording.
 */
public class RecorderConfig {
    private static int audioMode = 1;

    /**
     * 0 records no sound; 1 and 2 record the microphone.
     */
    public static int getAudioMode() {
        return audioMode;
    }
}
