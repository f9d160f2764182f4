/*
 * Holds one payment order as strings. An order is built either empty and filled through setters,
 * or directly from a JSON object. The JSON constructor copies the top-level keys, then URL-decodes
 * the info field and parses it as a second JSON object to fill des, product, num, showUrl and
 * serviceName. The class implements Serializable so an order can be passed or stored whole. Every
 * field is a String, including the amounts, so no numeric checks or rounding happen here.
 */
package com.privetix.jallevo.application.Bean;

import java.io.Serializable;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class PayOrder implements Serializable {

    private String payUser;//付款用户
    private String toUser;//收款用户
    private String fid;//订单号
    private String serviceId;
    private String thirdId;//第三方订单号
    private String payMoney;//支付金额
    /**
     * Amounts such as payMoney, chargeMoney and money stay as text exactly as received, so "9.90"
     * remains "9.90".
     */
    private String chargeMoney;
    private String time;//支付时间
    private String clientIp;//支付ip
    private String appleProductId;
    private String agentType;//客户端标识
    private String authKey;
    private String info;//商品信息
    private String money;
    private String tips;

    /**
     * These five fields are never read from the top-level JSON. The JSON constructor fills them
     * only from the decoded info object, and setters can change them independently of info.
     */
    private String des;
    private String product;
    private String num;
    private String showUrl;
    private String serviceName;

    public PayOrder() {
    }

    public String getAgentType() {
        return agentType;
    }

    public String getAppleProductId() {
        return appleProductId;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getDes() {
        return des;
    }

    public String getFid() {
        return fid;
    }

    public String getInfo() {
        return info;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayUser() {
        return payUser;
    }

    public String getProduct() {
        return product;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public String getToUser() {
        return toUser;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setAppleProductId(String appleProductId) {
        this.appleProductId = appleProductId;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayUser(String payUser) {
        this.payUser = payUser;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    /**
     * optString returns an empty string for a missing key, so after this block none of the
     * top-level fields is null; an absent "payMoney" yields "", not null.
     */
    public PayOrder(JSONObject payOrder) {
        payUser = payOrder.optString("payUser");
        toUser = payOrder.optString("toUser");
        fid = payOrder.optString("fid");
        serviceId = payOrder.optString("serviceId");
        thirdId = payOrder.optString("thirdId");
        payMoney = payOrder.optString("payMoney");
        chargeMoney = payOrder.optString("chargeMoney");
        time = payOrder.optString("time");
        clientIp = payOrder.optString("clientIp");
        appleProductId = payOrder.optString("appleProductId");
        agentType = payOrder.optString("agentType");
        authKey = payOrder.optString("authKey");
        info = payOrder.optString("info");
        money = payOrder.optString("money");
        tips = payOrder.optString("tips");
        // Decodes percent escapes and turns each '+' into a space before parsing, using the
        // platform default charset. For example, an info of %7B%22num%22%3A%221%22%7D becomes
        // {"num":"1"} and sets num to "1".
        String infoUrl = URLDecoder.decode(info);
        try {
            JSONObject jsonObject = new JSONObject(infoUrl);
            des = jsonObject.optString("des");
            product = jsonObject.optString("product");
            num = jsonObject.optString("num");
            showUrl = jsonObject.optString("showUrl");
            serviceName = jsonObject.optString("serviceName");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
