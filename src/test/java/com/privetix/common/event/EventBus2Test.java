/*
 * Registers a subscriber with one Ping method for each delivery mode and records the thread each
 * method ran on. Latches are used for the modes that run off the main thread, and the main looper
 * is idled for the main-thread mode. The tests also check that unregistering stops delivery, that
 * posting from the main thread moves the background method elsewhere, and that postCommandEvent
 * passes a request to its registered command and returns false when no command is registered.
 */
package com.privetix.common.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;

import com.privetix.paidashicore.story.datacenter.Centers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** EventBus2 delivers to each subscriber method on the thread its name asks for. */
@RunWith(RobolectricTestRunner.class)
public class EventBus2Test {

    static class Ping {
    }

    /**
     * The method names choose the delivery mode. The fields are volatile because they are written
     * on other threads and read on the test thread.
     */
    public static class Subscriber {
        final CountDownLatch background = new CountDownLatch(1);
        final CountDownLatch async = new CountDownLatch(1);
        volatile Thread postingThread;
        volatile Thread mainThread;
        volatile Thread backgroundThread;
        volatile Thread asyncThread;
        /**
         * Only onEvent counts, which lets the test show that a post after unregister is not
         * delivered.
         */
        volatile int count;

        public void onEvent(Ping ping) {
            postingThread = Thread.currentThread();
            count++;
        }

        public void onEventMainThread(Ping ping) {
            mainThread = Thread.currentThread();
        }

        public void onEventBackgroundThread(Ping ping) {
            backgroundThread = Thread.currentThread();
            background.countDown();
        }

        public void onEventAsync(Ping ping) {
            asyncThread = Thread.currentThread();
            async.countDown();
        }
    }

    /** A bus of its own: no subscriber or pending delivery of an earlier test. */
    @Before
    public void freshBus() throws Exception {
        Centers.reset();
    }

    @Test
    public void eachModeRunsOnItsThread() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventBus2.register(subscriber);
        assertTrue(EventBus2.isRegistered(subscriber));
        // Posts from a named thread that is not the main thread, so the recorded threads can be
        // compared with it.
        Thread poster = new Thread(() -> EventBus2.post(new Ping()), "poster");
        poster.start();
        // Once the poster has finished, the posting-thread method has run, since it ran on the
        // poster.
        poster.join(5000);
        assertTrue(subscriber.background.await(5, TimeUnit.SECONDS));
        assertTrue(subscriber.async.await(5, TimeUnit.SECONDS));
        // The main-thread method runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(poster, subscriber.postingThread);
        assertSame(Looper.getMainLooper().getThread(), subscriber.mainThread);
        // posted off the main thread, the background method runs on the posting thread
        assertSame(poster, subscriber.backgroundThread);
        // The async method runs on a thread other than the poster even when the post came from
        // outside the main thread.
        assertNotSame(poster, subscriber.asyncThread);

        EventBus2.unregister(subscriber);
        assertFalse(EventBus2.isRegistered(subscriber));
        EventBus2.post(new Ping());
        // Still 1 from the first post.
        assertEquals(1, subscriber.count);
    }

    @Test
    public void backgroundMethodLeavesTheMainThread() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventBus2.register(subscriber);
        try {
            // Posted from the test thread, which the assertion below shows is the main looper's
            // thread.
            EventBus2.post(new Ping());
            assertTrue(subscriber.background.await(5, TimeUnit.SECONDS));
            assertSame(Looper.getMainLooper().getThread(), subscriber.postingThread);
            assertNotSame(Looper.getMainLooper().getThread(), subscriber.backgroundThread);
        } finally {
            // Unregistered even when an assertion fails, so the subscriber does not receive later
            // posts.
            EventBus2.unregister(subscriber);
        }
    }

    public static class Echo extends AbsRequest {
        public Echo(String type) {
            super(type);
        }
    }

    public static class EchoCommand implements Command {
        @Override
        public void handle(AbsRequest request, CommandResponseListener listener, Looper looper) {
            // Answers at once with the handling thread's name and the request type, so the
            // response shows where the command ran.
            listener.onCommandResponse(CommandResponse.success(request, Thread.currentThread().getName() + ":" + request.getType()));
        }

        @Override
        public void destroy() {
        }
    }

    @Test
    public void commandEventsGoToTheirCommand() throws Exception {
        // Maps Echo requests to EchoCommand; only registered request classes can be sent.
        CommandDispatcher.getInstance().registerCommand(Echo.class, EchoCommand.class);
        final CountDownLatch answered = new CountDownLatch(1);
        final Object[] data = new Object[1];

        boolean sent = EventBus2.postCommandEvent(new Echo("ping"), response -> {
            data[0] = response.getData();
            answered.countDown();
        }, ThreadMode.sameThread);

        assertTrue(sent);
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(Thread.currentThread().getName() + ":ping", data[0]);
        // The anonymous request class has no command registered, so nothing is sent.
        assertFalse(EventBus2.postCommandEvent(new AbsRequest("nobody") {}));
    }
}
