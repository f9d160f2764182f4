package com.umeng.a;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/*
 * Stand-in for the Umeng analytics agent under the short names the recorder screens call. The
 * analytics service is not rebuilt: every call is accepted and nothing is recorded or sent.
 */
public class a_2 {
    /** Start of a session, at the app's first screen. */
    public static void c(Activity activity) {
    }

    /** A screen is left. */
    public static void a(Context context) {
    }

    /** A screen is shown. */
    public static void b(Context context) {
    }

    /** An event. */
    public static void a(Context context, String eventId) {
    }

    /** An event with attributes. */
    public static void a(Context context, String eventId, Map attributes) {
    }
}
