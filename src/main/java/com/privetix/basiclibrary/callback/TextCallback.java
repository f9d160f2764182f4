/*
 * Text result callback: one string on success, one error string on failure.
 */
package com.privetix.basiclibrary.callback;

public interface TextCallback {

	void onSuccess(String text);

	void onError(String error);
}
