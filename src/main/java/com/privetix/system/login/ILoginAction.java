package com.privetix.system.login;

import android.app.Activity;

import com.privetix.system.component.loginer.ILoginer;
import com.privetix.system.component.loginer.ILoginer3rd;
import com.privetix.system.component.loginer.ILoginerByAndroidId;
import com.privetix.system.component.loginer.ILoginerToken;
import com.privetix.system.task.ILoginTask;

/**
 * The ways to sign in and out. The outcome is posted on EventBus2 (LoginSuccessEvent,
 * LoginFailEvent, LogoutEvent).
 */
public interface ILoginAction {
    ILoginTask loginByLastTime();

    void logout();

    ILoginer login(CharSequence account, CharSequence pwd);

    ILoginerByAndroidId loginByAndroidId(CharSequence code);

    /**
     * type 2 Facebook, 4 Twitter, 8 Google.
     */
    ILoginer3rd loginBy3rd(int type, Activity activity);

    ILoginerToken loginByToken(int platform, CharSequence token, CharSequence provider);
}
