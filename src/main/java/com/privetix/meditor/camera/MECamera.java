package com.privetix.meditor.camera;

import android.hardware.Camera;

/**
 * The camera behind the editor's camera node. The engine opens it when it builds a camera node,
 * keeps it in mCamera and reports it to the OnCameraListener; requestSnapshot names the file that
 * the engine writes the camera node's next frame to.
 */
public class MECamera {

    public interface OnCameraListener {
        void onCameraOpened(Camera camera);
    }

    private static MECamera instance;

    private static String sSnapshotPath;

    public ICamera mCamera;

    private OnCameraListener mCameraListener;

    public static synchronized MECamera getInstance() {
        if (instance == null) {
            instance = new MECamera();
        }
        return instance;
    }

    public void setCameraListener(OnCameraListener listener) {
        mCameraListener = listener;
    }

    public static void requestSnapshot(String path) {
        sSnapshotPath = path;
    }
}
