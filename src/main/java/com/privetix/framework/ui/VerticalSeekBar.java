/*
 * Stands a standard SeekBar upright. It swaps width and height when measuring and sizing, and
 * turns the canvas a quarter turn before drawing. Touches are handled here rather than by SeekBar:
 * trackTouch maps each touch height to progress, and onTouchEvent reports the start and stop
 * itself. The SeekBar listener set in the constructor forwards only progress changes. It marks
 * changes made during a touch as coming from the user.
 */
package com.privetix.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom end is 0 and the top end is the maximum. It reports its
 * changes to a VerticalSeekBar.OnSeekBarChangeListener.
 */
public class VerticalSeekBar extends SeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    /**
     * Set through the overloaded setter below; the inherited SeekBar listener slot keeps the
     * forwarder.
     */
    private OnSeekBarChangeListener listener;
    /**
     * True only while trackTouch calls setProgress. A setProgress call otherwise reports fromUser
     * as false.
     */
    private boolean touching;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The start and stop callbacks stay empty because onTouchEvent reports those events to the
        // listener itself.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(VerticalSeekBar.this, progress, fromUser || touching);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Overloads SeekBar's setter instead of overriding it, so the forwarder installed in the
     * constructor stays in place.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent lays out its track for a horizontal bar, so it gets the sizes swapped. A
        // 40-by-300 view is sized as 300 wide and 40 tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is measured as if horizontal with the specs swapped, and the result is swapped
        // back. A horizontal 300-by-40 becomes 40-by-300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The turn of -90 degrees points the drawing's x upward. The translate then brings it back
        // into view, so drawing x 0 lands at the bottom and x equal to the height lands at the
        // top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touch, so the event can go on to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The down position sets the progress at once, so a tap jumps the thumb to it.
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up also moves the thumb; a cancel keeps the last progress.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackTouch(event);
                }
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                // Other actions, such as a second pointer, go to SeekBar's own handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Sets the progress from the touch height: the top is the maximum, the bottom 0. The bar is
     * drawn turned, so its left padding lies at the bottom and its right padding at the top.
     */
    private void trackTouch(MotionEvent event) {
        // After the turn, the left and right paddings lie at the bottom and top, so the track
        // length is the height less both.
        int height = getHeight() - getPaddingLeft() - getPaddingRight();
        if (height <= 0) {
            return;
        }
        float fromBottom = getHeight() - getPaddingLeft() - event.getY();
        // Example: a height of 300, paddings of 10 and a max of 100 give a track of 280. A touch
        // at y 150 gives fromBottom 140 and progress round(100*140/280), which is 50. A touch at y
        // 5 gives 285 and progress 102.
        int progress = Math.round(getMax() * fromBottom / height);
        touching = true;
        // Clamps touches beyond the track ends, so 102 becomes 100 and a negative value becomes 0.
        setProgress(Math.max(0, Math.min(getMax(), progress)));
        touching = false;
        // The thumb is placed by onSizeChanged, so it is run again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
