package net.hockeyapp.android;

import android.app.Activity;
import android.content.Context;

/*
 * Stand-in for the HockeyApp update checker under the short names the camera recorder calls. The
 * update service is not rebuilt and no server is asked: every check finds no update.
 */
public class m {
    private UpdateManagerListener listener;

    public m(Context context, String url, String appId) {
    }

    /** Prepares the check. */
    public void a() {
    }

    /** The screen that would show an update. */
    public void a(Activity activity) {
    }

    /** Runs the check: the listener hears that there is no update. */
    public void a(UpdateManagerListener updateListener) {
        listener = updateListener;
        listener.onNoUpdateAvailable();
    }
}
