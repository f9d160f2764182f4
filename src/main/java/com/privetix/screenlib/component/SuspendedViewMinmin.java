/*
 * Smallest floating recorder indicator, showing an icon layout on the left or right. Each time the
 * layout is chosen, it stores its left X in ViewSettings and starts a MinminAnimThread, which
 * receives this view along with its handler and icon fields. Touch handling and orientation
 * changes are delegated to MinminTouchListener and MinminOrientationListener. Unlike the other
 * panels, it registers no recorder callback; only the orientation listener follows attach and
 * detach.
 */
package com.privetix.screenlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.baselib.util.ScreenUtil;
import com.privetix.screenlib.Id;
import com.privetix.screenlib.Layout;
import com.privetix.screenlib.Styleable;
import com.privetix.screenlib.settings.ViewSettings;

public class SuspendedViewMinmin extends RelativeLayout {
	public SuspendedViewMinmin(Context context) {
		this(context, null);
	}

	public SuspendedViewMinmin(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.User);
		// Index 0 of the User attribute set can replace the default minimal layout.
		int layoutId = a.getResourceId(0, Layout.screenlib_com_recorder_screen_suspendminmin);
		setLayout(layoutId);
		a.recycle();
	}

	/**
	 * Package-private, as are iconViewRight and the animation fields, so that the animation thread
	 * and handler in this package can reach them.
	 */
	ImageView iconView;
	ImageView iconViewRight;
	private LinearLayout container;
	private LinearLayout recordingLayout;
	private LinearLayout recordingLayoutRight;
	private OrientationEventListener orientationListener;

	AnimationDrawable animation;
	AnimationDrawable animationRight;

	private void bindViews() {
		container = (LinearLayout) findViewById(Id.container);

		recordingLayout = (LinearLayout) findViewById(Id.child_min_recording);
		recordingLayoutRight = (LinearLayout) findViewById(Id.child_min_recording_r);

		iconView = (ImageView) findViewById(Id.child_min_icon);
		iconViewRight = (ImageView) findViewById(Id.child_min_icon_r);

	}

	private void bindListeners() {
		OnTouchListener touchListener = new MinminTouchListener(this);
		container.setOnTouchListener(touchListener);
		if (orientationListener != null) {
			orientationListener.disable();
		}
		// Any earlier orientation listener was disabled just above before this one replaced it,
		// and this one is enabled only if the device can detect orientation.
		orientationListener = new MinminOrientationListener(this,
				getContext());
		if (orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
		}
	}

	int side = 0;
	int state = 0;
	/**
	 * Created by a field initializer before the constructor body runs, so the handler exists
	 * before setLayout first starts the animation thread.
	 */
	Handler handler = new MinminHandler(this);

	/**
	 * State does not change the layout: cases 0 to 3 give the left icon layout and cases 16 to 19
	 * the right. Any other combination empties the container.
	 */
	private void updateChildView() {
		// state 占低位，side 为 0（左侧）或 16（右侧）
		int combination = this.state | this.side;
		container.removeAllViews();
		switch (combination) {
		case 0:
			container.addView(recordingLayout);
			break;
		case 1:
			container.addView(recordingLayout);
			break;
		case 2:
			container.addView(recordingLayout);
			break;
		case 3:
			container.addView(recordingLayout);
			break;
		case 16:
			container.addView(recordingLayoutRight);
			break;
		case 17:
			container.addView(recordingLayoutRight);
			break;
		case 18:
			container.addView(recordingLayoutRight);
			break;
		case 19:
			container.addView(recordingLayoutRight);
			break;
		default:
			break;
		}
		// During construction getWidth is 0, so the right side first stores the full screen width;
		// onSizeChanged later replaces it using the real width.
		int left = 0;
		if (side == 16) {
			left = ScreenUtil.getScreenWidth(getContext()) - getWidth();
		} else {
			left = 0;
		}
		ViewSettings.setMinminViewX(left);
		// A new animation thread starts on every call, which means once from setLayout and again
		// on every side change.
		startAnimation();
	}

	public void startAnimation() {
		new MinminAnimThread(this).start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (side == 16) {
			// For example, a screen 1080 wide with w = 120 gives a left X of 960.
			int left = ScreenUtil.getScreenWidth(getContext()) - w;
			ViewSettings.setMinminViewX(left);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (orientationListener != null && orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (orientationListener != null) {
			orientationListener.disable();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * updateChildView needs the bound views and also starts the first animation thread, and
	 * bindListeners runs after it.
	 */
	public void setLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this, true);
		bindViews();
		updateChildView();
		bindListeners();
	}

	/**
	 * A side change redraws the layout and so starts another animation thread; passing the current
	 * side does nothing.
	 */
	public void setSide(int side) {
		if (side != this.side) {
			this.side = side;
			updateChildView();
		}
	}

	/**
	 * Records the state only, because neither the layout choice nor the animation reads it here.
	 */
	public void setState(int state) {
		if (state != this.state) {
			this.state = state;
		}
	}
}
