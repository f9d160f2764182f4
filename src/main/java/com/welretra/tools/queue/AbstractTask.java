/*
 * Holds the state a task shares with its scheduler, and uses the started flag as the gate for
 * control calls. start runs startQueue only while the task is neither started nor hidden, while
 * stop, pause and resume act only once it has started. started becomes true only in notifyStart,
 * and false again in notifySuccess, notifyFail, notifyIgnore or stop, so a subclass's startQueue
 * must call notifyStart before the other controls do anything. Each notify method updates status
 * and progress before calling the listener, so the listener reads the new state.
 */
package com.welretra.tools.queue;

import com.privetix.framework.tools.taskqueue.Task;
import com.welretra.tools.task.core.TaskListener;
import com.welretra.tools.task.core.TaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The common part of tasks: id, status, weight, progress, dependencies, parent and listener. A
 * subclass does its work in startQueue (and stops, pauses and resumes it in the other hooks) and
 * reports through the notify methods, which set the status and tell the listener.
 */
public abstract class AbstractTask implements Task {

    /**
     * Shared by all subclasses. The atomic increment gives each instance a distinct id, the first
     * being 1.
     */
    private static final AtomicInteger nextId = new AtomicInteger();

    private final int id = nextId.incrementAndGet();
    /**
     * Starts at the same value notifyStop writes.
     */
    private volatile int status = 320;
    /**
     * While hidden, setStatus is ignored and start, stop, pause and resume return at once. The
     * notify methods still write status directly.
     */
    private volatile boolean hide;
    private volatile boolean started;
    private float weight = 1;
    private int progress;
    private final List<Task> depends = new ArrayList<>();
    /**
     * The reverse links: tasks that named this one as a dependency.
     */
    private final List<Task> dependChildren = new ArrayList<>();
    private TaskScheduler parent;

    protected TaskListener<Task> ownListener;

    protected abstract void startQueue();

    protected abstract void stopQueue();

    protected abstract void pauseQueue();

    protected abstract void resumeQueue();

    /**
     * This task runs only after the given one has succeeded.
     */
    public void addDepend(Task task) {
        // Repeated calls add no duplicates. The reverse link is recorded only when the dependency
        // is an AbstractTask.
        if (!depends.contains(task)) {
            depends.add(task);
        }
        if (task instanceof AbstractTask && !((AbstractTask) task).dependChildren.contains(this)) {
            ((AbstractTask) task).dependChildren.add(this);
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        if (!hide) {
            this.status = status;
        }
    }

    @Override
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public List<Task> getDepends() {
        return depends;
    }

    @Override
    public List<Task> getDependChildren() {
        return dependChildren;
    }

    @Override
    public void start() {
        if (hide || started) {
            return;
        }
        // started is not set here, so a second start before notifyStart runs calls startQueue
        // again.
        startQueue();
    }

    @Override
    public void stop() {
        if (hide || !started) {
            return;
        }
        // started is cleared before stopQueue, so a stop called again from inside stopQueue
        // returns early. The status changes only if the subclass calls notifyStop.
        started = false;
        stopQueue();
    }

    @Override
    public void pause() {
        if (hide || !started) {
            return;
        }
        // Pause and resume leave both started and status unchanged.
        pauseQueue();
    }

    @Override
    public void resume() {
        if (hide || !started) {
            return;
        }
        resumeQueue();
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void setListener(TaskListener<Task> listener) {
        this.ownListener = listener;
    }

    @Override
    public TaskScheduler getParent() {
        return parent;
    }

    @Override
    public void setParent(TaskScheduler parent) {
        this.parent = parent;
    }

    @Override
    public boolean isHasParent() {
        return parent != null;
    }

    @Override
    public void saveParameterToLocal() {
    }

    @Override
    public void clearParameterFromLocal() {
    }

    @Override
    public void clearDistFile() {
    }

    protected void notifyStart() {
        started = true;
        // Each start resets progress to 0.
        progress = 0;
        status = 512;
        if (ownListener != null) {
            ownListener.onStart(this);
        }
    }

    protected void notifyProgress(int progress) {
        this.progress = progress;
        if (ownListener != null) {
            ownListener.onProgress(this, progress);
        }
    }

    protected void notifySuccess(Object extra) {
        started = false;
        // Success forces progress to 100, whatever the last report was.
        progress = 100;
        status = 384;
        if (ownListener != null) {
            ownListener.onSuccess(this, extra);
        }
    }

    protected void notifyFail(Throwable error, String message, String extra) {
        // Failure keeps the last progress value.
        started = false;
        status = 272;
        if (ownListener != null) {
            ownListener.onFail(this, error, message, extra);
        }
    }

    protected void notifyIgnore() {
        started = false;
        status = 289;
        if (ownListener != null) {
            ownListener.onIgnore(this);
        }
    }

    protected void notifyStop() {
        // notifyStop leaves started as it is; stop() is the path that clears it.
        status = 320;
        if (ownListener != null) {
            ownListener.onStop(this);
        }
    }

    protected void notifyPause() {
        if (ownListener != null) {
            ownListener.onPause(this);
        }
    }

    protected void notifyResume() {
        if (ownListener != null) {
            ownListener.onResume(this);
        }
    }
}
