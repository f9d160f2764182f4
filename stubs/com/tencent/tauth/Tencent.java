package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

/*
 * Stand-in for the QQ sign-in SDK. QQ sign-in is not rebuilt: it never signs in, and login
 * answers the listener with an error at once.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Returns the SDK's "not started" code (-1) after the listener's onError.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ sign-in is not available", "app id " + appId));
        return -1;
    }
}
