/*
 * Check outcome callback: failure carries a code and message, success a result string.
 */
package com.privetix.basiclibrary.callback;

public interface CheckResultCallback {

	void onCheckFail(int errorCode,String errorMsg);

	void onCheckSuc(String result);
}
