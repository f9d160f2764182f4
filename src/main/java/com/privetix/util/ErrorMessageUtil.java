/*
 * Chooses the text to show for a failed result: a usable message comes first, then a usable code
 * with a prefix, then a fixed fallback.
 */
package com.privetix.util;

import android.content.Context;
import android.os.Bundle;

/**
 * The message of a failed command's result Bundle: its "message", else its "code".
 */
public class ErrorMessageUtil {

    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "message";

    public static String getErrorMessage(Context context, Bundle data) {
        if (data != null) {
            String message = data.getString(KEY_MESSAGE);
            if (!CryptoUtils.isEmptyOrNull(message)) {
                return message;
            }
            String code = data.getString(KEY_CODE);
            if (!CryptoUtils.isEmptyOrNull(code)) {
                // With no usable message and code "500", this returns the prefix followed by 500.
                return "错误 " + code;
            }
        }
        // Reached when data is null or neither value passes the check.
        return "未知错误";
    }
}
