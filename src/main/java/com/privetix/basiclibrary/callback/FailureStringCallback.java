/*
 * String-result callback whose failure branch, onFailured, passes an integer code and a message.
 */
package com.privetix.basiclibrary.callback;

public interface FailureStringCallback {
	void onSuccess(String result);

	void onFailured(int errorCode, String msg);
}
