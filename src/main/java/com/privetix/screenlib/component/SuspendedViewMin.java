/*
 * Floating recorder panel in a compact form that shows a recording layout with elapsed-time text
 * on either the left or the right. Only side affects which layout appears. After each layout
 * choice, and whenever the size changes on the right side, it stores the panel's left X in
 * ViewSettings. A record callback on RecordEventCenter and an orientation listener are registered
 * when bound and on attach, and removed on detach. Touch dragging and these callbacks are handled
 * by the MinTouchListener, MinCallback and MinOrientationListener helpers, which receive this
 * view.
 */
package com.privetix.screenlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.baselib.util.ScreenUtil;
import com.privetix.screenlib.Id;
import com.privetix.screenlib.Layout;
import com.privetix.screenlib.Styleable;
import com.privetix.screenlib.recorder.RecordEventCenter;
import com.privetix.screenlib.settings.ViewSettings;

public class SuspendedViewMin extends RelativeLayout {
	public SuspendedViewMin(Context context) {
		this(context, null);
	}

	public SuspendedViewMin(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.User);
		// Index 0 of the User attribute set can override the default compact layout.
		int layoutId = a.getResourceId(0, Layout.screenlib_com_recorder_screen_suspendmin);
		setLayout(layoutId);
		a.recycle();
	}

	/**
	 * Package-private, as is timeTextRight, so that helpers such as the record callback can reach
	 * the time text on both sides.
	 */
	TextView timeText;
	TextView timeTextRight;
	private LinearLayout container;
	private LinearLayout recordingLayout;
	private LinearLayout recordingLayoutRight;
	private OrientationEventListener orientationListener;
	private MinCallback recordCallback;

	private void bindViews() {
		container = (LinearLayout) findViewById(Id.container);

		recordingLayout = (LinearLayout) findViewById(Id.child_min_recording);
		recordingLayoutRight = (LinearLayout) findViewById(Id.child_min_recording_r);

		timeText = (TextView) findViewById(Id.time_text_min);
		timeTextRight = (TextView) findViewById(Id.time_text_min_r);

	}

	private void bindListeners() {
		OnTouchListener touchListener = new MinTouchListener(this);
		container.setOnTouchListener(touchListener);
		// The callback from any earlier setLayout is removed from RecordEventCenter before a new
		// one is registered in its place.
		if (recordCallback != null) {
			RecordEventCenter.getInstance().removeListener(recordCallback);
		}
		recordCallback = new MinCallback(this);
		RecordEventCenter.getInstance().addListener(recordCallback);
		if (orientationListener != null) {
			orientationListener.disable();
		}
		// The listener is enabled only if the device can detect orientation; a previous instance
		// was disabled above before this one replaced it.
		orientationListener = new MinOrientationListener(this, getContext());
		if (orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
		}
	}

	int side = 0;
	private int state = 0;

	/**
	 * Every state value from 0 to 3 shows the same recording layout, so only the side matters:
	 * cases 0 to 3 choose the left copy and cases 16 to 19 the right copy. Values outside these
	 * ranges leave the container empty.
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
		// On the right side, the X is the screen width minus the current width. During
		// construction getWidth is still 0, so this stores the full screen width until
		// onSizeChanged corrects it.
		int left = 0;
		if (side == 16) {
			left = ScreenUtil.getScreenWidth(getContext()) - getWidth();
		} else {
			left = 0;
		}
		ViewSettings.setMinViewX(left);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (side == 16) {
			// Recomputes the right-side X from the new width, for example 1080 - 200 = 880. On the
			// left side the stored X stays 0.
			int left = ScreenUtil.getScreenWidth(getContext()) - w;
			ViewSettings.setMinViewX(left);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (recordCallback != null) {
			RecordEventCenter.getInstance().addListener(recordCallback);
		}
		if (orientationListener != null && orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		}
	}

	/**
	 * Removes the record callback and stops orientation sensing before super, so no event reaches
	 * the detached view; onAttachedToWindow registers both again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		RecordEventCenter.getInstance().removeListener(recordCallback);
		if (orientationListener != null) {
			orientationListener.disable();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * The views are bound before updateChildView uses the container, and the listeners are
	 * installed last.
	 */
	public void setLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this, true);
		bindViews();
		updateChildView();
		bindListeners();
	}

	public void setSide(int side) {
		if (side != this.side) {
			this.side = side;
			updateChildView();
		}
	}

	/**
	 * Stores the state without redrawing, because the layout choice here does not depend on it.
	 */
	public void setState(int state) {
		if (state != this.state) {
			this.state = state;
		}
	}

}
