package com.privetix.common.util;

import com.welretra.tools.util.ViewBounds;

/**
 * The common name for {@link ViewBounds} (inViewBounds).
 */
public class ViewUtils extends ViewBounds {
}
