package com.privetix.baselib.event.listener;

/**
 * Told what a source it listens to reports: a state code, a value or an object, as the source
 * documents.
 */
public interface StateListener {
    void onStateChanged(Object state);
}
