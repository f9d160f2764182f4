package com.privetix.framework.mvc.core;

/**
 * The thread a command runs on.
 */
public enum ThreadMode {
    /** the posting thread */
    sameThread,
    /** the main (UI) thread */
    mainThread,
    /** a pooled thread; requests may run side by side */
    asyncThread,
    /** the one background thread; requests run in posting order */
    backgroundThrad
}
