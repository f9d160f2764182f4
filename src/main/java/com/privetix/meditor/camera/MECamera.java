package com.privetix.meditor.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import standin.device.CameraDevice;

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

    private CameraDevice mDevice;

    private OnCameraListener mCameraListener;

    public static synchronized MECamera getInstance() {
        if (instance == null) {
            instance = new MECamera();
        }
        return instance;
    }

    /**
     * A camera that the engine opened before the screen set its listener is reported at once.
     */
    public synchronized void setCameraListener(OnCameraListener listener) {
        mCameraListener = listener;
        if (listener != null && mCamera != null) {
            listener.onCameraOpened(mCamera.getCamera());
        }
    }

    public static synchronized void requestSnapshot(String path) {
        sSnapshotPath = path;
    }

    private static synchronized String takeSnapshotPath() {
        String path = sSnapshotPath;
        sSnapshotPath = null;
        return path;
    }

    /**
     * Called by the engine when it builds a camera node: the camera of that facing is opened and
     * reported. False when the device has none (the engine then makes no node).
     */
    private static boolean nativeCallOpenCamera(boolean front) {
        MECamera me = getInstance();
        synchronized (me) {
            if (me.mCamera != null) {
                me.mCamera.releaseCamera();
                me.mCamera = null;
                me.mDevice = null;
            }
        }
        CameraDevice device = new CameraDevice();
        if (!device.openCamera(front, null)) {
            return false;
        }
        synchronized (me) {
            if (me.mCamera != null) {
                me.mCamera.releaseCamera();
            }
            me.mDevice = device;
            me.mCamera = device;
            if (me.mCameraListener != null) {
                me.mCameraListener.onCameraOpened(device.getCamera());
            }
        }
        return true;
    }

    /**
     * Called by the engine for each frame that it renders from the camera node: a requested
     * snapshot is written from it as a JPEG.
     */
    private static void nativeCallCameraFrame() {
        CameraDevice device = getInstance().mDevice;
        String path = device == null ? null : takeSnapshotPath();
        if (path == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            device.frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("MECamera", "snapshot " + path, e);
        }
    }

    /**
     * Called by the engine when it is released with a camera node.
     */
    private static void nativeCallCloseCamera() {
        MECamera me = getInstance();
        synchronized (me) {
            if (me.mCamera != null) {
                me.mCamera.releaseCamera();
            }
            me.mCamera = null;
            me.mDevice = null;
        }
    }
}
