/*
 * State callback whose error branch, onCheckNormalError, carries an integer code and a message.
 */
package com.privetix.basiclibrary.callback;

public interface NormalErrorStateCallback {
	void onState(int state, String info);

	void onCheckNormalError(int errCode,String errMsg);
}
