/*
 * Java front for the native image routines in libeu.so, loaded from MediaLibray's library
 * directory when the class loads. Each instance's constructor passes the host package name to
 * native init, then colorConvert, processImage and addWatermark call into the library.
 */
package com.privetix.jallevo.media;

import android.graphics.Bitmap;

public class ImageFilter {
	public static final class ColorConvert {
		public static int YUV420sp2RGBA=1;
		public static int YUV420sp2BGRA=2;
		public static int ARGB2ABGR=3;
		public static int RGB5652BGRA=4;
		public static int BGRA2RGB565=5;
		public static int RGB5652ARGB=6;
		public static int RAW2ARGB=7;
		public static int RGB242ARGB=8;
		public static int RGBA2ARGB=9;
		public static int ABGR2ARGB=10;
		public static int BGRA2ARGB=11;
		public static int ARGBCOPY=12;
		public static int ARGB2BGRA=13;
	}
	static {
		System.load(MediaLibray.getConvContext().getSoFileDir() + "/libeu.so");
	}
	
	
	/**
	 * Runs native init on every construction, before any other call can reach the library.
	 */
	public ImageFilter(){
		init(MediaLibray.getHostPackageName());
	}
	public native boolean init(String pack);

	public native void colorConvert(byte[] src, byte[] dst, int width,
			int height, int pix);

	public native void processImage(Bitmap bmp, int effect);
	
	public native void addWatermark(Bitmap bmp, int type);
}
