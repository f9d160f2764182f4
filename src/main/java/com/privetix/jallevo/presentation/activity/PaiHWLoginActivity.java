package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.R;
import com.privetix.protocol.jallevo.event.RequestHWLoginEvent;

/**
 * Huawei sign-in: the host app signs in with Huawei (RequestHWLoginEvent); see HostLoginActivity.
 */
public class PaiHWLoginActivity extends HostLoginActivity {

    @Override
    int layoutId() {
        return R.layout.activity_pai_hwlogin;
    }

    @Override
    Object loginRequest(String eventName) {
        return new RequestHWLoginEvent("", eventName);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }
}
