package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.util.CryptoUtils;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AppEvent;

public class AppExistHelper {

	private final static int EXIT_TIP_DELAY_MS = 3000;

	private static boolean exitTipShown;
	

	/**
	 * First call shows the tip and returns false. A second call within 3000 ms posts the exit
	 * event and returns true. After the delay the flag resets and the tip shows again.
	 */
	public static boolean existApp(Context context) {
		if (!exitTipShown) {
			exitTipShown = true;

			// The host's app name is preferred; this app's own name is used when there is no host
			// name (no host attached: the id is 0) or it is empty.
			int appNameId = ResourceHelper.getResId("<host>.apk", "string", "app_name");
			String appName = appNameId == 0 ? null : JallevoApplication.getInstance().getApplicationContext().getResources().getString(appNameId);
			if (CryptoUtils.isEmptyOrNull(appName)){
				appName = context.getResources().getString(R.string.app_name);
			}
			ToastUtil.error(context,
					context.getResources().getString(R.string.exist_app_tip, appName));

			AsyncRunner.runOnBackgroundThread(new Runnable() {
				@Override
				public void run() {
					exitTipShown = false;
				}
			}, EXIT_TIP_DELAY_MS);

			return false;
		} else {
			EventBus2.post(new AppEvent("AppEvent_exit"));
			return true;
		}

	}

}
