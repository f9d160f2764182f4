/*
 * Slides text from the right edge of the picture box until the end of its layout has passed the
 * left edge, over the whole addon time span.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.XAnimation;

public class RightToLeftDrawer extends SingleDynamicDrawer {

  public RightToLeftDrawer(Addon addon, EditRenderObject editRenderObject) {
    super(addon, editRenderObject, false);
  }

  @Override
  public void update() {
    super.update();
    // Layout width is read after super.update(). With a box from 100 to 500 and a layout 200 wide,
    // x goes from 500 to -100.
    animation.setStart(textProperty.viewPosition.right);
    animation.setEnd(textProperty.viewPosition.left - textProperty.layout.getWidth());
  }

  @Override
  protected BaseAnimation getAnimation() {
    // The animation covers the whole addon time span rather than a fixed 500 ms.
    return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
  }

}
