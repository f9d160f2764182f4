/*
 * Front end for screen recording: start, pause, resume and stop each post a RecorderEvent command
 * on the background thread. The recorder's progress comes back as RecorderCallBackEvent posts,
 * which onEventMainThread turns into ScreenRecorderCallback calls. The constructor registers the
 * instance with EventBus2 and clean() unregisters it, so callbacks and status updates arrive only
 * between the two. The last reported status is kept for getStatus().
 */
package com.privetix.paidashicore.capture;

import android.content.Context;
import android.os.Bundle;

import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.util.StorageUtils;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.protocol.jallevo.data.RecorderStatus;

public class RecorderController {
    private ScreenRecorderCallback screenRecorderCallback;
    private Context context;
    /**
     * Null until the first status-change event arrives; only that event type updates it.
     */
    private RecorderStatus status;

    public RecorderController(Context context) {
        this.context = context;
        EventBus2.register(this);
    }

    public void clean() {
        EventBus2.unregister(this);
    }

    public RecorderStatus getStatus() {
        return this.status;
    }

    /**
     * Dispatches on the event's type string. The status is stored even when no callback is set,
     * but every other event is dropped without one. Unknown types are ignored.
     */
    public void onEventMainThread(RecorderCallBackEvent event) {
        if ("RecorderCallBackEvent_statuChange".equals(event.getType())) {
            this.status = event.getStatus();
            if (this.screenRecorderCallback != null)
                this.screenRecorderCallback.onStatusChange(event.getTime(), event.getStatus(), event.getSourceFrom());
        } else if ("RecorderCallBackEvent_timeChange".equals(event.getType())) {
            if (this.screenRecorderCallback != null)
                this.screenRecorderCallback.onTimeChange(event.getTime(), event.getSourceFrom());
        } else if ("RecorderCallBackEvent_onVideoSaveSuccess".equals(event.getType())) {
            if (this.screenRecorderCallback != null) {
                // The save event carries a Bundle; a missing key yields null from getString and 0
                // from getInt.
                Bundle data = (Bundle) event.getData();
                this.screenRecorderCallback.onVideoSaveSuccess(data.getString("videoPath"),
                        data.getString("thumbPath"),
                        event.getSourceFrom(), data.getInt("duration"));
            }
        } else if ("RecorderCallBackEvent_onVideoSaveFail".equals(event.getType())) {
            if (this.screenRecorderCallback != null)
                this.screenRecorderCallback.onVideoSaveFail(event.getSourceFrom());
        }else if("RecorderCallBackEvent_onVideoShowSuccess".equals(event.getType())){
            if(this.screenRecorderCallback!=null){
                Bundle data = (Bundle) event.getData();
                this.screenRecorderCallback.onVideoShowSuccess(data.getString("videoPath"),data.getInt("startGravity"), event.getSourceFrom());
            }
        }
    }

    public void pause() {
        EventBus2.postCommandEvent(new RecorderEvent("ScreenRecorderEvent_pause", 0), null, ThreadMode.backgroundThrad);
    }

    public void resume() {
        EventBus2.postCommandEvent(new RecorderEvent("ScreenRecorderEvent_resume", 0), null, ThreadMode.backgroundThrad);
    }

    public void setScreenRecorderCallBack(ScreenRecorderCallback callback) {
        this.screenRecorderCallback = callback;
    }

    public boolean start(boolean startFlag) {
        // Refuses to record unless StorageUtils reports room for 100; the user sees an error toast
        // and no command is posted.
        if (!StorageUtils.isAvaiableSpace(100)) {
            ToastUtil.error(context, "内存不足100M");
            return false;
        }
        EventBus2.postCommandEvent(new RecorderEvent("ScreenRecorderEvent_start", Boolean.valueOf(startFlag), 0), null, ThreadMode.backgroundThrad);
        // True only means the start command was posted; whether recording began is reported later
        // through onStatusChange.
        return true;
    }

    public void stop() {
        EventBus2.postCommandEvent(new RecorderEvent("ScreenRecorderEvent_stop", 0), null, ThreadMode.backgroundThrad);
    }

    public interface ScreenRecorderCallback {
        void onStatusChange(int time, RecorderStatus status, int sourceFrom);

        void onTimeChange(int time, int sourceFrom);

        void onVideoSaveFail(int sourceFrom);

        void onVideoSaveSuccess(String videoPath, String thumbPath, int sourceFrom, int duration);

        void onVideoShowSuccess(String videoPath,int startGravity, int sourceFrom);
    }

}
