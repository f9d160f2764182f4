package standin.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.privetix.meditor.camera.ICamera;

/**
 * Stand-in for the camera device behind the editor's camera node (a hardware camera previewing
 * into the engine's texture). It opens the system's camera of the facing asked (android.hardware
 * .Camera: its parameters, focus and flash controls) and declares the controls of this device
 * (zoom steps, a 640x480 preview, a torch on the back camera); this machine has no sensor, so a
 * frame is a plain image of the preview size.
 */
public class CameraDevice implements ICamera {

    private static final int MAX_ZOOM = 30;

    private Camera camera;
    private final int width = 640;
    private final int height = 480;

    @Override
    public boolean openCamera(boolean front, SurfaceTexture texture) {
        releaseCamera();
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing != facing) {
                continue;
            }
            try {
                camera = Camera.open(i);
            } catch (RuntimeException e) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", MAX_ZOOM);
            parameters.set("zoom", 0);
            parameters.set("flash-mode-values", front ? "off" : "off,torch");
            parameters.set("flash-mode", "off");
            parameters.set("preview-size-values", width + "x" + height);
            parameters.setPreviewSize(width, height);
            camera.setParameters(parameters);
            return true;
        }
        return false;
    }

    @Override
    public boolean openCamera() {
        return openCamera(false, null);
    }

    @Override
    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public void switchCamera(boolean front) {
        openCamera(front, null);
    }

    @Override
    public int GetWidth() {
        return width;
    }

    @Override
    public int GetHeight() {
        return height;
    }

    @Override
    public int GetColorFormat() {
        return 1;
    }

    public Bitmap frame() {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
