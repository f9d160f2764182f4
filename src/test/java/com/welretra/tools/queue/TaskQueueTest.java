/*
 * Drives a TaskQueue holding two children, where upload depends on compress, and checks through
 * one shared log the order the children run in and how the whole queue ends. Each Step writes its
 * name and then finishes at once, succeeding or failing by its fail flag. Outcome, the queue's
 * listener, writes the queue's final success or failure into the same log. The two tests add the
 * children in opposite orders, and the second one clears the flag and retries after a failure.
 */
package com.welretra.tools.queue;

import static org.junit.Assert.assertEquals;

import com.privetix.framework.tools.taskqueue.Task;
import com.welretra.tools.task.core.TaskListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** TaskQueue runs children in dependency order, fails with a failed dependency and recovers on retry. */
public class TaskQueueTest {

    /**
     * Shared by every Step and Outcome, so one list shows the children's order and the queue's end
     * together; JUnit 4 makes a new test instance for each test method, so each test starts with
     * an empty log.
     */
    private final List<String> log = new ArrayList<>();

    /** A child that finishes at once, failing while fail is set. */
    class Step extends AbstractTask {
        final String name;
        boolean fail;

        Step(String name) {
            this.name = name;
        }

        @Override
        protected void startQueue() {
            notifyStart();
            log.add(name);
            if (fail) {
                // The queue passes this message up: Outcome logs it as "queue failed: compress
                // failed".
                notifyFail(new RuntimeException(name), name + " failed", "");
            } else {
                notifySuccess(null);
            }
        }

        /**
         * These stay empty because each Step finishes inside startQueue and never runs long enough
         * to be stopped or paused.
         */
        @Override
        protected void stopQueue() {
        }

        @Override
        protected void pauseQueue() {
        }

        @Override
        protected void resumeQueue() {
        }
    }

    /** Records how the queue as a whole ended. */
    class Outcome implements TaskListener<Task> {
        public void onDepend(Task task, Task[] deps) {}
        public boolean onEvent(Task task, Task depend, Object msg) { return false; }
        public void onFail(Task task, Throwable error, String message, String extra) { log.add("queue failed: " + message); }
        public void onIgnore(Task task) { log.add("queue ignored"); }
        public void onPause(Task task) {}
        public void onProgress(Task task, int progress) {}
        public void onResume(Task task) {}
        public void onSizeChange(Task task) {}
        public void onStart(Task task) {}
        public void onStop(Task task) {}
        public void onSuccess(Task task, Object extra) { log.add("queue done"); }
        public void onRetry(Task task) {}
    }

    @Test
    public void dependenciesRunFirst() {
        TaskQueue queue = new TaskQueue() {};
        queue.setListener(new Outcome());
        Step upload = new Step("upload");
        Step compress = new Step("compress");
        // Upload is added before compress, but it depends on compress, and the expected log below
        // shows compress still running first.
        upload.addDepend(compress);
        queue.addTask(upload, 1);
        queue.addTask(compress, 1);

        queue.start();

        assertEquals("[compress, upload, queue done]", log.toString());
        // The queue and its finished child are expected to end on the same status value.
        assertEquals(384, queue.getStatus());
        assertEquals(384, queue.getTaskStatus(upload));
    }

    @Test
    public void aFailedDependencyFailsTheQueueUntilRetried() {
        TaskQueue queue = new TaskQueue() {};
        queue.setListener(new Outcome());
        Step compress = new Step("compress");
        Step upload = new Step("upload");
        upload.addDepend(compress);
        compress.fail = true;
        queue.addTask(compress, 1);
        queue.addTask(upload, 1);

        queue.start();

        // Upload never starts once its dependency fails.
        assertEquals("[compress, queue failed: compress failed]", log.toString());
        assertEquals(272, queue.getTaskStatus(compress));
        // The dependent child is expected to hold a different status from the child that failed.
        assertEquals(273, queue.getTaskStatus(upload));

        // Cleared so that only the retry's trace is checked.
        log.clear();
        compress.fail = false;
        // Compress now succeeds, so the retry runs compress and then upload, and the queue
        // completes.
        queue.retryAll();

        assertEquals("[compress, upload, queue done]", log.toString());
        assertEquals(384, queue.getTaskStatus(upload));
    }
}
