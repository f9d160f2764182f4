/*
 * RGBA color with float channels in the 0–1 range. It can be built from an Android color int or
 * string and written out as a four-element JSON array in r, g, b, a order.
 */
package com.privetix.meditor.model;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;

public class RgbaColor{
	public RgbaColor(float r, float g, float b, float a){
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
	public RgbaColor(){
		// The default is opaque white.
		r = 1.0f;
		g = 1.0f;
		b = 1.0f;
		a = 1.0f;
	}
	public static RgbaColor parseColor(int a){
		int r = Color.red(a);
		int g = Color.green(a);
		int b = Color.blue(a);
		// Each channel is scaled from 0–255 down to 0–1, so 255 becomes 1.0. The int's own alpha
		// is dropped and alpha is always 1.
		return new RgbaColor(r/255.f, g/255.f, b/255.f, 1.0f);
	}
	public static RgbaColor parseColor(String a){
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse.
		int c = Color.parseColor(a);
		return parseColor(c);
	}

	public JSONArray toJSONArray(){
		JSONArray j = new JSONArray();
		try{
			j.put(r);
			j.put(g);
			j.put(b);
			j.put(a);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return j;
	}
	public RgbaColor(RgbaColor other){
		r = other.r;
		g = other.g;
		b = other.b;
		a = other.a;
	}
	public float r;
	public float g;
	public float b;
	public float a;
}
