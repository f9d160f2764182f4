package com.privetix.system.component.loginer;

import com.privetix.system.http.callback.IHttpResponseCallback;
import com.privetix.system.task.ILoginTask;

/**
 * Signs in with the device (its ANDROID_ID), with a code when the server asks for one.
 */
public interface ILoginerByAndroidId extends ILoginTask {
    void login(String androidId, CharSequence code, IHttpResponseCallback callback);
}
