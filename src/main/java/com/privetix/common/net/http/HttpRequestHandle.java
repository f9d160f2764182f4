package com.privetix.common.net.http;

/**
 * A request that is on its way. Once cancelled, its handler hears nothing more.
 */
public interface HttpRequestHandle {

    /**
     * @param mayInterruptIfRunning also breaks off a transfer that has started
     * @return false when the request had already ended or been cancelled
     */
    boolean cancel(boolean mayInterruptIfRunning);
}
