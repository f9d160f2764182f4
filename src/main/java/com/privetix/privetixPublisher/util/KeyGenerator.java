package com.privetix.privetixPublisher.util;

import com.privetix.basiclibrary.util.Md5Utils;

/**
 * The signature ("key") that the servers' requests carry: the MD5 of the value, the request type
 * and the servers' shared secret. The secret is not part of this build: it is read from the
 * setting "jallevo.signSecret" (a system property) and is empty when not set.
 */
public class KeyGenerator {
    public static String generate(String value, String type) {
        return Md5Utils.getMD5(value + type + System.getProperty("jallevo.signSecret", ""));
    }

    public static String generateKey(String value, String type) {
        return generate(value, type);
    }
}
