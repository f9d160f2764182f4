/*
 * Lays out a header frame above a content frame in a vertical LinearLayout, and lets vertical
 * drags resize the header between 1 pixel and maxHeaderHeight. onInterceptTouchEvent follows a
 * gesture from ACTION_DOWN and takes it over once the finger passes the touch slop in a direction
 * that wantsDrag accepts. onTouchEvent then adds each later move's delta to the header height. The
 * two touch methods share lastY and dragging, and both stand aside while canScrollHeader is false.
 * Every height change goes through setCurrentHeaderHeight, which resizes the header frame and
 * notifies the listener.
 */
package com.privetix.framework.ui.headerScrollView;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A header (a video player) above a content view (a page). While the header may scroll, dragging
 * the content up shrinks the header down to 1 pixel, and dragging down while the content shows its
 * top grows it back up to the maximum height. The listener hears every change of height.
 */
public class HeaderScrollView extends LinearLayout {

    public interface OnHeaderHeightChangedListener {
        void onHearderHeightChanged(int currentHeight);
    }

    private final FrameLayout headerLayout;
    private final FrameLayout contentLayout;
    private final int touchSlop;
    private ScrollableView scrollableView;
    private OnHeaderHeightChangedListener listener;
    private int maxHeaderHeight;
    private int currentHeaderHeight;
    private boolean canScrollHeader;
    private float lastY;
    private boolean dragging;

    public HeaderScrollView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        // The header starts at height 0 and is sized only through setCurrentHeaderHeight; the
        // content has weight 1, so it takes all the height that is left.
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void addHeaderView(View view, int width, int height) {
        headerLayout.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    public void addContentView(View view, int width, int height) {
        contentLayout.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    public void setScrollableView(ScrollableView scrollableView) {
        this.scrollableView = scrollableView;
    }

    public void setOnHearderHeightChangedListnenr(OnHeaderHeightChangedListener listener) {
        this.listener = listener;
    }

    public int getMaxHeaderHeight() {
        return maxHeaderHeight;
    }

    public void setMaxHeaderHeight(int maxHeaderHeight) {
        this.maxHeaderHeight = maxHeaderHeight;
        // Lowering the maximum below the current height clamps the current height down and
        // notifies the listener; raising it leaves the current height unchanged.
        if (currentHeaderHeight > maxHeaderHeight) {
            setCurrentHeaderHeight(maxHeaderHeight);
        }
    }

    public int getCurrentHeaderHeight() {
        return currentHeaderHeight;
    }

    /**
     * The height is taken as given, with no clamping; only onTouchEvent keeps it within
     * 1..maxHeaderHeight. It reuses the LayoutParams the constructor gave headerLayout, and
     * setting them again triggers a new layout.
     */
    public void setCurrentHeaderHeight(int height) {
        currentHeaderHeight = height;
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
        if (listener != null) {
            listener.onHearderHeightChanged(height);
        }
    }

    public void setCanScrollHeader(boolean canScrollHeader) {
        this.canScrollHeader = canScrollHeader;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // canScrollHeader defaults to false, so until it is set, touches go to the children as
        // usual.
        if (!canScrollHeader) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // Example: touchSlop 8, lastY 300, a move to y 290 gives dy -10, and the drag
                // starts only if the header is taller than 1. lastY stays at the down point until
                // then, so the slop is measured from there.
                if (Math.abs(dy) > touchSlop && wantsDrag(dy)) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScrollHeader) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Example: current 200, max 400; dy -250 gives -50, clamped to 1, and dy +300
                // gives 500, clamped to 400. The int cast drops the fractional part of each move.
                int height = Math.max(1, Math.min(maxHeaderHeight, currentHeaderHeight + (int) dy));
                if (height != currentHeaderHeight) {
                    setCurrentHeaderHeight(height);
                }
                // Returning true keeps the rest of the gesture in this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Up shrinks a header that is still open; down grows it when the content is at its top.
     */
    private boolean wantsDrag(float dy) {
        if (dy < 0) {
            return currentHeaderHeight > 1;
        }
        // With no scrollableView set, every downward drag counts as a pull at the content's top.
        return currentHeaderHeight < maxHeaderHeight && (scrollableView == null || scrollableView.isScrollToTop());
    }
}
