package com.privetix.jallevo.media;

import android.app.Application;
import android.content.Context;

/**
 * The old recorder's media session, one per process: the capture settings and the root state of
 * screen capture (through the screenshot server). getInstance() is null until init or
 * initInstance has run.
 */
public class MediaSession {
    private static MediaSession instance;

    private final CaptureSettings settings;
    private int rootState = 0;

    private MediaSession(CaptureSettings settings) {
        this.settings = settings;
    }

    public static MediaSession getInstance() {
        return instance;
    }

    /**
     * Sets the engine up (once) and makes the session with these settings; root is checked when
     * first asked for. Does nothing when a session exists.
     */
    public static synchronized void init(Context context, CaptureSettings settings) {
        if (instance != null) {
            return;
        }
        if (MediaLibray.getApp() == null) {
            Context app = context.getApplicationContext();
            MediaLibray.initialize((Application) app, app, false);
        }
        instance = new MediaSession(settings);
    }

    /**
     * Makes the session with the default settings and checks root: slow (it may ask for root and
     * start the screenshot server), so it runs off the main thread.
     */
    public static void initInstance(Context context) {
        init(context, new CaptureSettings());
        instance.checkRootState();
    }

    /**
     * Checks root again, for instance after the user was sent to root the phone.
     */
    public synchronized void checkRootState() {
        Tools tools = Tools.getInstance();
        if (tools.isScreenShotServerStarted()) {
            rootState = 1;
        } else if (!tools.isRooted()) {
            rootState = -1;
        } else if (tools.startScreenShotServer()) {
            rootState = 1;
        } else {
            rootState = -2;
        }
    }

    /**
     * 1 when the screenshot server runs (the screen can be captured), -1 when the phone has no
     * root, -2 when root was refused. The first call checks (slow: off the main thread).
     */
    public synchronized int getRootState() {
        if (rootState == 0) {
            checkRootState();
        }
        return rootState;
    }

    public int getFrameRate() {
        return settings.getFrameRate();
    }

    public CaptureSettings getSettings() {
        return settings;
    }
}
