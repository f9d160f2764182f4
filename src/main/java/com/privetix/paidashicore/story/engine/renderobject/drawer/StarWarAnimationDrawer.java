/*
 * Scrolls text vertically through a view tilted 45 degrees about the X axis. A YAnimation moves
 * the text between the view's bottom and one layout height above its top, with reverse choosing
 * the direction. A Camera-derived matrix, pivoted on the view centre, is concatenated onto the
 * canvas before the inherited drawing runs.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.YAnimation;

/**
 * 星球大战动画
 */
public class StarWarAnimationDrawer extends SingleDynamicDrawer {
    private Matrix cameraMatrix = new Matrix();
    private Camera camera = new Camera();
    private boolean reverse;

    public StarWarAnimationDrawer(Addon addon, EditRenderObject editRenderObject, boolean reverse) {
        super(addon, editRenderObject, false);
        this.reverse = reverse;
        camera.rotateX(45f);
        updateMatrix();
    }

    private void updateMatrix() {
        // The null check matters because the superclass constructor calls update(), and so this
        // method, before the camera field initializer has run.
        if (camera == null) {
            return;
        }
        camera.getMatrix(cameraMatrix);

        int cx = textProperty.viewPosition.centerX();
        int cy = textProperty.viewPosition.centerY();
        // Translating by the negative centre before and the centre after makes the tilt pivot on
        // the view centre rather than the canvas origin. For example, a view centred at (200, 300)
        // is shifted to the origin, rotated, then shifted back.
        cameraMatrix.preTranslate(-cx, -cy);
        cameraMatrix.postTranslate(cx, cy);
    }

    @Override protected BaseAnimation getAnimation() {
        return new YAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override protected void onDraw(Canvas canvas, long absTime) {
        // Saving and restoring keeps the tilt matrix, and the clips made by the parent, from
        // affecting later drawing on this canvas.
        int saveCount = canvas.save();
        canvas.concat(cameraMatrix);
        super.onDraw(canvas, absTime);
        canvas.restoreToCount(saveCount);
    }

    @Override public void update() {
        super.update();
        // reverse is still false during the update() run from the superclass constructor, so the
        // reversed range applies only from the next update() call.
        if (reverse) {
            // For example, with a view from top 100 to bottom 500 and a layout 80 tall, reverse
            // moves the text from 20 down to 500.
            animation.setStart(
                    textProperty.viewPosition.top - textProperty.layout.getHeight());
            animation.setEnd(textProperty.viewPosition.bottom);
        } else {
            animation.setStart(textProperty.viewPosition.bottom);
            animation.setEnd(
                    textProperty.viewPosition.top - textProperty.layout.getHeight());
        }
        updateMatrix();
    }

    @Override protected void updatePosition() {
        super.updatePosition();
        // Raises the view top by a quarter of the view's height. For example, a 400-tall view with
        // top 100 ends up with top 0.
        int offset = textProperty.viewPosition.height() / 4;
        textProperty.viewPosition.top -= offset;
    }
}
