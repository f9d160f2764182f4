/*
 * Draws a filled circle behind the text. The circle is centred in the view with a radius of half
 * the shorter side, so a 40x30 view gets a 15-pixel radius and the strips beyond the circle stay
 * bare.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn over a filled circle, for count badges such as the number of selected photos.
 */
public class CircleBackgroundTextView extends TextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBackgroundTextView(Context context) {
        this(context, null);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fill is a fixed opaque colour set here and never read from attributes.
        circlePaint.setColor(0xFFFF5722);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        // The circle is drawn before the superclass, so the text lands on top of it.
        super.onDraw(canvas);
    }
}
