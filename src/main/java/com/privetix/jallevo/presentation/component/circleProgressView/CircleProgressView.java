/*
 * Replaces ProgressBar's drawing with a single stroked arc. The arc sits in the largest square
 * centred in the view and is inset by half the stroke width. It starts at twelve o'clock and
 * sweeps clockwise in proportion to getProgress() over getMax().
 */
package com.privetix.jallevo.presentation.component.circleProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A determinate progress bar drawn as a ring: the arc from the top sweeps progress / max of the
 * circle, clockwise.
 */
public class CircleProgressView extends ProgressBar {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be determinate so that getProgress holds the value to draw.
        setIndeterminate(false);
        arcPaint.setStyle(Paint.Style.STROKE);
        // 4dp converted to pixels; this width also sets the inset in onDraw.
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(0xFF2196F3);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the width keeps the ring inside
        // the square.
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        // Example: a 200x100 view with an 8px stroke gives size 100 and inset 4, so the rect is
        // left 54, top 4, right 146, bottom 96.
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        int max = getMax();
        // Angle -90 is the top. Progress 25 of max 100 sweeps 90 degrees; a max of 0 draws nothing
        // instead of dividing by zero.
        canvas.drawArc(bounds, -90, max > 0 ? 360f * getProgress() / max : 0f, false, arcPaint);
    }
}
