package com.privetix.common.util.crypto;

import com.privetix.basiclibrary.util.Md5Utils;

/**
 * The crypto helpers' name for {@link Md5Utils} (getMD5).
 */
public class MD5Utils extends Md5Utils {
}
