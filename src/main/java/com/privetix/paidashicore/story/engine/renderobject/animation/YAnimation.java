/*
 * Slides text vertically by interpolating textPosition.y from start to end. The text bound is not
 * moved.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class YAnimation extends BaseAnimation<Integer> {

    public YAnimation(TextProperty textProperty, int startTime, int endTime) {
        super(textProperty, startTime, endTime);
    }

    @Override
    protected void onDraw(float factor) {
        textProperty.textPosition.y = (int) (start + factor * (end - start));
    }
}
