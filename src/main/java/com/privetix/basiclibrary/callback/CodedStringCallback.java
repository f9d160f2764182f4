/*
 * String-result callback whose error branch carries an integer code along with its message.
 */
package com.privetix.basiclibrary.callback;

public interface CodedStringCallback {

	void onSuccess(String result);
	void onError(int code,String message);
}
