/*
 * Mutable width/height pair; IntRect adds these to its origin to get the right and bottom edges.
 */
package com.privetix.meditor.model;

public class IntSize {
	public int width;
	public int height;
	
	public IntSize(int w, int h){
		width = w;
		height = h;
	}
	
	public IntSize(){
		width = 0;
		height = 0;
	}
	
	public IntSize(IntSize other){
		width = other.width;
		height = other.height;
	}
}
