package com.privetix.framework.ui;

import com.privetix.common.helper.AsyncRunner;

/**
 * The framework's name for {@link AsyncRunner}: runOnUiThread and runOnBackgroundThread are
 * AsyncRunner's.
 */
public class UiUtils extends AsyncRunner {
}
