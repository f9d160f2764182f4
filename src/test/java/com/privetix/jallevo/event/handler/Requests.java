package com.privetix.jallevo.event.handler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.system.manager.PrivetixGlobalManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** Posts a request as the screens do and waits (running the main looper) for its answer. */
final class Requests {

    private Requests() {
    }

    /**
     * The process-wide graph and the works' centers keep the first application of the process and
     * its database; each test has its own, as a new process would, so that what the handlers start
     * and save is this test's.
     */
    static void freshProcessGraph(Application app) throws Exception {
        clear(PrivetixGlobalManager.class, "component");
        clear(StoryAssetCenter.class, "sInstance");
        clear(StoryWorkCenter.class, "sInstance");
        JallevoCore.getInstance().initializeObjectGraph(app, app);
    }

    private static void clear(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    static CommandResponse post(AbsRequest request) throws Exception {
        final AtomicReference<CommandResponse> answer = new AtomicReference<>();
        assertTrue(EventBus2.postCommandEvent(request, answer::set));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
