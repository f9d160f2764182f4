package com.privetix.paidashicore.publish;

import android.content.Context;
import android.os.Bundle;

import com.privetix.common.core.net.NetState;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.component.JallevoComponent;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PublishTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.util.ErrorMessageUtil;
import com.welretra.tools.queue.AbstractTask;
import com.welretra.tools.task.core.TaskListener;

import org.json.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.Lazy;

/**
 * The publishing queue: each work to publish is uploaded and then published, one work after the
 * other, away from the caller's thread. Its state follows the steps (queued, uploading, published,
 * failed); each change is saved and posted as a PublishWorkEvent, as is its upload's progress. A
 * failed or stopped work stays queued until it is retried or removed.
 */
public class NetStateTarget {

    public static final int STATE_SAVED = 0;
    public static final int STATE_QUEUED = 1;
    public static final int STATE_PUBLISHED = 7;
    public static final int STATE_UPLOADING = 4;
    public static final int STATE_FAILED = 5;

    @Inject
    public Provider<Task> videoPrePublishTaskProvider;
    @Inject
    public Lazy<NetState> netStatelistenerLazy;

    private final Context context;
    private final List<Job> jobs = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public NetStateTarget(Context context) {
        this.context = context;
        component().inject(this);
    }

    private static JallevoComponent component() {
        return JallevoCore.getInstance().getJallevoCoreComponent();
    }

    /**
     * Announces the work to the server before it is published; the answer goes to callback.
     */
    public void prePublish(Account account, IWork work, final PublishCallback callback) {
        final AbstractTask task;
        if (work instanceof VideoWork) {
            VideoPrePublishTask videoTask = (VideoPrePublishTask) videoPrePublishTaskProvider.get();
            videoTask.setWork((VideoWork) work);
            task = videoTask;
        } else {
            PhotoPrePublishTask photoTask = new PhotoPrePublishTask();
            component().inject(photoTask);
            photoTask.setWork((PhotoWork) work);
            task = photoTask;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Outcome outcome = new Outcome();
                outcome.run(task);
                if (outcome.success) {
                    callback.onSuccess(outcome.result);
                } else {
                    // The pre-publish screen reads a failure's message from a Bundle (ErrorMessageUtil).
                    Bundle error = new Bundle();
                    error.putString(ErrorMessageUtil.KEY_MESSAGE, outcome.message);
                    callback.onfail(error);
                }
            }
        });
    }

    /**
     * Queues the work with the file to upload (its export).
     *
     * @return false when the work is queued already
     */
    public synchronized boolean publish(IWork work, String filePath) {
        if (findJob(work) != null) {
            return false;
        }
        Job job = new Job(work, filePath);
        jobs.add(job);
        setState(work, STATE_QUEUED);
        schedule(job);
        return true;
    }

    /**
     * Queues the work again, with its export file, or runs its failed or stopped job once more.
     */
    public synchronized void rePublish(IWork work) {
        Job job = findJob(work);
        if (job == null) {
            publish(work, work.getCardPath(context));
        } else if (job.running == null && job.work.getState() == STATE_FAILED) {
            setState(job.work, STATE_QUEUED);
            schedule(job);
        }
    }

    public void rePublishV2(IWork work) {
        rePublish(work);
    }

    /**
     * Stops the work's upload or publishing; it stays queued, as failed.
     */
    public synchronized void stopPublish(IWork work) {
        Job job = findJob(work);
        if (job != null) {
            job.stopped = true;
            if (job.running != null) {
                job.running.stop();
            }
        }
    }

    /**
     * Stops every upload in progress; the works stay queued, as failed (Wi-Fi only, off Wi-Fi).
     */
    public synchronized void stopUploading() {
        for (Job job : jobs) {
            if (job.running != null) {
                stopPublish(job.work);
            }
        }
    }

    /**
     * Takes the work out of the queue; it goes back to a saved work.
     */
    public synchronized void removePublish(IWork work) {
        Job job = findJob(work);
        if (job != null) {
            stopPublish(work);
            jobs.remove(job);
            setState(job.work, STATE_SAVED);
        }
    }

    public synchronized List<IWork> getTaskQueueWorks() {
        List<IWork> works = new ArrayList<>();
        for (Job job : jobs) {
            works.add(job.work);
        }
        return works;
    }

    /**
     * The queued works of the account's user, of one type (1 video, 2 photo).
     */
    public synchronized List<IWork> getTaskQueueWorksByUser(Account account, int type) {
        List<IWork> works = new ArrayList<>();
        for (Job job : jobs) {
            if (job.work.getWorkType() == type && String.valueOf(account.getBid()).equals(job.bid)) {
                works.add(job.work);
            }
        }
        return works;
    }

    public synchronized int getPublishTaskNum() {
        return jobs.size();
    }

    public synchronized int getPublishTaskNumByUser(Account account) {
        int count = 0;
        for (Job job : jobs) {
            if (String.valueOf(account.getBid()).equals(job.bid)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs again every queued work that failed or was stopped.
     */
    public synchronized void retryIgnoreWorks() {
        for (Job job : jobs) {
            if (job.running == null && job.work.getState() == STATE_FAILED) {
                setState(job.work, STATE_QUEUED);
                schedule(job);
            }
        }
    }

    private Job findJob(IWork work) {
        for (Job job : jobs) {
            if (job.work.equals(work)) {
                return job;
            }
        }
        return null;
    }

    private void schedule(final Job job) {
        job.stopped = false;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                runJob(job);
            }
        });
    }

    private void runJob(Job job) {
        // Wi-Fi only: off Wi-Fi the work waits, as failed, until retryIgnoreWorks runs it again.
        if (AppSettings.getInstance().isUploadOnlyWifi() && !NetworkUtil.isWifi(context)) {
            fail(job);
            return;
        }
        AbstractTask upload;
        if (job.work instanceof VideoWork) {
            UploadVideoTask task = new UploadVideoTask();
            component().inject(task);
            task.setFilePath(job.filePath);
            upload = task;
        } else {
            UploadPhotoTask task = new UploadPhotoTask();
            component().inject(task);
            task.setFilePath(job.filePath);
            upload = task;
        }
        synchronized (this) {
            if (!jobs.contains(job)) {
                return;
            }
            setState(job.work, STATE_UPLOADING);
        }
        Outcome uploaded = job.run(upload);
        // An answer that names no stored file is a failed upload: there is nothing to publish.
        String fileKey = uploaded.success ? ((JSONObject) uploaded.result).optString("fileKey") : "";
        if (fileKey.isEmpty()) {
            fail(job);
            return;
        }
        PublishTask publish = new PublishTask(component().getAsyncHttpRequestClient(), component().getRequestParamsFactory());
        component().inject(publish);
        publish.setWork(job.work, fileKey);
        Outcome published = job.run(publish);
        if (!published.success) {
            fail(job);
            return;
        }
        JSONObject answer = (JSONObject) published.result;
        if (job.work instanceof VideoWork) {
            ((VideoWork) job.work).setPlayUrl(answer.optString("playUrl"));
            ((VideoWork) job.work).setShareUrl(answer.optString("shareUrl"));
            ((VideoWork) job.work).setVid(answer.optString("vid"));
        } else {
            ((PhotoWork) job.work).setPlayUrl(answer.optString("playUrl"));
            ((PhotoWork) job.work).setShareUrl(answer.optString("shareUrl"));
        }
        synchronized (this) {
            jobs.remove(job);
        }
        setState(job.work, STATE_PUBLISHED);
    }

    /**
     * A failed step fails the work while it is queued; a work taken out of the queue (its step
     * stopped) stays saved.
     */
    private synchronized void fail(Job job) {
        if (jobs.contains(job)) {
            setState(job.work, STATE_FAILED);
        }
    }

    private void setState(IWork work, int state) {
        work.setState(state);
        try {
            StoryWorkCenter.getInstance().createOrUpdateWork(work);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        EventBus2.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, work));
    }

    public interface PublishCallback {
        void onSuccess(Object data);

        void onfail(Object data);
    }

    /**
     * A queued work: what to upload, for whom, and the task now running for it.
     */
    private class Job {
        final IWork work;
        final String filePath;
        final String bid;
        volatile AbstractTask running;
        volatile boolean stopped;

        Job(IWork work, String filePath) {
            this.work = work;
            this.filePath = filePath;
            this.bid = String.valueOf(component().provideAccount().getBid());
        }

        Outcome run(AbstractTask task) {
            running = task;
            // The work's progress follows the task's (the share of the file sent), posted only.
            Outcome outcome = new Outcome() {
                @Override
                public void onProgress(Task task, int progress) {
                    work.setProgress(progress);
                    EventBus2.post(new PublishWorkEvent(PublishWorkEvent.PROGRESS, work));
                }
            };
            if (!stopped) {
                outcome.run(task);
            }
            running = null;
            return outcome;
        }
    }

    /**
     * Runs a task and waits for how it ended.
     */
    private static class Outcome implements TaskListener<Task> {
        boolean success;
        Object result;
        String message;
        private final CountDownLatch done = new CountDownLatch(1);

        void run(AbstractTask task) {
            task.setListener(this);
            task.start();
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onSuccess(Task task, Object extra) {
            success = true;
            result = extra;
            done.countDown();
        }

        @Override
        public void onFail(Task task, Throwable error, String message, String extra) {
            this.message = message;
            done.countDown();
        }

        @Override
        public void onStop(Task task) {
            message = "stopped";
            done.countDown();
        }

        @Override
        public void onIgnore(Task task) {
            message = "ignored";
            done.countDown();
        }

        @Override
        public void onProgress(Task task, int progress) {
        }

        @Override
        public void onDepend(Task task, Task[] deps) {
        }

        @Override
        public boolean onEvent(Task task, Task depend, Object msg) {
            return false;
        }

        @Override
        public void onPause(Task task) {
        }

        @Override
        public void onResume(Task task) {
        }

        @Override
        public void onSizeChange(Task task) {
        }

        @Override
        public void onStart(Task task) {
        }

        @Override
        public void onRetry(Task task) {
        }
    }
}
