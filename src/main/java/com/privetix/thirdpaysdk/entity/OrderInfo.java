package com.privetix.thirdpaysdk.entity;

/**
 * An Alipay order as the pay center hands it over.
 */
public class OrderInfo {
    public String partner;
    public String seller_id;
    public String out_trade_no;
    public String subject;
    public String body;
    public String total_fee;
    public String notify_url;
    public String service;
    public String payment_type;
    public String _input_charset;
    public String it_b_pay;
    public String return_url;
    public String sign;
    public String sign_type;
}
