package com.privetix.paidashicore.device.manager;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.media.Tools;
import com.privetix.paidashicore.application.event.RootEvent;

/**
 * Root authorisation of the screen recorder on phones without MediaProjection: the screenshot
 * server has to run as root. startRecorderProcess() asks for it away from the caller's thread,
 * framed by RootEvent_root_begin and RootEvent_root_end; the outcome is then read from the flags.
 */
public class RootManager {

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
}
