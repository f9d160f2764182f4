package com.privetix.jallevo.com;

import android.app.Activity;
import android.os.Process;

/**
 * Posted when the last screen closes: if no screen has opened again meanwhile, the process ends.
 */
public class ExitTask implements Runnable {
    public ExitTask(Activity lastActivity) {
    }

    @Override
    public void run() {
        if (BaseActivity.activeActivities.isEmpty()) {
            Process.killProcess(Process.myPid());
        }
    }
}
