package com.switfpass.pay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the SwiftPass SDK's signing helper: the parameters as key=value pairs joined by
 * "&", sorted by key, leaving out empty values and the sign itself.
 */
public class SignUtils {

    public static void buildPayParams(StringBuilder sb, Map<String, String> params, boolean encoding) {
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty() || "sign".equals(entry.getKey())) {
                continue;
            }
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(entry.getKey()).append('=');
            if (encoding) {
                try {
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(value);
                }
            } else {
                sb.append(value);
            }
        }
    }
}
