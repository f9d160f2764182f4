/*
 * Drawer with an entry animation and an exit animation, each 500 ms long and placed at the ends of
 * the addon's time span. update() rebuilds the static text property and then re-times both
 * animations. preDraw() picks which animation writes into textProperty for a given time, and
 * onDraw() clips, transforms and draws the layout. The animations are created after the base
 * constructor has built textProperty, so they receive a non-null property.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

public abstract class IODynamicDrawer extends BaseDrawer {

  public IODynamicDrawer(Addon addon, EditRenderObject editRenderObject, boolean needClip) {
    super(addon, editRenderObject, needClip);
    initAnimation();
  }

  public IODynamicDrawer(Addon addon, EditRenderObject editRenderObject) {
    super(addon, editRenderObject);
    initAnimation();
  }

  protected BaseAnimation inAnimation;
  protected BaseAnimation outAnimation;

  private void initAnimation() {
    // Subclasses build their animations from textProperty, which the base constructor has already
    // filled in.
    inAnimation = getInAnimation();
    outAnimation = getOutAnimation();
    update();
  }

  protected abstract BaseAnimation getInAnimation();

  protected abstract BaseAnimation getOutAnimation();

  private void updateTime() {
    inAnimation.setStartTime(addon.getBeginTime());
    inAnimation.setEndTime(addon.getBeginTime() + 500);
    outAnimation.setEndTime(addon.getEndTime());
     // The exit start depends on the addon's length. With begin 0 and end 3000, the exit runs
     // 2500–3000. With length 700, it runs 500–700, right after the entry ends. With a length
     // under 500, it starts and ends at the end time.
     if (addon.getLength() < 500) {
      outAnimation.setStartTime(addon.getEndTime());
    } else if (addon.getLength() < 1000) {
      outAnimation.setStartTime(addon.getBeginTime() + 500);
    } else {
      outAnimation.setStartTime(addon.getEndTime() - 500);
    }
  }

  @Override
  protected void onDraw(Canvas canvas, long time) {
    preDraw(time);
    // This clip is applied before save(), so it stays in force until BaseDrawer.draw() restores
    // its saved count.
    canvas.clipRect(textProperty.viewPosition);
    canvas.save();
    if (needClip) {
      canvas.clipRect(textProperty.textBound);
    }
    canvas.rotate(textProperty.rotation, textProperty.viewPosition.centerX(), textProperty
       .viewPosition.centerY());
    canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
    // Scales about the layout centre, after translating to the text position.
    canvas.scale(textProperty.factorX, textProperty.factorY, textProperty.layout.getWidth() / 2,
       textProperty.layout
        .getHeight() / 2);
    textProperty.layout.draw(canvas);
    canvas.restore();
  }

  @Override
  public void update() {
    super.update();
    updateTime();

  }

  protected void preDraw(long time) {
    // The entry takes priority before its end time and the exit after its start. In between, a
    // property left changed by an animation is rebuilt once from the info.
    if (time < inAnimation.getEndTime()) {
      inAnimation.draw(time);
    } else if (time > outAnimation.getStartTime()) {
      outAnimation.draw(time);
    } else if (textProperty.needUpdate) {
      updateTextProperty();
    }

  }

}
