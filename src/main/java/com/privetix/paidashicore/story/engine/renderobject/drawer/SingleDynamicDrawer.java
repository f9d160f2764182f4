/*
 * Base for drawers driven by one animation. The constructor gets the animation from the subclass's
 * getAnimation(), and update() copies the addon's begin and end times into it. On each frame,
 * preDraw advances the animation to the given time. onDraw then clips to the view, and also to the
 * text bounds when clipping is on, moves to the text position and draws the layout.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

/**
 * 单Animation动画抽象类
 */
public abstract class SingleDynamicDrawer extends BaseDrawer {

    public SingleDynamicDrawer(Addon addon, EditRenderObject editRenderObject, boolean needClip) {
        super(addon, editRenderObject, needClip);
        initAnimation();
    }

    protected BaseAnimation animation;

    public SingleDynamicDrawer(Addon addon, EditRenderObject editRenderObject) {
        super(addon, editRenderObject);
        initAnimation();
    }

    /**
     * Runs inside the superclass constructor, before any subclass field initializers or
     * constructor bodies. So getAnimation() and any update() override see subclass fields still at
     * their default values.
     */
    private void initAnimation() {
        animation = getAnimation();
        update();
    }

    protected abstract BaseAnimation getAnimation();

    /**
     * preDraw comes first so the animation is advanced to absTime before the text is clipped,
     * positioned and drawn.
     */
    @Override protected void onDraw(Canvas canvas, long absTime) {
        preDraw(absTime);
        canvas.clipRect(textProperty.viewPosition);
        if (needClip) {
            canvas.clipRect(textProperty.textBound);
        }
        canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
        textProperty.layout.draw(canvas);
    }

    protected void preDraw(long absTime) {
        animation.draw(absTime);
    }

    @Override public void update() {
        super.update();
        animation.setStartTime(addon.getBeginTime());
        animation.setEndTime(addon.getEndTime());
    }
}
