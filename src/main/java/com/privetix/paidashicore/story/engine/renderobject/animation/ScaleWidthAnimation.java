/*
 * Scales text horizontally only, interpolating factorX from start to end and leaving factorY
 * untouched.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ScaleWidthAnimation extends BaseAnimation<Float> {

  public ScaleWidthAnimation(TextProperty textProperty, int startTime, int endTime) {
    super(textProperty, startTime, endTime);
  }

  @Override
  protected Interpolator getInterpolator() {
    return new LinearInterpolator();
  }

  @Override
  protected void onDraw(float factor) {

    // With start 0, end 2 and factor 0.5, factorX becomes 1.
    textProperty.factorX = start + factor * (end - start);
  }
}
