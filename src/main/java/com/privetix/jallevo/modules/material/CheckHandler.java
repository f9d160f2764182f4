/*
 * Sets every check box in the activity's pendingList to checked or unchecked, as the message's
 * arg1 chooses.
 */
package com.privetix.jallevo.modules.material;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;

/**
 * Checks (arg1 1) or unchecks (arg1 0) every file shown.
 */
class CheckHandler extends Handler {
    private final ImportActivity activity;

    CheckHandler(ImportActivity activity) {
        // The main looper keeps the boxes' changes on the UI thread, wherever the message is sent
        // from.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each setChecked fires itemListener, so selectedItems and the import button follow. Any
        // arg1 other than 1 unchecks.
        for (Object item : activity.pendingList) {
            ((CheckBox) item).setChecked(msg.arg1 == 1);
        }
    }
}
