package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.R;
import com.privetix.protocol.jallevo.event.RequestWxLoginEvent;

/**
 * WeChat sign-in: the host app signs in with WeChat (RequestWxLoginEvent); see HostLoginActivity.
 */
public class PaiWxLoginActivity extends HostLoginActivity {

    @Override
    int layoutId() {
        return R.layout.activity_pai_wxlogin;
    }

    @Override
    Object loginRequest(String eventName) {
        return new RequestWxLoginEvent("", eventName);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }
}
