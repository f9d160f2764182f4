/*
 * Clips the loaded image to a circle centred in the padded content area, with a radius of half the
 * shorter content side. For example, a 100x80 view with 10 padding on each side has 80x60 content,
 * giving a circle at (50, 40) with radius 30.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A NetImageView drawn inside the largest circle that fits its padded area, for avatars.
 */
public class CircleImageView extends NetImageView {

    /**
     * One Path is reused on every draw, so it must be reset before each new circle is added.
     */
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        circle.reset();
        circle.addCircle(left + width / 2, top + height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        // save and restore confine the clip to the image, so whatever is drawn after this onDraw
        // is not cut to the circle.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
