/*
 * Tells whether the app may draw over other apps and opens the matching settings screens. checkOp
 * calls AppOpsManager.checkOp(int, int, String) through reflection for the calling uid.
 * isFloatWindowOpAllowed chooses between that check and a fixed answer based on DeviceInfo.
 * openMiuiPermissionActivity picks an editor screen by version string and falls back to the app
 * details page.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.privetix.util.DeviceInfo;
import com.privetix.util.ReflectUtils;

import java.lang.reflect.Method;

public class PermissionHelper {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOp(Context context, int op) {
        // Below API 19 the method returns false without asking the system.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Outside a binder call this is the app's own uid.
                int uid = Binder.getCallingUid();
                Method method = ReflectUtils.getMethod(manager.getClass(), "checkOp", int.class, int.class, String.class);
                Object result = method.invoke(manager, op, uid, context.getPackageName());
                // The boxed Integer result is unboxed. Only MODE_ALLOWED counts as allowed;
                // ignored, errored and default modes all return false.
                return ((int) result) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isFloatWindowOpAllowed(Context context) {
        if (DeviceInfo.isMIUI()) {
            return isMiuiFloatWindowOpAllowed(context);
        } else {
            // When isMIUI is false, the answer is fixed: true unless isSmartisan or isEMUI is
            // true. Nothing is actually checked on these paths.
            return !DeviceInfo.isSmartisan() && !DeviceInfo.isEMUI();
        }
    }

    public static boolean isMiuiFloatWindowOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 is the app op for drawing over other apps
            return checkOp(context, 24);
        } else {
            // Below KITKAT the answer comes from a bit in the application flags instead of an
            // app-op check.
            return (context.getApplicationInfo().flags & 0x8000000) != 0;
        }
    }

    @TargetApi(9)
    public static void openAppDetailActivity(Context context, String packageName) {
        Intent i = null;
        if (Build.VERSION.SDK_INT >= 9) {
            i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", packageName, null));
        }
        // FLAG_ACTIVITY_NEW_TASK lets the settings page start from a non-Activity context. If no
        // activity can handle the intent, only a line is printed.
        if (DeviceInfo.isIntentAvailable(context, i)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            System.out.println("intent is not available!");
        }
    }

    public static void openMiuiPermissionActivity(Context context) {
        Intent appIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        String miuiVersion = DeviceInfo.getMIUIVersion();
        // "v5" and "v6" (case-insensitive) select explicit components with their own extras. Any
        // other version leaves the intent with just the action, which goes through the same
        // availability check.
        if ("v5".equalsIgnoreCase(miuiVersion)) {
            PackageInfo pkgInfo = null;
            try {
                pkgInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            appIntent.setClassName(context.getPackageName(),
                "com.miui.securitycenter.permission.AppPermissionsEditor");
            appIntent.putExtra("extra_package_uid", pkgInfo.applicationInfo.uid);
        } else if ("v6".equalsIgnoreCase(miuiVersion)) {
            appIntent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            appIntent.putExtra("extra_pkgname", context.getApplicationContext().getPackageName());
        }
        // An available intent is started for result with request code 2, but only when the context
        // is an Activity; otherwise nothing is opened. An unavailable intent falls back to the app
        // details page.
        if (DeviceInfo.isIntentAvailable(context, appIntent)) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(appIntent, 2);
            }
        } else {
            openAppDetailActivity(context, context.getApplicationContext().getPackageName());
        }
    }

    public static boolean canDetect() {
        boolean isMiui = DeviceInfo.isMIUI();
        // True only for the isMIUI and KITKAT-or-later case, which is where
        // isMiuiFloatWindowOpAllowed relies on checkOp.
        if (isMiui && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }
}
