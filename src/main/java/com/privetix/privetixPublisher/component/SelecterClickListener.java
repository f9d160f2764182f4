package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap on the game selector opens the game list.
 */
class SelecterClickListener implements View.OnClickListener {
    private final GameSeleter seleter;

    SelecterClickListener(GameSeleter seleter) {
        this.seleter = seleter;
    }

    @Override
    public void onClick(View v) {
        seleter.openWheel();
    }
}
