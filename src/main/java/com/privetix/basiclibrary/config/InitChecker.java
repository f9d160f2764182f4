/*
 * Decides whether the basic SDK is ready by checking for a device tag, after first making sure
 * AppConfig has a context to read it with.
 */
package com.privetix.basiclibrary.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * @desc 基础SDK是否已初始化：已取得设备标签（tag）即为成功。
 */
public class InitChecker {

    public interface InitCallback {
        void callSucMethod();

        void callFailMethod();
    }

    public static void checkInitIsSuccess(Context context, InitCallback callback) {
        AppConfig config = AppConfig.getInstance();
        // The attach call runs before the null-callback return, so even a call without a callback
        // gives AppConfig its context.
        config.attach(context);
        if (callback == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.getTag())) {
            callback.callSucMethod();
        } else {
            callback.callFailMethod();
        }
    }
}
