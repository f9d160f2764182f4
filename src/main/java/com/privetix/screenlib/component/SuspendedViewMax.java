/*
 * Floating recorder panel in its expanded form, with a left-hand and a right-hand copy of each of
 * four panel layouts. Its container shows exactly one of these, chosen from a state value and a
 * side value. setLayout inflates the XML and then, in order, binds the views, picks the child
 * layout, syncs the mode toggles from RecorderConfig and installs listeners. Each click role has
 * one listener instance shared by its left and right buttons. State and mode callbacks are
 * registered with the RecorderConfig and RecordEventCenter singletons and an orientation listener
 * is enabled; attach and detach add and remove these again, and setSide and setState redraw the
 * container.
 */
package com.privetix.screenlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.privetix.baselib.com.AlertDialogs;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.screenlib.AppContextHolder;
import com.privetix.screenlib.Drawable2;
import com.privetix.screenlib.Id;
import com.privetix.screenlib.Layout;
import com.privetix.screenlib.StringRes;
import com.privetix.screenlib.Styleable;
import com.privetix.screenlib.recorder.RecordEventCenter;
import com.privetix.screenlib.recorder.RecorderConfig;
import com.privetix.screenlib.settings.ViewSettings;

import java.util.HashMap;
import java.util.Map;

public class SuspendedViewMax extends RelativeLayout {
	public SuspendedViewMax(Context context) {
		this(context, null);
	}

	public SuspendedViewMax(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.User);
		// Index 0 of the User attribute set can supply another layout; without it the default
		// expanded panel layout is used.
		int layoutId = a.getResourceId(0, Layout.screenlib_com_recorder_screen_suspendmax);
		setLayout(layoutId);
		a.recycle();
	}

	private ImageView maskView;
	/**
	 * Holds whichever idle, recording, saving or saved layout updateChildView last added; setMaxY
	 * moves it vertically.
	 */
	LinearLayout container;

	private LinearLayout idleLayout;
	private LinearLayout recordingLayout;
	private LinearLayout savedLayout;
	private LinearLayout savingLayout;

	private LinearLayout idleLayoutRight;
	private LinearLayout recordingLayoutRight;
	private LinearLayout savingLayoutRight;
	private LinearLayout savedLayoutRight;

	private RelativeLayout root;

	private Button startRec;
	private Button stopRec;
	private ToggleButton toggleMax;
	private ToggleButton toggleDefault;
	/**
	 * Package-private, as is timeTextMaxRight, so that helpers in this package can write the
	 * elapsed time to both sides.
	 */
	TextView timeTextMax;

	private Button startRecRight;
	private Button stopRecRight;
	private ToggleButton toggleMaxRight;
	private ToggleButton toggleDefaultRight;
	TextView timeTextMaxRight;

	private TextView txtSaved;
	private TextView txtSavedRight;
	private ImageButton photo;
	private ImageButton photoRecording;
	private ImageButton photoRight;
	private ImageButton photoRecordingRight;
	private ImageButton pauseRec;
	private ImageButton pauseRecRight;

	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;
	private ImageView icon4;
	private ImageView icon5;
	private ImageView icon6;
	private ImageView icon7;
	private ImageView icon8;
	private ImageButton backIcon1;
	private ImageButton backIcon2;
	private ImageButton backIcon3;
	private ImageButton backIcon4;
	private ImageButton backIcon5;
	private ImageButton backIcon6;
	private ImageButton backIcon7;
	private ImageButton backIcon8;

	private Button hideButton1;
	private Button hideButton2;
	private Button hideButton3;
	private Button hideButton4;
	private Button hideButton5;
	private Button hideButton6;
	private Button hideButton7;
	private Button hideButton8;

	private OrientationEventListener orientationListener;
	private StateCallback stateCallback;
	private ModeCallback modeCallback;

	/**
	 * Maps RecorderConfig mode to the two toggle pairs and keeps the left and right copies
	 * identical: mode 2 checks only the default toggle, mode 1 checks only the max toggle, and
	 * mode 0 clears both. Any other mode leaves the toggles as they were.
	 */
	final void updateToggles() {
		if (RecorderConfig.getMode() == 2) {
			toggleDefault.setChecked(true);
			toggleMax.setChecked(false);
			toggleDefaultRight.setChecked(true);
			toggleMaxRight.setChecked(false);
		} else if (RecorderConfig.getMode() == 1) {
			toggleDefault.setChecked(false);
			toggleMax.setChecked(true);
			toggleDefaultRight.setChecked(false);
			toggleMaxRight.setChecked(true);
		} else if (RecorderConfig.getMode() == 0) {
			toggleDefault.setChecked(false);
			toggleMax.setChecked(false);
			toggleDefaultRight.setChecked(false);
			toggleMaxRight.setChecked(false);
		}
	}

	/**
	 * Every lookup here runs after inflation in setLayout, and later methods use these fields
	 * without null checks, so each id must exist in the inflated layout.
	 */
	private void bindViews() {
		root = (RelativeLayout) findViewById(Id.root);
		maskView = (ImageView) findViewById(Id.max_alpha);
		container = (LinearLayout) findViewById(Id.container);

		idleLayout = (LinearLayout) findViewById(Id.child_max_idle);
		recordingLayout = (LinearLayout) findViewById(Id.child_max_recording);
		savedLayout = (LinearLayout) findViewById(Id.child_max_saved);
		savingLayout = (LinearLayout) findViewById(Id.child_max_saving);

		idleLayoutRight = (LinearLayout) findViewById(Id.child_max_idle_r);
		recordingLayoutRight = (LinearLayout) findViewById(Id.child_max_recording_r);
		savedLayoutRight = (LinearLayout) findViewById(Id.child_max_saved_r);
		savingLayoutRight = (LinearLayout) findViewById(Id.child_max_saving_r);

		startRec = (Button) findViewById(Id.start_rec);
		stopRec = (Button) findViewById(Id.stop_rec);
		toggleDefault = (ToggleButton) findViewById(Id.toggle_d);
		toggleMax = (ToggleButton) findViewById(Id.toggle_m);
		timeTextMax = (TextView) findViewById(Id.time_text_max);

		startRecRight = (Button) findViewById(Id.start_rec_r);
		stopRecRight = (Button) findViewById(Id.stop_rec_r);
		toggleDefaultRight = (ToggleButton) findViewById(Id.toggle_d_r);
		toggleMaxRight = (ToggleButton) findViewById(Id.toggle_m_r);
		timeTextMaxRight = (TextView) findViewById(Id.time_text_max_r);

		txtSaved = (TextView) findViewById(Id.txt_saved);
		txtSavedRight = (TextView) findViewById(Id.txt_saved_r);
		photo = (ImageButton) findViewById(Id.photo);
		photoRecording = (ImageButton) findViewById(Id.photo_ing);
		photoRight = (ImageButton) findViewById(Id.photo_r);
		photoRecordingRight = (ImageButton) findViewById(Id.photo_ing_r);
		pauseRec = (ImageButton) findViewById(Id.pause_rec);
		pauseRecRight = (ImageButton) findViewById(Id.pause_rec_r);

		icon1 = (ImageView) findViewById(Id.icon1);
		icon2 = (ImageView) findViewById(Id.icon2);
		icon3 = (ImageView) findViewById(Id.icon3);
		icon4 = (ImageView) findViewById(Id.icon4);
		icon5 = (ImageView) findViewById(Id.icon5);
		icon6 = (ImageView) findViewById(Id.icon6);
		icon7 = (ImageView) findViewById(Id.icon7);
		icon8 = (ImageView) findViewById(Id.icon8);
		backIcon1 = (ImageButton) findViewById(Id.back_icon_1);
		backIcon2 = (ImageButton) findViewById(Id.back_icon_2);
		backIcon3 = (ImageButton) findViewById(Id.back_icon_3);
		backIcon4 = (ImageButton) findViewById(Id.back_icon_4);
		backIcon5 = (ImageButton) findViewById(Id.back_icon_5);
		backIcon6 = (ImageButton) findViewById(Id.back_icon_6);
		backIcon7 = (ImageButton) findViewById(Id.back_icon_7);
		backIcon8 = (ImageButton) findViewById(Id.back_icon_8);

		hideButton1 = (Button) findViewById(Id.hide_1);
		hideButton2 = (Button) findViewById(Id.hide_2);
		hideButton3 = (Button) findViewById(Id.hide_3);
		hideButton4 = (Button) findViewById(Id.hide_4);
		hideButton5 = (Button) findViewById(Id.hide_5);
		hideButton6 = (Button) findViewById(Id.hide_6);
		hideButton7 = (Button) findViewById(Id.hide_7);
		hideButton8 = (Button) findViewById(Id.hide_8);
		// The default toggles are hidden on both sides, so only the max toggle can be seen,
		// although both still get click listeners below.
		toggleDefault.setVisibility(GONE);
		toggleDefaultRight.setVisibility(GONE);
	}

	/**
	 * Each role gets one listener object that is shared across its views: four photo buttons, two
	 * pause buttons, eight back icons, eight icons, eight hide buttons and so on. This works
	 * because every click handler receives the view that was clicked.
	 */
	private void bindListeners() {
		MaskClickListener maskClickListener = new MaskClickListener(this);
		OnClickListener photoClickListener = new PhotoClickListener(this);
		photo.setOnClickListener(photoClickListener);
		photoRecording.setOnClickListener(photoClickListener);
		photoRight.setOnClickListener(photoClickListener);
		photoRecordingRight.setOnClickListener(photoClickListener);

		OnClickListener pauseClickListener = new PauseClickListener(this);
		pauseRec.setOnClickListener(pauseClickListener);
		pauseRecRight.setOnClickListener(pauseClickListener);

		maskView.setOnClickListener(maskClickListener);

		// Only the start listener receives this StateHolder, which is created once per
		// bindListeners call.
		StateHolder stateHolder = new StateHolder(this);
		OnClickListener startClickListener = new StartClickListener(this,
				stateHolder);
		startRec.setOnClickListener(startClickListener);
		startRecRight.setOnClickListener(startClickListener);
		OnClickListener stopClickListener = new StopClickListener(this);
		stopRec.setOnClickListener(stopClickListener);
		stopRecRight.setOnClickListener(stopClickListener);
		OnClickListener toggleClickListener = new ToggleClickListener(this);
		toggleDefault.setOnClickListener(toggleClickListener);
		toggleDefaultRight.setOnClickListener(toggleClickListener);
		OnClickListener toggleMaxClickListener = new ToggleMaxClickListener(
				this);
		toggleMax.setOnClickListener(toggleMaxClickListener);
		toggleMaxRight.setOnClickListener(toggleMaxClickListener);
		OnClickListener backClickListener = new BackIconClickListener(this);
		backIcon1.setOnClickListener(backClickListener);
		backIcon2.setOnClickListener(backClickListener);
		backIcon3.setOnClickListener(backClickListener);
		backIcon4.setOnClickListener(backClickListener);
		backIcon5.setOnClickListener(backClickListener);
		backIcon6.setOnClickListener(backClickListener);
		backIcon7.setOnClickListener(backClickListener);
		backIcon8.setOnClickListener(backClickListener);

		// One touch listener instance covers all eight icons and the container itself, and the
		// icons also carry click listeners.
		OnTouchListener moveListener = new IconTouchListener(this);
		OnClickListener iconClickListener = new IconClickListener(this);
		icon1.setOnClickListener(iconClickListener);
		icon2.setOnClickListener(iconClickListener);
		icon3.setOnClickListener(iconClickListener);
		icon4.setOnClickListener(iconClickListener);
		icon5.setOnClickListener(iconClickListener);
		icon6.setOnClickListener(iconClickListener);
		icon7.setOnClickListener(iconClickListener);
		icon8.setOnClickListener(iconClickListener);

		icon1.setOnTouchListener(moveListener);
		icon2.setOnTouchListener(moveListener);
		icon3.setOnTouchListener(moveListener);
		icon4.setOnTouchListener(moveListener);
		icon5.setOnTouchListener(moveListener);
		icon6.setOnTouchListener(moveListener);
		icon7.setOnTouchListener(moveListener);
		icon8.setOnTouchListener(moveListener);
		container.setOnTouchListener(moveListener);

		OnClickListener hideClickListener = new HideClickListener(this);
		hideButton1.setOnClickListener(hideClickListener);
		hideButton2.setOnClickListener(hideClickListener);
		hideButton3.setOnClickListener(hideClickListener);
		hideButton4.setOnClickListener(hideClickListener);
		hideButton5.setOnClickListener(hideClickListener);
		hideButton6.setOnClickListener(hideClickListener);
		hideButton7.setOnClickListener(hideClickListener);
		hideButton8.setOnClickListener(hideClickListener);

		// On a repeated setLayout, the callbacks from the earlier binding are removed from both
		// singletons before new ones replace them, so the old objects stop getting events.
		if (stateCallback != null) {
			RecorderConfig.getInstance().removeListener(stateCallback);
			RecordEventCenter.getInstance().removeListener(modeCallback);
		}
		stateCallback = new StateCallback(this);
		modeCallback = new ModeCallback(this);
		RecorderConfig.getInstance().addListener(stateCallback);
		RecordEventCenter.getInstance().addListener(modeCallback);
		// Any previous orientation listener is disabled before its reference is overwritten,
		// otherwise it would keep receiving sensor updates with no way to stop it.
		if (orientationListener != null) {
			orientationListener.disable();
		}
		orientationListener = new MaxOrientationListener(
				this, getContext());
		// The listener is enabled only when the device can report orientation; otherwise it stays
		// disabled.
		if (orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
		}
	}

	/**
	 * Returns true after showing the no-SD-card alert when external storage is not in the
	 * MEDIA_MOUNTED state. Returns false, with no dialog, when storage is mounted.
	 */
	final boolean checkSdCard() {
		boolean sdCardUnMounted = false;
		if (!Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			sdCardUnMounted = true;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("devel", android.os.Build.MANUFACTURER);
			map.put("model", android.os.Build.MODEL);
			map.put("androidVer", android.os.Build.VERSION.RELEASE);
			// The alert is sized to the full screen width and height and uses the application
			// context from AppContextHolder rather than this view's context.
			AlertDialogs.showAlert(ScreenUtil.getScreenWidth(AppContextHolder.getContext()),
					ScreenUtil.getScreenHeight(AppContextHolder.getContext()), Layout.screenlib_com_alert,
					new int[] { Id.alert_msg },
					new int[] { StringRes.screenlib_msg_nosdcard }, new int[] {
							Id.alert_close, Id.alert_btncancle, Id.alert_btnok },
					new int[] { 1, -1, 1 }, new int[] {
							-1, -1, -1 }, new OnClickListener[] { null, null,
							null }, AppContextHolder.getContext());
		}
		return sdCardUnMounted;
	}

	/**
	 * Makes all eight hide buttons visible; hideButtons reverses this with INVISIBLE, which keeps
	 * their space in the layout.
	 */
	final void showButtons() {
		hideButton1.setVisibility(VISIBLE);
		hideButton2.setVisibility(VISIBLE);
		hideButton3.setVisibility(VISIBLE);
		hideButton4.setVisibility(VISIBLE);
		hideButton5.setVisibility(VISIBLE);
		hideButton6.setVisibility(VISIBLE);
		hideButton7.setVisibility(VISIBLE);
		hideButton8.setVisibility(VISIBLE);
	}

	private int side = 0;
	private int state = 0;

	/**
	 * The switch covers state values 0 to 3 (idle, recording, saving, saved) on either side. For
	 * example, state 2 with side 16 gives 18, which selects savingLayoutRight. Any other value,
	 * such as state 4, leaves the container empty because removeAllViews has already run.
	 */
	private void updateChildView() {
		// state 占低位，side 为 0（左侧）或 16（右侧）
		int combination = this.state | this.side;
		container.removeAllViews();
		switch (combination) {
		case 0:
			container.addView(idleLayout);
			break;
		case 1:
			container.addView(recordingLayout);
			break;
		case 2:
			container.addView(savingLayout);
			break;
		case 3:
			container.addView(savedLayout);
			break;
		case 16:
			container.addView(idleLayoutRight);
			break;
		case 17:
			container.addView(recordingLayoutRight);
			break;
		case 18:
			container.addView(savingLayoutRight);
			break;
		case 19:
			container.addView(savedLayoutRight);
			break;
		default:
			break;
		}
	}

	public void hideButtons() {
		hideButton1.setVisibility(INVISIBLE);
		hideButton2.setVisibility(INVISIBLE);
		hideButton3.setVisibility(INVISIBLE);
		hideButton4.setVisibility(INVISIBLE);
		hideButton5.setVisibility(INVISIBLE);
		hideButton6.setVisibility(INVISIBLE);
		hideButton7.setVisibility(INVISIBLE);
		hideButton8.setVisibility(INVISIBLE);
	}

	/**
	 * Puts back the callbacks and orientation sensing that onDetachedFromWindow removed, so a view
	 * that is detached and re-added resumes receiving events.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (stateCallback != null) {
			RecorderConfig.getInstance().addListener(stateCallback);
			RecordEventCenter.getInstance().addListener(modeCallback);
		}
		if (orientationListener != null && orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		}
	}

	/**
	 * Unregisters from both singletons and stops the orientation sensor before calling super, so
	 * no callback reaches a view that is leaving the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		RecorderConfig.getInstance().removeListener(stateCallback);
		RecordEventCenter.getInstance().removeListener(modeCallback);
		if (orientationListener != null) {
			orientationListener.disable();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Sets the resume image on both pause buttons; showPause puts back the pause image. The two
	 * sides always change together.
	 */
	public void showResume() {
		pauseRec.setImageResource(Drawable2.screenlib_sus_max_resume);
		pauseRecRight.setImageResource(Drawable2.screenlib_sus_max_resume);
	}

	public void showPause() {
		pauseRec.setImageResource(Drawable2.screenlib_sus_max_pause);
		pauseRecRight.setImageResource(Drawable2.screenlib_sus_max_pause);
	}

	/**
	 * Keeps the stored panel position on screen. For example, with a screen height of 1920 and
	 * dpToPx returning 300 for 100dp and 135 for 45dp, a stored Y above 1620 is clamped to 1620
	 * and the stored bottom Y becomes 1785. Both limits come from the screen height.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int rightMax = ScreenUtil.getScreenHeight(getContext())
				- DensityUtil.dpToPx(100, getContext());
		int topMax = ScreenUtil.getScreenHeight(getContext())
				- DensityUtil.dpToPx(45, getContext());
		if (ViewSettings.getMaxViewY() > rightMax) {
			ViewSettings.setMaxViewY(rightMax);
			ViewSettings.setMaxViewBottomY(topMax);
		}
	}

	/**
	 * The order matters: the views must be bound before updateChildView and updateToggles touch
	 * them, and bindListeners comes last so that every listener target exists.
	 */
	public void setLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this, true);
		bindViews();
		updateChildView();
		updateToggles();
		bindListeners();
	}

	/**
	 * The container's layout params are cast to RelativeLayout.LayoutParams, so the container must
	 * sit directly inside a RelativeLayout in the inflated layout.
	 */
	public void setMaxY(int y) {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.topMargin = y;
		container.setLayoutParams(lp);
	}

	/**
	 * recordedText is a string resource id, which setText(int) resolves, and it is written to both
	 * the left and the right saved label.
	 */
	public void setSavedText(int recordedText) {
		txtSaved.setText(recordedText);
		txtSavedRight.setText(recordedText);
	}

	/**
	 * Only side 0 (left) or 16 (right) changes the root gravity. Any change of value redraws the
	 * child layout, and passing the current side does nothing.
	 */
	public void setSide(int side) {
		if (side != this.side) {
			this.side = side;
			if (side == 0) {
				root.setGravity(Gravity.LEFT);
			} else if (side == 16) {
				root.setGravity(Gravity.RIGHT);
			}
			updateChildView();
		}
	}

	/**
	 * Passing the current state is a no-op; a new state swaps the visible child layout at once.
	 */
	public void setState(int state) {
		if (state != this.state) {
			this.state = state;
			updateChildView();
		}
	}

}
