/*
 * Keeps a process-wide registry that maps generated long ids to DispatchListenerHelper objects, so
 * a listener can be passed around as a number and later looked up or removed.
 */
package com.privetix.addonsdk.proxyAPI;

import com.privetix.addonsdk.DispatchListenerHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CallbackManager {

	private static AtomicLong callbackId = new AtomicLong(0);
	/** 存放回调对象，带全局id， 用以映射 */
	private static Map<Long, DispatchListenerHelper> callbackMap = Collections
			.synchronizedMap(new HashMap<Long, DispatchListenerHelper>());
	/** 回调的标识 */
	public static final String KEY_CALLBACK_ID = "callback_id";

	public static long addCallback(DispatchListenerHelper dispatchListener) {
		if (dispatchListener == null) {
			return 0;
		}
		// The counter starts at 0, so the first listener gets 1, the next 2; a null listener gets
		// 0, which no stored listener ever has.
		long id = callbackId.incrementAndGet();
		callbackMap.put(id, dispatchListener);
		return id;
	}

	public static DispatchListenerHelper getCallback(long id) {
		return callbackMap.get(id);
	}

	public static DispatchListenerHelper removeCallback(long id) {
		return callbackMap.remove(id);
	}
}
