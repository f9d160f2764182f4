package com.privetix.framework.tools.taskqueue;

import com.welretra.tools.task.core.TaskListener;
import com.welretra.tools.task.core.TaskScheduler;

import java.util.List;

/**
 * A unit of work that a TaskQueue schedules. Status values: 320 waiting, 512 running, 384
 * succeeded, 272 failed, 273 failed because a dependency failed, 288 ignored on request, 289
 * ignored by itself, 290 ignored because a dependency was ignored; 256 means unknown. While a task
 * is hidden (setHide(true), as its queue leaves it), its status and its start, stop, pause and
 * resume are the queue's alone: calls from elsewhere are dropped.
 */
public interface Task {

    int getId();

    int getStatus();

    void setStatus(int status);

    void setHide(boolean hide);

    float getWeight();

    void setWeight(float weight);

    /**
     * 0 to 100.
     */
    int getProgress();

    /**
     * The tasks that must succeed before this one runs.
     */
    List<Task> getDepends();

    /**
     * The tasks that depend on this one.
     */
    List<Task> getDependChildren();

    void start();

    void stop();

    void pause();

    void resume();

    boolean isStarted();

    void setListener(TaskListener<Task> listener);

    TaskScheduler getParent();

    void setParent(TaskScheduler parent);

    boolean isHasParent();

    void saveParameterToLocal();

    void clearParameterFromLocal();

    /**
     * Deletes the files the task produced.
     */
    void clearDistFile();
}
