package net.hockeyapp.android;

/*
 * Stand-in for HockeyApp's update listener (see m): told the outcome of an update check.
 */
public abstract class UpdateManagerListener {
    public void onNoUpdateAvailable() {
    }

    public void onUpdateAvailable() {
    }
}
