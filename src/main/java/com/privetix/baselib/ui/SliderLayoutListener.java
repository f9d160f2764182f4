/*
 * On every global layout, compares the current sizes of the slider and the track (view
 * Ids.mid_rela) with the sizes stored on the seek bar. It calls getSize when the bar is not sized
 * yet or when any of those sizes differ.
 */
package com.privetix.baselib.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.privetix.baselib.Ids;

/**
 * Reads the slider and track sizes once they are laid out, and again whenever they change.
 */
class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CSeekbar bar;

    SliderLayoutListener(CSeekbar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        View track = bar.findViewById(Ids.mid_rela);
        // Waits until both views have a width, so getSize is never called while either is still
        // zero wide.
        if (track == null || bar.slider.getWidth() == 0 || track.getWidth() == 0) {
            return;
        }
        if (!bar.sized || bar.sliderWidth != bar.slider.getWidth() || bar.sliderHeight != bar.slider.getHeight()
                || bar.sliderParentWidth != track.getWidth() || bar.sliderParentHeight != track.getHeight()) {
            bar.getSize();
        }
    }
}
