package com.privetix.jallevo.media;

import android.content.ContentResolver;
import android.hardware.Camera;
import android.net.Uri;

import com.privetix.jallevo.camera.CameraCapture;
import com.privetix.jallevo.camera.ImageStorage;

/**
 * Takes a photo with the open camera: the JPEG goes to the given file and into the phone's
 * picture library, and the preview, which the camera stops for the photo, starts again.
 */
public class PhotoCapture extends CameraCapture {
    private final ContentResolver resolver;
    private final Camera camera;

    public PhotoCapture(ContentResolver resolver, int quality, int orientation, Camera camera) {
        super(quality, orientation);
        this.resolver = resolver;
        this.camera = camera;
    }

    @Override
    public void takePicture(final String filePath, final PictureCallback listener) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setJpegQuality(quality);
        parameters.setRotation(orientation);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] jpeg, Camera taken) {
                Uri uri = jpeg == null ? null : ImageStorage.addImage(resolver, filePath,
                        System.currentTimeMillis(), null, orientation, jpeg, 0, 0);
                taken.startPreview();
                if (uri != null) {
                    listener.onPictureTaken();
                } else {
                    listener.onPictureTakenErr();
                }
            }
        });
    }
}
