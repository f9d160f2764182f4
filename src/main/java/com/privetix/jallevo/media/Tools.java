package com.privetix.jallevo.media;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import standin.device.RootShell;

/**
 * The root side of recording: whether the phone is rooted, starting the screenshot server as root,
 * and talking to that server (on this device's loopback port).
 */
public class Tools {
    private static final String TAG = "Tools";

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    private static Tools instance;

    public static synchronized Tools getInstance() {
        if (instance == null) {
            instance = new Tools();
        }
        return instance;
    }

    public boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the screenshot server as root; true once it answers.
     */
    public boolean startScreenShotServer() {
        if (!RootShell.runAsRoot(MediaLibray.getConvContext().getSoFileDir() + "/screenshotserver &")) {
            return false;
        }
        for (int attempt = 0; attempt < 10; attempt++) {
            if (isScreenShotServerStarted()) {
                return true;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return isScreenShotServerStarted();
    }

    public boolean isScreenShotServerStarted() {
        ScreenShot screenShot = new ScreenShot();
        try {
            screenShot.open();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                screenShot.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
        }
    }

    /**
     * @return 1 when the server is ready to capture, 0 when it refused, -1 when it cannot be reached
     */
    public int initScreenCapture() {
        ScreenShot screenShot = new ScreenShot();
        try {
            screenShot.open();
            return screenShot.initCapture() ? 1 : 0;
        } catch (IOException e) {
            return -1;
        } finally {
            try {
                screenShot.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
        }
    }
}
