package com.umeng.a;

import android.app.Activity;

/*
 * Stand-in for the one Umeng call that the splash screen makes under a short name, which its use does
 * not tie to a published name (the other short-named calls are MobclickAgent's). The analytics
 * service is not rebuilt: the call is accepted and nothing is recorded or sent.
 */
public class a_2 {
    /** Called as the app's first screen is created. */
    public static void c(Activity activity) {
    }
}
