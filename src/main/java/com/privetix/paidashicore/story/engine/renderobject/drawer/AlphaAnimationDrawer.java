/*
 * Fades a subtitle in and out: IODynamicDrawer asks for the two animations, and both are
 * AlphaAnimation over the addon's begin and end times acting on the shared textProperty, the last
 * argument false for the in animation and true for the out one.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.AlphaAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

/**
 * 淡入淡出
 */
public class AlphaAnimationDrawer extends IODynamicDrawer {

    public AlphaAnimationDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
    }

    @Override protected BaseAnimation getInAnimation() {
        return new AlphaAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), false);
    }

    @Override protected BaseAnimation getOutAnimation() {
        return new AlphaAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), true);
    }
}
