package com.privetix.framework.message;

import com.privetix.common.ui.ToastUtil;

/**
 * The message helper's name for {@link ToastUtil}: toast and error are ToastUtil's.
 */
public class MessageUtils extends ToastUtil {

    /**
     * The least height of a message bar: the screens set it to their title bar's height.
     */
    public static int minHeight;
}
