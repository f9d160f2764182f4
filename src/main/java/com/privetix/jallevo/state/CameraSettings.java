package com.privetix.jallevo.state;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The camera recorder's settings: which camera, flash, sound, zoom. The instance's listeners hear
 * the name of each setting that changes ("front", "flash", "audio", "maxZoom"); the events carry
 * what their control reports.
 */
public class CameraSettings extends SliderModel {
    private static final CameraSettings instance = new CameraSettings();
    private static boolean frontCamera = false;
    private static boolean flashOn = false;
    private static boolean audioEnabled = true;
    private static int zoom = 0;
    private static int maxZoom = 0;

    /** The effect shown in the picker changed (Integer). */
    public static final SliderModel effectChangeEvent = new SliderModel();
    /** The effect list asked open (true) or closed (false). */
    public static final SliderModel filterEvent = new SliderModel();
    /** The other camera is asked for. */
    public static final SliderModel cameraSwitchEvent = new SliderModel();
    /** The preview asked started (true) or stopped (false). */
    public static final SliderModel previewEvent = new SliderModel();

    public static CameraSettings getInstance() {
        return instance;
    }

    public static boolean isFrontCamera() {
        return frontCamera;
    }

    public static void setFrontCamera(boolean front) {
        frontCamera = front;
        instance.notifyListeners("front");
    }

    public static boolean isFlashOn() {
        return flashOn;
    }

    public static void setFlashOn(boolean on) {
        flashOn = on;
        instance.notifyListeners("flash");
    }

    public static boolean isAudioEnabled() {
        return audioEnabled;
    }

    public static void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        instance.notifyListeners("audio");
    }

    public static int getZoom() {
        return zoom;
    }

    public static void setZoom(int level) {
        zoom = level;
    }

    /**
     * 0 when the camera cannot zoom.
     */
    public static int getMaxZoom() {
        return maxZoom;
    }

    public static void setMaxZoom(int max) {
        maxZoom = max;
        if (zoom > max) {
            zoom = max;
        }
        instance.notifyListeners("maxZoom");
    }
}
