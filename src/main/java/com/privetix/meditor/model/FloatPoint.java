/*
 * Mutable float x/y pair that defaults to the origin and has a copying constructor.
 */
package com.privetix.meditor.model;

public class FloatPoint {
	public float x;
	public float y;
	
	public FloatPoint(float x_, float y_){
		x = x_;
		y = y_;
	}
	
	public FloatPoint(){
		x = 0.0f;
		y = 0.0f;
	}
	
	public FloatPoint(FloatPoint other){
		x = other.x;
		y = other.y;
	}
}
