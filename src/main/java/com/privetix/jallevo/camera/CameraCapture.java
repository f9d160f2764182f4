package com.privetix.jallevo.camera;

/**
 * 拍照（通过Camera.takePicture）后回调接口定义
 */
public abstract class CameraCapture {

    public interface ShutterCallback {

        /**
         * Called as near as possible to the moment when a photo is captured
         * from the sensor. This is a good opportunity to play a shutter
         * sound or give other feedback of camera operation. This may be some
         * time after the photo was triggered, but some time before the actual
         * data is available.
         */
        public void onShutter();
    }

    public interface PictureCallback {
        /**
         * Called when the JPEG image has been captured.
         */
        public void onPictureTaken();
        
        /**
         * Counterpart of onPictureTaken for a capture that fails.
         */
        public void onPictureTakenErr();
    }
    
    /**
     * The constructor always replaces these initial values; the setters affect later captures.
     */
    protected int orientation = 0;
    protected int quality = 100;
    
    /**
     * Implementations report the outcome through listener's onPictureTaken or onPictureTakenErr.
     */
    public abstract void takePicture(String dir, PictureCallback listener);

    public CameraCapture(int quality,int orientation){
    	this.orientation = orientation;
    	this.quality = quality;
    }
    
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
    
    public void setQuality(int quality) {
    	this.quality = quality;
    }
}
