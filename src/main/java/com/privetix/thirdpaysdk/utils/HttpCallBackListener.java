/*
 * Callbacks for one request: response text on finish, a message on error.
 */
package com.privetix.thirdpaysdk.utils;

/**
 * 【网络请求】
 */
public interface HttpCallBackListener {
    void onFinish(String response);

    void onError(String error);
}
