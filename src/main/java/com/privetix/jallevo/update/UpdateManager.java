package com.privetix.jallevo.update;

/**
 * The app's update checker, written from its caller (EnterAppActivity takes the one instance).
 * The update service is not rebuilt here: like the recorder's check (net.hockeyapp.android.m),
 * nothing is asked and no update is offered.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }
}
