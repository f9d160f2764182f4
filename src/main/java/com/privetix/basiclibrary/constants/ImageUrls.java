/*
 * Plain holder of six public mutable strings, one per image size, with no logic.
 */
package com.privetix.basiclibrary.constants;

public class ImageUrls{
	public String small;

	public String normal;
	/**
	 * 尺寸48*48
	 */
	public String _48;

	public String big;

	public String middle;

	public String big200;

}
