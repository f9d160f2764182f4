package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture scaled to fill the view and lets the user drag it to choose which part is
 * clipped out; the picture always covers the whole view. The shown part is what the view's
 * drawing cache holds.
 */
public class ClipImageView extends ImageView {

    private float lastX;
    private float lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the picture to cover the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.max(width / imageWidth, height / imageHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - imageWidth * scale) / 2, (height - imageHeight * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return getDrawable() != null;
            case MotionEvent.ACTION_MOVE:
                moveImage(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the picture by (dx, dy), stopping where an edge of it would come inside the view. */
    private void moveImage(float dx, float dy) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        float[] values = new float[9];
        matrix.getValues(values);
        float shownWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float shownHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float x = clamp(values[Matrix.MTRANS_X] + dx, getWidth() - shownWidth, 0);
        float y = clamp(values[Matrix.MTRANS_Y] + dy, getHeight() - shownHeight, 0);
        matrix.postTranslate(x - values[Matrix.MTRANS_X], y - values[Matrix.MTRANS_Y]);
        setImageMatrix(matrix);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
