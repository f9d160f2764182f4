/*
 * Public and abstract are implicit on an interface, so this is a plain two-method string callback.
 */
package com.privetix.basiclibrary.callback;

public abstract interface StringResultCallback {

	public abstract void onSuccess(String result);

	public abstract void onError(String error);
}
