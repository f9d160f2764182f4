/*
 * Plain editor settings that round-trip through a JSON file. loadFromFile reads width, height,
 * duration, mode, fps, package name, sound, media info and background color, and toJsonObject
 * writes the same keys back. When no JSON can be loaded, or the mediainfo or color section is bad,
 * the error is printed and the defaults stay in place.
 */
package com.privetix.meditor;

import android.util.Log;

import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.model.VideoExportConfig;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.meditor.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorConfig {
    private static final String TAG = EditorConfig.class.getName();

    public int mCanvasWidth;

    public int mCanvasHeight;

    public long mDuration;

    public int mMode;

    public boolean mEnableFps;

    public String mPackageName;

    public boolean mSoundOff;

    public VideoExportConfig mMediaInfo;

    public RgbaColor mBackgroundColor;

    /**
     * Defaults are an empty package name, fps off, an opaque black background and a fresh
     * VideoExportConfig; the numeric fields start at 0.
     */
    public EditorConfig() {
        mMediaInfo = new VideoExportConfig();
        mEnableFps = false;
        mPackageName = "";
        mBackgroundColor = new RgbaColor(0f, 0f, 0f, 1f);
    }

    public static EditorConfig loadFromFile(String path) {
        EditorConfig info = new EditorConfig();
        JSONObject jsonObject = FileUtils.loadJSONObjectFromFile(path);
        // When the file yields no JSON object, the all-default config is returned rather than
        // null.
        if (jsonObject == null) {
            Log.e(TAG, "load configure file error");
            return info;
        }
        // Missing keys keep the new config's default (0, false or "").
        info.mCanvasWidth = JsonUtils.jsonGetInt(jsonObject, "width", info.mCanvasWidth);
        info.mCanvasHeight = JsonUtils.jsonGetInt(jsonObject, "height", info.mCanvasHeight);
        // Duration is read as a double and rounded to the nearest long; e.g. 1500000.6 becomes
        // 1500001.
        info.mDuration = Math.round(JsonUtils.jsonGetDouble(jsonObject, "duration", info.mDuration));
        info.mMode = JsonUtils.jsonGetInt(jsonObject, "mode", info.mMode);
        info.mEnableFps = JsonUtils.jsonGetBoolean(jsonObject, "enable_fps", info.mEnableFps);
        info.mPackageName = JsonUtils.jsonGetString(jsonObject, "package_name", info.mPackageName);
        info.mSoundOff = JsonUtils.jsonGetBoolean(jsonObject, "sound_off", info.mSoundOff);
        try {
            // A missing mediainfo object throws before parsing starts, so mMediaInfo keeps its
            // defaults.
            info.mMediaInfo.parseFromJsonObject(jsonObject.getJSONObject("mediainfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If background_color is missing or short, the default opaque black is kept.
            JSONArray color = jsonObject.getJSONArray("background_color");
            info.mBackgroundColor = new RgbaColor((float) color.getDouble(0), (float) color.getDouble(1),
                    (float) color.getDouble(2), (float) color.getDouble(3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", mCanvasWidth);
            jsonObject.put("height", mCanvasHeight);
            // Written as a double, so loadFromFile's double read and rounding bring the value back
            // exactly up to 2^53.
            jsonObject.put("duration", (double) mDuration);
            jsonObject.put("mode", mMode);
            jsonObject.put("enable_fps", mEnableFps);
            jsonObject.put("package_name", mPackageName);
            jsonObject.put("sound_off", mSoundOff);

            jsonObject.put("mediainfo", mMediaInfo.toJsonObject());
            jsonObject.put("background_color", mBackgroundColor.toJSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String toJsonString() {
        JSONObject jsonObject = this.toJsonObject();
        return jsonObject.toString();
    }
}
