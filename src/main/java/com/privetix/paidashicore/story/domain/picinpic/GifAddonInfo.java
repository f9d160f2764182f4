/*
 * Holds where a GIF overlay sits, how big it is and how it plays, and converts these values to and
 * from a flat JSON object. parse reads each field from a JSON string and toJson writes the fields
 * back under the same key constants, so toJson output is valid parse input. Both methods catch
 * JSONException, print it and carry on. No exception reaches the caller, and a failure shows only
 * as partly updated fields or a null string.
 */
package com.privetix.paidashicore.story.domain.picinpic;

import android.text.TextUtils;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GifAddonInfo extends AddonInfo {

	/**
	 * These keys form the stored format, and parse and toJson both use them. If a key changes,
	 * JSON saved under the old key no longer loads, because parse fails on that key.
	 */
	private static final String POSITIONX = "positionX";
	private static final String POSITIONY = "positionY";
	private static final String GIFFILE = "giffile";
	private static final String GIFMOVFILE = "gifmovfile";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static final String LAYOUTX = "layoutx";
	/**
	 * The key text is "laouty" as it stands. PIPAddonInfo and SubtitleAddonInfo use the same text
	 * for their layout Y value.
	 */
	private static final String LAYOUTY = "laouty";
	private static final String LAYOUTWIDTH = "layoutwidth";
	private static final String LAYOUTHEIGHT = "layoutheight";
	private static final String OLDERTIMERIGHT = "olderTimeRight";
	/**
	 * This key is in capitals, unlike the others. JSONObject lookups are case-sensitive, so
	 * "isLoop" would not match it.
	 */
	private static final String ISLOOP = "ISLOOP";
	private static final String ROTATION = "rotation";
	private static final String SCANLEWH = "scaleWH";

    /**
     * The double position is kept apart from the integer layout box below. Both are stored, and
     * neither is computed from the other here.
     */
    private double positionX;
    private double positionY;
    /**
     * gif地址
     */
	private String gifFile = "";
    /**
     * 透明动画地址
     */
	private String gifMovFile = "";
    /**
     * 宽度
     */
	private double gifWidth;
    /**
     * 高度
     */
	private double gifHeight;
    /**
     * 翻转角度
     */
    private double rotation;
    /**
     *缩放比例
     */
    private double scaleWH = 1.0;
	/**
	 * parse reads these with getInt, which truncates a JSON double. For example, 12.7 becomes 12.
	 */
	private int layoutX;
	private int layoutY;
	private int layoutWidth;
	private int layoutHeight;
	private int olderTimeRight;
	private boolean isLoop;

    public String getGifFile() {
        return this.gifFile;
    }

    public double getGifHeight() {
        return this.gifHeight;
    }

    public String getGifMovFile() {
        return this.gifMovFile;
    }

    public double getGifWidth() {
        return this.gifWidth;
    }

    public int getLayoutHeight() {
        return this.layoutHeight;
    }

    public int getLayoutWidth() {
        return this.layoutWidth;
    }

    public int getLayoutX() {
        return this.layoutX;
    }

    public int getLayoutY() {
        return this.layoutY;
    }

    public int getOlderTimeRight() {
        return this.olderTimeRight;
    }

    public double getPositionX() {
        return this.positionX;
    }

    public double getPositionY() {
        return this.positionY;
    }

    public double getRotation() {
        return this.rotation;
    }

    public double getScaleWH() {
        return this.scaleWH;
    }

    public boolean isLoop() {
        return this.isLoop;
    }

    /**
     * On null or empty input (TextUtils.isEmpty) nothing changes, so fields keep their current
     * values, such as the "" file defaults and scaleWH 1.0.
     */
    public void parse(String json) {
    	 if (!(TextUtils.isEmpty(json))) {
	         try {
	             // All fourteen keys are read with get methods, so each one is required. A missing
	             // or mistyped key throws on its own line: fields read before it are already
	             // updated and later ones keep their old values. For example, JSON without
	             // "rotation" sets every field except rotation.
	             JSONObject jsonObject = new JSONObject(json);

	             positionX = jsonObject.getDouble(POSITIONX);
	             positionY = jsonObject.getDouble(POSITIONY);
	             gifFile= jsonObject.getString(GIFFILE);
	             gifMovFile= jsonObject.getString(GIFMOVFILE);
	             gifWidth = jsonObject.getDouble(WIDTH);
	             gifHeight= jsonObject.getDouble(HEIGHT);
	             scaleWH =jsonObject.getDouble(SCANLEWH);
	             layoutX = jsonObject.getInt(LAYOUTX);
	             layoutY = jsonObject.getInt(LAYOUTY);
	             layoutWidth = jsonObject.getInt(LAYOUTWIDTH);
	             layoutHeight = jsonObject.getInt(LAYOUTHEIGHT);
	             olderTimeRight = jsonObject.getInt(OLDERTIMERIGHT);
	             isLoop = jsonObject.getBoolean(ISLOOP);
	             rotation =jsonObject.getDouble(ROTATION);
            } catch (JSONException e) {
                // The error is only printed, so the caller cannot tell a failed parse from a
                // successful one.
                e.printStackTrace();
            }
        }
   }

    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;
    }

    public void setGifHeight(double gifHeight) {
        this.gifHeight = gifHeight;
    }

    public void setGifMovFile(String gifMovFile) {
        this.gifMovFile = gifMovFile;
    }

    public void setGifWidth(double gifWidth) {
        this.gifWidth = gifWidth;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setLayoutX(int layoutX) {
        this.layoutX = layoutX;
    }

    public void setLayoutY(int layoutY) {
        this.layoutY = layoutY;
    }

    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOlderTimeRight(int olderTimeRight) {
        this.olderTimeRight = olderTimeRight;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public void setScaleWH(double scaleWH) {
        this.scaleWH = scaleWH;
    }

    /**
     * Writes the same fourteen keys that parse reads, so the string parses back into this class.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            // put throws JSONException for a NaN or infinite double. If any position, size, scale
            // or rotation value is NaN or infinite, the method returns null.
            jsonObject.put(POSITIONX, positionX);
            jsonObject.put(POSITIONY, positionY);
            // If gifFile is null, put leaves the key out. parse of that output then stops at
            // "giffile" and keeps only positionX and positionY.
            jsonObject.put(GIFFILE, gifFile);
            jsonObject.put(GIFMOVFILE, gifMovFile);
            jsonObject.put(WIDTH, gifWidth);
            jsonObject.put(HEIGHT, gifHeight);
            jsonObject.put(SCANLEWH, scaleWH);
            jsonObject.put(LAYOUTX, layoutX);
            jsonObject.put(LAYOUTY, layoutY);
            jsonObject.put(LAYOUTWIDTH, layoutWidth);
            jsonObject.put(LAYOUTHEIGHT, layoutHeight);
            jsonObject.put(OLDERTIMERIGHT, olderTimeRight);
            jsonObject.put(ISLOOP, isLoop);
            jsonObject.put(ROTATION, rotation);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    	// Reached only after a JSONException, so callers must handle a null result.
    	return null;
    }   
}
