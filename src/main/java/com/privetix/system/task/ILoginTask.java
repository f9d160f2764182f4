package com.privetix.system.task;

/**
 * A sign-in under way.
 */
public interface ILoginTask {
}
