package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.system.core.account.AccountManager;

/**
 * A sign-in that the host app makes (QQ, WeChat, Huawei): the screen asks the host with its request
 * event, and the host hands the account back (AccountEvent_login_outer_success, then the account
 * command's AccountEvent_loginSuccess). A sign-in ends the screen with RESULT_OK, a failure ends it
 * unsigned; back leaves while it waits. With no host attached, the request is refused at once.
 */
public abstract class HostLoginActivity extends InjectingActivity {
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    AccountManager accountManager;

    /** The screen's layout. */
    abstract int layoutId();

    /** Asks the host to sign in. */
    abstract Object loginRequest(String eventName);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        EventBus2.register(this);
        EventBus2.post(loginRequest(String.valueOf(System.currentTimeMillis())));
        if (!HostEnvironment.isAttached()) {
            // No host app signs in for this program, and its own QQ/WeChat/Huawei sign-ins
            // refuse: the answer is the host's refusal.
            EventBus2.post(new AccountEvent(AccountEvent.LOGIN_OUTER_FAIL));
        }
    }

    public void onEventMainThread(AccountEvent event) {
        if (AccountEvent.LOGIN_SUCCESS.equals(event.getType())) {
            setResult2(Activity.RESULT_OK);
            finish();
        } else if (AccountEvent.LOGIN_FAIL.equals(event.getType())
                || AccountEvent.LOGIN_OUTER_FAIL.equals(event.getType())) {
            ToastUtil.error(this, R.string.login_failed);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
