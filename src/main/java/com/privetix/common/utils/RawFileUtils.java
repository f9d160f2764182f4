package com.privetix.common.utils;

import com.privetix.meditor.utils.FileUtils;

/**
 * The common name for {@link FileUtils} (copyRawFile).
 */
public class RawFileUtils extends FileUtils {
}
