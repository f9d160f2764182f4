package com.privetix.baselib.com;

/**
 * Told of the soft keyboard: -1 after the first layout, -3 when it shows, -2 when it hides.
 */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(int state);
}
