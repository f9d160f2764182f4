/*
 * Tells the publisher library who is logged in. It reads every answer from LoginManager at call
 * time, so it follows logins and logouts without keeping state.
 */
package com.privetix.jallevo.com;

import android.content.Context;

import com.privetix.jallevo.account.LoginManager;
import com.privetix.privetixPublisher.PublisherUser;

/**
 * Gives the publisher the logged-in user.
 */
public class PublisherCallback implements PublisherUser {
    public PublisherCallback(Context context) {
    }

    @Override
    public String getUserId() {
        // When no one is logged in, the id is an empty string, never null.
        if (!LoginManager.isLoggedIn()) {
            return "";
        }
        // getAccountType() 1 picks getLieBid(), and every other value picks getPaiBid().
        return LoginManager.getAccountType() == 1 ? LoginManager.getLieBid() : LoginManager.getPaiBid();
    }

    @Override
    public String getNickname() {
        return LoginManager.getNickname();
    }
}
