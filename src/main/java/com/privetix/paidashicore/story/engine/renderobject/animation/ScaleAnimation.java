/*
 * Scales text uniformly in both axes, interpolating linearly from start to end.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ScaleAnimation extends BaseAnimation<Float> {

  public ScaleAnimation(TextProperty textProperty, int startTime, int endTime) {
    super(textProperty, startTime, endTime);
  }

  @Override
  protected Interpolator getInterpolator() {
    return new LinearInterpolator();
  }

  @Override
  protected void onDraw(float factor) {

    // start and end must be set through setStart()/setEnd(), or draw() returns early. Going from 0
    // to 1, factor 0.5 gives scale 0.5.
    textProperty.factorX = start + factor * (end - start);
    textProperty.factorY = start + factor * (end - start);
  }
}
