package com.privetix.paidashicore.settings;

import com.privetix.paidashicore.JallevoCore;

/**
 * Whether the screen recorder records sound, as the recorder settings say.
 */
public class AudioSettings {

    private static final AudioSettings INSTANCE = new AudioSettings();

    public static AudioSettings getInstance() {
        return INSTANCE;
    }

    public boolean isRecordSound() {
        return JallevoCore.getInstance().getRecorderConfig().isRecordSound();
    }
}
