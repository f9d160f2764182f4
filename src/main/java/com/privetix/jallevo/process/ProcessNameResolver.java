/*
 * Finds the name of the process the code runs in. getCurrentProcessName tries five sources in a
 * fixed order and returns the first non-empty answer: the public Application API on Android 9 and
 * up, a reflective call to ActivityThread.currentProcessName, reflection through the context's
 * mLoadedApk and mActivityThread fields, the first line of /proc/<pid>/cmdline, and finally the
 * ActivityManager running-process list. The four reflection, file and ActivityManager helpers
 * catch their own failures and return null or an empty string, so a failing source just hands over
 * to the next. isCurrentAppMainProcess compares the resolved name with the package name.
 */
package com.privetix.jallevo.process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取当前正在执行的进程名
 */
public class ProcessNameResolver {
    /**
     * 通过 ActivityManager 的运行进程列表按 pid 查找当前进程名
     */
    public static String getCurrentProcessNameByActivityManager(@NonNull Context context) {
        // A null context yields null, because the @NonNull annotation is not enforced at runtime.
        if (context == null) {
            return null;
        }
        try {
            // The current pid is matched against each running entry. A null manager, a null list,
            // null entries or no match all end in null.
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                        if (appProcess != null) {
                            if (appProcess.pid == pid) {
                                return appProcess.processName;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用反射调用隐藏方法, {@link android.app.ActivityThread#currentProcessName()}
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;

        Method declaredMethod = null;
        try {
            // Loads the class without initializing it, because the second argument is false, and
            // then calls the static method with a null receiver. Catching Throwable turns errors
            // as well as exceptions from the lookup or the call into a null result. A non-String
            // result also leaves null.
            declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * See {@link Application#getProcessName()}.
     * SDK28+ 直接方法获取
     */
    public static String getCurrentProcessNameByApplication() {
        // Below API 28 this returns null, so the caller falls back to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    @Nullable
    public static String getCurrentProcessName(@NonNull Context context) {
        /**
         * 方法1，直接调用 Api
         */
        String processName = ProcessNameResolver.getCurrentProcessNameByApplication();
        // TextUtils.isEmpty treats null and "" alike. This lets helpers that fail with null and
        // helpers that fail with an empty string both fall through to the next source.
        if (!TextUtils.isEmpty(processName)) {
            Log.d("lsq_log", "通过调用Api获取 currentProcessName: " + processName);
            return processName;
        }


        /**
         * 方法2，通过反射 {@link android.app.ActivityThread#currentProcessName()} 来获取
         */
        processName = ProcessNameResolver.getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(processName)) {
            Log.d("lsq_log", "通过反射ActivityThread获取当前进程名 currentProcessName: " + processName);
            return processName;
        }

        // 方法3，反射 context 的 mLoadedApk 字段
        processName = getProcessNameByReflection(context);
        if (!TextUtils.isEmpty(processName)) {
            Log.d("lsq_log", "通过反射1 getCurrentProcessNameByReflect currentProcessName: " + processName);
            return processName;
        }

        // 方法4，读取 /proc/{pid}/cmdline来得到进程名
        processName = readProcessNameFromProc();
        if (!TextUtils.isEmpty(processName)) {
            Log.d("lsq_log", "通过文件获取 currentProcessName: " + processName);
            return processName;
        }

        // 方法5，ActivityManager
        processName = ProcessNameResolver.getCurrentProcessNameByActivityManager(context);
        // The last source's result is returned even when it is null or empty, so callers must
        // handle a null name.
        Log.d("lsq_log", "通过ActivityManager获取当前进程名 " + processName);
        return processName;
    }

    private static String readProcessNameFromProc() {
        // String.trim drops every character at or below the space code, which includes NUL bytes
        // that can follow the name in cmdline.
        String cmdlinePath = "/proc/" + android.os.Process.myPid() + "/cmdline";
        String processName = "";
        try {
            File cmdlineFile = new File(cmdlinePath);
            BufferedReader bri = new BufferedReader(new FileReader(cmdlineFile));
            // An empty file makes readLine return null. The NullPointerException from trim is
            // caught below, and the method returns an empty string.
            processName = bri.readLine().trim();;
            bri.close();
        } catch (Exception e) {
            e.printStackTrace();
            processName = "";
        }
        return processName;
    }


    public static boolean isAnotherProcess(Context context) {
        // An unresolved name counts as another process, because isCurrentAppMainProcess then
        // returns false.
        return !isCurrentAppMainProcess(context);
    }

    public static boolean isCurrentAppMainProcess(Context context) {
        // equals is called on the package name, so a null process name gives false instead of
        // throwing.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    private static String getProcessNameByReflection(Context context) {
        String processName = "";
        // A missing field or method, a null intermediate object or a non-String result is caught
        // below, and the method returns the empty string.
        try {
            // 获取 context 的 mLoadedApk 字段
            Field declaredField = context.getClass().getField("mLoadedApk");
            declaredField.setAccessible(true);
            Object loadedApk = declaredField.get(context);

            // 获取 LoadedApk 的 mActivityThread 字段
            Field mActivityThread = loadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThread.setAccessible(true);
            Object activityThread = mActivityThread.get(loadedApk);

            // 调用 ActivityThread 的 getProcessName 方法
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }
}
