package com.privetix.framework.message;

import com.privetix.common.ui.ToastUtil;

/**
 * The message helper's name for {@link ToastUtil}: toast and error are ToastUtil's.
 */
public class MessageUtils extends ToastUtil {
}
