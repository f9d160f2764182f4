/*
 * Integer rectangle stored as a public, mutable origin point plus a size. The edges are computed
 * on each call, so changing origin or size moves them at once.
 */
package com.privetix.meditor.model;

public class IntRect {
	public IntPoint origin;
	public IntSize size;

	public int getLeft() {
		return origin.x;
	}
	public int getRight() {
		// The right edge is origin plus width: x=10 and width=5 give 15.
		return origin.x+size.width;
	}
	public int getTop() {
		return origin.y;
	}
	public int getBottom() {
		return origin.y+size.height;
	}
	public int getWidth()
	{
		return size.width;
	}
	public int getHeight()
	{
		return size.height;
	}

	@Override
	public String toString()
	{
		// Formats as [x, y, width, height], for example [10, 20, 5, 8].
		StringBuffer sb = new StringBuffer("[");
		sb.append(origin.x+", ");
		sb.append(origin.y+", ");
		sb.append(size.width+", ");
		sb.append(size.height+"]");
		return sb.toString();
	}

	public IntRect(){
		origin = new IntPoint();
		size = new IntSize();
	}
	/**
	 * Deep copy: new IntPoint and IntSize objects, so later edits to either rectangle don't reach
	 * the other.
	 */
	public IntRect(IntRect other){
		origin = new IntPoint(other.origin);
		size = new IntSize(other.size);
	}
	public IntRect(int x, int y, int width, int height){
		origin = new IntPoint(x, y);
		size = new IntSize(width, height);
	}
}
