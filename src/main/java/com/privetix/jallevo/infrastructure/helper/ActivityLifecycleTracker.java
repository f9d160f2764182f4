/*
 * Reports when the app comes to the foreground or goes to the background by counting started
 * activities, leaving out PaiBaseActivity subclasses. onFront fires when the count goes from 0 to
 * 1, and onBack fires when it drops back to 0. register stores the callback and attaches the
 * lifecycle hooks; unRegister only detaches them.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.privetix.jallevo.presentation.activity.PaiBaseActivity;

public class ActivityLifecycleTracker {
	private FrontBackCallback callback;
	private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
		// Counts the started activities that are not PaiBaseActivity. It lives inside this
		// callbacks object, so its value carries over an unRegister followed by a new register.
		private int startedCount = 0;

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {
			if (activity instanceof PaiBaseActivity) {
				return;
			}
			startedCount++;
			if (startedCount == 1 && callback != null) {
				callback.onFront();
			}
		}

		@Override
		public void onActivityResumed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityStopped(Activity activity) {
			if (activity instanceof PaiBaseActivity) {
				return;
			}
			startedCount--;
			if (startedCount == 0 && callback != null) {
				callback.onBack();
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	};

	public void register(Application application, FrontBackCallback callback) {
		// Each register replaces the stored callback; unRegister does not clear it.
		this.callback = callback;
		application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
	}

	public void unRegister(Application application) {
		application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
	}

	public interface FrontBackCallback {
		void onFront();

		void onBack();
	}
}
