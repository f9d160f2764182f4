package com.privetix.framework.utils;

import com.privetix.meditor.utils.FileUtils;

/**
 * The framework's name for {@link FileUtils} (saveThumbByVideoFile, deleteDir).
 */
public class VideoThumbUtils extends FileUtils {
}
