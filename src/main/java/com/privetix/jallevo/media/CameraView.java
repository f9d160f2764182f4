/*
 * Shows a camera preview on a SurfaceView and, through native routines from libeu.so, turns each
 * preview frame into a four-byte-per-pixel buffer that can be decoded into bitmaps for effects or
 * copied out to a PreviewCallback. The surface callbacks drive the lifecycle: surfaceChanged
 * starts preview once initCameraParameters has sized the buffers and bitmaps, and surfaceDestroyed
 * stops preview and recycles them. Each frame takes this path: onPreviewFrame, then colorConvert
 * into mBaseBuffer, then an optional front-camera flip, then deliverAndDrawFrame, and after that
 * the single camera buffer is queued again. Two bitmaps take turns through mChainIdx, so one is
 * decoded while the other is shown. Touches are sorted into long-press down, long-press up and
 * short click by a delayed Runnable.
 */
package com.privetix.jallevo.media;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;

import com.privetix.jallevo.camera.AutoFocusBox;
import com.privetix.jallevo.camera.CameraPreviewHelper;
import com.privetix.jallevo.camera.FrameSizeListener;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback, FrameSizeListener {
	/**
	 * Camera ids compared with mCameraFlag; only FRONT_CAMERA changes behaviour, turning on
	 * flipping of frames.
	 */
	public static final class CameraType {
		public static int BACK_CAMERA = 2;
		public static int FRONT_CAMERA = 1;
	}

	/**
	 * Receives one frame per buffer handed over by addCallbackBuffer; the array passed is that
	 * same buffer, filled with the converted frame.
	 */
	public interface PreviewCallback {
		void onPreviewFrame(byte[] data);
	}

	/**
	 * Told where a touch on the preview is: a press held for the long-press time (down), the
	 * release of such a press (up), or the release of a shorter tap.
	 */
	public interface OnTouchPointListener {
		void onTouchPoint(int x, int y);
	}

	private final String TAG = "CameraView";

	static {
		// Loads the native library when the class loads, so the native methods below resolve; the
		// path comes from MediaLibray's conversion context.
		System.load(MediaLibray.getConvContext().getSoFileDir() + "/libeu.so");
	}

	private SurfaceHolder mHolder;
	private Context mContext;

	// decode
	private int mFrameWidth;
	private int mFrameHeight;
	private Bitmap mCacheBitmap;
	/**
	 * Two bitmaps used in turn: decode2 fills mCacheBitmapsChain[mChainIdx], then mChainIdx flips,
	 * so 1 - mChainIdx names the bitmap decoded last.
	 */
	private Bitmap[] mCacheBitmapsChain;
	private int mChainIdx;

	/**
	 * Any nonzero value makes deliverAndDrawFrame decode frames into the bitmap chain and lets
	 * draw() paint them; from 51 upward setEffect also sets a camera color effect.
	 */
	private int mEffect = 0;
	private Runnable mUpdater;
	private Handler mHandler;
	/**
	 * 1 makes deliverAndDrawFrame paint straight to the surface with drawBitmap; 2, which
	 * initCameraParameters sets again, leaves painting to draw() through invalidate.
	 */
	private int mPreviewModel = 2;
	/**
	 * True from a started autofocus until its callback; it blocks a second autoFoucs and makes the
	 * focus box draw.
	 */
	private boolean mIsAutoFocus = false;
	private Camera mCamera;
	private int mCameraFlag = CameraView.CameraType.BACK_CAMERA;
	/**
	 * The single buffer queued with the camera; with setPreviewCallbackWithBuffer the camera
	 * delivers frames only into queued buffers, so it must be requeued after each frame.
	 */
	private byte[] mBuffer;
	private boolean mIsPreviewing = false;
	private AutoFocusBox mAutoFocusBox;
	private MyAutoFocusCallback mMyAutoFocusCallback;
	private boolean bSurfaceCreated = false;
	/**
	 * Output of colorConvert at four bytes per pixel, and the data given to decode2 and to the
	 * PreviewCallback.
	 */
	private byte[] mBaseBuffer;
	private boolean bInit = false;
	/**
	 * Set by addCallbackBuffer and cleared after one frame is copied into it, so each handed-over
	 * buffer receives one frame.
	 */
	private byte[] mPreviewBuffer;
	private PreviewCallback mPreviewCallback;
	private int mMaxWidth;
	private int mMaxHeight;
	/**
	 * Monitor that pausePreview waits on for up to 200 ms; onPreviewFrame notifies it once it sees
	 * previewing has stopped.
	 */
	private Object mPausePreview;
	private OnTouchPointListener mLongClickDownListener;
	private OnTouchPointListener mLongClickUpListener;
	private OnTouchPointListener mShortClickUpListener;
	private boolean mLongPressed;
	private Runnable mLongPress;

	/**
	 * Calls getParameters on the camera passed in right away, so camera must not be null here;
	 * setCamera can replace it later.
	 */
	public CameraView(Context context, Camera camera) {
		super(context);
		mContext = context;
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.setWillNotDraw(false);

		mHandler = new Handler();
		mUpdater = new Runnable() {
			public void run() {
				updateView();
			}
		};

		init(MediaLibray.getHostPackageName());

		mCamera = camera;
		mCamera.getParameters();
		mAutoFocusBox = new AutoFocusBox(context);
		mMyAutoFocusCallback = new MyAutoFocusCallback();
		mRect = new Rect();
		mPausePreview = new Object();
	}

	/**
	 * Needs the frame size set by initCameraParameters. It checks free memory against two
	 * ARGB_8888 frames: for 640x480 that is 2*640*480*4 = 2,457,600 bytes, and with less it
	 * returns false so preview is not started. Bitmaps that already exist are kept.
	 */
	private boolean allocateCache() {
		if (mCacheBitmap == null)
			mCacheBitmap = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888);
		if (mCacheBitmapsChain == null) {
			long availMem = getAvailMemory();
			if (availMem < (2 * mFrameWidth * mFrameHeight * 4)) {
				Log.d("", "out of memory");
				return false;
			}
			mCacheBitmapsChain = new Bitmap[2];
			mCacheBitmapsChain[0] = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888);
			mCacheBitmapsChain[1] = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888);
			mChainIdx = 0;
		}
		return true;
	}

	/**
	 * In model 1 every frame is decoded and painted now; in model 2 frames are decoded only while
	 * an effect is set, and otherwise the view repaints only during autofocus to update the box.
	 * The frame then goes to the preview callback only if a buffer was handed over, through
	 * flipImage2 for the front camera and a plain copy otherwise.
	 */
	private void deliverAndDrawFrame(byte[] data) {
		if (mCacheBitmapsChain != null) {
			if (mPreviewModel == 1) {
				decode2(mCacheBitmapsChain[mChainIdx], data);
				mChainIdx = 1 - mChainIdx;
				drawBitmap();
			} else {
				if (mEffect != 0) {
					decode2(mCacheBitmapsChain[mChainIdx], data);
					mChainIdx = 1 - mChainIdx;
					this.invalidate();
				} else {
					if (mIsAutoFocus) {
						this.invalidate();
					}
				}
			}
		}
		if (mPreviewCallback != null) {
			if (mPreviewBuffer != null) {
				if (mCameraFlag == CameraView.CameraType.FRONT_CAMERA) {
					flipImage2(data, mPreviewBuffer, mFrameWidth, mFrameHeight, 0);
				} else {
					System.arraycopy(data, 0, mPreviewBuffer, 0, data.length);
				}
				mPreviewCallback.onPreviewFrame(mPreviewBuffer);
				// Dropping the reference makes later frames skip the callback until the consumer
				// hands over another buffer.
				mPreviewBuffer = null;
			}
		}

	}

	/**
	 * 绘制bitmap的目标区域
	 */
	private Rect mRect;

	/**
	 * Paints onto the surface outside the View draw pass: it clears it, scales the last decoded
	 * bitmap into mRect and overlays the focus box. lockCanvas returns null while the surface is
	 * not ready, and then the frame is skipped.
	 */
	private void drawBitmap() {
		if (mCacheBitmap != null) {
			Canvas canvas = this.getHolder().lockCanvas();
			if (canvas != null) {
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				int idx = 1 - mChainIdx;
				canvas.drawBitmap(mCacheBitmapsChain[idx], null, mRect, null);
				if (mIsAutoFocus) {
					mAutoFocusBox.draw(canvas);
				}
				this.getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}

	public native boolean init(String packageName);

	public native void decode(Bitmap bitmap, byte[] rawImageData);

	public native void decode2(Bitmap datBM, byte[] data);

	public native void colorConvert(byte[] src, byte[] dst, int imageWidth, int imageHeight, int colorflag);

	public native void flipImage(byte[] imageData, int imageWidth, int imageHeight, int flag);

	public native void flipImage2(byte[] src, byte[] dst, int imageWidth, int imageHeight, int flag);

	private long getAvailMemory() {// 获取android当前可用内存大小
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		Log.d("", "availMem:" + mi.availMem);
		return mi.availMem;
	}

	/**
	 * Sizes everything from the camera's current preview size and must run before frames arrive.
	 * Example: 640x480 in a 12-bit format gives bufSize 640*480*12/8 = 460,800 bytes and
	 * mBaseBuffer 640*480*4 = 1,228,800. Arrays that are already large enough are reused. Any
	 * failure returns false, and startPreview then leaves bInit false.
	 */
	private boolean initCameraParameters() {
		if (mCamera == null) {
			return false;
		}
		Log.d(TAG, "initCameraParameters...");
		Camera.Parameters mParameters;
		try {
			mParameters = mCamera.getParameters();
		} catch (Exception ex) {
			return false;
		}
		if (mParameters.getPreviewSize() == null) {
			return false;
		}
		mFrameWidth = mParameters.getPreviewSize().width;
		mFrameHeight = mParameters.getPreviewSize().height;
		int bufSize = mFrameWidth * mFrameHeight * ImageFormat.getBitsPerPixel(mParameters.getPreviewFormat()) / 8;
		if (mBuffer == null || mBuffer.length < bufSize)
			mBuffer = new byte[bufSize];
		mCamera.addCallbackBuffer(mBuffer);
		mCamera.setPreviewCallbackWithBuffer(this);
		int size = mFrameWidth * mFrameHeight * 4;
		if (mBaseBuffer == null || mBaseBuffer.length < size)
			mBaseBuffer = new byte[size];
		if (!allocateCache())
			return false;
		try {
			mCamera.setPreviewDisplay(getHolder());
			mPreviewModel = 2;
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Runs for each filled camera buffer. When previewing has stopped it wakes pausePreview and
	 * returns without requeuing mBuffer, so no more frames arrive until resumePreview queues it
	 * again.
	 */
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (!mIsPreviewing) {
			synchronized (mPausePreview) {
				mPausePreview.notify();
			}
			return;
		}
		colorConvert(data, mBaseBuffer, mFrameWidth, mFrameHeight, 2);
		if (mCameraFlag == CameraView.CameraType.FRONT_CAMERA)
			flipImage(mBaseBuffer, mFrameWidth, mFrameHeight, 1);
		deliverAndDrawFrame(mBaseBuffer);
		// Requeued only after mBaseBuffer has been produced from it, because it is the single
		// buffer the camera fills.
		if (mCamera != null)
			mCamera.addCallbackBuffer(mBuffer);
	}

	/**
	 * Clears the flag first, then waits up to 200 ms for the next frame callback to notice it and
	 * notify, so a frame in progress can finish before the callback is removed; a notify that
	 * comes before the wait begins is lost and the wait times out. It also resets the effect so
	 * draw() takes the plain path.
	 */
	public void pausePreview() {
		mIsPreviewing = false;
		synchronized (mPausePreview) {
			try {
				mPausePreview.wait(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (mCamera != null) {
			mCamera.setPreviewCallbackWithBuffer(null);
		}
		mEffect = 0;
		this.invalidate();
	}

	/**
	 * Does something only after initCameraParameters has allocated mBuffer; it requeues that
	 * buffer and attaches this view again as the buffer callback.
	 */
	public void resumePreview() {
		mIsPreviewing = true;
		if (mCamera != null && mBuffer != null) {
			mCamera.addCallbackBuffer(mBuffer);
			mCamera.setPreviewCallbackWithBuffer(this);
		}
	}

	/**
	 * Passing null detaches the callback and the display from the old camera; a non-null camera
	 * replaces the old one without touching it.
	 */
	public void setCamera(Camera c) {

		Log.v("CameraView.setCamera", "=" + String.valueOf(c != null));
		if (c == null && mCamera != null) {
			mCamera.setPreviewCallbackWithBuffer(null); // 取消CALLBACK
			try {
				mCamera.setPreviewDisplay(null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mCamera = c;
	}

	public void setCameraFlag(int cameraFlag) {
		mCameraFlag = cameraFlag;
	}

	/**
	 * Effects below 51 reset the camera's color effect to none, so only the native decode applies;
	 * if the camera refuses the parameters, that is ignored.
	 */
	public void setEffect(int iEffect) {
		if (mCamera == null)
			return;
		mEffect = iEffect;
		if (mEffect < 51) {
			Camera.Parameters pm = mCamera.getParameters();
			pm.setColorEffect(Camera.Parameters.EFFECT_NONE);
			try {
				mCamera.setParameters(pm);
			} catch (Exception ex) {
			}
		} else {
			setSystemEffect(iEffect);
		}
		this.invalidate();

	}



	/**
	 * Only 51 sets a value (negative); other values apply the parameters unchanged. Nothing
	 * happens when the camera does not list negative.
	 */
	private void setSystemEffect(int iEffect) {
		Camera.Parameters cPara = this.mCamera.getParameters();
		List<String> list = cPara.getSupportedColorEffects();
		if (list == null || !list.contains("negative")) {
			return;
		}
		if (iEffect == 51) {
			cPara.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
		}
		try {
			mCamera.setParameters(cPara);
		} catch (Exception ex) {

		}
	}

	/**
	 * bInit is true only when parameters were set up, which autoFoucs requires.
	 * CameraPreviewHelper holds a started flag shared beyond this view, so the camera is started
	 * only if that flag says it is not running, and a failure clears it.
	 */
	private void startPreview() {
		Log.v("CameraView", "CamaraState.isStartedPreview()=" + String.valueOf(CameraPreviewHelper.isStartedPreview()));
		bInit = false;
		if (!initCameraParameters()) {
			return;
		}
		bInit = true;
		if (mCamera != null) {
			if (!CameraPreviewHelper.isStartedPreview()) {
				try {
					mCamera.startPreview();
					mIsPreviewing = true;
					CameraPreviewHelper.setStartedPreview(true);
				} catch (Exception ex) {
					mIsPreviewing = false;
					CameraPreviewHelper.setStartedPreview(false);
				}
			}
		}
	}

	/**
	 * Stops the camera only when the shared flag says preview runs, then recycles both bitmap
	 * sets; allocateCache recreates them on the next start.
	 */
	public void stopPreview() {
		Log.v("CameraView", "CamaraState.isStartedPreview()=" + String.valueOf(CameraPreviewHelper.isStartedPreview()));
		Log.v("CameraView.mCamera", "mCamera != null=" + String.valueOf(mCamera != null));
		if ((mCamera != null)) {
			if (CameraPreviewHelper.isStartedPreview()) {
				mCamera.stopPreview();
				mIsPreviewing = false;
				CameraPreviewHelper.setStartedPreview(false);
			}
		}
		if (mCacheBitmap != null) {
			mCacheBitmap.recycle();
			mCacheBitmap = null;
		}
		if (mCacheBitmapsChain != null) {
			mCacheBitmapsChain[0].recycle();
			mCacheBitmapsChain[1].recycle();
			mCacheBitmapsChain = null;
		}

		System.gc();
	}

	protected void updateView() {
		invalidate();
	}

	/**
	 * Only records the surface; preview starts in surfaceChanged, which follows creation with the
	 * size.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		bSurfaceCreated = true;
	}

	/**
	 * Each size change reruns startPreview, which reads the preview size again; the shared started
	 * flag keeps it from starting a camera that is already running.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d(TAG, "call surfaceChanged event");
		startPreview();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "call surfaceDestroyed event");
		bSurfaceCreated = false;
		stopPreview();
	}

	/**
	 * Once setMaxFrameSize has given two positive sizes they replace the measured size; until then
	 * the normal measurement stands.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mMaxWidth > 0 && mMaxHeight > 0) {
			setMeasuredDimension(mMaxWidth, mMaxHeight);
		}
	}

	/**
	 * Hands over one buffer for the next frame; it must be at least as long as mBaseBuffer, or the
	 * copy in deliverAndDrawFrame throws.
	 */
	public void addCallbackBuffer(byte[] buffer) {
		mPreviewBuffer = buffer;
	}

	/**
	 * 自动对焦
	 * 
	 * @param x
	 * @param y
	 * @return 是否自动对焦成功
	 */
	public boolean autoFoucs(int x, int y) {
		// Refuses unless the camera is set, set up and its surface exists, auto focus is
		// supported, the current mode is auto or macro, and no focus is running. On success the
		// box shows at x, y until MyAutoFocusCallback clears mIsAutoFocus.
		if (mCamera == null)
			return false;
		if (!bInit)
			return false;
		if (!bSurfaceCreated)
			return false;
		List<String> fm;
		try {
			fm = mCamera.getParameters().getSupportedFocusModes();
		} catch (Exception ex) {
			return false;
		}
		if (fm == null)
			return false;
		if (!fm.contains(Camera.Parameters.FOCUS_MODE_AUTO))
			return false;
		String focusmode = mCamera.getParameters().getFocusMode();
		if (focusmode == null)
			return false;
		if (focusmode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || focusmode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
			if (mIsAutoFocus) {
				return false;
			}
			try {
				Log.v("CameraView", "autoFocus");
				mCamera.autoFocus(mMyAutoFocusCallback);
			} catch (Exception ex) {
				Log.v("CameraView", "autoFocus=faile");
				return false;
			}
			mAutoFocusBox.start(x, y);
			mIsAutoFocus = true;
			return true;
		}
		return false;
	}

	/**
	 * Called by the camera when focusing ends; it repaints when there is no effect or a camera
	 * effect (51 up), and allows the next autoFoucs.
	 */
	public class MyAutoFocusCallback implements Camera.AutoFocusCallback {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (mEffect == 0 || mEffect >= 51)
				invalidate();
			mIsAutoFocus = false;

		}

	}

	/**
	 * Shows the last decoded bitmap, scaled over mRect, only when an effect is set in model 2 and
	 * the bitmaps exist; otherwise the normal view draw runs.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (mEffect == 0 || mPreviewModel != 2 || mCacheBitmapsChain == null)
			super.draw(canvas);
		else {
			int idx = 1 - mChainIdx;
			canvas.drawBitmap(mCacheBitmapsChain[idx], null, mRect, null);
		}
		if (mIsAutoFocus)
			mAutoFocusBox.draw(canvas);
	}

	/**
	 * Sets both the measured size and the draw target, so decoded bitmaps are scaled to fill this
	 * box.
	 */
	@Override
	public void setMaxFrameSize(int maxWidth, int maxHeight) {
		mMaxWidth = maxWidth;
		mMaxHeight = maxHeight;
		mRect.set(0, 0, mMaxWidth, mMaxHeight);
		Log.d(TAG, "set maxWidth: " + mMaxWidth + " maxHeight:" + mMaxHeight);
	}

	public void setPreviewCallback(PreviewCallback previewCallback) {
		mPreviewCallback = previewCallback;
	}

	public void setOnLongClickDownListener(OnTouchPointListener listener) {
		mLongClickDownListener = listener;
	}

	public void setOnLongClickUpListener(OnTouchPointListener listener) {
		mLongClickUpListener = listener;
	}

	public void setOnShortClickUpListener(OnTouchPointListener listener) {
		mShortClickUpListener = listener;
	}

	/**
	 * A press turns long once held for the long-press time; its release, or a cancelled gesture,
	 * is then a long click's up. A release before that is a short click.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLongPressed = false;
			// A new Runnable for each press captures the down point, so the long-press down
			// reports where the finger first touched, while up reports the release point.
			mLongPress = new Runnable() {
				public void run() {
					mLongPressed = true;
					if (mLongClickDownListener != null) {
						mLongClickDownListener.onTouchPoint(x, y);
					}
				}
			};
			mHandler.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_UP:
			mHandler.removeCallbacks(mLongPress);
			if (mLongPressed) {
				if (mLongClickUpListener != null) {
					mLongClickUpListener.onTouchPoint(x, y);
				}
			} else if (mShortClickUpListener != null) {
				mShortClickUpListener.onTouchPoint(x, y);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mHandler.removeCallbacks(mLongPress);
			if (mLongPressed && mLongClickUpListener != null) {
				mLongClickUpListener.onTouchPoint(x, y);
			}
			break;
		default:
			break;
		}
		// Consumes every event so the rest of the gesture keeps arriving here.
		return true;
	}

	/**
	 * Lets the view go once it is off the screen: the pending long press, the listeners, the frame
	 * buffers and the decoded pictures.
	 */
	public void destroy() {
		mHandler.removeCallbacks(mLongPress);
		mHandler.removeCallbacks(mUpdater);
		mLongClickDownListener = null;
		mLongClickUpListener = null;
		mShortClickUpListener = null;
		mPreviewCallback = null;
		// Also recycles the bitmaps; the camera itself is not released here.
		stopPreview();
		mBuffer = null;
		mBaseBuffer = null;
		mPreviewBuffer = null;
	}
}
