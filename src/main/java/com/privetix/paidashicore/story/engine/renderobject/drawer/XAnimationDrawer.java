/*
 * Slides text horizontally in and out with two XAnimation instances over the addon's time span.
 * update() anchors the in animation's end and the out animation's start at the text's resting x.
 * The off-view ends sit at the view's right edge or one layout width left of its left edge, and
 * reverse swaps which side the text enters from and leaves to.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.XAnimation;

/**
 * 水平动画 Drawer
 * 左入场
 * 左出场
 * 右入场
 * 右出场
 */
public class XAnimationDrawer extends IODynamicDrawer {
    private boolean reverse;

    public XAnimationDrawer(Addon addon, EditRenderObject editRenderObject, boolean reverse) {
        super(addon, editRenderObject);
        this.reverse = reverse;
    }

    @Override protected BaseAnimation getInAnimation() {
        return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override protected BaseAnimation getOutAnimation() {
        return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override public void update() {
        super.update();
        inAnimation.setEnd(textProperty.textPosition.x);
        outAnimation.setStart(textProperty.textPosition.x);
        // For example, with a view from 0 to 400, a layout 150 wide and text at x 50, the text
        // enters from -150 to 50 and leaves from 50 to 400. With reverse it enters from 400 and
        // leaves to -150.
        if (reverse) {
            outAnimation
                    .setEnd(textProperty.viewPosition.left - textProperty.layout.getWidth());
            inAnimation.setStart(textProperty.viewPosition.right);
        } else {
            outAnimation.setEnd(textProperty.viewPosition.right);
            inAnimation
                    .setStart(textProperty.viewPosition.left - textProperty.layout.getWidth());
        }
    }
}
