/*
 * Declares a container of child tasks. Children are added with a weight, at the end or at an
 * index, and looked up by index, id or instance. It can ignore, remove and retry children, cap how
 * many run at once, and set one listener for all of them.
 */
package com.welretra.tools.task.core;

import com.privetix.framework.tools.taskqueue.Task;

import java.util.List;

/**
 * Holds child tasks and decides when they run.
 */
public interface TaskScheduler {

    void addTask(Task task, float weight);

    void addTaskAt(int index, Task task, float weight);

    int getConcurrentNum();

    void setConcurrentNum(int n);

    List<Task> getList();

    Task getTask(int idx);

    Task getTaskById(int id);

    int getTaskIndex(Task task);

    int getTaskStatus(int idx);

    int getTaskStatus(Task task);

    float getTaskWeight(int idx);

    void ignore(int idx);

    void ignore(Task task);

    boolean removeAllTask();

    boolean removeTask(Task task);

    Task removeTask(int idx);

    void retry(int idx, int... statuses);

    void retry(Task task, int... statuses);

    void retryAll(int... statuses);

    void setListenerOfChild(TaskListener listener);
}
