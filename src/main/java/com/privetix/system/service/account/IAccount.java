package com.privetix.system.service.account;

/**
 * The signed-in user as the app's services see it.
 */
public interface IAccount {
    /**
     * The user's id on the platform (bid), or an empty string when nobody is signed in.
     */
    String getBId();
}
