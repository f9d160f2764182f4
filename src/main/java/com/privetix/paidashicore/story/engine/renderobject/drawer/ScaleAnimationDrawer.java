/*
 * Scales text in and out over the addon's time span. It builds two ScaleAnimation instances on the
 * shared text property. On each update it sets the in animation to run from 0 to 1 and the out
 * animation from 1 back to 0.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.ScaleAnimation;

/**
 * 缩放动画 float 0~1
 */
public class ScaleAnimationDrawer extends IODynamicDrawer {

    public ScaleAnimationDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
    }

    @Override protected BaseAnimation getInAnimation() {
        return new ScaleAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override protected BaseAnimation getOutAnimation() {
        return new ScaleAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    /**
     * Only delegates to the parent, so the scaling comes entirely from the two animations.
     */
    @Override protected void onDraw(Canvas canvas, long absTime) {
        super.onDraw(canvas, absTime);
    }

    @Override public void update() {
        super.update();
        // These ranges are written after super.update() on every call, so each refresh restores
        // the fixed 0 to 1 and 1 to 0 ranges whatever the parent update did.
        inAnimation.setStart(0f);
        inAnimation.setEnd(1f);
        outAnimation.setStart(1f);
        outAnimation.setEnd(0f);
    }
}
