/*
 * Holds where a still-image overlay sits, how big it is and how it plays, and converts these
 * values to and from flat JSON. It has the same shape as GifAddonInfo but keeps a single
 * imageFile, has no scale and stores twelve keys. parse and toJson use string literals that match
 * the constants. A change to one key has to be made in both methods.
 */
package com.privetix.paidashicore.story.domain.picinpic;

import android.text.TextUtils;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PIPAddonInfo extends AddonInfo {
	/**
	 * parse and toJson repeat these texts as literals. Editing a constant here alone changes
	 * neither the key that is read nor the key that is written.
	 */
	private static final String POSITIONX = "positionX";
	private static final String POSITIONY = "positionY";
	private static final String IMAGEFILE = "imagefile";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static final String LAYOUTX = "layoutx";
	/**
	 * The text is "laouty" as it stands, the same key GifAddonInfo and SubtitleAddonInfo use.
	 */
	private static final String LAYOUTY = "laouty";
	private static final String LAYOUTWIDTH = "layoutwidth";
	private static final String LAYOUTHEIGHT = "layoutheight";
	private static final String OLDERTIMERIGHT = "olderTimeRight";
	private static final String ISLOOP = "ISLOOP";
	private static final String ROTATION = "rotation";
	private double positionX;
	private double positionY;
	/**
	 * The default is "", so toJson writes this key unless the setter has stored null.
	 */
	private String imageFile = "";
	private double picWidth;
	private double picHeight;
	private int layoutX;
	private int layoutY;
	private int layoutWidth;
	private int layoutHeight;
	private int olderTimeRight;
	private boolean isLoop;
	private double rotation;

    public String getImageFile() {
        return this.imageFile;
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

    public double getRotation() {
        return this.rotation;
    }

    public boolean isLoop() {
        return this.isLoop;
    }

    /**
     * Null or empty input leaves every field unchanged.
     */
    public void parse(String json) {
    	 if (!(TextUtils.isEmpty(json))) {
	         try {
	             // All twelve keys are required. A missing key throws on its own line and leaves
	             // later fields unchanged. For example, JSON without "ISLOOP" sets the first ten
	             // fields and keeps the old isLoop and rotation.
	             JSONObject jsonObject = new JSONObject(json);

	             this.positionX = jsonObject.getDouble("positionX");
	             this.positionY = jsonObject.getDouble("positionY");
	             this.imageFile = jsonObject.getString("imagefile");
	             this.picWidth = jsonObject.getDouble("width");
	             this.picHeight = jsonObject.getDouble("height");
	             // getInt truncates a double value. For example, 40.9 is stored as 40.
	             this.layoutX = jsonObject.getInt("layoutx");
	             this.layoutY = jsonObject.getInt("laouty");
	             this.layoutWidth = jsonObject.getInt("layoutwidth");
	             this.layoutHeight = jsonObject.getInt("layoutheight");
	             this.olderTimeRight = jsonObject.getInt("olderTimeRight");
	             this.isLoop = jsonObject.getBoolean("ISLOOP");
	             this.rotation = jsonObject.getDouble("rotation");
	         } catch (JSONException e) {
	             // The error is only printed, and the caller gets no signal that parsing failed.
	             e.printStackTrace();
	         }
         }
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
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

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    /**
     * Writes the same twelve keys parse reads, with the same literal texts.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
        	// A NaN or infinite double makes put throw, and the method then returns null.
        	jsonObject.put("positionX", positionX);
        	jsonObject.put("positionY", positionY);
        	// A null imageFile omits this key. parse of the result then stops after positionX and
        	// positionY.
        	jsonObject.put("imagefile", imageFile);
        	jsonObject.put("width", picWidth);
        	jsonObject.put("height", picHeight);
        	jsonObject.put("layoutx", layoutX);
        	jsonObject.put("laouty", layoutY);
        	jsonObject.put("layoutwidth", layoutWidth);
        	jsonObject.put("layoutheight", layoutHeight);
        	jsonObject.put("olderTimeRight", olderTimeRight);
        	jsonObject.put("ISLOOP", isLoop);
        	jsonObject.put("rotation", rotation);
        	return jsonObject.toString();
        	
        } catch (JSONException e) {
        	e.printStackTrace();
        }
    	// Reached only when a put threw.
    	return null;
    }    
}
