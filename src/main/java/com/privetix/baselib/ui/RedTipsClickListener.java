package com.privetix.baselib.ui;

import android.view.View;

/**
 * A tap on the tips hides them.
 */
class RedTipsClickListener implements View.OnClickListener {
    private final RedTips tips;

    RedTipsClickListener(RedTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        tips.hide();
    }
}
