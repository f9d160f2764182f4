/*
 * Carries the parameters of one payment request and moves them across an Android Bundle. The
 * fields are a sign, an order id, a time, three int pay-method flags, colour strings for the
 * payment screen, goods and discount titles and an app id. toBundle writes every field under a
 * string key, and parseBundleData reads the same keys back into a fresh instance, so the two
 * methods must be changed together. Several keys differ from field names. Fields absent from a
 * Bundle come back as null strings or zero numbers.
 */
package com.privetix.thirdpaysdk.open;

import android.os.Bundle;

public class APPayInfo {
    private String sign;//充值签名
    private String orderId;//订单id
    private long time;

    private int isPrivetixPay; //0:否，1：是
    private int isAlipay; //0:否，1：是
    private int isWxPay; //0:否，1：是

    /**
     * Public string keys kept beside the payment data; neither toBundle nor parseBundleData reads
     * or writes them.
     */
    public final static String WX_NATIVE_PAY_RESULT_CODE = "wx_native_pay_result_code";
    public final static String ACTION_WX_NATIVE_PAY_RESULT = "action_basic_wx_native_pay_result";

    //ui相关的
    private String goodsTitle;
    /**
     * Colours are kept as plain strings with no parsing or format check in this class, so whatever
     * the caller sets is exactly what a Bundle carries.
     */
    private String titleTextColor;
    private String titleLayoutColor;
    private String titleLineColor;
    private String backgroundColor;
    private String detailBackgroundColor;
    private String lineColor;
    private String contentTextColor;
    private String payBackgroundColor;
    private String moneyTotalTextColor;

    /**
     * Set only through its setter or parseBundleData; the full constructor has no parameter for it
     * and leaves it null.
     */
    private String discountTitle;

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    private String wxAppId;

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * Leaves every string null and every number zero; parseBundleData starts from this state and
     * then fills each field.
     */
    public APPayInfo() {
    }

    /**
     * Parameter order does not follow field order: isPrivetixPay sits between moneyTotalTextColor
     * and titleLayoutColor, and isWxPay comes before isAlipay. Positional callers must match this
     * list exactly, since most neighbours share a type and a swap still compiles.
     */
    public APPayInfo(String sign, String goodsTitle, String contentTextColor, String detailBackgroundColor,
                     String titleLineColor, String lineColor, String moneyTotalTextColor, int isPrivetixPay,
                     String titleLayoutColor, String titleTextColor, String backgroundColor, String payBackgroundColor,
                     String orderId, long time, int isWxPay, int isAlipay, String wxAppId) {
        super();
        this.sign = sign;
        this.goodsTitle = goodsTitle;
        this.contentTextColor = contentTextColor;
        this.detailBackgroundColor = detailBackgroundColor;
        this.titleLineColor = titleLineColor;
        this.lineColor = lineColor;
        this.moneyTotalTextColor = moneyTotalTextColor;
        this.isPrivetixPay = isPrivetixPay;
        this.titleLayoutColor = titleLayoutColor;
        this.titleTextColor = titleTextColor;
        this.backgroundColor = backgroundColor;
        this.payBackgroundColor = payBackgroundColor;
        this.orderId = orderId;
        this.time = time;
        this.isWxPay = isWxPay;
        this.isAlipay = isAlipay;
        this.wxAppId = wxAppId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getTitleLayoutColor() {
        return titleLayoutColor;
    }

    public void setTitleLayoutColor(String titleLayoutColor) {
        this.titleLayoutColor = titleLayoutColor;
    }

    public String getTitleLineColor() {
        return titleLineColor;
    }

    public void setTitleLineColor(String titleLineColor) {
        this.titleLineColor = titleLineColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getDetailBackgroundColor() {
        return detailBackgroundColor;
    }

    public void setDetailBackgroundColor(String detailBackgroundColor) {
        this.detailBackgroundColor = detailBackgroundColor;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(String contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public String getPayBackgroundColor() {
        return payBackgroundColor;
    }

    public void setPayBackgroundColor(String payBackgroundColor) {
        this.payBackgroundColor = payBackgroundColor;
    }

    public String getMoneyTotalTextColor() {
        return moneyTotalTextColor;
    }

    public void setMoneyTotalTextColor(String moneyTotalTextColor) {
        this.moneyTotalTextColor = moneyTotalTextColor;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsPrivetixPay() {
        return isPrivetixPay;
    }

    /**
     * Setter names drop the "Is" that the getters carry, e.g. setPrivetixPay and getIsPrivetixPay.
     */
    public void setPrivetixPay(int isPrivetixPay) {
        this.isPrivetixPay = isPrivetixPay;
    }

    public int getIsWxPay() {
        return isWxPay;
    }

    public void setWxPay(int isWxPay) {
        this.isWxPay = isWxPay;
    }

    public int getIsAlipay() {
        return isAlipay;
    }

    public void setAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    /**
     * Builds a new Bundle holding every field, including discountTitle and wxAppId, with null
     * strings stored as null under their keys. These keys are the contract parseBundleData reads,
     * so renaming one here alone makes that field come back null or zero.
     */
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("sign", sign);
        b.putString("orderId", orderId);
        b.putLong("time", time);

        b.putInt("isPrivetixPay", isPrivetixPay);
        b.putInt("isAlipay", isAlipay);
        b.putInt("isWxPay", isWxPay);

        b.putString("titleLayoutColor", titleLayoutColor);
        b.putString("titleTextColor", titleTextColor);
        // Four colour keys carry names other than their fields: backgroundColor goes out as
        // rootLayoutColor, detailBackgroundColor as detailLayoutColor, lineColor as
        // lineLayoutColor and payBackgroundColor as payMethodTextColor.
        b.putString("rootLayoutColor", backgroundColor);
        b.putString("detailLayoutColor", detailBackgroundColor);
        b.putString("contentTextColor", contentTextColor);
        b.putString("titleLineColor", titleLineColor);
        b.putString("lineLayoutColor", lineColor);
        b.putString("payMethodTextColor", payBackgroundColor);
        b.putString("moneyTotalTextColor", moneyTotalTextColor);
        b.putString("goodsTitle", goodsTitle);
        b.putString("wxAppId", this.wxAppId);
        b.putString("discountTitle", this.discountTitle);
        return b;
    }

    /**
     * Inverse of toBundle: a null Bundle gives null, otherwise a new instance filled from the same
     * keys. A missing key yields null from getString and 0 from getLong and getInt, so an absent
     * pay flag reads as 0.
     */
    public static APPayInfo parseBundleData(Bundle b) {
        if (b == null)
            return null;
        APPayInfo info = new APPayInfo();
        info.setOrderId(b.getString("orderId"));
        info.setSign(b.getString("sign"));
        info.setTime(b.getLong("time"));

        info.setPrivetixPay(b.getInt("isPrivetixPay"));
        info.setAlipay(b.getInt("isAlipay"));
        info.setWxPay(b.getInt("isWxPay"));

        info.setTitleTextColor(b.getString("titleTextColor"));
        info.setTitleLayoutColor(b.getString("titleLayoutColor"));
        // Reads the renamed colour keys back into their fields, mirroring the mapping in toBundle.
        info.setBackgroundColor(b.getString("rootLayoutColor"));
        info.setDetailBackgroundColor(b.getString("detailLayoutColor"));
        info.setContentTextColor(b.getString("contentTextColor"));
        info.setTitleLineColor(b.getString("titleLineColor"));
        info.setLineColor(b.getString("lineLayoutColor"));
        info.setPayBackgroundColor(b.getString("payMethodTextColor"));
        info.setMoneyTotalTextColor(b.getString("moneyTotalTextColor"));
        info.setGoodsTitle(b.getString("goodsTitle"));
        info.setWxAppId(b.getString("wxAppId"));
        info.setDiscountTitle(b.getString("discountTitle"));
        return info;
    }

}
