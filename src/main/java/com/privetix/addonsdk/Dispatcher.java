/*
 * Implements the dispatcher entry points by handing initialization and bus events to ProxyAPI.
 * initialize passes every argument through unchanged. postEvent forwards an object only when
 * BusEventHelper accepts it as a bus event under the package context's class loader.
 */
package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.common.BusEventHelper;

public class Dispatcher extends FancyDispatcher {
    private static String TAG = Dispatcher.class.getName();

    @Override
    public Class<?> getActivityClass(Context hostContext, Intent intent) {
        int activityCode = intent.getExtras().getInt("__activity_code__");
        return null;
    }

    @Override
    public void initialize(Context applicatoinContext, Context hostContext, String[] hostFeatures, String proxyApkPath, Bundle params, Object callback) {
        ProxyAPI.initialize(applicatoinContext, hostContext, hostFeatures, proxyApkPath, params, callback);
    }

    @Override
    public void postEvent(Context context, Object object, Object dispatchListenerHelper) {
        // Reads the class loader straight from HostEnvironment.getPackageContext, so a package
        // context must exist, normally after initialize has run.
        if (BusEventHelper.isBusEvent(object, HostEnvironment.getPackageContext().getClassLoader()))
            ProxyAPI.postEvent(object);
    }

    @Override
    public void invoke(Context hostContext, Intent intent, Object listener) {

    }
}
