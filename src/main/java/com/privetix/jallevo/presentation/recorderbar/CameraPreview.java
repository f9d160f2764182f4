package com.privetix.jallevo.presentation.recorderbar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.privetix.util.DeviceInfo;

import java.io.IOException;

/**
 * The camera picture of picture in picture: a small floating window with the front camera's
 * preview (the back one after switchCamera). A transparent proxy window of the same place and size
 * over it takes the touches that move and size it; updateLayoutPara makes the preview follow it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "RecorderBarCameraPreview";

    public interface OneShotListener {
        /**
         * The first frame is on screen.
         */
        void cameraOneShot();

        /**
         * The preview's size for the camera's picture ratio.
         */
        void cameraSizeChanged(int width, int height);
    }

    private OneShotListener oneShotListener;
    private Camera camera;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private final WindowManager.LayoutParams params;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
        int width = DeviceInfo.getSystemWidth(context) / 3;
        params = new WindowManager.LayoutParams(width, width * 4 / 3, PopupWindowManager.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        setLayoutParams(params);
    }

    public void setOneShotListener(OneShotListener listener) {
        this.oneShotListener = listener;
    }

    /**
     * The proxy window's params: the preview's place and size, but touchable and focusless.
     */
    public WindowManager.LayoutParams getProxyLayoutParams() {
        WindowManager.LayoutParams proxy = new WindowManager.LayoutParams(params.width, params.height, params.type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        proxy.gravity = params.gravity;
        proxy.x = params.x;
        proxy.y = params.y;
        return proxy;
    }

    /**
     * Moves and sizes the preview window as the proxy's params say.
     */
    public void updateLayoutPara(WindowManager.LayoutParams proxy) {
        params.x = proxy.x;
        params.y = proxy.y;
        params.width = proxy.width;
        params.height = proxy.height;
        if (getParent() != null) {
            WindowManager windowManager = (WindowManager) getContext().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(this, params);
        }
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (camera != null) {
            releaseCamera();
            startPreview(getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera = Camera.open(findCamera());
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (oneShotListener != null && size != null && size.height > 0) {
                // the picture is turned by 90 degrees: its height is the window's width
                oneShotListener.cameraSizeChanged(params.width, params.width * size.width / size.height);
            }
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (oneShotListener != null) {
                        oneShotListener.cameraOneShot();
                    }
                }
            });
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera preview failed", e);
            releaseCamera();
        }
    }

    private int findCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return i;
            }
        }
        return 0;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
