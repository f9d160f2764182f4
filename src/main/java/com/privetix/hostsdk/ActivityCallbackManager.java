/*
 * Keeps a process-wide registry of DispatchListener callbacks keyed by numeric id, so that code
 * holding only the id can later fetch and drop the listener in one step. Ids come from a shared
 * atomic counter starting at 0 and are incremented before use, so the first id is 1 and 0 is never
 * issued, which leaves 0 free to signal a null listener.
 */
package com.privetix.hostsdk;

import com.privetix.hostsdk.listener.DispatchListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityCallbackManager {
    private static AtomicLong callbackId = new AtomicLong(0);
    private static Map<Long, DispatchListener> callbackMap = Collections.synchronizedMap(new HashMap<Long, DispatchListener>());

    /**
     * 添加一个回调
     *
     * @return 回调的id，listener 为 null 时返回 0
     */
    public static long addCallback(DispatchListener listener) {
        long result = 0;
        if (listener == null) {
            return result;
        }
        // incrementAndGet gives each caller a distinct id even under concurrent calls, and the
        // synchronized map puts and removes under its own lock.
        long id = callbackId.incrementAndGet();
        callbackMap.put(id, listener);
        result = id;
        return result;
    }

    /**
     * 每次回调完成后必须删除，否则会内存泄漏。
     *
     * @return 删除的回调
     */
    public static DispatchListener removeCallback(long id) {
        return callbackMap.remove(id);
    }

}
