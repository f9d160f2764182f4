/*
 * Spins a subtitle in and out: IODynamicDrawer asks for the two animations, and both are
 * RotationAnimation over the addon's begin and end times acting on the shared textProperty, the
 * last argument false for the in animation and true for the out one.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.RotationAnimation;

/**
 * 旋转进出：转一圈放大淡入，转一圈缩小淡出
 */
public class RotationAnimationDrawer extends IODynamicDrawer {

    public RotationAnimationDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
    }

    @Override protected BaseAnimation getInAnimation() {
        return new RotationAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), false);
    }

    @Override protected BaseAnimation getOutAnimation() {
        return new RotationAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), true);
    }
}
