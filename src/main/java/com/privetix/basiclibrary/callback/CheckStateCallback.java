/*
 * Reports check progress as a state plus info, and errors as a code plus message.
 */
package com.privetix.basiclibrary.callback;

public interface CheckStateCallback {

	void onState(int state, String info);

	void onCheckError(int errorCode, String errorMsg);
}
