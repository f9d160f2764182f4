package com.privetix.common.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the UI thread, on a pool of worker threads, or on the single background thread.
 * Work given to the background thread runs one piece after another, in the order it was given.
 */
public class AsyncRunner {

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService asyncPool = Executors.newCachedThreadPool(new NamedFactory("AsyncRunner-async"));

    private static final ExecutorService backgroundThread = Executors.newSingleThreadExecutor(new NamedFactory("AsyncRunner-background"));

    // Only counts delays; the delayed work itself is handed on to the pool or the background thread.
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new NamedFactory("AsyncRunner-timer"));

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnAsyncThread(Runnable runnable) {
        asyncPool.execute(runnable);
    }

    public static void runOnAsyncThread(final Runnable runnable, long delayMillis) {
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                asyncPool.execute(runnable);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        backgroundThread.execute(runnable);
    }

    public static void runOnBackgroundThread(final Runnable runnable, long delayMillis) {
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                backgroundThread.execute(runnable);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    private static class NamedFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
