package com.privetix.jallevo.util;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * The recorder's start and stop sounds (short system tones).
 */
public class SoundPlayer {
    public static final int SOUND_START = 0;
    public static final int SOUND_STOP = 1;

    public static void play(int sound) {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
        tone.startTone(sound == SOUND_START ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_BEEP2, 150);
        // The tone plays on after startTone returns, and releasing the generator stops it: it is
        // released once the 150 ms tone has ended.
        new Handler(Looper.getMainLooper()).postDelayed(tone::release, 200);
    }
}
