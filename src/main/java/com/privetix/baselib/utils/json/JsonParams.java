package com.privetix.baselib.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A JSON object built from a request's parameters or parsed from a JSON text; toString gives the
 * JSON text.
 */
public class JsonParams {
    private final JSONObject json;

    public JsonParams(Map params) {
        json = new JSONObject(params);
    }

    public JsonParams(String text) throws JSONException {
        json = new JSONObject(text);
    }

    /**
     * An absent key gives "".
     */
    public String getString(String key) {
        return json.optString(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
