/*
 * Requests a screenshot by posting a capture command on the background thread, then relays the
 * resulting CapturePhotoCallBackEvent posts to a CaptureCallback. Registration happens in the
 * constructor, and clean() must be called to stop receiving.
 */
package com.privetix.paidashicore.capture;

import android.content.Context;

import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.util.StorageUtils;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;

public class ScreenshotHelper {
    private Context context;
    private CaptureCallback callback;

    public ScreenshotHelper(Context context) {
        this.context = context;
        EventBus2.register(this);
    }

    public boolean captrue() {
        // Needs room for 10 as reported by StorageUtils; otherwise it shows an error toast and
        // returns false with no command posted.
        if (!StorageUtils.isAvaiableSpace(10)) {
            ToastUtil.error(context, "内存不足10M");
            return false;
        }
        // CapturePhotoCommand.execute acts on this type string, so both sides must keep the same
        // spelling.
        EventBus2.postCommandEvent(new CapturePhotoEvent("CaptruePhotoEvent_capture_photo"), null, ThreadMode.backgroundThrad);
        return true;
    }

    public void clean(){
        EventBus2.unregister(this);
    }

    public void onEventMainThread(CapturePhotoCallBackEvent event) {
        // "1" is the begin type CapturePhotoCommand posts before taking the picture. Events of any
        // type are dropped while no callback is set.
        if ("1".equals(event.getType())) {
            if (this.callback != null)
                this.callback.onBegin();
        } else if ("CapturePhotoCallBackEvent_captureError".equals(event.getType())) {
            if (this.callback != null)
                this.callback.onFail();
        } else if ("CapturePhotoCallBackEvent_captrueSuccess".equals(event.getType())) {
            if (this.callback != null)
                this.callback.onSuccess((String) event.getData());
        }
    }

    public void setCapturePhotoCallBack(CaptureCallback callback) {
        this.callback = callback;
    }

    public interface CaptureCallback {
        void onBegin();

        void onSuccess(String photoPath);

        void onFail();
    }
}
