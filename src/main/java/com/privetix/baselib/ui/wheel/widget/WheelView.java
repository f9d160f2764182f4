/*
 * Shows a vertical picker whose children are item views from a WheelViewAdapter; rebuild tags each
 * view with its index and creates views only around currentItem. onLayout stacks the rows
 * itemHeight apart with currentItem in the middle row, shifted by scrollOffset, and onDraw paints
 * the centre drawable behind that row. The view takes every touch from its children. A drag past
 * the touch slop moves scrollOffset and changes the current item each time the offset passes half
 * an item, and the offset snaps back to zero on release. A press without a drag reports the row
 * under the finger to the clicking listeners.
 */
package com.privetix.baselib.ui.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: visibleItems rows of itemHeight pixels, the current item in the middle row
 * over the centre drawable. Dragging turns the wheel an item per itemHeight and it settles on the
 * nearest item; a tap on a row reports that item.
 */
public class WheelView extends ViewGroup {
    private final int itemHeight;
    /**
     * Sets the rows the view asks for in height and, through rebuild, how many item views exist.
     */
    private int visibleItems = 5;
    private int currentItem;
    private WheelViewAdapter adapter;
    private Drawable centerDrawable;
    /**
     * How far the rows are dragged from their resting place, within half an item.
     */
    private int scrollOffset;
    /**
     * Y of the last handled move; each move scrolls by the difference from it.
     */
    private float lastY;
    /**
     * Y of the down event, used to tell a drag from a tap.
     */
    private float downY;
    /**
     * True from the move past the slop until UP or CANCEL; the scroll listeners hear each of these
     * two edges.
     */
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

    public WheelView(Context context, int itemHeight) {
        super(context);
        this.itemHeight = itemHeight;
        // A ViewGroup skips onDraw by default; without this call the centre drawable would not be
        // drawn.
        setWillNotDraw(false);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setCenterResource(int resid) {
        centerDrawable = getContext().getResources().getDrawable(resid);
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Clamps the current item into the new adapter's range without telling the changing
        // listeners; for example, item 7 with 5 items becomes 4, and an empty adapter gives 0.
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        scrollOffset = 0;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are ignored; the changing listeners hear a real change.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= count() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // A direct jump drops any drag offset, so the new item sits centred.
        scrollOffset = 0;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * The item views around the current one: visibleItems / 2 rows each side, one more to show
     * while dragging.
     */
    private void rebuild() {
        removeAllViewsInLayout();
        // Builds one row beyond the visible half on each side: with 5 visible rows that is 3 each
        // side, items current-3 to current+3, clipped to the adapter's range.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i >= 0 && i < count()) {
                // Passes no view for reuse, so the adapter is asked for a view each time.
                View item = adapter.getItem(i, null, this);
                // onLayout reads this index tag to place the row.
                item.setTag(i);
                // addViewInLayout does not request a layout for each add; the single requestLayout
                // after the loop covers them all.
                addViewInLayout(item, -1, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        // Asks for visibleItems rows, for example 5 × 40 px = 200 px, limited by the parent's
        // spec.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Top of the middle row; in a 200 px view with 40 px items it is 80.
        int centerTop = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // For example, item 3 with current item 2 and offset 10 lands at 80 + 40 + 10 = 130.
            int top = centerTop + ((Integer) item.getTag() - currentItem) * itemHeight + scrollOffset;
            item.layout(0, top, r - l, top + itemHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerDrawable != null) {
            int centerTop = (getHeight() - itemHeight) / 2;
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event sends each gesture to onTouchEvent, even one that starts on an
        // item view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the gesture is not taken, which also keeps the tap index below from
        // reaching a missing adapter.
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolling starts only after the finger has moved more than the touch slop from
                // the down point.
                if (!scrolling && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    scrollBy((int) (event.getY() - lastY));
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // The leftover offset is dropped, so the current item snaps into the middle
                    // row.
                    scrollOffset = 0;
                    requestLayout();
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Finds the row under the finger: y 130 in a 200 px view with 40 px items is
                    // round(30 / 40) = 1 below the middle, so the tapped item is currentItem + 1.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2F) / itemHeight);
                    if (index >= 0 && index < count()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Dragging down shows earlier items: each half item past the middle moves the current item.
     */
    private void scrollBy(int dy) {
        scrollOffset += dy;
        // Past half an item downward, the previous item becomes current and the offset moves up
        // one row; with itemHeight 40, an offset of 25 becomes -15.
        while (scrollOffset > itemHeight / 2 && currentItem > 0) {
            scrollOffset -= itemHeight;
            setCurrentItemKeepingOffset(currentItem - 1);
        }
        while (scrollOffset < -itemHeight / 2 && currentItem < count() - 1) {
            scrollOffset += itemHeight;
            setCurrentItemKeepingOffset(currentItem + 1);
        }
        int limit = itemHeight / 2;
        // At either end of the list the loops stop, and this clamp keeps the rows within half an
        // item of their place.
        scrollOffset = Math.max(-limit, Math.min(limit, scrollOffset));
        requestLayout();
    }

    /**
     * Changes the current item mid-drag without zeroing scrollOffset as setCurrentItem does. The
     * changing listeners hear every step, so one long drag can report several changes.
     */
    private void setCurrentItemKeepingOffset(int index) {
        int offset = scrollOffset;
        int old = currentItem;
        currentItem = index;
        rebuild();
        scrollOffset = offset;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }
}
