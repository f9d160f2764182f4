/*
 * An ImageButton that draws its image rotated against the device orientation and animates each
 * change at 360 degrees per second, taking the shorter direction. The constructor reads the
 * display rotation into baseAngle and starts a RotationListener. setOrientation records a target,
 * start time, end time and direction, and onDraw moves orientation toward the target on every
 * frame, invalidating until the two are equal. The button also implements Checkable, swapping
 * between a checked and an unchecked drawable.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Checkable;
import android.widget.ImageButton;

import com.privetix.baselib.Styleables;

public class GravityButton extends ImageButton implements Checkable {
    private long animationEndTime = 0L;

    private long animationStartTime = 0L;

    private boolean clockwise = false;
    WindowManager windowManager;
    OrientationEventListener orientationListener;
    private int baseAngle = 0;
    private int orientation = 0;

    private boolean animationDisabled = false;

    private int startOrientation = 0;
    int targetOrientation = 0;
    private boolean checked = false;
    /**
     * Field initializers run after the ImageButton constructor has applied the XML src, so this
     * captures the drawable from the layout as the unchecked image.
     */
    private Drawable uncheckedDrawable = getDrawable();
    private Drawable checkedDrawable;

    public GravityButton(Context context) {
        this(context, null);
    }

    public GravityButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GravityButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GravityButton);
        // The checked drawable (imageChecked, index 0) is read before setChecked (isChecked,
        // index 1), so a button that starts checked shows it.
        this.checkedDrawable = a.getDrawable(0);

        // Index 1 is read from a second TypedArray. setChecked(false) changes nothing, because
        // checked already starts false.
        TypedArray a1 = context.obtainStyledAttributes(attrs, Styleables.GravityButton);
        setChecked(a1.getBoolean(1, false));

        a.recycle();
        a1.recycle();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // Each display rotation maps to a fixed base angle, and 90 and 270 are swapped. Any
            // other value leaves baseAngle at 0.
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    baseAngle = 0;
                    break;
                case Surface.ROTATION_90:
                    baseAngle = 270;
                    break;
                case Surface.ROTATION_180:
                    baseAngle = 180;
                    break;
                case Surface.ROTATION_270:
                    baseAngle = 90;
                    break;
            }

            // Start settled, so no animation runs on the first draw.
            orientation = baseAngle;
            targetOrientation = orientation;

            orientationListener = new RotationListener(this, context);
            // On devices without orientation sensing, the listener is created but never enabled.
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
        }
    }

    public void stopOrientationListening() {
        orientationListener.disable();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        // Only the angle is advanced here. While the target is unreached, invalidate schedules
        // another frame, so the animation keeps itself going.
        if ((this.targetOrientation != this.orientation)
                && (!this.animationDisabled)) {
            long now = AnimationUtils.currentAnimationTimeMillis();

            // how much time we have;
            if (now <= this.animationEndTime) {
                // Despite its name, remaining holds the elapsed milliseconds, converted at 360
                // degrees per second. For example, 125 ms after a start at 0 gives a diff of 45,
                // so clockwise reaches 45 and anticlockwise reaches -45, which becomes 315.
                int remaining = (int) (now - this.animationStartTime);
                int diff = remaining * 360 / 1000;

                if (this.clockwise) {
                    this.orientation = (this.startOrientation + diff);
                } else {
                    this.orientation = (this.startOrientation - diff);
                }

                if (this.orientation < 0) {
                    this.orientation += 360;
                }
            } else {
                // Once the end time has passed, the angle snaps exactly to the target, which ends
                // the repaint loop.
                this.orientation = this.targetOrientation;
            }

            invalidate();
        }

        // The image is drawn only below, and super.onDraw is not called, so the ImageView scale
        // type and image matrix are not applied. The size comes from the drawable's own bounds,
        // and empty bounds draw nothing.
        if (drawable == null) {
            return;
        }

        Rect bounds = drawable.getBounds();
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;

        if ((w == 0) || (h == 0)) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        int saveCount = canvas.getSaveCount();

        // Moves the origin to the centre of the padded content, rotates by the angle relative to
        // the display's base angle, then shifts back by half the drawable so that it turns about
        // its own centre.
        canvas.translate(paddingLeft + contentWidth / 2, paddingTop +
                contentHeight / 2);

        canvas.rotate(-(this.orientation - this.baseAngle));

        canvas.translate(-w / 2, -h / 2);

        drawable.draw(canvas);

        // Undoes the translate and rotate calls, so later drawing uses the normal canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the current state skips the drawable swap and the redraw. With no checked
        // drawable, checking keeps the current image.
        if (this.checked != checked) {
            this.checked = checked;

            if (this.checked) {
                if (checkedDrawable != null) {
                    setImageDrawable(checkedDrawable);
                }
            } else {
                setImageDrawable(uncheckedDrawable);
            }

            invalidate();
        }
    }

    // 设置目标方向
    public void setOrientation(int orientation) {
        // Reduces the angle modulo 360, so 450 becomes 90, while a negative argument stays
        // negative.
        this.targetOrientation = (orientation % 360);

        if (this.animationDisabled) {
            this.orientation = this.targetOrientation;
        }

        this.startOrientation = this.orientation;
        this.animationStartTime = AnimationUtils.currentAnimationTimeMillis();
        // Takes the shorter way round. For example, start 0 and target 270 give a diff of 270,
        // which becomes -90, so the button turns anticlockwise for 250 ms. Start 300 and target 30
        // give -270, which becomes +90, clockwise.
        int diff = this.targetOrientation - this.startOrientation;

        // rotate the shorter way round
        if (diff >= 0) {
            if (diff > 180) {
                diff -= 360;
            }
        } else {
            if (diff < -180) {
                diff += 360;
            }
        }

        // The duration is proportional to the angle, so a 180-degree turn takes 500 ms.
        this.animationEndTime = (this.animationStartTime + Math
                .abs(diff) * 1000 / 360);
        this.clockwise = (diff > 0);

        invalidate();
    }

    /**
     * The drawable is stored for the next uncheck, and it is shown at once only if the button is
     * currently unchecked.
     */
    public void setSrc(int resid) {
        uncheckedDrawable = getContext().getResources().getDrawable(resid);
        if (!isChecked()) {
            setImageResource(resid);
            invalidate();
        }
    }

    /**
     * The mirror of setSrc: the new drawable is shown at once only while the button is checked.
     */
    public void setSrcChecked(int resid) {
        checkedDrawable = getContext().getResources().getDrawable(resid);
        if (isChecked()) {
            setImageResource(resid);
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

}
