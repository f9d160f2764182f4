package com.privetix.framework.tools.taskqueue;

/**
 * The settings that task builders are given.
 */
public class TaskConfig {
}
