/*
 * Implemented by components that may consume a back-key press before the activity does.
 */
package com.privetix.web.view;

import android.content.Context;

public interface BackPressHandler {

    /**
     * Activity 返回键按下的监听
     *
     * @return 是否处理了返回键的请求
     */
    boolean onBackPressed(Context context);
}
