package com.privetix.jallevo.account;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * Who is logged in. LoginApi sets it on a successful login, and logout clears it; listeners hear
 * each change (true logged in, false logged out).
 */
public class LoginManager extends SliderModel {
    private static final LoginManager instance = new LoginManager();
    private static boolean loggedIn = false;
    private static int loginType;
    private static int accountType;
    private static String bid = "";
    private static String zone = "";
    private static String nickname = "";
    private static String avatarUrl = "";

    public static LoginManager getInstance() {
        return instance;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * How the user logged in: 0 Pai account, 1 Lie account, 2 QQ.
     */
    public static int getLoginType() {
        return loginType;
    }

    /**
     * Whose ids the user has: 0 Pai, 1 Lie.
     */
    public static int getAccountType() {
        return accountType;
    }

    public static String getPaiBid() {
        return accountType == 0 ? bid : "";
    }

    public static String getPaiZone() {
        return accountType == 0 ? zone : "";
    }

    public static String getLieBid() {
        return accountType == 1 ? bid : "";
    }

    public static String getLieZone() {
        return accountType == 1 ? zone : "";
    }

    public static String getNickname() {
        return nickname;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void login(int type, String userBid, String userZone, String userNickname, String userAvatarUrl) {
        loggedIn = true;
        loginType = type;
        accountType = type == 1 ? 1 : 0;
        bid = userBid;
        zone = userZone;
        nickname = userNickname;
        avatarUrl = userAvatarUrl;
        instance.notifyListeners(Boolean.TRUE);
    }

    public static void logout() {
        loggedIn = false;
        bid = "";
        zone = "";
        nickname = "";
        avatarUrl = "";
        instance.notifyListeners(Boolean.FALSE);
    }
}
