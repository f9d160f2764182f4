package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * The title bar's back leaves the list as the Back key does.
 */
class TitleBackListener implements View.OnClickListener {
    private final GameList list;

    TitleBackListener(GameList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.exit();
    }
}
