/*
 * Fills the view with a left-to-right hue gradient. The gradient is rebuilt whenever the width
 * changes, so the hue at any x depends only on the fraction of the width.
 */
package com.privetix.jallevo.presentation.component.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar that shows every hue from left to right, the strip a colour is picked from.
 */
public class ColorBarView extends View {

    /**
     * Red at both ends closes the hue circle. With null positions, the seven colours are spaced
     * evenly, one sixth of the width apart.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorBarView(Context context) {
        super(context);
    }

    public ColorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans exactly 0 to w, so it must be rebuilt on every size change or the
        // colours would stretch wrongly.
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is horizontal only, so every row of the bar is identical.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
