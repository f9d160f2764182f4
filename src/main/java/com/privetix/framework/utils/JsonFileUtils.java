package com.privetix.framework.utils;

import com.privetix.meditor.utils.FileUtils;

/**
 * The framework's name for {@link FileUtils} (readRawJsonTextFile).
 */
public class JsonFileUtils extends FileUtils {
}
