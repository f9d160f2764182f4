/*
 * Static helpers through which an addon reaches host services, either via ProxyAPI or by
 * reflection. The two context methods call changeResources or getAddonPackageName on the given
 * context only when a package context exists. Package-context and resource-id lookups first
 * require HostEnvironment to report the proxy as initialized, then call static methods on a class
 * loaded through the application's class loader. A missing result becomes null or 0.
 */
package com.privetix.addonsdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.common.Reflection;

public class AddonTools {
    /**
     * Fully qualified name of the class whose static get and getResId methods serve the lookups
     * below.
     */
    private static final String PACKAGECONTEXT_LIST_CLASSNAME = "com.privetix.hostsdk.PackageContextList";

    public static Intent adaptIntent(Intent intent) {
        return ProxyAPI.adaptIntent(intent);
    }

    public static void changeResources(Context context, Resources res) {
        if (HostEnvironment.getPackageContext() != null) {

            // Calls the context's changeResources(Resources) method by name and discards any
            // return value.
            Reflection.invoke(context, "changeResources", new Class<?>[]{Resources.class}, res);
        }
    }

    public static String getAddonApkPath() {
        return ProxyAPI.getAddonApkPath();
    }

    public static String getAddonPackageName(Context context) {
        if (HostEnvironment.getPackageContext() != null) {
            // A null reflective result, or no package context, yields null.
            Object packageName = Reflection
                    .invoke(context, "getAddonPackageName");

            if (packageName != null) {
                return (String) packageName;
            }
        }

        return null;

    }

    public static Context getPackageContext(String pluginApkName) {
        if (!HostEnvironment.isAttached()) {
            return null;
        }
        // Calls the static get(String) of the named class, loaded by the application's class
        // loader; a null result stays null.
        Object pkg = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME, HostEnvironment.getApplication().getClassLoader(), "get", new Class<?>[]{String.class}, pluginApkName);
        if (pkg == null) {
            return null;
        }
        return (Context) pkg;
    }

    public static int getResId(String resType, String pluginApkName, String resName) {
        if (!HostEnvironment.isAttached()) {
            return 0;
        }
        Object resId = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME, HostEnvironment.getApplication().getClassLoader(),
                "getResId", new Class<?>[]{String.class, String.class, String.class},
                resType, pluginApkName, resName);
        if (null == resId) {
            return 0;
        }
        // Converts the reflective result through its string form, so an Integer 42 becomes 42; a
        // non-numeric string throws NumberFormatException.
        return Integer.parseInt(resId.toString());
    }

    public static void showActivityFromHost(Intent intent) {
        // Null intents stop here; the three show methods differ only in which ProxyAPI variant
        // they call.
        if (intent == null) {
            return;
        }
        ProxyAPI.showActivityFromGame(intent);
    }

    public static void showActivityFromHostClear(Intent intent) {
        if (intent == null) {
            return;
        }
        ProxyAPI.showActivityFromGameClear(intent);
    }

    public static void showActivityFromHostMult(Intent intent) {
        if (intent == null) {
            return;
        }
        ProxyAPI.showActivityFromGameMult(intent);
    }


    /**
     * Same lookup through the four-argument getResId overload, passing two drawable names along
     * with the resource type and apk name.
     */
    public static int getResId(String resType, String pluginApkName, String emptyDrawableName, String defDrawableIDName) {
        if (!HostEnvironment.isAttached()) {
            return 0;
        }
        Object resId = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME, HostEnvironment.getApplication().getClassLoader(),
                "getResId", new Class<?>[]{String.class, String.class, String.class, String.class},
                resType, pluginApkName, emptyDrawableName, defDrawableIDName);
        if (null == resId) {
            return 0;
        }
        return Integer.parseInt(resId.toString());
    }

}
