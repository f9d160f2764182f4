package com.privetix.meditor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * A camera that feeds the editor's camera node: a hardware camera previewing into a texture, or
 * SimCameraImpl, which hands generated frames to a PreviewCallback.
 */
public interface ICamera {

    interface PreviewCallback {
        void OnPreviewFrame(byte[] data);
    }

    boolean openCamera(boolean front, SurfaceTexture texture);

    boolean openCamera();

    void releaseCamera();

    Camera getCamera();

    void switchCamera(boolean front);

    int GetWidth();

    int GetHeight();

    int GetColorFormat();
}
