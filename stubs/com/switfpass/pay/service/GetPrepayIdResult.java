package com.switfpass.pay.service;

import com.switfpass.pay.utils.XmlUtils;

import java.util.HashMap;

/**
 * Stand-in for the SwiftPass SDK's gateway answer: the XML fields, read by name.
 */
public class GetPrepayIdResult {
    private HashMap<String, String> fields = new HashMap<String, String>();

    public void parseFrom(String content) {
        HashMap<String, String> parsed = XmlUtils.parse(content);
        fields = parsed == null ? new HashMap<String, String>() : parsed;
    }

    public String get(String name) {
        return fields.get(name);
    }
}
