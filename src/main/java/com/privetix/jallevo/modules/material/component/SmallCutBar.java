/*
 * Draws one filled bar over the part of the view's width that lies between start and end, each as
 * a fraction of total. Each setter stores its value and calls invalidate, so the bar redraws on
 * the next frame. The defaults are total 180000, start 0 and end 90000, which cover the left half
 * of the view.
 */
package com.privetix.jallevo.modules.material.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SmallCutBar extends View {
    private int cutColor = Color.YELLOW;
    private long total = 3 * 60 * 1000, start = 0, end = start + 90 * 1000;

    public SmallCutBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallCutBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCutColor() {
        return cutColor;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public long getTotal() {
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(cutColor);

        // The left and right edges are width × value / total, computed in float. For example, a
        // 300-pixel width with start 0, end 90000 and total 180000 gives a rectangle from 0 to
        // 150. If total is 0 the float division gives Infinity or NaN and does not throw.
        canvas.drawRect((float) getWidth() * start / total, 0.0F
                , (float) getWidth() * end / total, getHeight(), paint);
    }

    public void setCutColor(int cutColor) {
        this.cutColor = cutColor;

        invalidate();
    }

    public void setEnd(long end) {
        this.end = end;

        invalidate();
    }

    public void setStart(long start) {
        this.start = start;

        invalidate();
    }

    public void setTotal(long total) {
        this.total = total;

        invalidate();
    }
}
