package com.privetix.framework.ui;

import com.privetix.common.ui.ToastUtil;

/**
 * The framework's name for {@link ToastUtil}: tip, toast and error are ToastUtil's.
 */
public class ToastUtils extends ToastUtil {
}
