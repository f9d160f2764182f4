package com.privetix.system.component.thirdparty;

/**
 * The user's account on one outside service, as bound to the Goplay account, until it expires.
 */
public class ThirdPartyAccount {
    private String id;
    private long expiresAt;

    public void onLogin(String id, long expiresAt) {
        this.id = id;
        this.expiresAt = expiresAt;
    }

    public String getId() {
        return System.currentTimeMillis() < expiresAt ? id : null;
    }
}
