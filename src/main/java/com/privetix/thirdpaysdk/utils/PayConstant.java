/*
 * Shared request endpoints and the int codes for a payment outcome: zero for success, negative
 * values for failure and cancel. The endpoint strings are not final, so they can be reassigned at
 * run time.
 */
package com.privetix.thirdpaysdk.utils;

public class PayConstant {
    public static String AP_GET_ORDER = "https://paycenter.example/index.php/sy/mobile/mobilepay/getorder";// 获取下单接口
    public static String AP_GET_ORDER_INFO = "https://paycenter.example/sy/mobile/mobilepay/getorderinfo";// 获取订单信息接口
    public static String AP_AIPAIBI_PAY = "https://paycenter.example/sy/mobile/mobilepay/aipaibi";// 平台币充值接口

    public static final int PAY_RESULT_SUCCESS = 0;// 支付成功
    public static final int PAY_RESULT_FAIL = -1;// 支付失败
    public static final int PAY_RESULT_CANCLE = -2;// 支付取消
}
