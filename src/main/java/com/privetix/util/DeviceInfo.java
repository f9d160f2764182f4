/*
 * Static helpers that read device and app state from framework services, settings, resources,
 * /proc/cpuinfo and hidden framework classes via reflection, and that start activities such as
 * home, the installer, settings or another app. Vendor checks read build properties through
 * SystemProperties.newInstance and count a present or matching value as a hit. Many lookups catch
 * failures and fall back to an empty string, zero or false. Others, such as getIMEI and
 * getTopComponentName, let exceptions through. No state is kept between calls, so each call
 * queries afresh.
 */
package com.privetix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.Global;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.common.ui.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Scanner;

/**
 * Covers the deprecated platform calls below, such as getRunningTasks, getDeviceId and the pre-17
 * settings constant.
 */
@SuppressWarnings("deprecation")
public class DeviceInfo {
    /**
     * Build-property keys read through SystemProperties; a present or non-empty value marks the
     * matching vendor build.
     */
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    private static final String SMARTISAN_VERSION_PROP = "ro.smartisan.version";
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";

    /**
     * Starts from the framework bool config_showNavigationBar, which is false when the resource is
     * absent. The qemu.hw.mainkeys property, read via the hidden android.os.SystemProperties.get
     * through reflection, can then override it: "1" forces false, "0" forces true, and anything
     * else keeps the resource value. A reflection failure is logged and the resource value is
     * kept.
     */
    private static boolean hasSoftNavigationBar(Context context) {
        boolean hasSoftwareKeys = false;
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasSoftwareKeys = res.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", new Class<?>[]{String.class});
            String mainKeys = (String) getMethod.invoke(systemPropertiesClass, new Object[]{"qemu.hw.mainkeys"});
            if ("1".equals(mainKeys)) {
                hasSoftwareKeys = false;
            } else if ("0".equals(mainKeys)) {
                hasSoftwareKeys = true;
            }
        } catch (Exception e) {
            Log.w("@@@@", e);
        }
        return hasSoftwareKeys;
    }

    public static String getAndroidId(Context context) {
        return Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    }

    public static String getCpuHardWare() {
        // /proc/cpuinfo
        String hardwareValue = "";
        Scanner sc = null;
        try {
            sc = new Scanner(new FileInputStream("/proc/cpuinfo"));
            String currentLine;
            while (sc.hasNextLine()) {
                // findInLine scans only the current line. On a match, nextLine returns the rest of
                // that line with its leading space, so "Hardware\t: X" yields " X". The nextLine
                // below then consumes the following line as well. Running off the end throws,
                // which is swallowed, and the value found so far is returned.
                if (sc.findInLine("Hardware\t:") != null) {
                    currentLine = sc.nextLine();
                    hardwareValue = currentLine;
                }
                sc.nextLine();
            }
        } catch (Exception e) {
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        return hardwareValue;
    }

    /**
     * Reads only the first two lines. "Processor\t: A B" splits into Processor, :, A, B, so entry
     * 0 becomes "A B " with a trailing space, and for "processor\t: 0" entry 1 is "0". Only
     * IOException is caught, and fields not reached stay "".
     */
    public static String[] getCpuInfo() {

        String cpuInfoPath = "/proc/cpuinfo";
        String line = "";
        String[] myCpuInfo = {"", ""};
        try {
            FileReader fr = new FileReader(cpuInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);

            line = reader.readLine();
            String[] fields = line.split("\\s+");
            for (int i = 2; i < fields.length; i++) {
                myCpuInfo[0] += fields[i] + " ";
            }
            line = reader.readLine();
            fields = line.split("\\s+");
            myCpuInfo[1] += fields[2];

            reader.close();
        } catch (IOException e) {
        }
        return myCpuInfo;
    }

    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Service.TELEPHONY_SERVICE);
        // Falls back to the Android ID when telephony reports no device id.
        String IMEINumber = tm.getDeviceId();
        if (IMEINumber == null) {
            IMEINumber = Secure.getString(context.getContentResolver(),
                    Secure.ANDROID_ID);
        }
        return IMEINumber;
    }

    public static String getIMSINumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Service.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    public static String getMIUIVersion() {
        String MIUIVersionName = "";
        try {
            SystemProperties systemProperties = SystemProperties.newInstance();
            // Stays "" when the property is missing or reading fails.
            MIUIVersionName = systemProperties.getProperty(MIUI_VERSION_NAME_PROP, "");
        } catch (IOException e) {
            // ingore
        }
        return MIUIVersionName;
    }

    public static int getNavigationBarHeight(Context context) {
        // 尝试直接获取
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        // 如果这个设备系统上有虚拟导航栏
        if (resourceId > 0 && hasSoftNavigationBar(context)) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSmartisanVersion() {
        String smartisanVersionName = "";
        try {
            SystemProperties systemProperties = SystemProperties.newInstance();
            smartisanVersionName = systemProperties.getProperty(SMARTISAN_VERSION_PROP, "");
        } catch (IOException e) {
            // ingore
        }
        return smartisanVersionName;
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> dimenClass = null;
        Object dimenInstance = null;
        Field field = null;
        int resourceId = 0, statusBarHeight = 0;
        try {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimenInstance = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            // Takes the resource id from the static status_bar_height field of the internal dimen
            // class, then converts it to pixels for this context. Any failure, including a missing
            // class or field, prints the trace and returns 0.
            resourceId = Integer.parseInt(field.get(dimenInstance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }

    public static int getSystemHeight(Context context) {
        return context.getApplicationContext().getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static int getSystemWidth(Context context) {
        return context.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static ComponentName getTopComponentName(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> rti = am.getRunningTasks(1);
        // Only the top task is requested, and the list is used unchecked, so an empty result
        // throws IndexOutOfBoundsException.
        return rti.get(0).topActivity;
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            // Queries this app's own package with no extra flags. A failed lookup gives 0 here and
            // "" in getVersionName.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void gotoDestop(Context context) {
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context is expected to be an Activity.
        context.startActivity(home);
    }

    public static void hideSoftInput(Activity ac, MotionEvent ev) {
        View v = ac.getCurrentFocus();
        if (v != null) {
            boolean isOutsite = false;
            // Only releases and moves are checked; downs and other actions never hide the
            // keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (v instanceof EditText
                        && !v.getClass().getName().startsWith("android.webkit.")) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Maps the screen position into the view's parent coordinates, x = rawX -
                    // screenLeft + left. With left 10, right 110, screen left 50 and rawX 200, x
                    // is 160, which is beyond right, so the touch counts as outside and the
                    // keyboard is hidden.
                    float x = ev.getRawX() + v.getLeft() - location[0];
                    float y = ev.getRawY() + v.getTop() - location[1];
                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop()
                            || y > v.getBottom()) {
                        isOutsite = true;
                    }
                }
            }
            if (isOutsite) {

                InputMethodManager manager = (InputMethodManager) ac
                        .getSystemService(Service.INPUT_METHOD_SERVICE);
                // Hides the keyboard only when an input method is active, using the focused view's
                // window token.
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(
                            ac.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }

        }
    }

    public static void installPackage(Context context, String apkPath) {
        Uri uri = Uri.fromFile(new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from any context, services included.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isPrivetix(Context context) {
        // The check uses contains rather than equals, so any package name holding the fixed
        // substring counts; the other is-package checks below work the same way.
        if (getPackageName(context).contains("com.privetix.android")) {
            return true;
        }
        return false;
    }

    public static boolean isCallable(Context c, Intent i) {
        if (i == null) {
            return false;
        }
        List<ResolveInfo> list = c.getPackageManager().queryIntentActivities(i,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCoolPiexl(Context context) {
        return getPackageName(context).contains("com.privetix.coolpixel");
    }

    public static boolean isEMUI() {
        try {
            SystemProperties systemProperties = SystemProperties.newInstance();
            //华为EMUI系统
            String emuiVersionName = systemProperties.getProperty(EMUI_VERSION_PROP, "");
            if (emuiVersionName.contains("EmotionUI")) {
                // The text from index 10 on is parsed as a float and must exceed 2.9. "3.1" there
                // returns true, while "2.3" falls through to the brand check. A short or
                // non-numeric value throws, and the outer catch returns false.
                if (Float.parseFloat(emuiVersionName.substring(10)) > 2.9){
                    return true;
                }
            } else {
                emuiVersionName = systemProperties.getProperty("ro.mmi.version", "");
                if (emuiVersionName != "") {
                    // The fallback property must parse as an integer of at least 3.
                    if ((Integer.parseInt(emuiVersionName)) >= 3){
                        return true;
                    }
                }
            }
            //荣耀系统
            emuiVersionName = systemProperties.getProperty("ro.product.brand");
            // A brand property equal to the fixed brand string also counts, even when both version
            // checks fail.
            if (!CryptoUtils.isEmptyOrNull(emuiVersionName) && emuiVersionName.equals("Honor")){
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public static boolean isFinishActivitiesOptionEnabled(Context context) {
        int val;
        // Reads the always-finish-activities developer option, which lives in Global from API 17
        // and in System before that. A missing value reads as 0, so only an explicit 1 returns
        // true.
        if (Build.VERSION.SDK_INT >= 17) {
            val = Global.getInt(context.getContentResolver(),
                    Global.ALWAYS_FINISH_ACTIVITIES, 0);
        } else {
            val = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
        }
        return val == 1;

    }

    public static boolean isGoPlay(Context context) {
        return getPackageName(context).contains("com.biwan.goplay");
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        if (resolveInfos.size() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isLupingdashi(Context context) {
        return getPackageName(context).contains("com.privetix.lupingdashi");
    }

    public static boolean isMIUI() {
        try {
            SystemProperties systemProperties = SystemProperties.newInstance();
            //小米系统
            return !(systemProperties.getProperty(MIUI_VERSION_CODE_PROP, null) == null
                    && systemProperties.getProperty(MIUI_VERSION_NAME_PROP, null) == null
                    && systemProperties.getProperty(MIUI_STORAGE_PROP, null) == null);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isMeizu() {
        try {
            // getMethod throws when the method is absent and never returns null, so the presence
            // of the public hasSmartBar method on Build alone decides the result.
            return Build.class.getMethod("hasSmartBar") != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(pkgName, 0);
            if (info != null) {
                installed = true;
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    public static boolean isJallevo(Context context) {
        return getPackageName(context).contains("com.privetix.jallevo");
    }

    public static boolean isSmartisan() {
        return !CryptoUtils.isEmptyOrNull(getSmartisanVersion());
    }

    public static boolean isSmartpixel(Context context) {
        return getPackageName(context).contains("com.privetix.smartpixel");
    }

    public static void launchApp(Context context, String pkgName) {
        // The launch intent is null for a package that has no launcher activity or is not
        // installed, and both cases end in an error toast naming the package.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (i != null && isIntentAvailable(context, i)) {
            i.putExtra("__target_activity_addonpath__", "<host>.apk");
            context.startActivity(i);
        } else {
            ToastUtil.error(context, "can not open " + pkgName);
        }
    }

    public static void moveTaskToBack(Activity ac) {
        // Passing true moves the whole task back even when this activity is not its root.
        ac.moveTaskToBack(true);
    }

    public static void showDeveloperOptionsScreen(Context context) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // NO_HISTORY keeps the settings screen off the back stack. Non-Activity contexts also get
        // NEW_TASK, which starting an activity from them requires.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchApp(Context context, String packageName, String activityName) {
        ComponentName cn = new ComponentName(packageName, activityName);
        Intent i = new Intent();
        i.setComponent(cn);
        // Launcher-style flags start the app's task or bring it forward. Unlike the other
        // launchApp, an unresolvable component just does nothing.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        if (DeviceInfo.isIntentAvailable(context, i)) {
            context.startActivity(i);
        }
    }

}
