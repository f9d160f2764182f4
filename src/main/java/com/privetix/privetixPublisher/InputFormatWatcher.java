package com.privetix.privetixPublisher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats one input of the publisher after each change, without hearing the change that the
 * formatting makes.
 */
abstract class InputFormatWatcher implements TextWatcher {
    final PublisherActivityBase activity;

    InputFormatWatcher(PublisherActivityBase activity) {
        this.activity = activity;
    }

    abstract EditText input();

    abstract void format();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        input().removeTextChangedListener(this);
        format();
        input().addTextChangedListener(this);
    }
}
