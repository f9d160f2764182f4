/*
 * Two hooks, one for registration and one for login, each handed the Activity.
 */
package com.privetix.basiclibrary.callback;

import android.app.Activity;

public interface ResultBeforeFinishListener {

	void OnRegistResultBeforeFinish(Activity context);

	void onLoginResultBeforeFinish(Activity context);
}
