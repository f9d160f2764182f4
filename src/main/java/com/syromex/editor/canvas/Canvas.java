/*
 * Static helpers that pack a foreground rectangle and a background setting into an AttributeMap,
 * then hand its string form to native code.
 */
package com.syromex.editor.canvas;

import com.syromex.editor.attribute.AttributeMap;
import com.syromex.editor.common.Color4F;

public class Canvas {
	public static void setCanvasWithFuzzy(int x, int y, int width, int height, int fuzzy) {
		AttributeMap atts = new AttributeMap();
		atts.putInt("fg_origin_x", x);
		atts.putInt("fg_origin_y", y);
		atts.putInt("fg_width", width);
		atts.putInt("fg_height", height);
		atts.putInt("bg_blur", fuzzy);
		nativeSetAttribute(atts.toString());
	}
	
	public static void setCanvasWithColor(int x, int y, int width, int height, int color) {
		AttributeMap atts = new AttributeMap();
		atts.putInt("fg_origin_x", x);
		atts.putInt("fg_origin_y", y);
		atts.putInt("fg_width", width);
		atts.putInt("fg_height", height);
		// The color goes through Color4F.parseColor and is stored under the same bg_blur key that
		// setCanvasWithFuzzy fills with an int.
		atts.putColor4F("bg_blur", Color4F.parseColor(color));
		nativeSetAttribute(atts.toString());
	}
    
    /**
     * att:
     * fg_origin_x
     * fg_origin_y
     * fg_width
     * fg_height
     * bg_blur
     */
    private native static int nativeSetAttribute(String json);
}
