/*
 * Account-existence result callback: both existence outcomes carry a code and message, while a
 * check error carries only a message.
 */
package com.privetix.basiclibrary.callback;

public interface AccountCheckCallback {
	void onAccountExist(int errorCode,String errorMsg);

	void onAccountNotExist(int errorCode,String errorMsg);

	void onCheckError(String errorMsg);
}
