package com.privetix.thirdpaysdk.entity;

/**
 * A WeChat Pay order as the pay center hands it over.
 */
public class WXOrderInfo {
    public String appid;
    public String partnerid;
    public String prepay_id;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
