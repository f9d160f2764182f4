package com.privetix.base.file.download;

/**
 * How a download is tried: the connect and read timeout, how many times a failed attempt is
 * tried again, and by how much of the first timeout each retry's timeout grows.
 */
public class RetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 15000;
    public static final int DEFAULT_MAX_RETRIES = 1;

    private final int timeoutMs;
    private final int maxRetries;
    private final float backoffMultiplier;

    public RetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES);
    }

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this(timeoutMs, maxRetries, 0f);
    }

    public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * The timeout of the given attempt (0 for the first).
     */
    public int getTimeoutMs(int attempt) {
        return timeoutMs + (int) (timeoutMs * backoffMultiplier * attempt);
    }
}
