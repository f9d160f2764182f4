/*
 * Decides whether the current process is the app's main process by finding this pid among the
 * running app processes and comparing its name with the package name. The name and the answer are
 * both cached in static fields after the first successful call.
 */
package com.privetix.hostsdk.api;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ProcessUtil {
    private static String sProcessName;
    private static boolean callIsAnotherProcess = false;
    private static boolean isAnotherProcess = false;

    /**
     * 获取进程名
     *
     * @param context
     */
    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }

        int pId = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        PackageManager pm = context.getPackageManager();
        for (RunningAppProcessInfo appProcess : processList) {
            try {
                if (appProcess.pid == pId) {
                    ApplicationInfo appInfo = pm.getApplicationInfo(appProcess.processName,
                            PackageManager.GET_META_DATA);
                    pm.getApplicationLabel(appInfo);
                    sProcessName = appProcess.processName;
                    return sProcessName;
                }
            } catch (Exception e) {
            }
        }

        // Reached when no entry matches or the lookup threw; the name stays uncached, so the next
        // call searches again.
        return sProcessName;
    }

    public static boolean isAnotherProcess(Application app) {
        // The first call decides for the life of the process; later calls return the cached answer
        // whatever Application is passed.
        if (callIsAnotherProcess) {                    //已经调用过
            return isAnotherProcess;
        }

        callIsAnotherProcess = true;

        String processNm = ProcessUtil.getProcessName(app);
        // A null name, as when no matching process was found, counts as a secondary process.
        if (processNm != null && processNm.equalsIgnoreCase(app.getPackageName())) {    //主进程
            isAnotherProcess = false;
            return isAnotherProcess;
        } else {                                //子进程
            isAnotherProcess = true;
            return isAnotherProcess;
        }
    }
}
