package com.privetix.jallevo.state;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * The camera recorder's state and the events of its controls. States: 0 idle, 1 preview running,
 * 2 recording, 3 no camera, 4 stopping (the recording is being saved), 5 paused. The instance's
 * listeners hear each state that is set; the events carry what their control reports.
 */
public class RecordStatus extends SliderModel {
    private static final RecordStatus instance = new RecordStatus();
    private static int state = 0;

    /** A filter key: the effect id (Integer) to pick. */
    public static final SliderModel keyEffectEvent = new SliderModel();
    /** The effect picked (Integer) for the preview. */
    public static final SliderModel effectEvent = new SliderModel();
    /** The flash asked on or off (Boolean). */
    public static final SliderModel flashEvent = new SliderModel();
    /** The zoom level moved (Integer). */
    public static final SliderModel zoomEvent = new SliderModel();
    /** The settings buttons asked shown (true) or hidden (false). */
    public static final SliderModel settingEvent = new SliderModel();

    public static RecordStatus getInstance() {
        return instance;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
        instance.notifyListeners(newState);
    }
}
