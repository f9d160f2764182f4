/*
 * A single void method with no arguments, so callers can cancel work through one shared type.
 */
package com.privetix.basiclibrary.callback;

public interface Cancelable{
	void cancel();
}
