/*
 * Draws a solid-colored frame filling the whole view: a wide handle bar at each end and thin edges
 * joining them along the top and bottom. Sizes are fixed at construction from the screen density,
 * and onDraw repaints from the current width and height.
 */
package com.privetix.jallevo.presentation.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame over a timeline track that marks the chosen range: its edges along the top and the
 * bottom, and a handle at each end.
 */
public class TrackRangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private final float edgeWidth;

    public TrackRangeSeekBar(Context context) {
        this(context, null);
    }

    public TrackRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Widths are dp turned into pixels: at density 2.0 a handle is 16 px wide and an edge 4
        // px.
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 8 * density;
        edgeWidth = 2 * density;
        paint.setColor(0xFFFFC107);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, handleWidth, height, paint);
        canvas.drawRect(width - handleWidth, 0, width, height, paint);
        // The top and bottom edges span only the space between the handles, so no pixel is painted
        // twice.
        canvas.drawRect(handleWidth, 0, width - handleWidth, edgeWidth, paint);
        canvas.drawRect(handleWidth, height - edgeWidth, width - handleWidth, height, paint);
    }
}
