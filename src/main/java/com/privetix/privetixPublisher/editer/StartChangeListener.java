package com.privetix.privetixPublisher.editer;

import com.privetix.privetixPublisher.component.CutBar2;

/**
 * The start handle moved: the kept length is shown again and the picture goes to the new start.
 */
class StartChangeListener implements CutBar2.OnStartChangeListener {
    private final EditerActivityBase activity;

    StartChangeListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onStartChange(long start) {
        activity.updateTimeText((int) (activity.cutBar.getEnd() - start));
    }
}
