package com.privetix.paidashicore.device.manager;

import android.content.Context;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.media.Tools;
import com.privetix.paidashicore.application.event.RootEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Root authorisation of the screen recorder on phones without MediaProjection: the screenshot
 * server has to run as root. startRecorderProcess() asks for it away from the caller's thread,
 * framed by RootEvent_root_begin and RootEvent_root_end; the outcome is then read from the flags.
 * The old screen recorder's service listens to getInstance() between start and stop: it hears 1
 * when the authorisation is there and -1 when it is gone, at the first check and on each change.
 */
public class RootManager extends SliderModel {

    private static final RootManager instance = new RootManager();
    private static Timer watcher;
    private static int watchedState;

    private volatile boolean rooting = false;
    private volatile boolean refused = false;
    private volatile boolean noSolution = false;

    /**
     * Authorised when the screenshot server runs.
     */
    public boolean isAuth() {
        return Tools.getInstance().isScreenShotServerStarted();
    }

    public boolean isRooting() {
        return rooting;
    }

    public boolean isRefused() {
        return refused;
    }

    public boolean isFaildByAutoRootNoSolution() {
        return noSolution;
    }

    /**
     * Rooting the phone automatically (with a downloaded solution) is not part of this app, so
     * neither of its failures can happen.
     */
    public boolean isFailByAutoRootNoInternet() {
        return false;
    }

    public boolean isFailByAutoRootTimeout() {
        return false;
    }

    /**
     * Does nothing while a run is under way.
     */
    public synchronized void startRecorderProcess() {
        if (rooting) {
            return;
        }
        rooting = true;
        refused = false;
        noSolution = false;
        EventBus2.post(new RootEvent(RootEvent.ROOT_BEGIN));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Tools tools = Tools.getInstance();
                if (!tools.isRooted()) {
                    noSolution = true;
                } else if (!tools.startScreenShotServer()) {
                    refused = true;
                }
                rooting = false;
                EventBus2.post(new RootEvent(RootEvent.ROOT_END));
            }
        }, "RootManager").start();
    }

    public static RootManager getInstance() {
        return instance;
    }

    /**
     * Checks the authorisation every 5 seconds until stop(); does nothing while it runs.
     */
    public static synchronized void start(Context context) {
        if (watcher != null) {
            return;
        }
        watchedState = 0;
        watcher = new Timer("RootManager.watcher", true);
        watcher.schedule(new TimerTask() {
            @Override
            public void run() {
                int state = instance.isAuth() ? 1 : -1;
                if (state != watchedState) {
                    watchedState = state;
                    instance.notifyListeners(state);
                }
            }
        }, 0, 5000);
    }

    public static synchronized void stop() {
        if (watcher != null) {
            watcher.cancel();
            watcher = null;
        }
    }
}
