package com.privetix.baselib.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the seek bar's slider: the value follows the finger along the track (0 at the start,
 * 1 at the end; bottom to top when vertical) and the bar's model is told each new value. The
 * listener given to setOnTouchSliderListener sees every touch as well.
 */
class SliderTouchListener implements View.OnTouchListener {
    private final CSeekbar bar;
    private float downPos;
    private float downValue;

    SliderTouchListener(CSeekbar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (bar.sliderTouchListener != null) {
            bar.sliderTouchListener.onTouch(v, event);
        }
        float pos = bar.horizontal ? event.getRawX() : -event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = pos;
                downValue = bar.value;
                return true;
            case MotionEvent.ACTION_MOVE:
                int range = bar.horizontal ? bar.sliderParentWidth - bar.sliderWidth
                        : bar.sliderParentHeight - bar.sliderHeight;
                if (range <= 0) {
                    return true;
                }
                float value = Math.max(0F, Math.min(1F, downValue + (pos - downPos) / range));
                if (value != bar.value) {
                    bar.setValue(value);
                    bar.getSliderModel().notifyListeners(Float.valueOf(value));
                }
                return true;
            default:
                return true;
        }
    }
}
