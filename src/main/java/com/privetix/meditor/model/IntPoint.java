/*
 * Mutable integer x/y pair; IntRect duplicates these through the copy constructor.
 */
package com.privetix.meditor.model;

public class IntPoint {
	public int x;
	public int y;
	
	public IntPoint(int x_, int y_){
		x = x_;
		y = y_;
	}
	
	public IntPoint(){
		x = 0;
		y = 0;
	}
	
	public IntPoint(IntPoint other){
		x = other.x;
		y = other.y;
	}
}
