package com.privetix.service.account;

import android.app.Activity;

import com.privetix.common.event.EventBus2;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.protocol.jallevo.event.VipEvent;

/**
 * The signed-in account, the app's own settings cache and the VIP page, as the screens find them
 * through ServiceLocator. The application registers it at its start.
 */
public class AccountService {
    private final Account account;
    private final CacheStore appCache;

    public AccountService(Account account, CacheStore appCache) {
        this.account = account;
        this.appCache = appCache;
    }

    public Account getAccount() {
        return account;
    }

    public CacheStore getAppCache() {
        return appCache;
    }

    /**
     * The VIP page is the host's: it is asked for on the bus, as the VIP popups do.
     */
    public void openVipPage(Activity activity) {
        EventBus2.post(new VipEvent(VipEvent.VIP_EVENT_TYPE_GET_VIP));
    }
}
