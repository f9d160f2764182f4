package com.privetix.jallevo.presentation.component.subscaleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a large photo fitted to the view: the file is decoded at the smallest power-of-two
 * reduction that still covers the screen, and turned by the orientation given (0, 90, 180, 270).
 * recycle() lets the decoded picture go.
 */
public class SubsamplingScaleImageView extends ImageView {
    private Bitmap bitmap;
    private int orientation;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(ImageSourceFactory.ImageSource source) {
        recycle();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        setImageBitmap(bitmap);
    }

    /**
     * The reduction (a power of two) that keeps both sides at least as large as the screen's
     * longer side.
     */
    int sampleSize(int width, int height) {
        int target = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        int size = 1;
        while (width / (size * 2) >= target && height / (size * 2) >= target) {
            size *= 2;
        }
        return size;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        setRotation(orientation);
    }

    public int getOrientation() {
        return orientation;
    }

    public void recycle() {
        setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
