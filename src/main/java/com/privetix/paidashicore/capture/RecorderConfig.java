/*
 * Holds capture settings for the recorder and screenshot commands as plain fields with getters and
 * setters. Thumbnail size is taken from VideoThumbConfig when an instance is constructed. Apart
 * from the constructor, nothing here validates or links values: each setter overwrites one field,
 * and callers read it back. The static audio mode is shared by every instance and has no setter
 * here.
 */
package com.privetix.paidashicore.capture;

import android.content.Context;
import android.util.Log;

import com.privetix.jallevo.media.MediaLibray;
import com.privetix.paidashicore.config.VideoThumbConfig;

public class RecorderConfig {
    private int recorderLevel = 0;
    private int thumbWidth;
    private int thumbHeight;
    private boolean recordSound = true;
    /**
     * Defaults to 5000 (1000 × 5); setMiniVideoLength replaces it with any value, unchecked.
     */
    private int miniVideoLength = 1000 * 5;
    private int resetColor = 0;
    /**
     * Stored as an int flag; enableShake() treats only exactly 1 as on, so 2 or -1 read as off.
     */
    private int enableShake = 0;
    private boolean watermarkEnabled = true;
    private Context context;
    private String watermark;

    private static int audioMode = 1;

    /**
     * The screen recorder service's sound: 0 records none; 1 and 2 record the microphone.
     */
    public static int getAudioMode() {
        return audioMode;
    }

    public RecorderConfig(Context context) {
        this.context = context;
        // Thumbnail size is read from VideoThumbConfig for this context once; later changes need
        // the setters.
        this.setThumbWidth(VideoThumbConfig.VIEDO_THUMB_WIDTH(context));
        this.setThumbHeight(VideoThumbConfig.VIEDO_THUMB_HEIGHT(context));
    }

    public boolean enableShake() {
        return this.enableShake == 1;
    }

    public String getCameraWatermark() {
        return MediaLibray.getResource().getCameraLogo_privetix();
    }

    /**
     * A fixed limit that ignores instance fields; both upload dimensions are 1024.
     */
    public int getMaxUploadPixHeight() {
        return 1024;
    }

    public int getMaxUploadPixWidth() {
        return 1024;
    }

    public int getMiniVideoLength() {
        return this.miniVideoLength;
    }

    public int getRecorderLevel() {
        return this.recorderLevel;
    }

    public int getThumbHeight() {
        return this.thumbHeight;
    }

    public int getThumbWidth() {
        return this.thumbWidth;
    }

    public String getWatermark() {
        return this.watermark;
    }

    public boolean hasWaterMark() {
        return this.watermarkEnabled;
    }

    public boolean isRecordSound() {
        return this.recordSound;
    }

    public int isResetColor() {
        return this.resetColor;
    }

    public void setEnableShake(int enableShake) {
        this.enableShake = enableShake;
    }

    public void setMiniVideoLength(int miniVideoLength) {
        this.miniVideoLength = miniVideoLength;
    }

    public void setRecordSound(boolean recordSound) {
        this.recordSound = recordSound;
    }

    public void setRecorderLevel(int level) {
        recorderLevel = level;
    }

    public void setResetColor(int resetColor) {
        this.resetColor = resetColor;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    /**
     * The argument is inverted: setWatermark(true) hides the watermark, so hasWaterMark() then
     * returns false.
     */
    public void setWatermark(boolean isHiden) {
        watermarkEnabled = !isHiden;
        Log.d("~~~", "设置水印" + watermarkEnabled);
    }
}
