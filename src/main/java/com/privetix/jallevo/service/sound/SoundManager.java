package com.privetix.jallevo.service.sound;

import android.media.MediaActionSound;

/**
 * The recorder's sounds: start and stop of a recording, and the shutter of a screenshot (the
 * system's camera sounds).
 */
public class SoundManager {

    private final MediaActionSound sound = new MediaActionSound();

    public void playStartRecordSound() {
        sound.play(MediaActionSound.START_VIDEO_RECORDING);
    }

    public void playStopRecordSound() {
        sound.play(MediaActionSound.STOP_VIDEO_RECORDING);
    }

    public void playShotPhotoSound() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
