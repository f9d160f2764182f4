package com.privetix.system.component.loginer;

import com.privetix.system.http.callback.IHttpResponseCallback;
import com.privetix.system.task.ILoginTask;

/**
 * Signs in again with the token an outside service gave at an earlier sign-in.
 */
public interface ILoginerToken extends ILoginTask {
    void login(CharSequence token, CharSequence provider, IHttpResponseCallback callback);
}
