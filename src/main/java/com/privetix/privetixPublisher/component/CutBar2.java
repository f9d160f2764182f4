/*
 * Maps times onto the bar's width, leaving one handle width free at each end. A touch-down picks
 * the handle nearer the finger, and each move clamps that handle's time. The handle's listener
 * gets the clamped value, and the up listener is called when the finger lifts.
 */
package com.privetix.privetixPublisher.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The editor's cut bar: the video's length along the bar, the kept part between two handles that
 * the finger drags. Times are in milliseconds; the start never passes the end.
 */
public class CutBar2 extends View {

    public interface OnStartChangeListener {
        void onStartChange(long start);
    }

    public interface OnEndChangeListener {
        void onEndChange(long end);
    }

    public interface OnActionUpListener {
        void onActionUp();
    }

    private final Paint trackPaint = new Paint();
    private final Paint keptPaint = new Paint();
    private final Paint handlePaint = new Paint();

    /**
     * These three keep 0 <= start <= end <= total, since every setter below clamps against the
     * other two.
     */
    private long total = 0;
    private long start = 0;
    private long end = 0;
    /** 1 while the start handle is dragged, 2 for the end handle, 0 otherwise. */
    private int dragging = 0;

    private OnStartChangeListener startListener;
    private OnEndChangeListener endListener;
    private OnActionUpListener upListener;

    public CutBar2(Context context) {
        this(context, null);
    }

    public CutBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.DKGRAY);
        keptPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * The video's length; the kept part becomes all of it.
     */
    public void setTotal(long total) {
        // A negative length becomes 0, and toX and toTime then place everything at the left
        // margin.
        this.total = Math.max(0, total);
        start = 0;
        end = this.total;
        invalidate();
    }

    public void setStart(long start) {
        // For example, with end 5000, setStart(7000) gives 5000 and setStart(-10) gives 0.
        this.start = Math.max(0, Math.min(start, end));
        invalidate();
    }

    public void setEnd(long end) {
        this.end = Math.max(start, Math.min(end, total));
        invalidate();
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getTotal() {
        return total;
    }

    public void setOnStartChangeListener(OnStartChangeListener listener) {
        startListener = listener;
    }

    public void setOnEndChangeListener(OnEndChangeListener listener) {
        endListener = listener;
    }

    public void setOnActionUpListener(OnActionUpListener listener) {
        upListener = listener;
    }

    private float handleWidth() {
        // Eight density-independent pixels: 16 px at density 2.
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float toX(long time) {
        float usable = getWidth() - 2 * handleWidth();
        // For example, width 216 px at density 2 gives handle 16 and usable 184. With total 10000,
        // time 5000 maps to 16 + 92 = 108. The total > 0 check avoids dividing by zero.
        return handleWidth() + (total > 0 ? usable * time / total : 0);
    }

    private long toTime(float x) {
        float usable = getWidth() - 2 * handleWidth();
        // Before layout, or before a length is set, every x reads as time 0.
        if (usable <= 0 || total <= 0) {
            return 0;
        }
        // This is the inverse of toX: x 108 gives 92 * 10000 / 184 = 5000. A touch on the left
        // margin would be negative and is clamped to 0.
        return Math.max(0, Math.min(total, (long) ((x - handleWidth()) * total / usable)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        // The track and the kept part fill the middle third of the height. The handles take the
        // full height.
        canvas.drawRect(handleWidth(), h / 3, getWidth() - handleWidth(), h * 2 / 3, trackPaint);
        canvas.drawRect(toX(start), h / 3, toX(end), h * 2 / 3, keptPaint);
        // The start handle is drawn left of its x and the end handle right of its x, so the
        // handles never cover the kept part.
        canvas.drawRect(toX(start) - handleWidth(), 0, toX(start), h, handlePaint);
        canvas.drawRect(toX(end), 0, toX(end) + handleWidth(), h, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start handle. When both handles sit together, a drag moves the
                // start, which setStart stops at the end.
                dragging = Math.abs(x - toX(start)) <= Math.abs(x - toX(end)) ? 1 : 2;
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With dragging reset to 0, moveTo changes nothing until the next touch-down.
                dragging = 0;
                if (upListener != null) {
                    upListener.onActionUp();
                }
                return true;
            default:
                // Consuming every action keeps the rest of the gesture coming to this view.
                return true;
        }
    }

    private void moveTo(float x) {
        long time = toTime(x);
        if (dragging == 1) {
            setStart(time);
            if (startListener != null) {
                startListener.onStartChange(start);
            }
        } else if (dragging == 2) {
            setEnd(time);
            if (endListener != null) {
                endListener.onEndChange(end);
            }
        }
    }
}
