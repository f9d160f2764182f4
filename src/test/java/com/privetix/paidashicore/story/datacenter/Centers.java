package com.privetix.paidashicore.story.datacenter;

/**
 * The work and asset centers are process singletons bound to the graph they were first made from:
 * under Robolectric each test has its own application, so a test that needs this one's store
 * forgets them first (the next getInstance() makes them afresh).
 */
public final class Centers {
    private Centers() {
    }

    public static void forget() throws Exception {
        for (Class<?> center : new Class<?>[]{StoryWorkCenter.class, StoryAssetCenter.class}) {
            java.lang.reflect.Field instance = center.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
