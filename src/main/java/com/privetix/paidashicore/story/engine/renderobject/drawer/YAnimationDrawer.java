/*
 * Moves text vertically across the view with one YAnimation over the addon's time span, with
 * clipping turned off. By default it runs from the view's bottom up to one layout height above its
 * top, and reverse sends it downward instead.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.YAnimation;

/**
 * 垂直动画 Drawer
 * 上到下
 * 下到上
 */
public class YAnimationDrawer extends SingleDynamicDrawer {
    private boolean reverse;

    public YAnimationDrawer(Addon addon, EditRenderObject editRenderObject, boolean reverse) {
        super(addon, editRenderObject, false);
        // The superclass constructor already ran update() while reverse was false, so the reversed
        // direction takes effect only when update() is called again.
        this.reverse = reverse;
    }

    @Override protected BaseAnimation getAnimation() {
        return new YAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override public void update() {
        super.update();
        if (reverse) {
            // Starting one layout height above the top places the whole text outside the view at
            // the start. For example, top 100 with a 60-tall layout gives a start of 40.
            animation.setStart(
                    textProperty.viewPosition.top - textProperty.layout.getHeight());
            animation.setEnd(textProperty.viewPosition.bottom);
        } else {
            animation.setStart(textProperty.viewPosition.bottom);
            animation.setEnd(
                    textProperty.viewPosition.top - textProperty.layout.getHeight());
        }
    }
}
