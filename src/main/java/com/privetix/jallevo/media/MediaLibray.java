package com.privetix.jallevo.media;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.privetix.jallevo.media.util.Constants;

import java.io.File;
import java.io.IOException;

/**
 * The recording engine's setup: the application and the package (host) context it works in, where
 * its files and native libraries are, and what the screenshot server reports about the screen's
 * colours.
 */
public class MediaLibray {
    private static final String TAG = "MediaLibray";

    private static Application app;
    private static Context packageContext;
    private static boolean debug;
    private static int screenColorFormat = -1;

    public static void initialize(Application application, Context context, boolean isDebug) {
        app = application;
        packageContext = context;
        debug = isDebug;
        Log.d(TAG, "initialize, debug " + debug);
        // The quality levels every recording looks up.
        AVParameters.CreateQualArray(application, Constants.IsHardwareCodecSupported != 0, -1);
    }

    public static Application getApp() {
        return app;
    }

    public static Context getPackageContext() {
        return packageContext;
    }

    public static String getHostPackageName() {
        return packageContext.getPackageName();
    }

    public static ConvContext getConvContext() {
        return new ConvContext(app);
    }

    public static Resource getResource() {
        return new Resource(app);
    }

    /**
     * The screen's colour format as the screenshot server gives it; asked once, -1 while the
     * server cannot be reached.
     */
    public static synchronized int getScreenColorFormat() {
        if (screenColorFormat == -1) {
            ScreenShot screenShot = new ScreenShot();
            try {
                screenShot.open();
                screenColorFormat = screenShot.getScreenColorFormat();
            } catch (IOException e) {
                Log.w(TAG, "screenshot server not reached", e);
            } finally {
                try {
                    screenShot.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return screenColorFormat;
    }

    /**
     * Whether the screenshot server has checked the screen's colour format (then capture works
     * without further authorisation).
     */
    public static boolean isColorFormatChecked() {
        ScreenShot screenShot = new ScreenShot();
        try {
            screenShot.open();
            return screenShot.isColorFormatChecked() == 1;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                screenShot.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Where the engine keeps its files and finds its native libraries.
     */
    public static class ConvContext {
        private final Context context;

        ConvContext(Context context) {
            this.context = context;
        }

        public String getFilesDir() {
            return context.getFilesDir().getAbsolutePath();
        }

        /**
         * The setting jallevo.lib.dir, when given, names this folder instead.
         */
        public String getSoFileDir() {
            return System.getProperty("jallevo.lib.dir", context.getApplicationInfo().nativeLibraryDir);
        }
    }

    /**
     * The engine's picture resources, as files.
     */
    public static class Resource {
        private final Context context;

        Resource(Context context) {
            this.context = context;
        }

        /**
         * The logo drawn onto camera recordings.
         */
        public String getCameraLogo_privetix() {
            return new File(context.getFilesDir(), "img_waterMark.png").getAbsolutePath();
        }
    }
}
