/*
 * Keeps a sliding button's slider at the place of its state. On each global layout it compares the
 * button's and the slider's sizes with the ones it saw last. When any of them changed, it stores
 * them and calls updateSliderPosition.
 */
package com.privetix.baselib.ui;

import android.view.ViewTreeObserver;

/**
 * Places the slider for the checked state whenever the button or its slider changes size, the
 * first layout included.
 */
class SlidingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SlidingButton button;
    /**
     * -1 matches no real size, so the first layout always updates.
     */
    private int width = -1;
    private int height = -1;
    private int sliderWidth = -1;
    private int sliderHeight = -1;

    SlidingLayoutListener(SlidingButton button) {
        this.button = button;
    }

    @Override
    public void onGlobalLayout() {
        // During a drag the finger places the slider, so layout must not move it back;
        // SlidingTouchListener sets and clears this flag.
        if (button.touchEnabled) {
            return;
        }
        if (width != button.getWidth() || height != button.getHeight()
                || sliderWidth != button.slider.getWidth() || sliderHeight != button.slider.getHeight()) {
            width = button.getWidth();
            height = button.getHeight();
            sliderWidth = button.slider.getWidth();
            sliderHeight = button.slider.getHeight();
            button.updateSliderPosition();
        }
    }
}
