/*
 * Holds process-wide, mutable static timeline scale settings shared by every caller. The
 * milliseconds-per-pixel value converts between times and pixel lengths. A separate item width
 * steps up or down with zoom and is clamped.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.util.Log;

public class MediaConsts {
	public static float CurrentScale = 1.0f;
	public static int ITEM_WIDTH = 50;

	private static int MS_PER_PX = 20; // 默认20 意味着在这个缩放等级下，一个像素对应多少毫秒
	public static boolean SHOW_DIVIDER_FLAG = true;
	public final static int TICKER_TIME = 1000;

	public static int getMsPerPx() {
		return MS_PER_PX;
	}

	/** 在当前的缩放系数下时间轴 时间对应px*/
	public static int getPixelFromTime(int timems) {

		// Result truncates, e.g. 1000 ms at 20 ms/px gives 50 px.
		return (int) (timems / (float) MS_PER_PX);
	}

	/** 返回 当前的缩放系数下，每毫秒对应多少px*/
	public static float getPxPerMs() {
		return 1f / MS_PER_PX;
	}

	/** 返回 当前的缩放系数下，每秒对应多少px*/
	public static float getPxPerS() {
		return TICKER_TIME / (float) MS_PER_PX;
	}

	/** 在当前的缩放系数下 pxlength 对应的毫秒数*/
	public static int getTimeFromPixel(int pxlength) {
		return MS_PER_PX * pxlength;
	}

	/**
	 * Only the direction matters: any factor above 1 is one zoom-in step, anything else is one
	 * zoom-out step.
	 */
	public static void scaleWidth(float dst) {
		if (dst > 1) {
			zoomIn();
		} else {
			zoomOut();
		}

	}

	public static void setMsPerPx(int mSPerPx) {
		MS_PER_PX = mSPerPx;
		// Zero or negative input becomes 1, so the divisions in getPixelFromTime and getPxPerMs
		// never divide by zero.
		if (mSPerPx <= 0) {
			MS_PER_PX = 1;
		}
	}

	public static void zoomIn() {
		ITEM_WIDTH += 10;
		// Grows by 10 per step, capped at 100.
		if (ITEM_WIDTH > 100) {
			ITEM_WIDTH = 100;

		}
		Log.d("####", "放大  " + ITEM_WIDTH);
	}

	public static void zoomOut() {
		ITEM_WIDTH -= 10;
		// Shrinks by 10 per step, floored at 2.
		if (ITEM_WIDTH <= 2) {
			ITEM_WIDTH = 2;
		}
		Log.d("####", "缩小  " + ITEM_WIDTH);
	}

}
