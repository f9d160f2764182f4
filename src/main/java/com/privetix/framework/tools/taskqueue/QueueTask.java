package com.privetix.framework.tools.taskqueue;

import com.welretra.tools.queue.TaskQueue;

/**
 * The task-queue tools' name for {@link TaskQueue}: a task made of child tasks.
 */
public abstract class QueueTask extends TaskQueue {
}
