package com.privetix.system.config;

import android.os.Bundle;

import com.privetix.protocol.jallevo.JallevoKeys;

/**
 * The ids that the app holds for the outside sign-in and share services, read from the keys the
 * host hands over (JallevoKeys.SdkKeys). A key that was not given reads as null.
 */
public class ShareConfig {
    private final String qqLoginAppId;
    private final String wechatAppId;

    public ShareConfig(Bundle sdkKeys) {
        Bundle keys = sdkKeys == null ? new Bundle() : sdkKeys;
        this.qqLoginAppId = keys.getString(JallevoKeys.SdkKeys.KEY_QQ_LOGIN_APP_ID);
        this.wechatAppId = keys.getString(JallevoKeys.SdkKeys.KEY_WECHAT_APP_ID);
    }

    public String getQQLoginAppId() {
        return qqLoginAppId;
    }

    public String getWECHAT_APP_ID() {
        return wechatAppId;
    }
}
