package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A tap beside the drop-down list closes it.
 */
class RootClickListener implements View.OnClickListener {
    private final FirstList list;

    RootClickListener(FirstList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.finish();
    }
}
