package com.privetix.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main (UI) thread unless another looper is given.
 */
public class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }

    public UiHandler(Looper looper) {
        super(looper);
    }
}
