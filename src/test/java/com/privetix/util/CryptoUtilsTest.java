package com.privetix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password encryption: what was written with a password reads back with it, on the platform's providers. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {
    @Test
    public void decryptReadsWhatEncryptWroteWithThePassword() throws Exception {
        // written by encrypt("secret", ...) where SHA1PRNG takes its seed (the JVM's SUN provider)
        String stored = "2D22251645A03F52B1501113BA6117D0003B38B219C6FD902F9844E512FA53B8";
        assertEquals("hello world, a message", CryptoUtils.decrypt("secret", stored));
        assertEquals(stored, CryptoUtils.encrypt("secret", "hello world, a message"));
    }
}
