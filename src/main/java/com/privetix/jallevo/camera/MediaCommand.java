package com.privetix.jallevo.camera;

/**
 * One run of a media tool (converter, fast-start...): started on its own thread, waited for,
 * asked for its progress and cancelled.
 */
public interface MediaCommand {
    void startCommand();

    /**
     * Blocks until the tool ends; returns its exit code (0 is success).
     */
    int waitForCompleted();

    /**
     * Share of the work done, 0 to 1.
     */
    float getProgress();

    void cancelCommand();
}
