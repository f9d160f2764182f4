package com.privetix.jallevo.util;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The recorder's start and stop sounds (short system tones).
 */
public class SoundPlayer {
    public static final int SOUND_START = 0;
    public static final int SOUND_STOP = 1;

    public static void play(int sound) {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
        tone.startTone(sound == SOUND_START ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_BEEP2, 150);
        tone.release();
    }
}
