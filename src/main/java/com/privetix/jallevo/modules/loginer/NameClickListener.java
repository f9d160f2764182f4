package com.privetix.jallevo.modules.loginer;

import android.graphics.Color;
import android.view.View;

/**
 * A tap on the name field takes away its error colour.
 */
class NameClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    NameClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameInput.setTextColor(Color.BLACK);
    }
}
