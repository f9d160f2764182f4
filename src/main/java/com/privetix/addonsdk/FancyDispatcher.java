package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The addon's entry object. The host's FancyInvoker creates the subclass
 * com.privetix.addonsdk.Dispatcher by name in the addon class loader and calls these methods
 * by reflection, so their signatures must stay as they are.
 */
public abstract class FancyDispatcher {

	public abstract Class<?> getActivityClass(Context hostContext, Intent intent);

	public abstract void initialize(Context applicatoinContext, Context hostContext, String[] hostFeatures,
			String proxyApkPath, Bundle params, Object callback);

	public abstract void postEvent(Context context, Object object, Object dispatchListenerHelper);

	public abstract void invoke(Context hostContext, Intent intent, Object listener);
}
