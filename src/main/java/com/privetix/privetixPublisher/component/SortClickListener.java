package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap on the category selector opens its list.
 */
class SortClickListener implements View.OnClickListener {
    private final SortSeleter seleter;

    SortClickListener(SortSeleter seleter) {
        this.seleter = seleter;
    }

    @Override
    public void onClick(View v) {
        seleter.openWheel();
    }
}
