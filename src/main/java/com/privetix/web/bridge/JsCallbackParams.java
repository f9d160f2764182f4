/*
 * Pairs a JavaScript callback name with its argument, typed Object so that a value of any type, or
 * null, can be carried.
 */
package com.privetix.web.bridge;

/***
 * JavaScript方法的回调函数的参数信息
 */
public class JsCallbackParams {
    /*JavaScript方法的回调函数的名称*/
    private String callback;
    /*JavaScript方法的回调函数的参数*/
    private Object cbparam;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public Object getCbparam() {
        return cbparam;
    }

    public void setCbparam(Object cbparam) {
        this.cbparam = cbparam;
    }
}
