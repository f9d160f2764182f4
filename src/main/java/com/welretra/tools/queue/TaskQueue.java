/*
 * Runs child tasks as a queue: scheduleNext starts waiting children, up to concurrentNum at a
 * time, once each of their dependencies has reached 384, and when nothing is waiting or running it
 * ends the queue as failed, ignored or succeeded from the bookkeeping lists. Each child gets a
 * listener from attachListener whose callbacks set the child's status, move it between the lists
 * and call scheduleNext again, so the end of one child drives the start of the next. Retry,
 * ignore, add and remove change statuses directly and then push the change up through enclosing
 * queues; the ancestor walks save only at the root, and on retry they restart scheduling there.
 * Statuses form families by bit masks: a status with both 0x100 and 0x010 set counts as failed,
 * and one with both 0x100 and 0x020 set counts as ignored.
 */
package com.welretra.tools.queue;

import com.welretra.tools.task.exception.TaskException;
import com.privetix.framework.tools.taskqueue.Task;
import com.welretra.tools.task.core.TaskListener;
import com.welretra.tools.task.core.TaskScheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A queue of child tasks, scheduled by dependency and by a limit on how many run at once. Besides
 * tasks, it files each child into bookkeeping lists by status; succeededTasks holds children at 384,
 * the status onTaskSuccess sets. Direct calls on a child are bracketed by setHide(false) and
 * setHide(true) throughout; keep that pairing.
 */
public abstract class TaskQueue extends AbstractTask implements TaskScheduler {
    /**
     * When true, status and membership changes are written out through saveParameterToLocal.
     */
    protected boolean persistent = false;
    /**
     * Receives forwarded callbacks for every child; it is set through setListenerOfChild and may
     * be null, which every use checks.
     */
    protected TaskListener<Task> listener;
    /**
     * Sum of the weights of added children minus those removed; computeProgress divides by it.
     */
    private float totalWeight = 0;
    /**
     * Cap on the number of entries in runningTasks; it starts at 1, so children run one by one,
     * and zero or a negative value lifts the cap in scheduleNext.
     */
    private AtomicInteger concurrentNum = new AtomicInteger(1);
    /**
     * Children in run order; scheduleNext scans them front to back, so the index decides which
     * waiting child starts first.
     */
    protected final ArrayList<Task> tasks = new ArrayList<>();
    private final ArrayList<Task> failedTasks = new ArrayList<>();
    private final ArrayList<Task> ignoredTasks = new ArrayList<>();
    private final ArrayList<Task> succeededTasks = new ArrayList<>();
    /**
     * Children that scheduleNext started and whose end callback has not arrived; its size is what
     * the concurrency cap is checked against.
     */
    private final ArrayList<Task> runningTasks = new ArrayList<>();

    /**
     * Together with failMessage, holds the error and message of the child most recently added to
     * failedTasks by onFail; both go to onQueueFailed when the queue ends failed.
     */
    private Throwable failure;
    private String failMessage;

    /**
     * Sets every waiting or running child of a nested queue, at any depth, to 288 and moves it
     * from running to ignored; recursion into nested queues happens for each child whatever its
     * own status, and running children are not stopped here.
     */
    private void markChildrenIgnored(TaskQueue taskQueue) {
        for (Task child : taskQueue.tasks) {
            if (child.getStatus() == 320 || child.getStatus() == 512) {
                child.setHide(false);
                child.setStatus(288);
                child.setHide(true);

                if (taskQueue.runningTasks.contains(child)) {
                    taskQueue.runningTasks.remove(child);
                }

                taskQueue.ignoredTasks.add(child);
            }
            if (child instanceof TaskQueue) {
                markChildrenIgnored((TaskQueue) child);
            }
        }
    }

    /**
     * Walks up the chain of enclosing queues. Each one not already at 320 or 512 goes back to 320
     * and leaves its parent's failed, ignored and succeeded lists. Only the root saves, and nothing
     * is scheduled here.
     */
    private void resetAncestors(TaskQueue taskQueue) {
        if (taskQueue.isHasParent()) {
            TaskQueue parent = (TaskQueue) taskQueue.getParent();
            if (taskQueue.getStatus() != 512 && taskQueue.getStatus() != 320) {
                taskQueue.setHide(false);
                taskQueue.setStatus(320);
                taskQueue.setHide(true);

                if (parent.failedTasks.contains(taskQueue)) {
                    parent.failedTasks.remove(taskQueue);
                }

                if (parent.ignoredTasks.contains(taskQueue)) {
                    parent.ignoredTasks.remove(taskQueue);
                }

                if (parent.succeededTasks.contains(taskQueue)) {
                    parent.succeededTasks.remove(taskQueue);
                }
            }

            // The walk continues past ancestors that were already waiting or running, so a change
            // deep down still reaches the root.
            resetAncestors(parent);
        }
        else {
            if (taskQueue.persistent) {
                taskQueue.saveParameterToLocal();
            }
        }
    }

    /**
     * Same walk as resetAncestors, but each reset ancestor is also reported to its parent's
     * listener through onRetry, and at the root the queue is started if needed and scheduleNext is
     * called, which is what restarts the retried children.
     */
    private void retryAncestors(TaskQueue taskQueue) {
        if (taskQueue.isHasParent()) {
            TaskQueue parent = (TaskQueue) taskQueue.getParent();
            if (taskQueue.getStatus() != 512 && taskQueue.getStatus() != 320) {
                taskQueue.setHide(false);
                taskQueue.setStatus(320);
                taskQueue.setHide(true);

                if (parent.failedTasks.contains(taskQueue)) {
                    parent.failedTasks.remove(taskQueue);
                }

                if (parent.ignoredTasks.contains(taskQueue)) {
                    parent.ignoredTasks.remove(taskQueue);
                }

                if (parent.succeededTasks.contains(taskQueue)) {
                    parent.succeededTasks.remove(taskQueue);
                }

                if (parent.listener != null) {
                    parent.listener.onRetry(taskQueue);
                }
            }

            retryAncestors(parent);
        }
        else {
            if (taskQueue.persistent) {
                taskQueue.saveParameterToLocal();
            }

            // A root that never ran gets its start hooks first, so a retry on an idle queue
            // behaves like startQueue.
            if (!taskQueue.isStarted()) {
                taskQueue.onBeforeStart();
                taskQueue.notifyStart();
            }

            taskQueue.scheduleNext();
        }
    }

    /**
     * Sums each succeeded child's share of 100 and each running child's share of its own progress,
     * truncating each term. Example: weights 1 and 3 give totalWeight 4; with the first succeeded
     * and the second running at 50, the result is (int)(0.25*100) + (int)(0.75*50) = 25 + 37 = 62.
     */
    private int computeProgress() {
        int finishedProgress = 0;
        int runningProgress = 0;

        for (Task task : succeededTasks) {
            finishedProgress += (int) (task.getWeight() / totalWeight * 100);
        }

        for (Task task : runningTasks) {
            runningProgress += (int) (task.getWeight() / totalWeight * task.getProgress());
        }

        return finishedProgress + runningProgress;
    }

    // Starts waiting tasks whose dependencies have succeeded and finishes the queue
    // once no task is waiting or running any more.
    private void scheduleNext() {
        // Stays true only while no child is found waiting or running; true at the end means every
        // child has ended.
        boolean flag = true;
        for (int i = 0; i < tasks.size(); i++) {
            boolean toRun = true;
            Task task = tasks.get(i);
            if (task.getStatus() == 320) {
                // The cap is checked before the dependencies, so a child blocked by a dependency
                // never takes a slot, but a full cap stops the scan at the first waiting child.
                if (runningTasks.size() < concurrentNum.get() || concurrentNum.get() <= 0) {
                    // Dependencies at 384 are passed over; the first one that isn't decides the
                    // outcome.
                    for (Task depend : task.getDepends()) {
                        if (depend.getStatus() == 384) {
                            continue;
                        }

                        // Masking keeps bits 0x100 and 0x010, so 272 and 273 both match, while 384
                        // gives 0x100 and does not.
                        if ((depend.getStatus() & 0x110) == 272) {
                            task.setHide(false);
                            if (!failedTasks.contains(depend)) {
                                // The failed dependency, not the waiting child, is recorded here;
                                // the child gets 273, which onTaskSuccess undoes if that
                                // dependency later succeeds.
                                failedTasks.add(depend);
                            }
                            task.setStatus(273);
                            task.setHide(true);
                            if (persistent) {
                                saveParameterToLocal();
                            }
                            if (listener != null) {
                                listener.onFail(task, null, "", "");
                            }
                            // After a status change the scan restarts from index 0, and the return
                            // stops this pass from going on with stale state.
                            scheduleNext();
                            return;
                        }
                        else if ((depend.getStatus() & 0x120) == 288) {
                            task.setHide(false);
                            if (!ignoredTasks.contains(depend)) {
                                ignoredTasks.add(depend);
                            }
                            task.setStatus(290);
                            task.setHide(true);
                            if (persistent) {
                                saveParameterToLocal();
                            }
                            if (listener != null) {
                                listener.onIgnore(task);
                            }
                            scheduleNext();
                            return;
                        }
                        else {
                            // A dependency still waiting or running keeps this child waiting
                            // without failing it.
                            toRun = false;
                            break;
                        }
                    }

                    if (toRun) {
                        runningTasks.add(task);
                        task.setHide(false);
                        task.start();
                        task.setHide(true);
                    }
                }
                else {
                    // concurrency limit reached, the remaining tasks keep waiting
                    flag = false;
                    break;
                }

                // Any child left at 320, started in this pass or not, keeps the queue open.
                flag = false;
            }
            else if (task.getStatus() != 512) {
                if ((task.getStatus() & 0x110) == 272) {
                    if (!failedTasks.contains(task)) {
                        failedTasks.add(task);
                    }
                }
                else if (task.getStatus() == 384) {
                    if (!succeededTasks.contains(task)) {
                        succeededTasks.add(task);
                    }
                }
                else if ((task.getStatus() & 0x120) == 288) {
                    if (!ignoredTasks.contains(task)) {
                        ignoredTasks.add(task);
                    }
                }
            }
            else {
                // A running child keeps the queue open.
                flag = false;
            }
        }
        if (flag) {
            // Every child has ended here, so running entries are dropped before reporting.
            runningTasks.clear();

            // Failure wins: one failed child or failed dependency ends the whole queue failed,
            // even if others succeeded.
            if (failedTasks.size() > 0) {
                onQueueFailed(failure, failMessage, "queque fail.");
                notifyFail(failure, failMessage, "queque fail.");
                return;
            }
            else if (ignoredTasks.size() > 0) {
                // A child at plain 288, which only ignore() sets, makes the parent queue ignore
                // this queue. The return skips this queue's ignored callbacks.
                for (Task task : ignoredTasks) {
                    if (task.getStatus() == 288) {
                        if (isHasParent()) {
                            getParent().ignore(this);
                            return;
                        }
                    }
                }

                // Reached when no ignored child is at plain 288, or when this queue has no parent.
                onQueueIgnored();
                notifyIgnore();
            }
            else {
                // Reached only when no child failed or was ignored.
                onQueueFinished();
                notifySuccess(null);
                return;
            }
        }
    }

    private void notifySizeChange() {
        if (ownListener != null) {
            ownListener.onSizeChange(this);
        }
    }

    @Override
    public synchronized void addTask(Task subscription, float weight) {
        addTaskInternal(subscription, weight, false);
    }

    @Override
    public synchronized void addTaskAt(int index, Task task, float weight) {
        insertTask(index, task, weight, false);
    }

    @Override
    public int getConcurrentNum() {
        return concurrentNum.get();
    }

    /**
     * Returns the live list itself, not a copy, and reads it without taking the lock.
     */
    @Override
    public List<Task> getList() {
        return tasks;
    }

    @Override
    public synchronized Task getTask(int idx) {
        return tasks.get(idx);
    }

    @Override
    public synchronized Task getTaskById(int id) {
        // Linear scan that returns the first child with a matching id, or null when none matches.
        Iterator<Task> it = tasks.iterator();
        while (it.hasNext()) {
            Task t = it.next();
            if (t.getId() == id) {
                return t;
            }
        }

        return null;
    }

    @Override
    public synchronized int getTaskIndex(Task task) {
        return tasks.indexOf(task);
    }

    @Override
    public synchronized int getTaskStatus(int idx) {
        // An index outside the list throws from ArrayList.get; 256 comes back only when the stored
        // element is null.
        Task task = tasks.get(idx);
        if (task != null) {
            return task.getStatus();
        }

        return 256;
    }

    @Override
    public synchronized float getTaskWeight(int idx) {
        Task task = tasks.get(idx);
        if (task != null) {
            return task.getWeight();
        }

        return 0;
    }

    /**
     * An empty queue still fires the start hooks and then finishes as succeeded at once, since
     * scheduleNext would find nothing to start.
     */
    @Override
    protected void startQueue() {
        if (tasks.size() == 0) {
            onBeforeStart();
            notifyStart();
            onQueueFinished();
            notifySuccess(null);
            return;
        }

        onBeforeStart();
        notifyStart();

        scheduleNext();
    }

    @Override
    protected void stopQueue() {
        // Each running child is stopped with its hide flag lowered, then the stop of this queue is
        // reported.
        if (runningTasks.size() > 0) {
            for (Task task : runningTasks) {
                task.setHide(false);
                task.stop();
                task.setHide(true);
            }
        }
        notifyStop();
    }

    @Override
    public synchronized void ignore(int idx) {
        ignore(tasks.get(idx));
    }

    @Override
    public synchronized boolean removeAllTask() {
        // Children are removed from the front with no per-child size notification, and a single
        // one is sent at the end; the return value is always false.
        while (tasks.size() > 0) {
            removeTaskAt(0, false);
        }
        notifySizeChange();
        return false;
    }

    @Override
    public synchronized boolean removeTask(Task subscription) {
        return removeTaskInternal(subscription, true);
    }

    @Override
    public synchronized void retry(int idx, int... statuses) {
        retry(tasks.get(idx), statuses);
    }

    @Override
    public synchronized void retryAll(int... statuses) {
        // Same empty-queue shortcut as startQueue. Otherwise every child matching the statuses is
        // reset, and one walk up the ancestors follows if at least one changed, which at the root
        // schedules the reset children.
        if (tasks.size() == 0) {
            onBeforeStart();
            notifyStart();
            onQueueFinished();
            notifySuccess(null);
            return;
        }

        statuses = defaultRetryStatuses(statuses);

        boolean flag = false;
        for (Task task : tasks) {
            // The |= keeps every call running instead of stopping at the first true result.
            flag |= retryTask(task, statuses);
        }

        if (flag) {
            retryAncestors(this);
        }
    }

    @Override
    public void setConcurrentNum(int n) {
        // Not synchronized; the new cap is read on the next scheduleNext pass and does not stop
        // children already running above a lowered cap.
        concurrentNum.set(n);
    }

    @Override
    public void setListenerOfChild(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Subclass hooks, all empty here; onBeforeStart runs just before notifyStart on each start
     * path.
     */
    protected void onBeforeStart() {}

    protected void onDepend2(Task task, Task[] tasks) {}

    protected void onQueueFinished() {}

    protected void onQueueFailed(Throwable error, String message, String latest) {}

    protected void onQueueIgnored() {}

    /**
     * Called from the child's onSuccess callback: records the child as succeeded, frees its slot,
     * then reopens the children that depend on it.
     */
    private void onTaskSuccess(Task task, Object extra) {
        task.setHide(false);
        task.setStatus(384);
        task.setHide(true);
        if (!succeededTasks.contains(task)) {
            succeededTasks.add(task);
        }
        if (runningTasks.contains(task)){
            runningTasks.remove(task);
        }

        // tasks blocked by this dependency may run again
        for (Task depend : task.getDependChildren()) {
            // 273 and 290 are the statuses scheduleNext gives a child whose dependency failed or
            // was ignored, so such children go back to waiting; a child ignored by ignore() at 288
            // stays ignored.
            if (depend.getStatus() == 273 || depend.getStatus() == 290) {
                depend.setHide(false);
                depend.setStatus(320);
                depend.setHide(true);
                if (failedTasks.contains(depend)){
                    failedTasks.remove(depend);
                }
                if (ignoredTasks.contains(depend)){
                    ignoredTasks.remove(depend);
                }
            }
        }

        if (persistent) {
            saveParameterToLocal();
        }

        if (listener != null) {
            listener.onSuccess(task, extra);
        }

        // The reopened dependents and any other waiting child can start now that a slot is free.
        scheduleNext();
    }

    @Override
    public synchronized Task removeTask(int idx) {
        return removeTaskAt(idx, true);
    }

    @Override
    public int getTaskStatus(Task task) {
        if (task != null) {
            return task.getStatus();
        }

        return 256;
    }

    @Override
    public synchronized void ignore(Task task) {
        // A child already ignored by its own callback or by a dependency (289 or 290) is only
        // relabelled 288 and reported, with no list or scheduling change; a waiting or running
        // child is ignored in full, and any other status is left alone.
        if (task != null) {
            if (task.getStatus() == 290 || task.getStatus() == 289) {
                task.setHide(false);
                task.setStatus(288);
                task.setHide(true);
                if (listener != null) {
                    listener.onIgnore(task);
                }
                return;
            }

            if (task.getStatus() == 320 || task.getStatus() == 512) {
                boolean flag = false;
                task.setHide(false);
                // Only a running child is stopped, and only then does the freed slot lead to
                // scheduleNext.
                if (task.getStatus() == 512) {
                    task.stop();
                    flag = true;
                    if (runningTasks.contains(task)) {
                        runningTasks.remove(task);
                    }
                }
                task.setStatus(288);
                task.setHide(true);

                // Added without a contains check, unlike the callback paths.
                ignoredTasks.add(task);
                if (task instanceof TaskQueue) {
                    // Children of an ignored nested queue are marked too, so they are not left
                    // waiting.
                    markChildrenIgnored((TaskQueue) task);
                }

                if (persistent) {
                    saveParameterToLocal();
                }

                if (listener != null) {
                    listener.onIgnore(task);
                }

                if (flag) {
                    scheduleNext();
                }
            }
        }
    }

    @Override
    public synchronized void retry(Task task, int... statuses) {
        // A null task, or one whose status isn't in the set, changes nothing; otherwise the
        // ancestor walk restarts scheduling from the root.
        if (task != null) {
            if (retryTask(task, statuses)) {
                retryAncestors(this);
            }
        }
    }

    /**
     * Installs the one listener through which a child reports to this queue; each report is mapped
     * to a status and a list entry before it is forwarded to listener.
     */
    private void attachListener(Task task) {
        task.setHide(false);
        task.setListener(new TaskListener<Task>() {
            @Override
            public void onDepend(Task task, Task[] deps) {
                if (listener != null) {
                    listener.onDepend(task, deps);
                }

                // The subclass hook runs after the outer listener, whether or not one is set.
                TaskQueue.this.onDepend2(task, deps);
            }

            @Override
            public boolean onEvent(Task task, Task depend, Object msg) {
                if (listener != null) {
                    return listener.onEvent(task, depend, msg);
                }

                // With no outer listener the event is reported as not handled.
                return false;
            }

            @Override
            public void onFail(Task task, Throwable error, String message, String extra) {
                task.setHide(false);
                // Every reported failure becomes 272, whatever status the child had.
                task.setStatus(272);
                task.setHide(true);

                if (!failedTasks.contains(task)) {
                    failedTasks.add(task);
                    // Error and message are taken only when the child enters the list, so a
                    // repeated failure of the same child keeps the first values.
                    failure = error;
                    failMessage = message;
                }

                if (runningTasks.contains(task)) {
                    runningTasks.remove(task);
                }

                if (persistent) {
                    saveParameterToLocal();
                }

                if (listener != null) {
                    listener.onFail(task, error, message, extra);
                }
                scheduleNext();
            }

            @Override
            public void onIgnore(Task task) {
                task.setHide(false);
                // A child that ignores itself gets 289, which ignore(Task) can later turn into
                // 288.
                task.setStatus(289);
                task.setHide(true);

                if (!ignoredTasks.contains(task)) {
                    ignoredTasks.add(task);
                }

                if (runningTasks.contains(task)) {
                    runningTasks.remove(task);
                }

                if (persistent) {
                    saveParameterToLocal();
                }

                if (listener != null) {
                    listener.onIgnore(task);
                }
                scheduleNext();
            }

            @Override
            public void onPause(Task task) {
                if (listener != null) {
                    listener.onPause(task);
                }
            }

            @Override
            public void onProgress(Task task, int progress) {
                // Progress is forwarded per child and then recomputed for the whole queue.
                reportProgress(task, progress);
            }

            @Override
            public void onResume(Task task) {
                if (listener != null) {
                    listener.onResume(task);
                }
            }

            @Override
            public void onSizeChange(Task task) {
                if (listener != null) {
                    listener.onSizeChange(task);
                }
            }

            @Override
            public void onStart(Task task) {
                task.setHide(false);
                // 512 is the status that scheduleNext and ignore treat as running.
                task.setStatus(512);
                task.setHide(true);
                if (listener != null) {
                    listener.onStart(task);
                }
            }

            @Override
            public void onStop(Task task) {
                if (listener != null) {
                    listener.onStop(task);
                }
            }

            @Override
            public void onSuccess(Task task, Object extra) {
                TaskQueue.this.onTaskSuccess(task, extra);
            }

            // Left empty; retries are reported to the outer listener by retryTask and
            // retryAncestors themselves.
            @Override
            public void onRetry(Task task) {
            }
        });
        task.setHide(true);
    }

    /**
     * Sends the child's own progress first, then this queue's weighted total from computeProgress.
     */
    private void reportProgress(Task task, int progress) {
        if (listener != null) {
            listener.onProgress(task, progress);
        }

        notifyProgress(computeProgress());
    }

    /**
     * Appends at the end; isFromJson true skips pushing the child's status up to the ancestors.
     */
    protected synchronized void addTaskInternal(Task task, float weight, boolean isFromJson) {
        insertTask(tasks.size(), task, weight, isFromJson);
    }

    protected synchronized void insertTask(int index, Task task, float weight, boolean isFromJson) {
        // A task that already has a parent is rejected with TaskException.
        if (task.isHasParent()) {
            throw new TaskException("duplicate add!");
        }

        task.setParent(this);

        if (tasks.contains(task)) {
            return;
        }

        task.setHide(false);
        // The child is stopped, and a running status is reset to 320, so it enters as waiting and
        // only scheduleNext starts it.
        task.stop();
        if (task.getStatus() == 512) {
            task.setStatus(320);
        }
        task.setWeight(weight);
        tasks.add(index, task);
        // The weight counts toward progress from here until the child is removed.
        totalWeight = totalWeight + weight;
        attachListener(task);

        if (persistent) {
            task.saveParameterToLocal();
            saveParameterToLocal();
        }

        task.setHide(true);

        notifySizeChange();

        // A running queue may start the new child at once; an idle one instead pushes the child's
        // state up. Example: adding a 272 child to an idle nested queue at 384 sets that queue to
        // 272 and moves it into its parent's failed list.
        if (isStarted()) {
            scheduleNext();
        }
        else if (!isFromJson) {
            if (task.getStatus() == 320) {
                resetAncestors(this);
            }
            else if ((task.getStatus() & 0x110) == 272) {
                markAncestorsFailed(this, task.getStatus());
            }
            else if ((task.getStatus() & 0x120) == 288) {
                markAncestorsStatus(this, task.getStatus());
            }
        }
    }

    @Override
    protected void pauseQueue() {
        // Pauses each running child, then reports the pause of this queue; resumeQueue mirrors it
        // with resume.
        if (runningTasks.size() > 0) {
            for (Task task : runningTasks) {
                task.setHide(false);
                task.pause();
                task.setHide(true);
            }
        }
        notifyPause();
    }

    @Override
    protected void resumeQueue() {
        if (runningTasks.size() > 0) {
            for (Task task : runningTasks) {
                task.setHide(false);
                task.resume();
                task.setHide(true);
            }
        }
        notifyResume();
    }

    /**
     * Walks up from the given queue; only queues at 384 take the given ignored-family status and
     * move from the parent's succeeded list to its ignored list, while the root is never changed
     * and only saves.
     */
    private void markAncestorsStatus(TaskQueue taskQueue, int status) {
        if (taskQueue.isHasParent()) {
            TaskQueue parent = (TaskQueue) taskQueue.getParent();
            if (taskQueue.getStatus() == 384) {
                taskQueue.setHide(false);
                taskQueue.setStatus(status);
                taskQueue.setHide(true);

                if (!parent.ignoredTasks.contains(taskQueue)) {
                    parent.ignoredTasks.add(taskQueue);
                }

                if (parent.succeededTasks.contains(taskQueue)) {
                    parent.succeededTasks.remove(taskQueue);
                }
            }

            markAncestorsStatus(parent, status);
        }
        else {
            if (taskQueue.persistent) {
                taskQueue.saveParameterToLocal();
            }
        }
    }

    /**
     * Returns false for null, true for a task not in the list, and otherwise the result of
     * removing it from tasks.
     */
    private boolean removeTaskInternal(Task task, boolean isNotify) {
        boolean b = false;
        if (task != null) {
            if (!tasks.contains(task)) {
                return true;
            }

            task.setHide(false);
            // Detaching first means the stop below and any later callbacks no longer reach this
            // queue's lists.
            task.setListener(null);
            if (task.isStarted()) {
                task.stop();
                task.setStatus(320);
            }
            // Keeps totalWeight in step with the remaining children, so progress shares stay
            // correct.
            totalWeight = totalWeight - task.getWeight();

            // Only the first list found to hold the task is cleared.
            if (succeededTasks.contains(task)) {
                succeededTasks.remove(task);
            }
            else if (failedTasks.contains(task)) {
                failedTasks.remove(task);
            }
            else if (ignoredTasks.contains(task)) {
                ignoredTasks.remove(task);
            }

            task.setHide(false);
            b = tasks.remove(task);
            task.setParent(null);

            // The queue's saved state is rewritten, and the child's own saved data and file are
            // removed.
            if (persistent) {
                saveParameterToLocal();
                task.clearParameterFromLocal();
                task.clearDistFile();
            }

            // Removing a running child frees a slot, so scheduling runs again.
            if (runningTasks.contains(task)) {
                runningTasks.remove(task);
                if (isNotify) {
                    notifySizeChange();
                }
                scheduleNext();
            }
            else if (isNotify) {
                notifySizeChange();
            }
        }

        return b;
    }

    private Task removeTaskAt(int idx, boolean isNotify) {
        Task task = tasks.get(idx);
        removeTaskInternal(task, isNotify);
        return task;
    }

    /**
     * Like markAncestorsStatus, but a queue at 384 or in the ignored family takes the failed
     * status and moves into the parent's failed list, out of its ignored and succeeded lists.
     */
    private void markAncestorsFailed(TaskQueue taskQueue, int status) {
        if (taskQueue.isHasParent()) {
            TaskQueue parent = (TaskQueue) taskQueue.getParent();
            if (taskQueue.getStatus() == 384 || (taskQueue.getStatus() & 0x120) == 288) {
                taskQueue.setHide(false);
                taskQueue.setStatus(status);
                taskQueue.setHide(true);

                if (!parent.failedTasks.contains(taskQueue)) {
                    parent.failedTasks.add(taskQueue);
                }

                if (parent.ignoredTasks.contains(taskQueue)) {
                    parent.ignoredTasks.remove(taskQueue);
                }

                if (parent.succeededTasks.contains(taskQueue)) {
                    parent.succeededTasks.remove(taskQueue);
                }
            }

            markAncestorsFailed(parent, status);
        }
        else {
            if (taskQueue.persistent) {
                taskQueue.saveParameterToLocal();
            }
        }
    }

    private boolean containsStatus(int[] statuses, int status) {
        for (int i : statuses) {
            if (i == status) {
                return true;
            }
        }

        return false;
    }

    // by default every failed and ignored state is retried
    private int[] defaultRetryStatuses(int[] statuses) {
        // Example: retry(idx) with no statuses uses all five, while retry(idx, 272) leaves ignored
        // children as they are.
        return (statuses == null || statuses.length == 0) ? new int[] { 272, 273, 288, 289, 290 } : statuses;
    }

    /**
     * Returns true only when this task itself was reset, whatever happens to its children and
     * dependencies; 384 is not in the default set, so succeeded children stay succeeded unless it
     * is passed in.
     */
    private boolean retryTask(Task task, int... statuses) {
        statuses = defaultRetryStatuses(statuses);

        if (task.getStatus() != 512 && task.getStatus() != 320 && containsStatus(statuses, task.getStatus())) {
            task.setHide(false);
            task.setStatus(320);
            task.setHide(true);
            if (failedTasks.contains(task)) {
                failedTasks.remove(task);
            }

            if (ignoredTasks.contains(task)) {
                ignoredTasks.remove(task);
            }

            if (succeededTasks.contains(task)) {
                succeededTasks.remove(task);
            }

            if (listener != null) {
                listener.onRetry(task);
            }

            if (task instanceof TaskQueue) {
                TaskQueue taskQueue = (TaskQueue) task;
                // Children of a nested queue are reset against that queue's own lists, since
                // retryTask is called on it.
                for (Task t : taskQueue.tasks) {
                    taskQueue.retryTask(t, statuses);
                }
            }

            // Dependencies are reset against this queue's lists, so a child blocked by a failed
            // dependency can run again.
            for (Task depend : task.getDepends()) {
                retryTask(depend, statuses);
            }
            return true;
        }

        return false;
    }
}
