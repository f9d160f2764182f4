/*
 * Draws a horizontal track with five evenly spaced ticks and a round thumb, and keeps an integer
 * level from 0 to 4. While a finger is down, the thumb follows its x, clamped to the track. Each
 * move recomputes the nearest level, and the listener hears only real changes. When dragging
 * stops, onDraw places the thumb back on its level's tick. setProgress changes the level from code
 * and reports it with fromUser false.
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
 * A seek bar with marked levels (the five clip speeds, 0 to 4). The thumb can be dragged
 * anywhere along the track; the progress is the level nearest to it, and on release the thumb
 * settles on that level.
 */
public class CalibrationSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CalibrationSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CalibrationSeekBar seekBar);

        void onStopTrackingTouch(CalibrationSeekBar seekBar);
    }

    private static final int LEVEL_COUNT = 5;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8 dp; the track is inset by this at both ends, so the thumb at level 0 or 4 stays inside the
     * padded area.
     */
    private final float thumbRadius;
    /**
     * Starts at 0 and changes only through setLevel.
     */
    private int level;
    private boolean dragging;
    /**
     * Thumb centre in pixels while dragging; onDraw ignores it once dragging is false.
     */
    private float thumbX;
    private OnSeekBarChangeListener listener;

    public CalibrationSeekBar(Context context) {
        this(context, null);
    }

    public CalibrationSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalibrationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFFFF9800);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return level;
    }

    /** Puts the thumb on a level; values outside 0..4 are taken as the nearest end. */
    public void setProgress(int progress) {
        setLevel(Math.max(0, Math.min(LEVEL_COUNT - 1, progress)), false);
        invalidate();
    }

    /** The level the thumb is on, or nearest to while it is dragged. */
    public int getLevel() {
        return level;
    }

    /**
     * Returns without notifying when the level is unchanged, so the listener is called once per
     * level change, not on every move.
     */
    private void setLevel(int newLevel, boolean fromUser) {
        if (newLevel == level) {
            return;
        }
        level = newLevel;
        if (listener != null) {
            listener.onProgressChanged(this, level, fromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * Linear spacing between the track ends. Example: width 400, no padding and radius 16 give a
     * track from 16 to 384, so level 2 sits at 16 + 368 * 2 / 4 = 200.
     */
    private float levelX(int level) {
        return trackLeft() + (trackRight() - trackLeft()) * level / (LEVEL_COUNT - 1);
    }

    private int nearestLevel(float x) {
        float step = (trackRight() - trackLeft()) / (LEVEL_COUNT - 1);
        // A view no wider than the thumb's diameter has no usable track, so the current level is
        // kept.
        if (step <= 0) {
            return level;
        }
        // Rounds to the nearest tick. In the same view the step is 92, and x 150 gives (150 - 16)
        // / 92 ≈ 1.46, so level 1.
        int nearest = Math.round((x - trackLeft()) / step);
        return Math.max(0, Math.min(LEVEL_COUNT - 1, nearest));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb plus vertical padding; resolveSize lets an exact or smaller
        // limit from the parent win.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical centre of the area inside the padding.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(trackLeft(), centerY, trackRight(), centerY, trackPaint);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            float x = levelX(i);
            // Each tick reaches half a radius above and half a radius below the track.
            canvas.drawLine(x, centerY - thumbRadius / 2, x, centerY + thumbRadius / 2, trackPaint);
        }
        // The thumb sits at the finger only while dragging; otherwise it sits on the tick of the
        // current level.
        canvas.drawCircle(dragging ? thumbX : levelX(level), centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is left to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveThumb(event.getX());
                // Returning true on DOWN is what makes the MOVE and UP events of this gesture
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only UP moves the thumb to the release point; CANCEL keeps the level from the
                // last move.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveThumb(event.getX());
                }
                dragging = false;
                // Redraws so the thumb jumps from thumbX to its level's tick.
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        // Clamping keeps the drawn thumb on the track even when the finger leaves the view.
        thumbX = Math.max(trackLeft(), Math.min(trackRight(), x));
        setLevel(nearestLevel(thumbX), true);
        invalidate();
    }
}
