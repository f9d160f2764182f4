/*
 * Tests SharedPrefCache over a SharedPreferences file named cache_test, reopened in setUp. The
 * tests cover the deadline stored beside each key under key + "_expired", reads whose type follows
 * the default, a zero duration that keeps an earlier deadline, and the static helpers that take a
 * file name or a string-set key.
 */
package com.privetix.protocol.jallevo.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values that expire: the key + "_expired" rule of SharedPrefCache. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefCacheTest {

    private Context context;
    private SharedPreferences prefs;
    private SharedPrefCache cache;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("cache_test", Context.MODE_PRIVATE);
        cache = new SharedPrefCache(prefs);
    }

    @Test
    public void valueLivesUntilItsDeadline() {
        cache.set("token", "abc", CacheStore.EXPIRE_ONE_HOUR);
        assertEquals("abc", cache.get("token", "none"));
        // A one-hour value stores its deadline as a long under token_expired, and that deadline
        // lies in the future.
        long expiry = prefs.getLong("token_expired", 0);
        assertTrue(expiry > System.currentTimeMillis());

        // A deadline one second in the past makes get return the default, although the value is
        // still stored.
        cache.setWithDeadLine("token", "old", System.currentTimeMillis() - 1000);
        assertEquals("none", cache.get("token", "none"));
        // containKey ignores expiry
        assertTrue(cache.containKey("token"));
    }

    @Test
    public void typesFollowTheDefault() {
        cache.set("count", 7);
        cache.set("flag", true);
        cache.set("size", 12L);
        assertEquals(Integer.valueOf(7), cache.get("count", 0));
        assertEquals(Boolean.TRUE, cache.get("flag", false));
        assertEquals(Long.valueOf(12L), cache.get("size", 0L));
        // an unknown type of default gives the default back
        Object def = new Object();
        // Identity check: the very same default object comes back, because no stored type matches
        // an Object default.
        assertTrue(def == cache.get("count", def));
    }

    @Test
    public void nonPositiveDurationKeepsTheEarlierExpiry() {
        cache.setWithDeadLine("k", "v1", System.currentTimeMillis() - 1000);
        // Duration 0 writes v2 but keeps the past deadline, so get still gives "def".
        cache.set("k", "v2", 0);
        assertEquals("def", cache.get("k", "def"));
        // remove drops the value but leaves k_expired in the file.
        cache.remove("k");
        assertFalse(prefs.contains("k"));
        assertTrue(prefs.contains("k_expired"));
    }

    @Test
    public void staticAccessUsesTheNamedFile() {
        SharedPrefCache.set(context, "other_sp", "name", "jallevo");
        assertEquals("jallevo", SharedPrefCache.get(context, "other_sp", "name", ""));
        // The same key is absent from a different file.
        assertEquals("", SharedPrefCache.get(context, "cache_test", "name", ""));

        // Two adds to the set under "seen" keep both values, and a value never added is not found.
        SharedPrefCache.putStringSet(context, "seen", "a");
        SharedPrefCache.putStringSet(context, "seen", "b");
        assertTrue(SharedPrefCache.getStringExist(context, "seen", "a"));
        assertTrue(SharedPrefCache.getStringExist(context, "seen", "b"));
        assertFalse(SharedPrefCache.getStringExist(context, "seen", "c"));
    }
}
