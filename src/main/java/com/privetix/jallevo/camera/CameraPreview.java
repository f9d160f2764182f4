/*
 * Shows the camera preview on its surface and adds tap-to-focus. On a touch-down in auto or macro
 * focus mode it calls camera.autoFocus, starts the AutoFocusBox at the touch point, and starts a
 * Timer. Every 50 ms the Timer posts a redraw through the Handler until AutoFocusListener cancels
 * it and hides the box. The surface callbacks attach the camera to the holder, start the preview
 * and stop it. They use the started flag in CameraPreviewHelper so the preview is not started or
 * stopped twice. setCamera must run before surfaceCreated for the display to be attached there.
 */
package com.privetix.jallevo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 相机预览SurfaceView
 * 
 */
public class CameraPreview extends SurfaceView implements
		SurfaceHolder.Callback, FrameSizeListener {

	/**
	 * Filled in by setMaxFrameSize; onMeasure uses them only when both are greater than zero.
	 */
	private int maxWidth;
	private int maxHeight;

	private SurfaceHolder holder;
	private Camera camera;

	private AutoFocusBox focusIndicator;
	private AutoFocusListener autoFocusListener;
	/**
	 * True from a successful autoFocus call until onAutoFocus runs; it gates drawing of the box
	 * and blocks a second focus request.
	 */
	private boolean focusing = false;
	/**
	 * True only between surfaceCreated and surfaceDestroyed; touches outside that window are
	 * ignored.
	 */
	private boolean surfaceReady = false;
	private boolean autoFocusDisabled = false;

	/**
	 * Bound to the looper of the thread that builds the view; InvalidateTask runs on the Timer's
	 * own thread and posts refreshRunnable here so invalidate runs on that looper thread.
	 */
	private Handler handler;
	private Timer focusTimer;
	private Runnable refreshRunnable;

	private static final String TAG = "MyPreview";

	public CameraPreview(Context context) {

		super(context);

		holder = getHolder();
		holder.addCallback(this); // 添加SurfaceHolder的回调

		// deprecated setting, but required on Android versions prior to 3.0
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// SurfaceView skips onDraw by default, so this flag must be cleared for the focus box to
		// be painted.
		setWillNotDraw(false);

		// Prepare the Handler used by TimerTask
		handler = new Handler();

		// Prepare code for the Runnable that refreshes the View
		// 用以刷新UI界面
		refreshRunnable = new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		};

		focusIndicator = new AutoFocusBox(context);
		autoFocusListener = new AutoFocusListener();
	}

	// 禁止自动对焦
	public void disableAutoFocus() {
		autoFocusDisabled = true;
	}

	// 允许自动对焦
	public void enableAutoFocus() {
		autoFocusDisabled = false;
	}

	// 对焦过程中绘制对焦框
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (focusing) {
			focusIndicator.draw(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 若是最大宽和高都>0，则设置视图的长和宽
		if (maxWidth > 0 && maxHeight > 0) {

			// Replaces whatever size super computed from the parent's specs, so the view takes
			// exactly the frame size.
			setMeasuredDimension(maxWidth, maxHeight);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		/*
		 * 问题：当预览界面没有显示，直接touch屏幕，导致setParameters失败 通过如下几个判断，可以避免。
		 */
		if (autoFocusDisabled) {

			// Returning true consumes the touch, so nothing else reacts to it while focus is off
			// or the camera is not ready.
			return true;

		}

		if (camera == null) {

			return true;
		}

		if (!surfaceReady) { // 若surface未创建好，直接返回

			return true;

		}

		if (ev.getAction() == MotionEvent.ACTION_DOWN) { // 按键按下

			String focusMode = null;

			try {

				Camera.Parameters params = camera.getParameters(); // 获取相机参数
				focusMode = params.getFocusMode(); // 获取对焦模式

			} catch (Exception e) {

				return true;
			}

			if (focusMode == null) { // 若对焦模式为空，则直接返回

				return true;
			}

			if (!(focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
					|| focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO))) { // 若模式既不是自动对焦，也不是macro对焦

				// In other focus modes the touch is not consumed and no focus box is shown.
				return false;
			}

			if (focusing) { // 对焦过程中

				return true;
			}

			// 开始进行自动对焦
			try {

				// Called before focusing is set, so a throwing call leaves focusing false and
				// starts no timer.
				camera.autoFocus(autoFocusListener);

			} catch (Exception e) {
				return true;
			}

			focusing = true; // 正在对焦
			focusIndicator.start((int) ev.getX(), (int) ev.getY()); // 开始对焦

			invalidate(); // 进行刷新界面，使得按下的位置显示对焦小方框

			// 设置提示框每50ms，刷新一次
			focusTimer = new Timer();
			// First run at once, then every 50 ms; it keeps going until onAutoFocus cancels it.
			focusTimer.schedule(new InvalidateTask(), 0, 50);

			return false;

		} else {

			return false;
		}
	}

	// 设置相机
	public void setCamera(Camera newCamera) {
		camera = newCamera;
	}

	// 设置宽度和高度
	@Override
	public void setMaxFrameSize(int width, int height) {

		maxWidth = width;
		maxHeight = height;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		Log.d(TAG, "MyPreview surfaceChanged()");

		// With no camera set there is nothing to start.
		if (camera == null)
			;
		else {

			// 尚未开始预览时启动预览
			if (!CameraPreviewHelper.isStartedPreview()) {

				try {

					camera.startPreview();

					// The flag lives in CameraPreviewHelper, so a later surfaceChanged does not
					// restart a running preview and surfaceDestroyed knows to stop it.
					CameraPreviewHelper.setStartedPreview(true);

				} catch (Exception e) {
					CameraPreviewHelper.setStartedPreview(false);
				}
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		Log.d(TAG, "MyPreview surfaceCreated()");

		surfaceReady = true; // 设置预览可用

		try {

			// Without a camera at this point, the preview display is not attached by this
			// callback.
			if (camera != null)
				camera.setPreviewDisplay(this.holder);// 将surfaceHolder对象设置成相机的预览显示对象,即可以在此进行预览
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;

		if (camera != null) {
			if (CameraPreviewHelper.isStartedPreview()) {

				camera.stopPreview(); // 停止预览
				CameraPreviewHelper.setStartedPreview(false);
			}
		}
	}

	/**
	 * Runs on the Timer's thread and so only posts the redraw instead of calling invalidate
	 * itself.
	 */
	class InvalidateTask extends TimerTask {

		@Override
		public void run() {

			handler.post(refreshRunnable);
		}
	}

	// 刷新界面
	protected void refresh() {

		invalidate();

	}

	/**
	 * 自动对焦回调。对焦结束后停止刷新并隐藏对焦框
	 */
	public class AutoFocusListener implements Camera.AutoFocusCallback {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
				// Runs whether or not focus succeeded; the box disappears and the timer stops
				// either way.
				focusing = false;

				if (focusTimer != null) {
					focusTimer.cancel();
					focusTimer = null;
				}
				invalidate();

		}

	}

}
