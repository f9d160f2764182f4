/*
 * Result callback: success has no payload, failure carries an integer code and message.
 */
package com.privetix.basiclibrary.callback;

public interface SimpleResultCallback {

	void onSuccess( );

	void onFail(int errorCode, String errorMsg);
}
