/*
 * Declares a key-value cache whose entries can carry a lifetime in milliseconds, with constants
 * for common lifetimes. The default setCache and getCache route text through the one-month set and
 * through get with an empty default. The compatible methods address a separate named store through
 * a Context.
 */
package com.privetix.protocol.jallevo.cache;

import android.content.Context;

public interface CacheStore {
    /**
     * 3,600,000 ms. The derived values are 86,400,000, 604,800,000 and 2,592,000,000 ms. They are
     * long because thirty days in milliseconds exceeds the int range.
     */
    public static final long EXPIRE_ONE_HOUR = 3600 * 1000;
    public static final long EXPIRE_ONE_DAY = 24 * EXPIRE_ONE_HOUR;
    public static final long EXPIRE_SEVEN_DAY = 7 * EXPIRE_ONE_DAY;
    public static final long EXPIRE_ONE_MONTH = 30 * EXPIRE_ONE_DAY;
    /**
     * 获取一段时间内的属性值
     */
    public <T> T get(String key, T def);

    /**
     * 设置一段时间内的属性
     */
    public <T> void set(String key, T value, long duration);

    /**
     * 设置一段时间内的属性，默认时间为一个月
     */
    public <T> void set(String key, T value);

    public boolean containKey(String key);

    public void remove(String key);

    public void clear();

    public <T> void compatibleSet(Context context, String spName, String key, T value);

    public <T> T compatibleGet(Context context, String spName, String key, T def);

    public <T> void setWithDeadLine(String key, T value, long deadLine);

    /**
     * 缓存网络返回的文本，保存一个月
     */
    public default void setCache(String key, String value) {
        set(key, value);
    }

    /**
     * 取出缓存的文本；没有或已过期时为空串
     */
    public default String getCache(String key) {
        return get(key, "");
    }
}
