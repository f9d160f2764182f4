/*
 * Slides text horizontally by interpolating its x position, and moves the text bound with it so
 * its width is kept.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class XAnimation extends BaseAnimation<Integer> {

  public XAnimation(TextProperty textProperty, int startTime, int endTime) {
    super(textProperty, startTime, endTime);
  }

  @Override
  protected void onDraw(float factor) {
    // Going from 500 to 100, factor 0.25 gives x = 400.
    int newX = (int) (start + factor * (end - start));
    textProperty.textPosition.x = newX;
    // The width is read before left changes, so right can be rebuilt at the same distance from the
    // new left.
    int width = textProperty.textBound.width();
    textProperty.textBound.left = textProperty.textPosition.x;
    textProperty.textBound.right = newX + width;
  }
}
