package com.privetix.framework.common;

import com.privetix.common.helper.AsyncRunner;

/**
 * The framework's name for {@link AsyncRunner}.
 */
public class ThreadUtils extends AsyncRunner {
}
