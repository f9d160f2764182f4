/*
 * Spin-in effect over the time window: scale, alpha and rotation all grow together with the
 * factor, and reverse runs the effect backwards.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class RotationAnimation extends BaseAnimation<Integer> {

  public RotationAnimation(TextProperty textProperty, int startTime, int endTime, boolean reverse) {
    super(textProperty, startTime, endTime);
    this.reverse = reverse;
    // These values only pass BaseAnimation's null check; onDraw() ignores them.
    start = 255;
    end = 0;
  }

  @Override
  protected void onDraw(float factor) {
    if (reverse) {
      factor = 1 - factor;
    }
    textProperty.factorX = factor;
    textProperty.factorY = factor;
    textProperty.paint.setAlpha((int) (255 * factor));
    // With factor 0.25, the scale is 0.25, the alpha is 63 and the rotation is 90 degrees.
    int rotation = (int) (factor * 360);
    textProperty.rotation = rotation;
  }

  private boolean reverse;

}
