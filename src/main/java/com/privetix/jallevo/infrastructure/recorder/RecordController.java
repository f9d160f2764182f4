package com.privetix.jallevo.infrastructure.recorder;

import android.content.Context;

import com.privetix.common.core.event.EventDispatcher;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.capture.command.RootOrShellHelper;
import com.privetix.protocol.jallevo.event.HomeWatchEvent;

/**
 * What the add-on entry (AddonStartRecordBarActivity) tells the recorder when it hands over to
 * the floating recorder bar.
 */
public class RecordController {

    /**
     * The app leaves the front for the bar over the home screen: the host stops watching it (a
     * screen that comes to the front again starts the watch).
     */
    public static void stopWatch() {
        JallevoApplication.isAppOnForeground = false;
        EventDispatcher.action(JallevoApplication.getInstance(), new HomeWatchEvent("stop"));
    }

    /**
     * Whether the recorder can start: screen capture by projection needs nothing more, the root or
     * shell way needs the root grant.
     */
    public static void initCanStartFlag(Context context) {
        JallevoCore core = JallevoCore.getInstance();
        core.setRecorderInitialized(!RootOrShellHelper.isNeedRootOrShell(context) || core.hasAuth());
    }
}
