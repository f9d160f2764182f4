package com.privetix.system.event;

public class LoginSuccessEvent {
    /**
     * True when the server made the account on this sign-in (its password was never set).
     */
    public final boolean isAutoRegister;

    public LoginSuccessEvent(boolean isAutoRegister) {
        this.isAutoRegister = isAutoRegister;
    }
}
