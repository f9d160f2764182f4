/*
 * Animates the text's width scale with two ScaleWidthAnimation instances over the addon's begin
 * and end times. On entry the factor goes from 5 down to 1, and on exit it goes from 1 back up to
 * 5.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.ScaleWidthAnimation;

/**
 * 宽度缩放动画 float 5~1
 */
public class ScaleWidthAnimationDrawer extends IODynamicDrawer {
    public ScaleWidthAnimationDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
    }

    @Override protected BaseAnimation getInAnimation() {
        return new ScaleWidthAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override protected BaseAnimation getOutAnimation() {
        return new ScaleWidthAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override public void update() {
        super.update();
        // The factors are fixed and do not depend on layout size. The out range mirrors the in
        // range, so the exit replays the entrance backwards.
        inAnimation.setStart(5f);
        inAnimation.setEnd(1f);
        outAnimation.setStart(1f);
        outAnimation.setEnd(5f);
    }
}
