/*
 * A single method delivers a bind outcome as an integer code plus a message.
 */
package com.privetix.basiclibrary.callback;

public interface BindCallback {

	void onBind(int code, String msg);
}
