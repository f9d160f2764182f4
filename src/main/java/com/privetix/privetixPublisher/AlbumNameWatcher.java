/*
 * Limits the new-album name as it is typed: after each edit the text goes through
 * InputStringChecker.truncate, and a non-null result replaces the field's text.
 */
package com.privetix.privetixPublisher;

import android.text.Editable;
import android.text.TextWatcher;

import com.privetix.baselib.utils.InputStringChecker;

/**
 * Keeps an album's name to the title's length (18, a Latin letter counting half).
 */
class AlbumNameWatcher implements TextWatcher {
    private final PublisherPhotoActivityBase activity;

    AlbumNameWatcher(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = InputStringChecker.truncate(s.toString(), 18.0);
        if (name != null) {
            // setText runs afterTextChanged again, so the loop ends only once truncate returns
            // null; the cursor is then moved to the end of the text.
            activity.albumNameInput.setText(name);
            activity.albumNameInput.setSelection(name.length());
        }
    }
}
