/*
 * Wraps a PipClient and forwards each call with its arguments and result unchanged. init also
 * passes the host package name from MediaLibray.
 */
package com.privetix.jallevo.media;

public class CameraOnScreen {
	private PipClient mPip = null;
	
	public CameraOnScreen() {
		mPip = new PipClient();
	}
	
	public int init(int bgWidth, int bgHeight, 
			int pipWidth, int pipHeight, int pixelFormat, int loc, int pipLevel) {
		return mPip.init(MediaLibray.getHostPackageName(), bgWidth, bgHeight, pipWidth, pipHeight, 
				pixelFormat, loc, pipLevel);
	}
	
	public int readdata(byte[] data) {
		return mPip.readdata(data);
	}
	
	public int release() {
		return mPip.release();
	}
	
	public int writedata(byte[] data, int dataSize) {
		return mPip.writedata(data, dataSize);
	}
	
	public int writedata_withloc(byte[] data, int dataSize, int x, int y, int w, int h) {
		return mPip.writedata_withloc(data, dataSize, x, y, w, h);
	}
}
