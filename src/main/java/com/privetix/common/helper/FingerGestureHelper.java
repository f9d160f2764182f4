/*
 * Tracks one gesture at a time in fields shared by all touch events, and setFingerListener routes
 * every event on the view through handle. A first finger starts a drag. A second finger ends any
 * drag and starts a pinch, and lifting either of the two ends the pinch without resuming the drag.
 * Lifting the last finger of a drag also checks for a click, and a cancel closes whatever is open.
 */
package com.privetix.common.helper;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on a view into drags (one finger) and pinches (two fingers). A pinch's scale
 * starts at what onScaleStart returns and follows the change of the fingers' distance. A press
 * that ends within the press time and moved no more than the slop is a click.
 */
public class FingerGestureHelper {

    public interface FingerListener {
        void onDrag(int x, int y);

        void onDragStart(int x, int y);

        void onDragStop(int x, int y);

        void onScale(float scale, int x, int y);

        /**
         * @return the scale the pinch starts from
         */
        float onScaleStart(int x, int y);

        void onScaleStop(float scale, int x, int y);
    }

    /**
     * The listener must be set before touches arrive, because handle calls it without a null
     * check; clickListener may be null.
     */
    private FingerListener listener;
    private View.OnClickListener clickListener;
    private int clickMillis;
    private int touchSlop;

    private boolean dragging;
    private boolean scaling;
    private float downX;
    private float downY;
    private long downTime;
    /**
     * These are captured when the second finger lands, and each move scales against them rather
     * than against the previous move, so rounding does not add up.
     */
    private float startDistance;
    private float startScale;
    private float scale;

    @SuppressLint("ClickableViewAccessibility")
    public void setFingerListener(final View view, int clickMillis, int touchSlop, FingerListener listener,
                                  View.OnClickListener clickListener) {
        this.clickMillis = clickMillis;
        this.touchSlop = touchSlop;
        this.listener = listener;
        this.clickListener = clickListener;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handle(v, event);
            }
        });
    }

    private boolean handle(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                dragging = true;
                listener.onDragStart(x, y);
                // Returning true claims the gesture, so Android keeps sending this view its later
                // events.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third or later finger changes nothing
                // here.
                if (event.getPointerCount() == 2) {
                    if (dragging) {
                        dragging = false;
                        listener.onDragStop(x, y);
                    }
                    startDistance = distance(event);
                    startScale = listener.onScaleStart(centerX(event), centerY(event));
                    scale = startScale;
                    scaling = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scaling && event.getPointerCount() >= 2 && startDistance > 0) {
                    // Example: startScale 1.0 with fingers 200 px apart at the start and 300 px
                    // now gives 1.0 * 300 / 200 = 1.5. The startDistance > 0 check avoids dividing
                    // by zero when both fingers landed on one point.
                    scale = startScale * distance(event) / startDistance;
                    listener.onScale(scale, centerX(event), centerY(event));
                } else if (dragging) {
                    listener.onDrag(x, y);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The last computed scale is reported. dragging is already false, so the remaining
                // finger moves nothing until a new press.
                if (scaling) {
                    scaling = false;
                    listener.onScaleStop(scale, centerX(event), centerY(event));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    listener.onDragStop(x, y);
                    boolean still = Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop;
                    // Example with clickMillis 200: down at 1000 ms and up at 1150 ms is 150 ms,
                    // which counts as a click if the finger also stayed within touchSlop pixels on
                    // each axis. A press that turned into a pinch never clicks, because dragging
                    // was cleared.
                    if (clickListener != null && still && event.getEventTime() - downTime <= clickMillis) {
                        clickListener.onClick(view);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    listener.onScaleStop(scale, x, y);
                }
                if (dragging) {
                    dragging = false;
                    listener.onDragStop(x, y);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Distance between pointers 0 and 1; both callers call it only while two or more pointers are
     * down.
     */
    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static int centerX(MotionEvent event) {
        // Midpoint of the first two fingers, or the lone finger's position when only one is down.
        return event.getPointerCount() >= 2 ? (int) ((event.getX(0) + event.getX(1)) / 2) : (int) event.getX();
    }

    private static int centerY(MotionEvent event) {
        return event.getPointerCount() >= 2 ? (int) ((event.getY(0) + event.getY(1)) / 2) : (int) event.getY();
    }
}
