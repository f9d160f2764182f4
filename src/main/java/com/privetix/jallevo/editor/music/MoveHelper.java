/*
 * Lets the user drag a RelativeLayout container over boundsView and keeps two corner buttons on
 * the side that stays inside it. The touch listener from getListener drives the flow. A down event
 * records the grab offset and bounds. A move places the container within limits based on moveImage
 * and textImage. Release moves moveImage and secondaryImage to corners chosen by updateOutOfBounds
 * and refreshes centerPoint. A one-shot layout listener captures the screen center and starting
 * sizes once the views are measured, and setNeedKeyboard switches event consumption and button
 * repositioning off.
 */
package com.privetix.jallevo.editor.music;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import com.privetix.meditor.model.IntRect;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

public class MoveHelper {
    /**
     * 对最外层的 view 的拖移进行处理对移动范围的限定
     * <p>
     * 对 moveBtn ， secondaryBtn 的位置进行处理，以便于拖动
     */
    private RelativeLayout container;
    /**
     * Area the container is limited to. Its size is read on every down event and after the first
     * layout.
     */
    private View boundsView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;


    /**
     * Center of the container in screen coordinates, which distanceOfTwoPoint and isFurther
     * measure from. getCenterPoint hands out this same instance, so callers see later updates.
     */
    private PointF centerPoint = new PointF();

    private PointF lastPoint = new PointF();
    private PointF currentPoint = new PointF();
    /**
     * Snapshot of boundsView's size taken in downAction. moveAction reads it, so a move before any
     * down would find it null.
     */
    private IntRect bounds;
    /**
     * Container position minus the raw touch point at down. Adding it to a later raw point keeps
     * the finger on the same spot of the container.
     */
    private float offsetX, offsetY;
    private View.OnTouchListener touchListener;


    /**
     * 对 moveBtn， secondaryBtn 的位置进行处理
     */
    private ImageView moveImage;
    private ImageView secondaryImage;
    private ImageView textImage;

    //为 false 时不消费触摸事件，也不更新按钮位置
    private boolean touchEnabled = true;

    /**
     * Rebuilds the screen center from the container's position in its parent plus the parent's
     * screen position cached by setCenterPoint. Example: a parent at (0, 200) and a container at
     * (50, 100) sized 200 by 100 give (150, 350). Until setCenterPoint has run, parentLocation is
     * (0, 0).
     */
    public void updateCenterPoint() {  //根据当前位置更新中心点
        int x = (int) (container.getX() + parentLocation[0] + container.getWidth() / 2);
        int y = (int) (container.getY() + parentLocation[1] + container.getHeight() / 2);
        centerPoint.set(x, y);
    }


    /**
     * Reads the container's screen position directly and also caches the parent's, which
     * updateCenterPoint relies on later.
     */
    public void setCenterPoint() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentLocation);
        }
        container.getLocationOnScreen(viewLocation);
        int width = container.getWidth();
        int height = container.getHeight();
        centerPoint.set(width / 2 + viewLocation[0], height / 2 + viewLocation[1]);
    }


    public PointF getCenterPoint() {
        Log.e("view手势控制 获取中心点", ";;;;;;;;;;;;moveHelper.getCenterPoint() : " + centerPoint.toString());
        return centerPoint;
    }

    /**
     * 记录按下的位置以及视图相对触点的偏移
     */
    public void downAction(MotionEvent event) {
        updateCenterPoint();
        lastPoint.set(event.getRawX(), event.getRawY());
        offsetX = container.getX() - event.getRawX();
        offsetY = container.getY() - event.getRawY();
        bounds = new IntRect(0, 0, boundsView.getWidth(), boundsView.getHeight());
    }


    /**
     * True when (X, Y) lies farther from centerPoint than (lastX, lastY).
     */
    public boolean isFurther(float lastX, float lastY, float X, float Y) {
        return distanceOfTwoPoint(X, Y) > distanceOfTwoPoint(lastX, lastY);
    }

    /**
     * @param x curPointX
     * @param y curPointY
     */
    public float distanceOfTwoPoint(float x, float y) {
        return (float) Math.abs(Math.sqrt((x - getCenterPoint().x) * (x - getCenterPoint().x) + (y - getCenterPoint().y) * (y - getCenterPoint().y)));
    }

    /**
     * Set by updateOutOfBounds and read by updateBtnPosition; moveAction also sets isTopOut.
     */
    private boolean isTopOut, isRightOut, isLeftOut, isBottomOut;
    private IntRect cachedBounds;
    int[] viewLocation = new int[2];
    int[] parentLocation = new int[2];

    /**
     * @param event
     * @return true 本次moveAction有效 ，否则无效
     */
    public boolean moveAction(MotionEvent event) {
        // Returns whether the finger moved more than one pixel on either axis since the previous
        // event. The container is repositioned either way.
        currentPoint.set(event.getRawX(), event.getRawY());
        float destX, destY;
        //计算移动后的位置，并限制在边界内
        destX = event.getRawX() + offsetX;
        // Left limit: when moveImage sits away from the container's left edge, the container may
        // go out as long as moveImage's left edge stays inside. When moveImage is at x 0,
        // textImage's left edge is the one kept on the boundary.
        if (destX < bounds.getLeft()) {
            if (moveImage.getX() != 0) {
                if (moveImage.getX() + destX < bounds.getLeft()) {
                    destX = bounds.getLeft() - moveImage.getX();
                }
            } else {
                destX = bounds.getLeft() - textImage.getLeft();
            }
        } else if (destX + container.getWidth() > bounds.getRight()) {
            // Right limit: with moveImage right of x 0, textImage's right edge is pinned to the
            // boundary; otherwise only moveImage's right edge must stay inside. Example: with
            // bounds right at 1000 and moveImage at x 0 and 60 wide, destX 960 gives 1020, so
            // destX becomes 940.
            if (moveImage.getX() > 0) {
                destX = bounds.getRight() - textImage.getRight();
            } else {
                if (moveImage.getX() + destX + moveImage.getWidth() > bounds.getRight()) {
                    destX = bounds.getRight() - moveImage.getX() - moveImage.getWidth();
                }
            }
        }

        destY = event.getRawY() + offsetY;

        // Same scheme vertically. Above the top, either textImage's top or moveImage's top is kept
        // on the boundary and isTopOut is set. Below the bottom, either the container's bottom or
        // moveImage's bottom is kept on it.
        if (destY < bounds.getTop()) {
            if (moveImage.getY() == 0) {
                destY = bounds.getTop() - textImage.getTop();
            } else {
                if (moveImage.getY() + destY < bounds.getTop()) {
                    destY = bounds.getTop() - moveImage.getY();
                }
            }
            isTopOut = true;
        } else if (container.getHeight() + destY > bounds.getBottom()) {
            if (moveImage.getY() > 0) {
                destY = bounds.getBottom() - container.getHeight();
            } else {
                if (moveImage.getY() + destY + moveImage.getHeight() > bounds.getBottom()) {
                    destY = bounds.getBottom() - moveImage.getY() - moveImage.getHeight();
                }
            }
        }
        // A zero-duration animation places the view immediately at the clamped position.
        container.animate().x(destX)
                .y(destY)
                .setDuration(0)
                .start();
        boolean valid = Math.abs(currentPoint.x - lastPoint.x) > 1 || Math.abs(currentPoint.y - lastPoint.y) > 1;
        lastPoint.set(currentPoint);
        return valid;
    }

    /**
     * True only for a story with exactly one clip whose clip type is 1, read as a VideoClipVO with
     * a single orientation entry whose first value is 3 or 5.
     */
    private boolean isRotatedSingleClip() {
        if (story.getStoryData().getMediaClipCount() != 1) {
            return false;
        }
        if (story.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            return false;
        }
        VideoClipVO videoClip = (VideoClipVO) story.getStoryData().getMediaClip(0).getClipVO();
        if (videoClip.getOrientations().size() != 1) {
            return false;
        }
        if (!(videoClip.getOrientations().get(0)[0] == 3 || videoClip.getOrientations().get(0)[0] == 5)) {
            return false;
        }
        return true;
    }

    protected Story story;

    /**
     * container is the view being dragged and boundsView gives the limits. moveImage and textImage
     * shape those limits, and moveImage and secondaryImage are repositioned on release.
     */
    public MoveHelper(final RelativeLayout container, Story story, final View boundsView, ImageView moveImage, ImageView secondaryImage, final ImageView textImage) {
        this.container = container;
        this.story = story;
        this.boundsView = boundsView;
        this.moveImage = moveImage;
        this.secondaryImage = secondaryImage;
        this.textImage = textImage;
        initTouchListener();
        // Sizes are zero until the first layout, so the center and starting sizes are captured
        // from a layout callback that removes itself after its first run.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setCenterPoint();
                initTextViewSize.set(textImage.getWidth(), textImage.getHeight());
                initRootSize.set(boundsView.getWidth(), boundsView.getHeight());
                MoveHelper.this.container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        };
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public float distance4PointF(PointF downPoint, PointF movePoint) {
        PointF p = new PointF();
        p.set(movePoint.x - downPoint.x, movePoint.y - downPoint.y);
        return (float) Math.sqrt(p.x * p.x + p.y * p.y);
    }

    /**
     * Places moveImage and secondaryImage in corners of the container based on which edges are
     * out. Both go to the top when nothing is out, to the left when only the right is out, to the
     * bottom when the top is out, and to the right when only the left is out. When left and top
     * are both out, moveImage goes bottom-right and secondaryImage bottom-left.
     */
    public void updateBtnPosition() {
        if (!touchEnabled) {
            return;
        }
        updateOutOfBounds();
        // xm and ym are the offsets that put moveImage in the bottom-right corner; each case below
        // zeroes or reassigns them.
        int xm = container.getWidth() - moveImage.getWidth();
        int ym = container.getHeight() - moveImage.getHeight();
        int xs = 0, ys;
        if (isLeftOut) {
            if (isTopOut) {
                ys = ym;
            } else {
                xs = xm;
                ys = ym;
                ym = 0;
            }
        } else if (isTopOut) {
            xs = xm;
            ys = ym;
            xm = 0;
        } else if (!isRightOut) {
            xs = xm;
            xm = 0;
            ym = 0;
            ys = 0;
        } else {
            ys = ym;
            xm = 0;
            ym = 0;
        }
        moveImage.animate().x(xm)
                .y(ym)
                .setDuration(0)
                .start();
        secondaryImage.animate().x(xs)
                .y(ys)
                .setDuration(0)
                .start();
    }

    /**
     * 判断容器是否超出左、右、上边界
     */
    private void updateOutOfBounds() {
        // Left and right are exclusive, with left checked first; vertically, only the top edge is
        // checked.
        isTopOut = false;
        isLeftOut = false;
        isRightOut = false;
        if (container.getX() < 0) {
            isLeftOut = true;
        } else if (container.getX() + container.getWidth() > boundsView.getWidth()) {
            isRightOut = true;
        }
        if (container.getY() < 0) {
            isTopOut = true;
        }
    }

    /**
     * Defaults to 120 by 120 until the first layout replaces it with textImage's measured size;
     * initRootSize stays 0 by 0 until then.
     */
    private Point initTextViewSize = new Point(120, 120);
    private Point initRootSize = new Point();


    private void initTouchListener() {
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down must come before move, since moveAction uses the offsets and bounds
                // recorded by downAction.
                int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downAction(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveAction(event);
                        break;
                    // On release the buttons are moved first, then the center is recomputed from
                    // the container's final position.
                    case MotionEvent.ACTION_UP:
                        updateBtnPosition();
                        updateCenterPoint();
                        break;
                }
                // Returning false while touch is disabled leaves the events unconsumed.
                return touchEnabled;
            }
        };
    }

    public double radianToDegree(double radian) {
        return radian * 180 / Math.PI;
    }

    public View.OnTouchListener getListener() {
        return touchListener;
    }

    public Point getInitTextViewPoint() {
        return initTextViewSize;
    }

    public Point getInitRootPoint() {
        return initRootSize;
    }

    /**
     * Needing the keyboard turns off event consumption and button repositioning.
     */
    public void setNeedKeyboard(boolean needKeyboard) {
        touchEnabled = !needKeyboard;
    }

}
