package com.privetix.base.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, in the order they were put. A null key or value is not kept.
 * getParamString (and toString) gives them as a URL query, "a=1&b=2", each name and value
 * URL-encoded as UTF-8; HttpRequestClient sends them in the query of a GET or as the form body of
 * a POST.
 */
public class ParamHolder {

    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamHolder() {
    }

    public ParamHolder(Map<String, ?> source) {
        if (source != null) {
            for (Map.Entry<String, ?> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Numbers and other values are kept as their String.valueOf. A second put of a key replaces
     * its value.
     */
    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        params.put(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getParamString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
