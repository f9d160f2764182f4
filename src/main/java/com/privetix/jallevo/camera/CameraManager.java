package com.privetix.jallevo.camera;

import android.hardware.Camera;

/**
 * The phone's cameras: what each one is (facing, sensor orientation) and which one the recorder
 * uses now.
 */
public class CameraManager {
    private static final CameraManager instance = new CameraManager();

    private Camera.CameraInfo[] cameraInfo;
    private int currentCameraId = 0;

    public static CameraManager instance() {
        return instance;
    }

    /**
     * One entry per camera id, read from the phone once.
     */
    public synchronized Camera.CameraInfo[] getCameraInfo() {
        if (cameraInfo == null) {
            int count = Camera.getNumberOfCameras();
            cameraInfo = new Camera.CameraInfo[count];
            for (int i = 0; i < count; i++) {
                cameraInfo[i] = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo[i]);
            }
        }
        return cameraInfo;
    }

    /**
     * The first camera facing back; 0 when none says so.
     */
    public int getBackCameraId() {
        Camera.CameraInfo[] info = getCameraInfo();
        for (int i = 0; i < info.length; i++) {
            if (info[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    public int getCurrentCameraId() {
        return currentCameraId;
    }

    public void setCurrentCameraId(int cameraId) {
        currentCameraId = cameraId;
    }
}
