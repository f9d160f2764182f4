package com.welretra.tools.task.exception;

/**
 * A task was used against the rules of its queue.
 */
public class TaskException extends RuntimeException {

    public TaskException(String message) {
        super(message);
    }
}
