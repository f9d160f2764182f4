package com.privetix.jallevo.presentation.recorderbar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.privetix.util.DeviceInfo;

/**
 * A floating recorder bar: a panel that can be dragged over the screen and snaps to the left or
 * right edge when let go. Its place is kept in a RecorderBarViewPosition that the big and the small
 * bar share.
 */
public abstract class BaseRecorderBar extends FrameLayout {

    protected RecorderBarViewPosition viewPosition = new RecorderBarViewPosition();

    /**
     * True while the panel follows a finger.
     */
    protected boolean dragging;

    private boolean inited;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int grabX;
    private int grabY;

    public BaseRecorderBar(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusableInTouchMode(true);
    }

    /**
     * True once the bar has been put in a window.
     */
    public boolean getInited() {
        return inited;
    }

    public void setRecorderBarViewPosition(RecorderBarViewPosition viewPosition) {
        this.viewPosition = viewPosition;
    }

    /**
     * The height a bar first shows at: a third down the screen.
     */
    protected int getDefaultY() {
        return DeviceInfo.getSystemHeight(getContext()) / 3;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        inited = true;
        // the window attaches the bar after addView returns, so a show before that left it hidden
        onShow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // the panel's buttons keep their clicks until the finger has moved far enough
                if (!dragging && moved(ev)) {
                    dragging = true;
                }
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    setPanelPosition((int) ev.getRawX() - grabX, (int) ev.getRawY() - grabY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToSide();
                    dragging = false;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        dragging = false;
        downX = ev.getRawX();
        downY = ev.getRawY();
        int[] position = getPosition();
        grabX = (int) downX - position[0];
        grabY = (int) downY - position[1];
    }

    private boolean moved(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    /**
     * Where the panel was let go decides its side; it then sits flush with that edge.
     */
    private void snapToSide() {
        int[] position = getPosition();
        viewPosition.x = position[0];
        viewPosition.y = position[1];
        viewPosition.adjustSideAndPosition(DeviceInfo.getSystemWidth(getContext()),
                DeviceInfo.getSystemHeight(getContext()) - DeviceInfo.getStatusBarHeight(getContext()),
                getPanelWidth(), getPanelHeight());
        updatePanelSide();
        setPanelSide(viewPosition.y, viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT));
    }

    protected abstract int getPanelHeight();

    protected abstract int getPanelWidth();

    /**
     * The panel's x and y in the bar.
     */
    protected abstract int[] getPosition();

    /**
     * Shows the panel of the side viewPosition names.
     *
     * @return true for the left side
     */
    protected abstract boolean updatePanelSide();

    protected abstract void bindViews();

    protected abstract void setPanelPosition(int x, int y);

    protected abstract void setPanelSide(int y, boolean isLeft);

    public abstract void onShow();
}
