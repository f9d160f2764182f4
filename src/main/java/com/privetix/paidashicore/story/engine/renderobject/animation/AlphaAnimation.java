/*
 * Fades a text paint's alpha linearly between transparent and opaque over the animation's time
 * window.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class AlphaAnimation extends BaseAnimation<Integer> {

  public AlphaAnimation(TextProperty textProperty, int startTime, int endTime, boolean reverse) {
    super(textProperty, startTime, endTime);
    this.reverse = reverse;
    // These values only pass BaseAnimation's null check; onDraw() ignores them.
    start = 255;
    end = 0;
  }

  @Override
  protected void onDraw(float factor) {
    float alpha;
    if (reverse) {
      alpha = 255 * (1 - factor);
    } else {
      // Forward fades in: factor 0.4 gives alpha 102. Reverse fades out.
      alpha = 255 * factor;
    }
    textProperty.paint.setAlpha((int) alpha);
  }

  private boolean reverse;

}
