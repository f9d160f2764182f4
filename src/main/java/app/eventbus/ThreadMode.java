/*
 * Declares four thread-mode constants as a public enum.
 */
package app.eventbus;

public enum ThreadMode {
    PostThread,

    MainThread,

    BackgroundThread,

    Async
}
