package com.privetix.system.component.loginer;

import android.app.Activity;

import com.privetix.system.http.callback.IHttpResponseCallback;
import com.privetix.system.task.ILoginTask;

/**
 * Signs in through an outside service (Facebook, Twitter, Google), which shows its own screens.
 */
public interface ILoginer3rd extends ILoginTask {
    void login(Activity activity, IHttpResponseCallback callback);
}
