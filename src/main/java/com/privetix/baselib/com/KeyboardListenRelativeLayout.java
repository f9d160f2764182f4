/*
 * Detects the soft keyboard showing or hiding by watching this layout's geometry and reports each
 * change to an optional KeyboardStateListener. The first layout records the bottom edge as
 * maxHeight and the on-screen Y as baseY, then reports -1. Later layouts report -3 when the bottom
 * drops below the largest value seen and -2 when it returns. When a layout changes neither, a
 * delayed check is posted instead; checkKeyboardState compares the screen Y with baseY and keeps
 * its own flag, keyboardOpen, apart from keyboardShown.
 */
package com.privetix.baselib.com;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class KeyboardListenRelativeLayout extends RelativeLayout {
	private boolean laidOut = false;
	private boolean keyboardShown = false;
	private boolean keyboardOpen = false;
	/**
	 * Largest bottom coordinate seen by onLayout; a smaller bottom means the layout was shrunk.
	 */
	private int maxHeight;
	private int baseY;
	private KeyboardStateListener keyboardListener;
	

	public KeyboardListenRelativeLayout(Context context) {
		super(context);
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	int skipCheck = 0;
	
	/**
	 * new Handler() binds to the calling thread's Looper, so this must run on a looper thread such
	 * as the UI thread that calls onLayout; the check runs 100 ms later.
	 */
	final void postCheck() {
		CheckRunnable checkRunnable = new CheckRunnable(this);
		new Handler().postDelayed(checkRunnable, 100);
	}
	
	/**
	 * Returns true only when it reported a change. With baseY 200, a current Y of 50 reports -3,
	 * and a later Y of exactly 200 reports -2; any other Y reports nothing.
	 */
	final boolean checkKeyboardState(){
		boolean pushed = true;
		
		int[] location = new int[2];
		getLocationOnScreen(location);
		int currentY = location[1];
		
		if (laidOut && !keyboardOpen && baseY > currentY) {
			keyboardOpen = true;
			
			if(keyboardListener!=null)
				keyboardListener.onKeyboardStateChanged(-3);
			
			Log.v("KeyboardListenRelativeLayout======", "KEYBOARD_STATE_SHOW");
		} else if (laidOut && keyboardOpen && baseY == currentY) {
			keyboardOpen = false;
			
			if(keyboardListener!=null)
				keyboardListener.onKeyboardStateChanged(-2);
			
			
			Log.v("KeyboardListenRelativeLayout======", "KEYBOARD_STATE_HIDE");
		}else{
			pushed = false;
		}
		
		return pushed;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (!laidOut) {// 第一次布局
			laidOut = true;
			maxHeight = b;
			
			int[] location = new int[2];
			getLocationOnScreen(location);
			baseY = location[1];

			if(keyboardListener!=null)
				keyboardListener.onKeyboardStateChanged(-1);

		} else {
			// With a first bottom of 1800 and a later one of 1000, maxHeight stays 1800 and -3 is
			// sent; a bottom of 1800 again sends -2.
			maxHeight = maxHeight < b ? b : maxHeight;
			if (laidOut && !keyboardShown && maxHeight > b) {
				keyboardShown = true;

				if(keyboardListener!=null)
					keyboardListener.onKeyboardStateChanged(-3);

				Log.v("KeyboardListenRelativeLayout======", "KEYBOARD_STATE_SHOW");
			} else if (laidOut && keyboardShown && maxHeight == b) {
				keyboardShown = false;

				if(keyboardListener!=null)
					keyboardListener.onKeyboardStateChanged(-2);

				Log.v("KeyboardListenRelativeLayout======", "KEYBOARD_STATE_HIDE");
			}else{
				// A nonzero skipCheck suppresses one posted check and is reset to zero.
				if(skipCheck == 0){
					postCheck();
				}else{
					skipCheck = 0;
				}
			}
		}
	}

	public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
		this.keyboardListener = listener;
	}

}
