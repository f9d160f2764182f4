package com.privetix.jallevo.camera;

/**
 * Whether the open camera's preview runs. The camera is one device, so the previews and sources
 * that start and stop it share this flag.
 */
public class CameraPreviewHelper {
    private static volatile boolean startedPreview = false;

    public static boolean isStartedPreview() {
        return startedPreview;
    }

    public static void setStartedPreview(boolean started) {
        startedPreview = started;
    }
}
