package com.privetix.jallevo.media;

/**
 * A still-picture taker: the picture is stored as a file, turned by orientation degrees, at the
 * given quality.
 */
public abstract class PhotoBase {

    protected int mQuality;
    protected int mOrientation;

    public PhotoBase(int quality, int orientation) {
        mQuality = quality;
        mOrientation = orientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public abstract void takePicture(String filePath, PictureCallback pictureCallback);

    public interface PictureCallback {
        void onPictureTaken();

        void onPictureTakenErr();
    }
}
