package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.R;
import com.privetix.protocol.jallevo.event.RequestQQLoginEvent;

/**
 * QQ sign-in: the host app signs in with QQ (RequestQQLoginEvent); see HostLoginActivity.
 */
public class PaiQQLoginActivity extends HostLoginActivity {

    @Override
    int layoutId() {
        return R.layout.activity_pai_qqlogin;
    }

    @Override
    Object loginRequest(String eventName) {
        return new RequestQQLoginEvent("", eventName);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }
}
