/*
 * Starts activities by explicit class name within the calling context's package. Every public
 * method passes its extras or data, with nulls for the rest, to launch, so they all behave alike
 * and differ only in name and arguments.
 */
package com.privetix.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts a screen of this app by its class name, with extras or a data Uri. A context that is no
 * Activity starts it in a new task.
 */
public class ActivityNavigator {

    /**
     * Builds one explicit Intent; a null extras or data argument is left off the Intent.
     */
    private static void launch(Context context, String className, Bundle extras, Uri data) {
        Intent intent = new Intent();
        // The Context form of setClassName looks the class up in the context's own package.
        intent.setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (data != null) {
            intent.setData(data);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An unknown class name makes startActivity throw ActivityNotFoundException, and nothing
        // here catches it.
        context.startActivity(intent);
    }

    public static void start(Context context, String className) {
        launch(context, className, null, null);
    }

    public static void start(Context context, String className, Bundle extras) {
        launch(context, className, extras, null);
    }

    public static void start(Context context, String className, Uri data) {
        launch(context, className, null, data);
    }

    public static void open(Context context, String className) {
        launch(context, className, null, null);
    }

    public static void open(Context context, String className, Uri data) {
        launch(context, className, null, data);
    }

    public static void startActivity(Context context, String className) {
        launch(context, className, null, null);
    }

    public static void startActivity(Context context, String className, Bundle extras) {
        launch(context, className, extras, null);
    }

    public static void startActivityWithExtras(Context context, String className, Bundle extras) {
        launch(context, className, extras, null);
    }

    public static void startWithExtras(Context context, String className, Bundle extras) {
        launch(context, className, extras, null);
    }

    public static void startWithData(Context context, String className, Uri data) {
        launch(context, className, null, data);
    }
}
