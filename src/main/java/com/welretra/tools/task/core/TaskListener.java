package com.welretra.tools.task.core;

/**
 * Hears what happens to a task (or, for a queue, to its children).
 */
public interface TaskListener<T> {

    void onDepend(T task, T[] deps);

    /**
     * A message from a dependency; true when it was handled.
     */
    boolean onEvent(T task, T depend, Object msg);

    void onFail(T task, Throwable error, String message, String extra);

    void onIgnore(T task);

    void onPause(T task);

    void onProgress(T task, int progress);

    void onResume(T task);

    void onSizeChange(T task);

    void onStart(T task);

    void onStop(T task);

    void onSuccess(T task, Object extra);

    void onRetry(T task);
}
