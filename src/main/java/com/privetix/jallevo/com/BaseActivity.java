/*
 * Keeps a process-wide list of live activities and hosts one overlay alert at a time. onCreate and
 * onResume move the activity to the end of activeActivities, so the last element is the most
 * recently resumed one. onDestroy removes it again; when it was the only entry, the list is
 * cleared and ExitTask is posted to run after 500 ms. showAlert and attachAlert first dismiss any
 * current alert and then add the new view over the content, and the back key closes an open alert
 * before anything else.
 */
package com.privetix.jallevo.com;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;

import java.util.ArrayList;

public class BaseActivity extends Activity implements AlertHost {

	/**
	 * Shared by every activity that registers itself, EditerActivity included; entries are matched
	 * with contains and remove, so by equals.
	 */
	public static final ArrayList activeActivities = new ArrayList();

	protected AlertView alertView;

	private void registerActivity() {
		// Removing before adding keeps each activity in the list once and moves it to the end,
		// e.g. [A, B] becomes [B, A] after A resumes.
		if (activeActivities.contains(this)) {
			activeActivities.remove(this);
			Log.v("BaseActivity.remove", String.valueOf(activeActivities.size()));
		}

		activeActivities.add(this);
		Log.v("BaseActivity.add", String.valueOf(activeActivities.size()));
		onStackChanged();
	}

	private void onStackChanged() { // 当前无操作
	}

	public AlertView showAlertWithResIds(int width, int height, int contentViewResource, int[] contentIds, int[] textIds,
			int[] buttonIds, int[] visibilities, int[] buttonTextIds, View.OnClickListener[] listeners) {
		int size = textIds.length;
		String[] textArray = new String[size];
		for (int i = 0; i < size; ++i) {
			// -1 marks a slot with no resource; it becomes null at the same index, so the string
			// array stays aligned with contentIds.
			textArray[i] = (textIds[i] == -1 ? null : getResources().getString(textIds[i]));
		}

		return showAlert(width, height, contentViewResource, contentIds, textArray, buttonIds, visibilities, buttonTextIds, listeners);
	}

	public AlertView showAlert(int width, int height, int contentViewResources, int[] contentIds, String[] contentStrs,
			int[] buttonIds, int[] visibilities, int[] buttonTextIds, View.OnClickListener[] listeners) {

		// Only one alert is held in alertView, so the previous one is taken off screen and
		// released before the field is overwritten.
		this.dismissAlert();

		alertView = new AlertView(this, this, contentViewResources, contentIds, contentStrs, buttonIds, visibilities, buttonTextIds, listeners);
		this.addContentView(alertView, new ViewGroup.LayoutParams(width, height));
		return alertView;
	}

	public AlertView attachAlert(int width, int height, AlertView alert) {
		this.dismissAlert();

		alertView = alert;
		this.addContentView(alertView, new ViewGroup.LayoutParams(width, height));

		return alertView;
	}

	@Override
	public void dismissAlert() {
		if (alertView != null) {
			// The alert is removed from the parent that addContentView put it in, released, and
			// the field cleared so the back key and later calls see no alert.
			ViewGroup vg = (ViewGroup) alertView.getParent();
			vg.removeView(alertView);
			alertView.release();
			alertView = null;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFormat(PixelFormat.TRANSLUCENT); // 背景透明
		Log.v("BaseActivity.onCreate", "onCreate");

		registerActivity();
	}

	protected void onDestroy() {
		super.onDestroy();
		Log.v("BaseActivity.onDestroy", "onDestroy");

		boolean hit = false;
		// A single remaining entry is taken as the last screen: the list is emptied and ExitTask
		// is posted on a Handler for this thread, to run after 500 ms.
		if (activeActivities.size() == 1) {
			activeActivities.clear();
			Log.v("BaseActivity.remove", String.valueOf(activeActivities.size()));
			ExitTask task = new ExitTask(this);
			Handler exitHandler = new Handler();
			exitHandler.postDelayed(task, 500);
		} else {
			// hit is read before removal, because removing this activity changes which element is
			// last.
			Activity topOfStack = (Activity) activeActivities.get(activeActivities.size() - 1);
			hit = topOfStack == this;
			activeActivities.remove(this);
			Log.v("BaseActivity.remove", String.valueOf(activeActivities.size()));

			if (hit) {
				onStackChanged();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only to close an open alert; otherwise the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && alertView != null) {
			this.dismissAlert();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onResume() {
		super.onResume();
		Log.v("BaseActivity.onResume", "onResume");

		// Re-registering on each resume moves this activity to the end of the shared list.
		registerActivity();
	}

}
