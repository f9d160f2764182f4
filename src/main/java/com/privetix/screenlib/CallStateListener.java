package com.privetix.screenlib;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.privetix.screenlib.record.RecordEventCenter;

/**
 * Pauses a running screen recording while a call rings or is taken, and resumes it when the call
 * ends.
 */
class CallStateListener extends PhoneStateListener {
    private final ScreenRecorderService service;
    private boolean pausedByCall = false;

    CallStateListener(ScreenRecorderService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (pausedByCall && RecordEventCenter.getRecordState() == 5) {
                RecordEventCenter.setRecordState(2);
            }
            pausedByCall = false;
        } else if (RecordEventCenter.getRecordState() == 2) {
            pausedByCall = true;
            RecordEventCenter.setRecordState(5);
        }
    }
}
