package com.privetix.framework.utils.encrypt;

import com.privetix.basiclibrary.util.Md5Utils;

/**
 * The framework's name for {@link Md5Utils} (getMD5).
 */
public class EncryptUtils extends Md5Utils {
}
