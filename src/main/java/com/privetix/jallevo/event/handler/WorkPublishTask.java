/*
 * Carries out publish actions on a single work and answers work-list queries, selected in execute
 * by the event's type string. execute first stores the event's work in currentWork, which the
 * statistics helpers read, so those helpers are only valid after that assignment. Every publisher
 * action passes through publisherMissing, which answers with handleError when there is no
 * publisher. Retry and cancel post statistics events before calling the publisher; most actions
 * then end with notifyDone, while prePublish answers from its callback.
 */
package com.privetix.jallevo.event.handler;

import com.privetix.common.event.EventBus2;
import com.privetix.util.CryptoUtils;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class WorkPublishTask extends BaseCommand {

    @Inject Account account;
    private IWork currentWork;

    /**
     * Captured at construction and may be null; every use checks for null first, and all but
     * loadTaskQueue then answer the request with an error.
     */
    private NetStateTarget publisher = JallevoCore.getInstance().getPublisher();


    private void retryPublish(IWork work) {
        if (publisherMissing()) return;
        reportRetryStats();
        publisher.rePublishV2(work);
        notifyDone();
    }

    private void deleteRemotePublish(IWork work) {
        if (publisherMissing()) return;
        reportCancelStats();
        publisher.removePublish(work);
        notifyDone();
    }

    private void stopPublishing(IWork work) {
        if (publisherMissing()) return;
        publisher.stopPublish(work);
        notifyDone();
    }


    private List<IWork> fetchPhotoWorks() throws SQLException {
        return StoryWorkCenter.getInstance().getAllWorks(2);
    }

    private List<IWork> fetchVideoWorks() throws SQLException {
        return StoryWorkCenter.getInstance().getAllWorks(1);
    }

    /**
     * Photo works are deduplicated before video works are appended, so removeDuplicates only sees
     * elements it can cast to PhotoWork. The list returned by getAllWorks must be mutable, since
     * it is edited in place.
     */
    private List<IWork> fetchAllWorks() throws SQLException {
        List<IWork> photoWorks = fetchPhotoWorks();
        removeDuplicates(photoWorks);
        photoWorks.addAll(fetchVideoWorks());
        return photoWorks;
    }

    private void reportRetryStats() {
        // A video work may post a state-specific event and then always posts the general reupload
        // event. So a retry in state 773 sends two events, while a retry in an unlisted state
        // sends one; any other work type sends a single photo event.
        if (currentWork.getWorkType() == 1) {
            // 视频
            if (currentWork.getState() == 773) {
                //上传队列中
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_work_retry_on_upload"));
            } else if (currentWork.getState() == 261) {
                //合成中
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_work_retry_on_generating"));
            }
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent","video_request_upload_include_reupload"));
        } else {
            //图集
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent","photo_request_upload_include_reupload"));
        }
    }

    /**
     * The count event goes first, then at most one more for state 3 or 4, so a cancel sends one or
     * two events.
     */
    private void reportCancelStats() {
        if (currentWork.getWorkType() == 1) {
            // 视频
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "cancel_video_upload_count"));
            if (currentWork.getState() == 3) {
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_after_effect_canceled"));
            } else if (currentWork.getState() == 4) {
                //上传中
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_upload_canceled_while_uploading"));
            }
        } else {
            //图集
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "cancel_photo_upload_count"));
            if (currentWork.getState() == 3) {
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "photo_after_effect_canceled"));
            } else if (currentWork.getState() == 4) {
                //上传中
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "photo_upload_canceled_while_uploading"));
            }
        }
    }


    @Override
    protected void execute() {
        WorkEvent event = (WorkEvent) this.event;
        // Set before dispatch because the statistics helpers read this field instead of taking the
        // work as a parameter.
        currentWork = event.getWork();
        if ("WorkEvent_prePublish".equals(event.getType())) {
            prePublishWork(currentWork);
        } else if ("WorkEvent_publish".equals(event.getType())) {
            publishWork(currentWork, event.getThumbPath());
        } else if ("WorkEvent_rePublish".equals(event.getType())) {
            republishWork(currentWork);
        } else if ("WorkEvent_rePublish_v2".equals(event.getType())) {
            retryPublish(currentWork);
        } else if ("WorkEvent_remotePublish".equals(event.getType())) {
            deleteRemotePublish(currentWork);
        } else if ("WorkEvent_stopPublish".equals(event.getType())) {
            stopPublishing(currentWork);
        } else if ("WorkEvent_querylist".equals(event.getType())) {
            loadTaskQueue(event.getWorkType());
        } else if ("query_all_work_list".equals(event.getType())) {
            try {
                sendResult(fetchAllWorks());
            } catch (SQLException e) {
                e.printStackTrace();
                handleError();
            }
        }

    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }

    // keeps one photo work per album, preferring the one that has a play url
    private void removeDuplicates(List<IWork> list) {
        if(list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        // Trace with [A(album 5, no url), B(album 5, url)]: at i=0, j=1 matches; B has a url and A
        // does not, so A is removed, i becomes -1 and size 1, and the outer loop restarts at index
        // 0 with B alone. When both or neither have a url, the later entry is removed, so the
        // earlier entry wins ties.
        for (int i = 0; i < size; i++) {
            PhotoWork work = (PhotoWork) list.get(i);
            for (int j = i + 1; j < size; j++) {
                if (((PhotoWork) list.get(j)).getAlbumsId() == work.getAlbumsId()) {
                    PhotoWork other = (PhotoWork) list.get(j);
                    // j-- and size-- after a removal keep j on the element that shifted into the
                    // removed slot.
                    if (CryptoUtils.isEmptyOrNull(other.getPlayUrl())) {
                        list.remove(j);
                    } else {
                        if (CryptoUtils.isEmptyOrNull(work.getPlayUrl())) {
                            // i-- makes the outer loop revisit this index, which now holds the
                            // next element. The continue skips the shared j-- and size-- below,
                            // since size was already reduced here.
                            list.remove(i);
                            i--;
                            size--;
                            work = other;
                            continue;
                        }
                        list.remove(j);
                    }
                    j--;
                    size--;
                }
            }
        }
    }

    /**
     * workType is not used; the whole task queue is returned regardless of type.
     */
    private void loadTaskQueue(int workType) {
        if (publisher == null) {
            return;
        }
        sendResult(publisher.getTaskQueueWorks());
    }

    private boolean publisherMissing() {
        if (publisher == null) {
            handleError();
            return true;
        }
        return false;
    }

    private void republishWork(IWork work) {
        if (publisherMissing()) return;
        reportRetryStats();
        publisher.rePublish(work);
        notifyDone();
    }

    private void prePublishWork(IWork work) {
        if (publisherMissing()) return;
        // Held in a local so the asynchronous callback answers this exact request through the
        // overloads that take it. No notifyDone is sent here; the callback gives the only answer.
        final AbsRequest request = event;
        publisher.prePublish(account, work, new NetStateTarget.PublishCallback() {
            @Override
            public void onSuccess(Object data) {
                WorkPublishTask.this.sendResult(request, data);
            }

            @Override
            public void onfail(Object data) {
                WorkPublishTask.this.notifyError(request, data);
            }
        });
    }

    private void publishWork(IWork work, String filePath) {
        if (publisherMissing()) return;
        // A false return goes to onError with an empty code and a user-facing failure message;
        // true completes with notifyDone.
        boolean publishRst = publisher.publish(work, filePath);
        if (!publishRst) {
            onError("", "上传失败!");
        } else {
            notifyDone();
        }
    }

}
