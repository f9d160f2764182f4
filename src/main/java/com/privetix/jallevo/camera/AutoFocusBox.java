package com.privetix.jallevo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The square drawn where the user tapped to focus: it starts large and shrinks to its final size
 * over the first draws after start().
 */
public class AutoFocusBox {
    private static final int STEPS = 6;

    private final Paint paint = new Paint();
    private final float size;
    private int x;
    private int y;
    private int step;

    public AutoFocusBox(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = 60 * density;
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    /**
     * Centres the box on (x, y) and starts it shrinking.
     */
    public void start(int x, int y) {
        this.x = x;
        this.y = y;
        step = 0;
    }

    public void draw(Canvas canvas) {
        float half = size / 2 * (1 + (float) (STEPS - step) / STEPS);
        if (step < STEPS) {
            step++;
        }
        canvas.drawRect(x - half, y - half, x + half, y + half, paint);
    }
}
