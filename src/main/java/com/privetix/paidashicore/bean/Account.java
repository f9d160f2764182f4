/*
 * Maps each account field onto its own key in one SharedPreferences, so values outlive the object
 * and any Account built on the same preferences sees the same data. parse() copies a server user
 * object into fourteen of these keys in a single batch; the login bookkeeping, credentials,
 * third-party ids and the remaining flags are written only through their own setters. Getters read
 * straight from the preferences on each call, and the VIP checks combine vipStatus, vipDuration
 * and vipLevel into one answer.
 */
package com.privetix.paidashicore.bean;

import android.content.SharedPreferences;

import com.privetix.system.service.account.IAccount;

import org.json.JSONObject;

/**
 * The signed-in user's account, kept in the user preferences: who it is, how it signed in, its
 * counts and its VIP standing as the server gave them. Every setter saves at once.
 */
public class Account implements IAccount {

    /** vipLevel from which a VIP is a super VIP */
    private static final int SUPER_VIP_LEVEL = 11;

    /**
     * The only state; nothing is cached in fields, so a value written elsewhere to these
     * preferences shows up on the next get.
     */
    private final SharedPreferences prefs;

    public Account(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Takes the user as the server describes it (JSON).
     */
    public void parse(JSONObject user) {
        // All fields go through one editor and one apply(), so they are committed together. A key
        // absent from the JSON is not skipped: optString yields an empty string and optInt or
        // optLong yield 0, which overwrite whatever was stored; for example, a missing vipLevel
        // resets a stored 12 to 0.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("bid", user.optString("bid"));
        editor.putString("nickname", user.optString("nickname"));
        editor.putString("thumb", user.optString("thumb"));
        editor.putString("phone", user.optString("phone"));
        editor.putString("email", user.optString("email"));
        editor.putInt("gender", user.optInt("gender"));
        editor.putInt("vipStatus", user.optInt("vipStatus"));
        editor.putInt("vipLevel", user.optInt("vipLevel"));
        editor.putInt("vipDuration", user.optInt("vipDuration"));
        editor.putLong("vipExpireTime", user.optLong("vipExpireTime"));
        editor.putInt("fansCount", user.optInt("fansCount"));
        editor.putInt("idolCount", user.optInt("idolCount"));
        editor.putInt("bookCount", user.optInt("bookCount"));
        editor.putInt("cardCount", user.optInt("cardCount"));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getters called right after parse() already see the new values.
        editor.apply();
    }

    /**
     * The user's bid, or an empty string when nobody is signed in.
     */
    @Override
    public String getBId() {
        // Only null is replaced; a stored empty string, as parse() writes for a missing bid, is
        // returned as is.
        String bid = getBid();
        return bid == null ? "" : bid;
    }

    /**
     * A VIP while the server says so and days are left.
     */
    public boolean isVip() {
        // vipExpireTime is not consulted. Example: status 1 with duration 30 is VIP; status 1 with
        // duration 0, or status 2 with duration 30, is not.
        return getVipStatus() == 1 && getVipDuration() > 0;
    }

    public boolean isSuperVip() {
        // With SUPER_VIP_LEVEL at 11, a VIP at level 11 or more is super and one at level 10 or
        // less is common, so each VIP is exactly one of the two and a non-VIP is neither.
        return isVip() && getVipLevel() >= SUPER_VIP_LEVEL;
    }

    public boolean isCommonVip() {
        return isVip() && getVipLevel() < SUPER_VIP_LEVEL;
    }

    /**
     * String getters return null for a key never stored; number getters return 0 and flag getters
     * false, so an unset value reads the same as a stored 0.
     */
    public String getAccount() {
        return prefs.getString("account", null);
    }

    /**
     * Every setter opens its own editor and applies one key; setting several fields this way makes
     * separate commits, unlike parse().
     */
    public void setAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public String getBid() {
        return prefs.getString("bid", null);
    }

    public void setBid(String bid) {
        prefs.edit().putString("bid", bid).apply();
    }

    public String getNickname() {
        return prefs.getString("nickname", null);
    }

    public void setNickname(String nickname) {
        prefs.edit().putString("nickname", nickname).apply();
    }

    public String getThumb() {
        return prefs.getString("thumb", null);
    }

    public void setThumb(String thumb) {
        prefs.edit().putString("thumb", thumb).apply();
    }

    public String getPhone() {
        return prefs.getString("phone", null);
    }

    public void setPhone(String phone) {
        prefs.edit().putString("phone", phone).apply();
    }

    public String getEmail() {
        return prefs.getString("email", null);
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public int getGender() {
        return prefs.getInt("gender", 0);
    }

    public void setGender(int gender) {
        prefs.edit().putInt("gender", gender).apply();
    }

    /**
     * Not touched by parse(); the signed-in flag changes only through setLogined().
     */
    public boolean isLogined() {
        return prefs.getBoolean("logined", false);
    }

    public void setLogined(boolean logined) {
        prefs.edit().putBoolean("logined", logined).apply();
    }

    public int getLastLoginType() {
        return prefs.getInt("lastLoginType", 0);
    }

    public void setLastLoginType(int lastLoginType) {
        prefs.edit().putInt("lastLoginType", lastLoginType).apply();
    }

    public long getLastLoginTime() {
        return prefs.getLong("lastLoginTime", 0);
    }

    public void setLastLoginTime(long lastLoginTime) {
        prefs.edit().putLong("lastLoginTime", lastLoginTime).apply();
    }

    public int getVipStatus() {
        return prefs.getInt("vipStatus", 0);
    }

    public void setVipStatus(int vipStatus) {
        prefs.edit().putInt("vipStatus", vipStatus).apply();
    }

    public int getVipLevel() {
        return prefs.getInt("vipLevel", 0);
    }

    public void setVipLevel(int vipLevel) {
        prefs.edit().putInt("vipLevel", vipLevel).apply();
    }

    public int getVipDuration() {
        return prefs.getInt("vipDuration", 0);
    }

    public void setVipDuration(int vipDuration) {
        prefs.edit().putInt("vipDuration", vipDuration).apply();
    }

    public long getVipExpireTime() {
        return prefs.getLong("vipExpireTime", 0);
    }

    public void setVipExpireTime(long vipExpireTime) {
        prefs.edit().putLong("vipExpireTime", vipExpireTime).apply();
    }

    public int getFansCount() {
        return prefs.getInt("fansCount", 0);
    }

    public void setFansCount(int fansCount) {
        prefs.edit().putInt("fansCount", fansCount).apply();
    }

    public int getIdolCount() {
        return prefs.getInt("idolCount", 0);
    }

    public void setIdolCount(int idolCount) {
        prefs.edit().putInt("idolCount", idolCount).apply();
    }

    public int getBookCount() {
        return prefs.getInt("bookCount", 0);
    }

    public void setBookCount(int bookCount) {
        prefs.edit().putInt("bookCount", bookCount).apply();
    }

    public int getCardCount() {
        return prefs.getInt("cardCount", 0);
    }

    public void setCardCount(int cardCount) {
        prefs.edit().putInt("cardCount", cardCount).apply();
    }

    /**
     * Reads and writes the key isCancellationData, not cancellationData; values already stored are
     * only found under that exact key.
     */
    public int getCancellationData() {
        return prefs.getInt("isCancellationData", 0);
    }

    public void setCancellationData(int cancellationData) {
        prefs.edit().putInt("isCancellationData", cancellationData).apply();
    }

    /**
     * Each of the qq, wx and hw pairs keeps an openid and a token under its own keys, all null
     * until set; parse() writes none of them.
     */
    public String getOpenid_qq() {
        return prefs.getString("openid_qq", null);
    }

    public void setOpenid_qq(String openid_qq) {
        prefs.edit().putString("openid_qq", openid_qq).apply();
    }

    public String getToken_qq() {
        return prefs.getString("token_qq", null);
    }

    public void setToken_qq(String token_qq) {
        prefs.edit().putString("token_qq", token_qq).apply();
    }

    public String getOpenid_wx() {
        return prefs.getString("openid_wx", null);
    }

    public void setOpenid_wx(String openid_wx) {
        prefs.edit().putString("openid_wx", openid_wx).apply();
    }

    public String getToken_wx() {
        return prefs.getString("token_wx", null);
    }

    public void setToken_wx(String token_wx) {
        prefs.edit().putString("token_wx", token_wx).apply();
    }

    public String getOpenid_hw() {
        return prefs.getString("openid_hw", null);
    }

    public void setOpenid_hw(String openid_hw) {
        prefs.edit().putString("openid_hw", openid_hw).apply();
    }

    public String getToken_hw() {
        return prefs.getString("token_hw", null);
    }

    public void setToken_hw(String token_hw) {
        prefs.edit().putString("token_hw", token_hw).apply();
    }

    /**
     * An int, 0 when unset, unlike the boolean flags of this class.
     */
    public int getBindLieyou() {
        return prefs.getInt("bindLieyou", 0);
    }

    public void setBindLieyou(int bindLieyou) {
        prefs.edit().putInt("bindLieyou", bindLieyou).apply();
    }

    public String getLieyouBid() {
        return prefs.getString("lieyouBid", null);
    }

    public void setLieyouBid(String lieyouBid) {
        prefs.edit().putString("lieyouBid", lieyouBid).apply();
    }

    public String getLieyouNickName() {
        return prefs.getString("lieyouNickName", null);
    }

    public void setLieyouNickName(String lieyouNickName) {
        prefs.edit().putString("lieyouNickName", lieyouNickName).apply();
    }

    /**
     * Stored as a boolean under resetPassword; parse() leaves it as it was.
     */
    public boolean isResetPassword() {
        return prefs.getBoolean("resetPassword", false);
    }

    public void setResetPassword(boolean resetPassword) {
        prefs.edit().putBoolean("resetPassword", resetPassword).apply();
    }
}
