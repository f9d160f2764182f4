package com.privetix.privetixPublisher;

import android.widget.EditText;

/**
 * Keeps the intro's label and its length while it is typed.
 */
class IntroWatcher extends InputFormatWatcher {

    IntroWatcher(PublisherActivityBase activity) {
        super(activity);
    }

    @Override
    EditText input() {
        return activity.introInput;
    }

    @Override
    void format() {
        activity.formatIntro(true);
    }
}
