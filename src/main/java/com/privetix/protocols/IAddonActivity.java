package com.privetix.protocols;

import android.app.Activity;
import android.content.Context;

/**
 * An addon Activity that runs inside a host container Activity: the host hands it the container
 * and the addon's package context.
 */
public interface IAddonActivity {

	void setContainerActivity(Context packgeContext, Activity containerActivity);

	Activity getContainerActivity();

	Context getPackageContext();
}
