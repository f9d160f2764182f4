/*
 * State callback whose error branch carries only a text, with no numeric code.
 */
package com.privetix.basiclibrary.callback;

public interface StateCallback {

	void onState(int state, String info);

	void onCheckNormalError(String errInfo);
}
