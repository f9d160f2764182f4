/*
 * Implements the cache over Android SharedPreferences through RxSharedPreferences. Each value is
 * stored under its key, and its expiry is stored as an absolute millisecond timestamp under key +
 * "_expired". Reads check that timestamp first: a missing or zero timestamp never expires, and a
 * past one makes get return the caller's default without deleting anything. Instance methods use
 * the preferences given to the constructor, while the static helpers open a named private store,
 * or the default store, on each call. Supported types are String, Long, Float, Integer and
 * Boolean, chosen by the runtime class of the default or value.
 */
package com.privetix.protocol.jallevo.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SharedPrefCache implements CacheStore {

    /**
     * Both fields are set only by the SharedPreferences constructor.
     */
    private RxSharedPreferences store;
    private SharedPreferences prefs;

    public SharedPrefCache() {

    }

    public SharedPrefCache(SharedPreferences prefs) {
        this.prefs = prefs;
        this.store = RxSharedPreferences.create(this.prefs);
    }

    /**
     * Reads from the private store named spName. A def of any other type, or a null def, matches
     * no branch and is returned as is.
     */
    public static <T> T get(Context ctx, String spName, String key, T def) {
        SharedPreferences pref = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
        RxSharedPreferences st = RxSharedPreferences.create(pref);

        if (!isExpiredIn(st, key)) {
            if (def instanceof String)
                return (T) st.getString(key, (String) def).get();
            if (def instanceof Long)
                return (T) st.getLong(key, (Long) def).get();
            if (def instanceof Float)
                return (T) st.getFloat(key, (Float) def).get();
            if (def instanceof Integer)
                return (T) st.getInteger(key, (Integer) def).get();
            if (def instanceof Boolean)
                return (T) st.getBoolean(key, (Boolean) def).get();

        }

        return def;
    }

    /**
     * A value matches at most one branch. A value of any other type writes nothing but still
     * stamps a one-month expiry on the key.
     */
    public static <T> void set(Context ctx, String spName, String key, T value) {
        SharedPreferences pref = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
        RxSharedPreferences st = RxSharedPreferences.create(pref);

        if (value instanceof String)
            st.getString(key).set((String) value);
        if (value instanceof Long)
            st.getLong(key).set((Long) value);
        if (value instanceof Float)
            st.getFloat(key).set((Float) value);
        if (value instanceof Integer)
            st.getInteger(key).set((Integer) value);
        if (value instanceof Boolean)
            st.getBoolean(key).set((Boolean) value);

        setExpiryIn(st, key, EXPIRE_ONE_MONTH);
    }

    /**
     * Removes key from the application's default preferences, and apply() writes it
     * asynchronously.
     */
    public static void deleteStringSet(Context ctx, String spName, String key) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().remove(key).apply();
    }

    /**
     * Here spName is the key of a string set in the default preferences, and its expiry is read
     * under spName + "_expired". The result tells whether requestKey is a member of that set.
     */
    public static boolean getStringExist(Context ctx, String spName, String requestKey) {
        RxSharedPreferences st = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ctx));
        if (!isExpiredIn(st, spName)) {
            Set<String> set = st.getStringSet(spName).get();
            return set.contains(requestKey);
        }
        return false;
    }

    /**
     * A missing timestamp reads as 0 and never expires. Example: an expiry of 1,000 checked at
     * time 2,000 returns true.
     */
    private static boolean isExpiredIn(RxSharedPreferences st, String key) {
        String expiryKey = key + "_expired";
        long expiry = st.getLong(expiryKey).get();
        if (expiry == 0) {
            return false;
        } else {
            return System.currentTimeMillis() > expiry;
        }
    }

    private static void setExpiryIn(RxSharedPreferences st, String key, long duration) {
        // A duration of zero or less writes no timestamp, so any earlier expiry stays in force.
        if (duration > 0) {
            String expiryKey = key + "_expired";
            long expiry = System.currentTimeMillis() + duration;

            st.getLong(expiryKey).set(expiry);
        }
    }

    private void setExpiry(String key, long duration) {
        if (duration > 0) {
            String expiryKey = key + "_expired";
            long expiry = System.currentTimeMillis() + duration;

            store.getLong(expiryKey).set(expiry);
        }
    }

    /**
     * Unlike setExpiry, deadLine is stored as given, as an absolute time, without adding the
     * current time.
     */
    private void setDeadLine(String key, long deadLine) {
        if (deadLine > 0) {
            String expiryKey = key + "_expired";

            store.getLong(expiryKey).set(deadLine);
        }
    }

    /**
     * Counts the strings in the set stored under requestKey in the named store. An expired set or
     * an empty one gives 0.
     */
    public static int getStringArraySetCount(Context ctx, String spName, String requestKey) {
        RxSharedPreferences st = RxSharedPreferences.create(ctx.getSharedPreferences(spName, Context.MODE_PRIVATE));
        if (!isExpiredIn(st, requestKey)) {
            Set<String> set = st.getStringSet(requestKey).get();
            if (set.size() <= 0) {
                return 0;
            }
            ArrayList<String> arr = new ArrayList<>();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                arr.add((String) iterator.next());
            }
            if (null != arr) {
                return arr.size();
            }
        }
        return 0;
    }

    /**
     * The set read from preferences is copied into a new HashSet before value is added, because a
     * set returned by SharedPreferences must not be modified in place. Adding a duplicate leaves
     * the set unchanged but still renews the one-month expiry of the whole set.
     */
    public static void putStringSet(Context ctx, String spName, String value) {
        RxSharedPreferences st = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ctx));
        Set<String> sets = st.getStringSet(spName).get();
        Set<String> tmpSet = new HashSet<>();

        tmpSet.addAll(sets);
        tmpSet.add(value);
        st.getStringSet(spName).set(tmpSet);
        setExpiryIn(st, spName, EXPIRE_ONE_MONTH);
    }

    /**
     * Uses the same type dispatch as the static get, against the constructor's store.
     */
    @Override
    public <T> T get(String key, T def) {
        if (!isExpired(key)) {
            if (def instanceof String)
                return (T) store.getString(key, (String) def).get();
            if (def instanceof Long)
                return (T) store.getLong(key, (Long) def).get();
            if (def instanceof Float)
                return (T) store.getFloat(key, (Float) def).get();
            if (def instanceof Integer)
                return (T) store.getInteger(key, (Integer) def).get();
            if (def instanceof Boolean)
                return (T) store.getBoolean(key, (Boolean) def).get();
        }

        return def;
    }

    /**
     * duration is a lifetime relative to now, turned into an absolute timestamp by setExpiry.
     */
    @Override
    public <T> void set(String key, T value, long duration) {
        if (value instanceof String)
            store.getString(key).set((String) value);
        else if (value instanceof Long)
            store.getLong(key).set((Long) value);
        else if (value instanceof Float)
            store.getFloat(key).set((Float) value);
        else if (value instanceof Integer)
            store.getInteger(key).set((Integer) value);
        else if (value instanceof Boolean)
            store.getBoolean(key).set((Boolean) value);

        setExpiry(key, duration);
    }

    /**
     * deadLine is an absolute epoch time in milliseconds; a value of zero or less keeps the old
     * expiry.
     */
    @Override
    public <T> void setWithDeadLine(String key, T value, long deadLine) {
        if (value instanceof String)
            store.getString(key).set((String) value);
        else if (value instanceof Long)
            store.getLong(key).set((Long) value);
        else if (value instanceof Float)
            store.getFloat(key).set((Float) value);
        else if (value instanceof Integer)
            store.getInteger(key).set((Integer) value);
        else if (value instanceof Boolean)
            store.getBoolean(key).set((Boolean) value);

        setDeadLine(key, deadLine);
    }

    /**
     * Every plain set renews the entry for EXPIRE_ONE_MONTH from the moment of the call.
     */
    @Override
    public <T> void set(String key, T value) {
        set(key, value, EXPIRE_ONE_MONTH);
    }

    @Override
    public boolean containKey(String key) {
        // Checks only the value key, so an entry whose expiry has passed still counts as present.
        return prefs.contains(key);
    }

    @Override
    public void remove(String key) {
        // Removes only the value; its key + "_expired" timestamp remains until a later set with a
        // positive duration overwrites it.
        prefs.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        // Clears every key in these preferences, expiry timestamps included.
        prefs.edit().clear().apply();
    }

    @Override
    public <T> void compatibleSet(Context context, String spName, String key, T value) {
        set(context, spName, key, value);
    }

    @Override
    public <T> T compatibleGet(Context context, String spName, String key, T def) {
        return get(context, spName, key, def);
    }

    /**
     * Same check as isExpiredIn, over the constructor's store.
     */
    private boolean isExpired(String key) {
        String expiryKey = key + "_expired";
        long expiry = store.getLong(expiryKey).get();
        if (expiry == 0) {
            return false;
        } else {
            return System.currentTimeMillis() > expiry;
        }
    }
}
