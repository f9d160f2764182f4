/*
 * Holds the signed-in user's bid, uid, nickname and avatar in memory. onLogin sets them and the
 * logged-in flag, and onLogout sets them back to null and the flag to false.
 */
package com.privetix.system.component.account;

/**
 * The signed-in Goplay user, for this run of the app.
 */
public class GoplayAccount {
    /**
     * False until onLogin; nothing is saved, so a new instance starts signed out.
     */
    private boolean logined;
    private String bid;
    private String uid;
    private String nickname;
    private String avatar;

    public boolean isLogined() {
        return logined;
    }

    public void onLogin(String bid, String uid, String nickname, String avatar) {
        this.bid = bid;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.logined = true;
    }

    public void onLogout() {
        bid = uid = nickname = avatar = null;
        logined = false;
    }

    public String getBid() {
        return bid;
    }
}
