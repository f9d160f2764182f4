/*
 * Bus event carrying LoginData under one of three event names: a general sync, a logout, or a VIP
 * level sync.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocols.event.BusEvent;

/**
 * app给host同步账号信息
 */
@Keep
public class SyncAccount2HostEvent extends BusEvent {

    /**
     * Listeners match on these string values, not on the constant names, so the values must stay
     * unchanged.
     */
    public static final String SYNC_EVENT = "syncEvent";
    //登出事件
    public static final String SYNC_LOGINOUT_EVENT = "syncLoginoutEvent";
    //同步VIP等级
    public static final String SYNV_VIP_LEVEL = "syncLevel";

    public SyncAccount2HostEvent() {
    }

    public SyncAccount2HostEvent(String objectName, String eventName, LoginData loginData) {
        super(objectName, eventName, loginData);
    }
}
