package com.privetix.privetixPublisher;

import android.widget.EditText;

/**
 * Keeps the tags to three, each cut once it is finished with a space.
 */
class TagWatcher extends InputFormatWatcher {

    TagWatcher(PublisherActivityBase activity) {
        super(activity);
    }

    @Override
    EditText input() {
        return activity.tagInput;
    }

    @Override
    void format() {
        activity.limitTagLength(false);
    }
}
