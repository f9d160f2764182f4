/*
 * Gives the publisher editor screen the same alert hosting and activity tracking as BaseActivity.
 * It works directly on BaseActivity.activeActivities, so editor screens count in the same list and
 * trigger the same last-screen exit. The base class's hooks are filled in here: the rotation and
 * publishing screens are opened with the current dataUri, and the cut-too-short message is shown
 * as a full-screen alert. Registration runs in onCreate and onResume and is undone in onDestroy,
 * as in BaseActivity.
 */
package com.privetix.jallevo.modules.editer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.privetixPublisher.editer.EditerActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.ExitTask;
import com.privetix.jallevo.modules.publisher.PublisherActivity;
import com.privetix.jallevo.modules.publisher.RotationActivity;

public class EditerActivity extends EditerActivityBase implements AlertHost {

	protected AlertView alertView;

	/**
	 * Removing before adding keeps this activity in the shared list once and moves it to the end,
	 * so the last element is the most recently resumed screen.
	 */
	private void registerActivity() {
		if (BaseActivity.activeActivities.contains(this)) {
			BaseActivity.activeActivities.remove(this);
			Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));
		}

		BaseActivity.activeActivities.add(this);
		Log.v("BaseActivity.add", String.valueOf(BaseActivity.activeActivities.size()));
		onStackChanged();
	}

	private void onStackChanged() { // 当前无操作
	}

	public AlertView showAlertWithResIds(int width, int height, int contentViewResource, int[] contentIds, int[] textIds,
			int[] buttonIds, int[] visibilities, int[] buttonTextIds, View.OnClickListener[] listeners) {
		int size = textIds.length;
		String[] textArray = new String[size];
		for (int i = 0; i < size; ++i) {
			// A text id of -1 becomes null at the same index, keeping the strings aligned with
			// contentIds.
			textArray[i] = (textIds[i] == -1 ? null : getResources().getString(textIds[i]));
		}

		return showAlert(width, height, contentViewResource, contentIds, textArray, buttonIds, visibilities, buttonTextIds, listeners);
	}

	public AlertView showAlert(int width, int height, int contentViewResources, int[] contentIds, String[] contentStrs,
			int[] buttonIds, int[] visibilities, int[] buttonTextIds, View.OnClickListener[] listeners) {

		// Only one alert is held in alertView, so any previous one is dismissed and released
		// before it is replaced.
		this.dismissAlert();

		alertView = new AlertView(this, this, contentViewResources, contentIds, contentStrs, buttonIds, visibilities, buttonTextIds, listeners);
		this.addContentView(alertView, new ViewGroup.LayoutParams(width, height));
		return alertView;
	}

	@Override
	public void dismissAlert() {
		if (alertView != null) {
			// The alert is taken out of the parent that addContentView gave it, released, and the
			// field cleared so later calls see no alert.
			ViewGroup vg = (ViewGroup) alertView.getParent();
			vg.removeView(alertView);
			alertView.release();
			alertView = null;
		}
	}	
	
	@Override
	protected void showLessCutDialog() {
		// The alert fills the screen and has one message view and three buttons (close, cancel,
		// ok); the visibility values {1, -1, 1}, the button text ids of -1 and the null listeners
		// are handed to AlertView as they are.
		showAlertWithResIds(ScreenUtil.getScreenWidth(activity),
				ScreenUtil.getScreenHeight(activity), R.layout.screenlib_com_alert,
				new int[] {R.id.alert_msg},
				new int[] {R.string.aipaipublisher_msg_lesscut},
				new int[] {R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[] {1, -1, 1}, 
				new int[] { -1, -1, -1 }, new View.OnClickListener[] {null, null, null});		
	}
	
	@Override
	protected void gotoRotationActivity() {
		// dataUri comes from the base class and is passed unchanged to the next screen.
		ActivityNavigator.start(activity, RotationActivity.class.getName(), dataUri);
	}
	
	@Override
	protected void gotoPublisherActivity() {
		ActivityNavigator.start(activity, PublisherActivity.class.getName(), dataUri);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("BaseActivity.onCreate", "onCreate");

		registerActivity();
	}

	protected void onDestroy() {
		super.onDestroy();
		Log.v("BaseActivity.onDestroy", "onDestroy");

		boolean hit = false;
		// When this is the last tracked activity, the list is emptied and ExitTask runs
		// after 500 ms.
		if (BaseActivity.activeActivities.size() == 1) {
			BaseActivity.activeActivities.clear();
			Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));
			ExitTask task = new ExitTask(this);
			Handler exitHandler = new Handler();
			exitHandler.postDelayed(task, 500);
		} else {
			// hit is taken before removal, since removing this activity changes which element is
			// last.
			Activity topOfStack = (Activity) BaseActivity.activeActivities.get(BaseActivity.activeActivities.size() - 1);
			hit = topOfStack == this;
			BaseActivity.activeActivities.remove(this);
			Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

			if (hit) {
				onStackChanged();
			}
		}
	}
	
	protected void onResume() {
		super.onResume();
		Log.v("BaseActivity.onResume", "onResume");

		// Re-registering on each resume moves this activity to the end of the shared list.
		registerActivity();
	}

}
