/*
 * Holds a subtitle's text, color, size, shadow, placement and scene size, and converts these
 * values to and from flat JSON. The code field picks the subtitle's kind, and getType groups it
 * into three types. The typeface and stroke fields are set through the constructors or directly.
 * toJson and parse never touch them, so they exist only in memory.
 */
package com.privetix.paidashicore.story.domain.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleAddonInfo extends AddonInfo {

    /**
     * parse stores this value when the JSON has no "code" key, and getType maps it to
     * TYPE_SUBTITLE.
     */
    public static final int CODE_OLD = -1;

    /**
     * TYPE_ values are returned by getType and CODE_ values are stored in code. Some share numbers
     * (0 and 11), so a value alone does not tell which kind it is.
     */
    public static final int TYPE_SUBTITLE = 0;

    public static final int CODE_SUBTITLE = 0;

    public static final int TYPE_STATIC_SUB = 1;

    /**
     * Equal to CODE_LEFT_TO_RIGHT (11), the lowest code that getType treats as dynamic.
     */
    public static final int TYPE_DYNAMIC = 11;

    /**
     * Every code from 11 to 19 is at or above getType's threshold of 11, so each one gives
     * TYPE_DYNAMIC.
     */
    public static final int CODE_LEFT_TO_RIGHT = 11;

    public static final int CODE_RIGHT_TO_LEFT = 12;

    public static final int CODE_BOTTOM_TO_TOP = 13;

    public static final int CODE_TOP_TO_BOTTOM = 14;

    public static final int CODE_ALPHA_SHOW = 15;

    public static final int CODE_SCALE = 16;

    public static final int CODE_STAR_WAR = 17;

    public static final int CODE_SCALE_WIDTH = 18;

    public static final int CODE_ROTATION = 19;

    /**
     * These are the stored JSON keys, used by both parse and toJson. LAYOUTY holds the text
     * "laouty", the same key used by the picture overlay classes.
     */
    private static final String COLOR = "color";

    private static final String SIZE = "size";

    private static final String CODE = "code";

    private static final String SHADORABLE = "shadorable";

    private static final String SHADORCOLOR = "shadorcolor";

    private static final String SCALE = "scale";

    private static final String POSITIONX = "positionX";

    private static final String POSITIONY = "positionY";

    private static final String WIDTH = "width";

    private static final String HEIGHT = "height";

    private static final String LAYOUTX = "layoutx";

    private static final String LAYOUTY = "laouty";

    private static final String TEXT = "text";

    /**
     * ttfName is stored under this key.
     */
    private static final String FFTFILENAME = "fftfilename";

    private static final String SCENE_WIDTH = "scenewidth";

    private static final String SCENE_HEIGHT = "sceneheight";

    /**
     * The rotation field is stored under this key.
     */
    private static final String SCENE_ROTATION = "scenerotation";

    private String mText;
    /**
     * These public style fields have no JSON key. A parse/toJson round trip resets them to these
     * defaults on a new object.
     */
    public Typeface mTypeFace = Typeface.DEFAULT_BOLD;
    public boolean mAntiAlias = true;
    public float mStrokeWidth = 2;
    public int mStrokeColor = Color.WHITE;
    public boolean mStrokeOnly = false;
    /**
     * 字幕默认黑色
     */
    private int mColor = Color.BLACK;
    /**
     * Size defaults to 60 when no constructor or parse sets it.
     */
    private int mSize = 60;
    /**
     * The default of 0 makes getType return TYPE_STATIC_SUB for a new object. A parsed object
     * without a "code" key gets -1 instead.
     */
    private int code;
    private boolean shadorable;
    private int shadorColor;
    /**
     * Scale starts at 1.0, the same fallback parse uses when "scale" is absent.
     */
    private double scale = 1.0d;
    private double positionX;
    private double positionY;
    private int layoutX;
    private int layoutY;
    private double picWidth;
    private double picHeight;
    private int sceneHeight;
    private int sceneWidth;
    private float rotation;
    /**
     * The default is "", and parse requires the "fftfilename" key to replace it.
     */
    private String ttfName = "";

    public SubtitleAddonInfo() {
    }

    /**
     * Leaves code at 0, scale at 1.0 and every position and size at zero.
     */
    public SubtitleAddonInfo(String text, int color, int size) {
        mText = text;
        mColor = color;
        mSize = size;
    }

    /**
     * Chains to the three-argument constructor, then sets typeface and anti-aliasing.
     */
    public SubtitleAddonInfo(String text, int color, int size, Typeface typeface, boolean antiAlias) {
        this(text, color, size);
        mTypeFace = typeface;
        mAntiAlias = antiAlias;
    }

    /**
     * Chains through both shorter constructors, then sets the stroke fields.
     */
    public SubtitleAddonInfo(String text, int color, int size, Typeface typeface, boolean antiAlias, float strokeWidth, int strokeColor, boolean strokeOnly) {
        this(text, color, size, typeface, antiAlias);
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
        mStrokeOnly = strokeOnly;
    }

    public int getCode() {
        return this.code;
    }

    public int getColor() {
        return this.mColor;
    }

    public int getLayoutX() {
        return this.layoutX;
    }

    public int getLayoutY() {
        return this.layoutY;
    }

    public double getPicHeight() {
        return this.picHeight;
    }

    public double getPicWidth() {
        return this.picWidth;
    }

    public double getPositionX() {
        return this.positionX;
    }

    public double getPositionY() {
        return this.positionY;
    }

    public float getRotation() {
        return this.rotation;
    }

    public double getScale() {
        return this.scale;
    }

    public int getSceneHeight() {
        return this.sceneHeight;
    }

    public int getSceneWidth() {
        return this.sceneWidth;
    }

    public int getShadorColor() {
        return this.shadorColor;
    }


    public int getSize() {
        return this.mSize;
    }


    /**
     * Maps a null text to "" so callers never get null here. toJson still reads the raw field.
     */
    public String getText() {
        if (this.mText == null) {
            return "";
        }
        return this.mText;
    }

    public String getTtfName() {
        return this.ttfName;
    }


    /**
     * Worked values: code -1 gives TYPE_SUBTITLE, code 0 gives TYPE_STATIC_SUB and code 15 gives
     * TYPE_DYNAMIC.
     */
    public int getType() {
        if (this.code == CODE_OLD) {
            return TYPE_SUBTITLE;
        }

        // Any code below 11 except -1 lands here, including other negatives such as -5.
        if (this.code < 11) {
            return TYPE_STATIC_SUB;
        }

        return TYPE_DYNAMIC;
    }

    public boolean isShadorable() {
        return this.shadorable;
    }

    /**
     * Null or empty input changes no field.
     */
    public void parse(String json) {
        if (!(TextUtils.isEmpty(json))) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Text is read first, so JSON without "text" changes no field at all. Only "code"
                // and "scale" are optional, and every other key must be present.
                mText = jsonObject.getString(TEXT);
                mColor = jsonObject.getInt(COLOR);
                mSize = jsonObject.getInt(SIZE);
                // optInt falls back to CODE_OLD when the key is missing, so JSON saved without a
                // code reads as TYPE_SUBTITLE.
                code = jsonObject.optInt(CODE, CODE_OLD);
                shadorable = jsonObject.getBoolean(SHADORABLE);
                shadorColor = jsonObject.getInt(SHADORCOLOR);
                // optDouble falls back to 1.0. The value goes straight into the field without
                // setScale's check, so a stored -0.5 is kept.
                scale = jsonObject.optDouble(SCALE, 1.0d);
                positionX = jsonObject.getDouble(POSITIONX);
                positionY = jsonObject.getDouble(POSITIONY);
                picWidth = jsonObject.getDouble(WIDTH);
                picHeight = jsonObject.getDouble(HEIGHT);
                // getInt truncates doubles. For example, 30.6 becomes 30.
                layoutX = jsonObject.getInt(LAYOUTX);
                layoutY = jsonObject.getInt(LAYOUTY);
                ttfName = jsonObject.getString(FFTFILENAME);
                sceneWidth = jsonObject.getInt(SCENE_WIDTH);
                sceneHeight = jsonObject.getInt(SCENE_HEIGHT);
                // The value is read as a double and narrowed to the float field.
                rotation = (float) jsonObject.getDouble(SCENE_ROTATION);
            } catch (JSONException e) {
                // The error is only printed, and fields set before the failing key stay updated.
                e.printStackTrace();
            }
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setLayoutX(int layoutX) {
        this.layoutX = layoutX;
    }

    public void setLayoutY(int layoutY) {
        this.layoutY = layoutY;
    }

    public void setPicHeight(double picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(double picWidth) {
        this.picWidth = picWidth;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Ignores negative input and keeps the previous value. Zero is accepted. For example,
     * setScale(-1) leaves 1.0 in place.
     */
    public void setScale(double scale) {
        if (scale < 0.0d) {
            return;
        }
        this.scale = scale;
    }

    public void setSceneHeight(int sceneHeight) {
        this.sceneHeight = sceneHeight;
    }

    public void setSceneWidth(int sceneWidth) {
        this.sceneWidth = sceneWidth;
    }

    public void setShadorColor(int shadorColor) {
        this.shadorColor = shadorColor;
    }

    
    public void setShadorable(boolean shadorable) {
        this.shadorable = shadorable;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTtfName(String ttfName) {
        this.ttfName = ttfName;
    }

    /**
     * Writes all seventeen keys parse reads, including code, so a round trip keeps the type
     * getType returns.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null mText leaves this key out. Because parse reads "text" first, parsing that
            // output changes nothing.
            jsonObject.put(TEXT, mText);
            jsonObject.put(COLOR, mColor);
            jsonObject.put(SIZE, mSize);
            jsonObject.put(CODE, code);
            jsonObject.put(SHADORABLE, shadorable);
            jsonObject.put(SHADORCOLOR, shadorColor);
            // put throws on a NaN or infinite double, and the method then returns null.
            jsonObject.put(SCALE, scale);
            jsonObject.put(POSITIONX, positionX);
            jsonObject.put(POSITIONY, positionY);
            jsonObject.put(WIDTH, picWidth);
            jsonObject.put(HEIGHT, picHeight);
            jsonObject.put(LAYOUTX, layoutX);
            jsonObject.put(LAYOUTY, layoutY);
            jsonObject.put(FFTFILENAME, ttfName);
            jsonObject.put(SCENE_WIDTH, sceneWidth);
            jsonObject.put(SCENE_HEIGHT, sceneHeight);
            // The float is widened to a double for put. A NaN rotation also ends in a null result.
            jsonObject.put(SCENE_ROTATION, rotation);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException.
        return null;
    }
}
