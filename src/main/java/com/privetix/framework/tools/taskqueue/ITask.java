package com.privetix.framework.tools.taskqueue;

/**
 * The interface name of {@link Task} that kinds of task extend.
 */
public interface ITask extends Task {
}
