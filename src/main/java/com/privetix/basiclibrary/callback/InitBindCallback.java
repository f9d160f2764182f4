/*
 * Two no-argument methods signal whether an initial bind succeeded or failed.
 */
package com.privetix.basiclibrary.callback;

public interface InitBindCallback {

	void initBindSuccess();

	void initBindFail();
}
