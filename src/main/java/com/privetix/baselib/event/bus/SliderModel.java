package com.privetix.baselib.event.bus;

import android.os.Handler;
import android.os.Looper;

import com.privetix.baselib.event.listener.StateListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A source of events and its listeners. notifyListeners tells every listener, in the order they
 * were added; post runs an event on the main thread (at once when called there); execute runs a
 * task on the model's own worker thread, one task after another in the order given.
 */
public class SliderModel {
    private final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<StateListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService worker;

    /**
     * A listener added twice is told once.
     */
    public void addListener(StateListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(Object state) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void post(Runnable event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.run();
        } else {
            mainHandler.post(event);
        }
    }

    public synchronized void execute(Runnable task) {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        worker.execute(task);
    }
}
