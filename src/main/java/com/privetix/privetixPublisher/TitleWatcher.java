package com.privetix.privetixPublisher;

import android.widget.EditText;

/**
 * Keeps the title within its length while it is typed.
 */
class TitleWatcher extends InputFormatWatcher {

    TitleWatcher(PublisherActivityBase activity) {
        super(activity);
    }

    @Override
    EditText input() {
        return activity.titleInput;
    }

    @Override
    void format() {
        activity.limitTitleLength(true);
    }
}
