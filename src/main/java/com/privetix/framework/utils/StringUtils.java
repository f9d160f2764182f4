package com.privetix.framework.utils;

import com.privetix.util.CryptoUtils;

/**
 * The framework's name for the string checks of {@link CryptoUtils} (isEmptyOrNull and the like).
 */
public class StringUtils extends CryptoUtils {
}
