/*
 * Keeps the chosen swatch as an index into a fixed table of ten ARGB colours. onDraw splits the
 * width into ten equal columns and frames the column at that index. A touch maps its x to a
 * column, while setColor picks the table entry closest to any colour. Only touch changes call the
 * listener.
 */
package com.jallevo.androidapp.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of colour swatches; touching or dragging along it chooses the swatch under the finger,
 * which is drawn framed.
 */
public class ColorChooseSeekBar extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * The order of this table is the left-to-right drawing order and the meaning of index.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFFF9800,
            0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63};

    private final Paint swatchPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into COLORS; it is 0, the first swatch, until it is changed.
     */
    private int index;
    private OnColorChangedListener listener;

    public ColorChooseSeekBar(Context context) {
        this(context, null);
    }

    public ColorChooseSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorChooseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.DKGRAY);
        setMinimumHeight((int) (24 * density));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return COLORS[index];
    }

    /** Chooses the swatch nearest to the colour. */
    public void setColor(int color) {
        int nearest = 0;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < COLORS.length; i++) {
            int dr = Color.red(COLORS[i]) - Color.red(color);
            int dg = Color.green(COLORS[i]) - Color.green(color);
            int db = Color.blue(COLORS[i]) - Color.blue(color);
            // Squared RGB distance with alpha ignored. The strict comparison below keeps the
            // earlier swatch on a tie. For a grey with 128 in each channel, white gives 3 * 127² =
            // 48387 and black gives 3 * 128² = 49152, so white is chosen.
            int distance = dr * dr + dg * dg + db * db;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        // No listener call here; only a touch reports a change.
        index = nearest;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            swatchPaint.setColor(COLORS[i]);
            canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), swatchPaint);
        }
        // An inset of half the stroke width keeps the whole frame stroke inside the swatch and the
        // view.
        float inset = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(index * width + inset, inset, (index + 1) * width - inset, getHeight() - inset, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches that come before the view has a width are ignored.
                if (getWidth() > 0) {
                    // Column under the finger: width 500 and x 123 give 123 * 10 / 500 = 2.46,
                    // which truncates to 2.
                    int touched = (int) (event.getX() * COLORS.length / getWidth());
                    // Clamped because a drag can leave the view, giving an x below 0 or at or past
                    // the width.
                    touched = Math.max(0, Math.min(COLORS.length - 1, touched));
                    if (touched != index) {
                        index = touched;
                        invalidate();
                        if (listener != null) {
                            listener.onColorChanged(COLORS[index]);
                        }
                    }
                }
                // DOWN and MOVE are consumed even without a change so the drag keeps arriving; UP
                // and other actions go to View.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
