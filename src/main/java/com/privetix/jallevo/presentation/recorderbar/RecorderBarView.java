package com.privetix.jallevo.presentation.recorderbar;

/**
 * What a recorder bar does when the user acts on it (or on the recorder's notification): record,
 * pause, resume, stop, take a screenshot, open the works; and onShow when it is put on screen.
 */
public interface RecorderBarView {

    void onShow();

    void toStart();

    void toPause();

    void toResume();

    void toStop();

    void toCapture();

    void navToWork();
}
