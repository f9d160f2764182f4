package com.privetix.meditor.filter;

import com.privetix.meditor.model.FloatPoint;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.RgbaColor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attribute bag handed to the native engine as a JSON object (toString). Numbers keep their boxed
 * type (putInt gives an Integer, putDouble a Double), rectangles go as [x, y, w, h], colours as
 * [r, g, b, a] and points as [x, y].
 */
public class Attribute {

    private final Map<String, Object> mValues = new LinkedHashMap<String, Object>();

    public void putInt(String key, int value) {
        mValues.put(key, value);
    }

    public void putFloat(String key, float value) {
        mValues.put(key, value);
    }

    public void putDouble(String key, double value) {
        mValues.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mValues.put(key, value);
    }

    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    public void putRect(String key, IntRect rect) {
        JSONArray array = new JSONArray();
        array.put(rect.origin.x);
        array.put(rect.origin.y);
        array.put(rect.size.width);
        array.put(rect.size.height);
        mValues.put(key, array);
    }

    public void putColor4F(String key, RgbaColor color) {
        mValues.put(key, color.toJSONArray());
    }

    public void putPointF(String key, FloatPoint point) {
        putFloatArray(key, new float[]{point.x, point.y});
    }

    public void putFloatArray(String key, float[] values) {
        JSONArray array = new JSONArray();
        for (float value : values) {
            array.put(Float.valueOf(value));
        }
        mValues.put(key, array);
    }

    public Object getValue(String key) {
        return mValues.get(key);
    }

    public boolean hasValue(String key) {
        return mValues.containsKey(key);
    }

    public void clean() {
        mValues.clear();
    }

    @Override
    public String toString() {
        return new JSONObject(mValues).toString();
    }
}
