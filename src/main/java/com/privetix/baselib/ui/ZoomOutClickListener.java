package com.privetix.baselib.ui;

import android.view.View;

/**
 * Moves the seek bar a tenth towards 0 and tells its model.
 */
class ZoomOutClickListener implements View.OnClickListener {
    private final CSeekbar bar;

    ZoomOutClickListener(CSeekbar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        float value = Math.max(0F, bar.value - 0.1F);
        if (value != bar.value) {
            bar.setValue(value);
            bar.getSliderModel().notifyListeners(Float.valueOf(value));
        }
    }
}
