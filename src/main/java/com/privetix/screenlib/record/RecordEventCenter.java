package com.privetix.screenlib.record;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The screen recording's state, shared by the recorder screen, the floating controls and the
 * service. Record states: 0 idle, 1 start asked, 2 recording, 3 failed, 4 stop asked, 5 paused.
 * Service states: 0 not running, 1 ready. Listeners hear each record state that is set.
 */
public class RecordEventCenter extends SliderModel {
    private static final RecordEventCenter instance = new RecordEventCenter();
    private static int recordState = 0;
    private static int serviceState = 0;

    public static RecordEventCenter getInstance() {
        return instance;
    }

    public static int getRecordState() {
        return recordState;
    }

    public static void setRecordState(int state) {
        recordState = state;
        instance.notifyListeners(state);
    }

    public static int getServiceState() {
        return serviceState;
    }

    public static void setServiceState(int state) {
        serviceState = state;
    }
}
