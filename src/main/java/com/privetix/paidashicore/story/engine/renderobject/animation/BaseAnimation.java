/*
 * Time-window animation that writes into a shared TextProperty. draw() maps a time in [startTime,
 * endTime] to a 0..1 factor, passes it through the interpolator, hands the result to the
 * subclass's onDraw(), and marks the property as changed. Times outside the window leave the
 * property untouched. start and end are typed values that subclasses interpolate between.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class BaseAnimation<T> {

    public BaseAnimation(TextProperty textProperty, int startTime, int endTime) {
        this.textProperty = textProperty;
        // Called from this constructor, so any override runs before the subclass's own fields are
        // set.
        interpolator = getInterpolator();
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void draw(long time) {
        // The window is inclusive at both ends.
        if (time >= startTime && time <= endTime && startTime <= endTime) {
            // Subclasses that read start and end need both set first; until then every draw is
            // skipped.
            if (start == null || end == null) {
                return;
            }
            // With startTime 1000, endTime 1500 and time 1250, the factor is 0.5 before
            // interpolation.
            float factor = (float) (time - startTime) / (float) (endTime - startTime);
            factor = interpolator.getInterpolation(factor);
            onDraw(factor);
            // Tells drawers the property now differs from its static layout, so they can rebuild
            // it after the animation.
            textProperty.needUpdate = true;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    protected Interpolator getInterpolator() {
        return new LinearInterpolator();
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEnd(T end) {
        this.end = end;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInterpolator(Interpolator interpolator) {
        // A null interpolator is ignored and the current one is kept.
        if (interpolator != null) {
            this.interpolator = interpolator;
        }
    }

    public void setStart(T start) {
        this.start = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    protected abstract void onDraw(float factor);

    protected T end;
    protected T start;
    protected TextProperty textProperty;
    private Interpolator interpolator;
    private long startTime;
    private long endTime;
    private String TAG = "BaseAnimation";
}
