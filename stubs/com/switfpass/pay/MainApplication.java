package com.switfpass.pay;

/**
 * Stand-in for the SwiftPass SDK's constants: the trade types the app names.
 */
public class MainApplication {
    public static final String PAY_WX_WAP = "pay.weixin.wappay";
}
