package com.privetix.system.component.loginer;

import com.privetix.system.http.callback.IHttpResponseCallback;
import com.privetix.system.task.ILoginTask;

/**
 * Signs in with an account and password.
 */
public interface ILoginer extends ILoginTask {
    void login(CharSequence account, CharSequence password, IHttpResponseCallback callback);
}
