/*
 * Simulates a camera with no hardware: openCamera starts a background thread that fills one reused
 * byte array with a moving test pattern about every 66 ms and hands it to the preview callback
 * given to the constructor. The constructor sets the format to NV12, so frames come from the YUV
 * generator at 640x480; the RGBA generator serves COLOR_RGBA. releaseCamera clears the thread's
 * run flag, so the loop ends after its current frame and sleep. releaseCamera needs a prior
 * openCamera, because it calls through mProducer.
 */
package com.privetix.meditor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

public class SimCameraImpl implements ICamera {

	public static final int COLOR_NV12 = 21;
	public static final int COLOR_NV21 = 19;
	public static final int COLOR_RGBA = 1;
	public static final int COLOR_YUV420P = 2;

	private static final String TAG = SimCameraImpl.class.getName();
	private int mWidth = 640;
	private int mHeight = 480;
	private int mColor = COLOR_RGBA;
	private Producer mProducer;
	private ICamera.PreviewCallback mPreviewCallback;

	
	private interface FrameGenerator {
		void fillFrame(byte[] buffer, int w, int h, int frames);
	}
	
	private class RGBAGenerator implements FrameGenerator {

		@Override
		public void fillFrame(byte[] buffer, int w, int h, int frames) {
			// The blue block steps through eight positions: frames 0–3 move it right along the top
			// half, and frames 4–7 move it back left along the bottom half. For example, with
			// w=640, h=480 and frames=5: ex=5, x=(7-5)*160=320 and y=240, so a 160x240 block
			// covers columns 320–479 of rows 240–479.
			int ex = frames % 8;
			int x = 0, y = 0;
			if ( ex < 4 ){
				x = ex * (w / 4);
				y = 0;
			} else {
				x = (7-ex) * (w / 4);
				y = h / 2;
			}
			int size1 = w / 4, size2 = h / 2;
			

			//  gen rgb pattern
			for ( int i = 0; i < h; i++ ){
				for ( int j = 0; j < w; j++ ){
					// Each pixel takes four bytes in R, G, B, A order, so pixel (i, j) starts at
					// (i*w+j)*4.
					int offset = (i * w + j) * 4;
					//  red : 0xFF 0x00 0x00 0xFF
					//  blue: 0x00 0x00 0xE1 0xFF
					buffer[offset + 3] = (byte) 0xFF;
					if ( i >= y && i < (y + size2) && j >= x && j < (x + size1) ){
						buffer[offset + 0] = 0x00;
						buffer[offset + 1] = 0x00;
						buffer[offset + 2] = (byte) 0xE1;
					} else {
						buffer[offset + 0] = (byte) 0xFF;
						buffer[offset + 1] = 0x00;
						buffer[offset + 2] = 0x00;
					}
				}
			}
		}
	}
	
	//  YUV 4:2:0 test pattern with interleaved chroma
	private class YUVGenerator implements FrameGenerator {

		@Override
		public void fillFrame(byte[] buffer, int w, int h, int frames) {
			//  gen yuv pattern
			//  y
			for ( int i = 0; i < h; i++ ){
				for ( int j = 0; j < w; j++ ){
					// Luma is a diagonal ramp that shifts by 3 each frame; the byte cast wraps it
					// modulo 256.
					buffer[i * w + j] = (byte)(i + j + frames * 3);
				}
			}
			
			// Chroma follows the w*h luma bytes as h/2 rows of w bytes of interleaved pairs, for
			// w*h*3/2 in total, which is the size Producer allocates for NV12.
			int offset = w * h;
			//  uv
			for ( int i = 0; i < h / 2; i++ ){
				for ( int j = 0; j < w; j += 2 ){
					buffer[offset + i * w + j] = (byte) (128 + i + frames * 2);
					buffer[offset + i * w + j + 1] =(byte) (64 + j + frames * 5);
				}
			}
		}
		
	}
	
	
	private final class Producer extends Thread {

		/**
		 * It is volatile so that close(), called from another thread, is seen by the loop in run.
		 */
		private volatile boolean mStarted = false;
		private byte[] mBuffer;
		private FrameGenerator mGenerator;
		int mWidth;
		int mHeight;
		int mFrames;
		
		public Producer(int w, int h, int color){
			if ( color == COLOR_RGBA ){
				mBuffer = new byte[w * h * 4];
				mGenerator = new RGBAGenerator();
			} else if ( color == COLOR_NV12 ) {
				// w*h*12/8 is 12 bits per pixel: 640*480 gives 460800 bytes, where RGBA needs
				// 1228800.
				mBuffer = new byte[w * h * 12 / 8];
				mGenerator = new YUVGenerator();
			}else {
				//  todo: other color format
				Log.e(TAG, "error color format " + color);
			}
			this.mWidth = w;
			this.mHeight = h;
			this.mFrames = 0;
		}
		
		public void close(){
			mStarted = false;
		}
		
		public void open(){
			mStarted = true;
			super.start();
		}
		
		@Override
		public void run() {

			while ( mStarted ){

				mGenerator.fillFrame(mBuffer, this.mWidth, this.mHeight, mFrames);
				mFrames++;
				// The callback runs on this thread and receives the same array every time; the
				// next pass overwrites its contents.
				mPreviewCallback.OnPreviewFrame(mBuffer);
				
				//  sleep 66 ms
				try {
					// 66 ms per frame gives roughly 15 frames per second. An interrupt is only
					// printed and does not end the loop; only close() does.
					Thread.sleep(66);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			
		}
		
	}
	

	public SimCameraImpl(PreviewCallback callback) {
		mColor = COLOR_NV12;
		mPreviewCallback = callback;
		
	}
	
	@Override
	public boolean openCamera(boolean front, SurfaceTexture texture) {
		
		return false;
	}

	@Override
	public boolean openCamera() {
		mProducer = new Producer(this.mWidth, this.mHeight, this.mColor);
		mProducer.open();
		return true;
	}

	@Override
	public void releaseCamera() {
		
		mProducer.close();
		mProducer = null;
	}

	@Override
	public Camera getCamera() {
		
		return null;
	}

	@Override
	public void switchCamera(boolean front) {
		
	}

	@Override
	public int GetWidth() {
		
		return this.mWidth;
	}

	@Override
	public int GetHeight() {
		
		return this.mHeight;
	}

	@Override
	public int GetColorFormat() {
		
		return this.mColor;
	}

}
