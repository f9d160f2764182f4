package com.privetix.privetixPublisher.editer;

import com.privetix.privetixPublisher.component.CutBar2;

/**
 * The end handle moved: the kept length is shown again.
 */
class EndChangeListener implements CutBar2.OnEndChangeListener {
    private final EditerActivityBase activity;

    EndChangeListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onEndChange(long end) {
        activity.updateTimeText((int) (end - activity.cutBar.getStart()));
    }
}
