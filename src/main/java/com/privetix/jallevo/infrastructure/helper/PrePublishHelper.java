/*
 * Runs a pre-publish command for one VideoWork and, once the user has asked to publish and the
 * command has succeeded, notifies the callback and sets a settings property. The command is posted
 * on EventBus2 and its response arrives in a listener. tryPublish is called from both sides and
 * acts only when both flags are set, showing a progress dialog while the command is still pending.
 * Hiding that dialog cancels the request. A failed response latches hasError, after which
 * tryPublish does nothing, and the callback's onError receives the message.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.common.event.EventBus2;
import com.privetix.util.CryptoUtils;
import com.privetix.util.ErrorMessageUtil;
import com.privetix.base.view.dialog.ProgressDialog2;
import com.privetix.base.view.dialog.listener.DialogHideListener;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.framework.beans.popup.listener.ConfirmCallback;
import com.privetix.paidashicore.domain.table.VideoWork;

import dagger.Module;

import javax.inject.Inject;

public class PrePublishHelper {
    private Activity activity;
    private VideoWork work;
    private AbsRequest request;
    @Inject
    AppSettings appData;
    private boolean publishRequested;
    private boolean prePublishDone;
    private boolean dismissed;
    private boolean hasError;
    private String errorMessage;
    private ProgressDialog2 progressDialog;
    private PrePublishCallback prePublishCallBack;

    @Module
    static class PrePublishModule {

    }

    public PrePublishHelper(Activity activity, VideoWork work){
        this.activity = activity;
        this.work = work;
        // Injection fills appData here, so settings can be used only after construction finishes.
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }

    public interface PrePublishCallback{
        void onError(String message);
        void onPublishing();
    }

    /**
     * The event is posted before publishRequested is set, so request is already held when
     * tryPublish shows the dialog whose hide handler cancels it. If the response has already
     * arrived, tryPublish publishes at once; otherwise it shows the wait dialog. This path always
     * keeps the source.
     */
    public AbsRequest prePublish(){
        request = postPrePublishEvent();
        work.setDeleteSource(false);
        publishRequested = true;
        tryPublish();
        return request;
    }

    public void setPrePublishCallBack(PrePublishCallback prePublishCallBack){
        this.prePublishCallBack = prePublishCallBack;
    }

    /**
     * Meeting point for the user's request and the command result. It is called from prePublish,
     * from the response listener and from confirmDeleteSource. With both flags set it calls
     * onPublishing and writes the property that isPublishPropertyEmpty reads.
     */
    private void tryPublish(){
        if(hasError){
            return;
        }
        if(publishRequested && prePublishDone){
            if(prePublishCallBack != null){
                prePublishCallBack.onPublishing();
            }
            appData.setProperty("1", "1");
        }else if(publishRequested && !prePublishDone){
            progressDialog = PopupHelper.popupProgress(activity, getString(R.string.please_waiting), true, false, new DialogHideListener() {
                @Override
                public void onHiden() {
                    // Closing the wait dialog abandons the command: the request is cancelled and
                    // dropped, and prePublishDone is cleared.
                    if(request!=null){
                        request.cancel();
                        request = null;
                    }
                    prePublishDone = false;
                }
            });
        }
    }

    /**
     * The field is nulled after hiding, so a second call does nothing.
     */
    private void hideProgress(){
        if(progressDialog!=null){
            progressDialog.hide();
            progressDialog = null;
        }
    }

    /**
     * True when the property written by tryPublish is empty or absent, as judged by
     * CryptoUtils.isEmptyOrNull.
     */
    private boolean isPublishPropertyEmpty(){
        return CryptoUtils.isEmptyOrNull(appData.getProperty("1"));
    }

    /**
     * Applies the remembered choice without asking when the type is not 1 and remembering is on;
     * type 1, or remembering off, shows the keep/delete dialog instead. A remembered type other
     * than 2 or 3 leaves deleteSource unchanged.
     */
    private void confirmDeleteSource(){
        final int vstype = appData.getVideoSourceType();
        boolean showCheck = appData.getRememberShowVideoSourceType();

        // video source type 2: delete the source, 3: keep it
        if(vstype != 1 && showCheck){
            if(vstype == 3){
                work.setDeleteSource(false);
            }else if(vstype == 2){
                work.setDeleteSource(true);
            }

            publishRequested = true;
            tryPublish();
        }else {
            PopupHelper.popupConfirmWithCheck(activity, getString(R.string.confirm_delete_video_message),
                    new String[]{
                            getString(R.string.setting_video_source_keep),
                            getString(R.string.setting_video_source_delete)
                    }, getString(R.string.confirm_delete_video_check), showCheck, Gravity.CENTER, false, false, new ConfirmCallback() {
                        // The cancel button deletes the source; with the box checked, type 2 is
                        // saved so the next call applies the choice without asking.
                        @Override
                        public boolean onCancel(boolean checked) {
                            work.setDeleteSource(true);
                            publishRequested = true;
                            appData.setRememberVideoSourceType(checked);
                            if(checked){
                                appData.setVideoSourceType(2);
                            }
                            tryPublish();
                            return false;
                        }

                        // The confirm button keeps the source and, when the box is checked, saves
                        // type 3.
                        @Override
                        public boolean onConfirm(boolean checked) {

                            work.setDeleteSource(false);
                            publishRequested = true;
                            appData.setRememberVideoSourceType(checked);
                            if(checked){
                                appData.setVideoSourceType(3);
                            }
                            tryPublish();
                            return false;
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    private AbsRequest postPrePublishEvent(){
        WorkEvent event = new WorkEvent("WorkEvent_prePublish", work);
        EventBus2.postCommandEvent(event, new CommandResponseListener() {

            @Override
            public void onCommandResponse(CommandResponse response) {
                // Success hides the wait dialog before setting prePublishDone, so a reset by the
                // hide handler, should hiding trigger it, cannot undo the flag. A status that is
                // neither success nor fail is ignored.
                if (response.getStatus().isSuccess()) {
                    hideProgress();
                    prePublishDone = true;
                    tryPublish();
                } else if (response.getStatus().isFail()) {
                    hideProgress();
                    // The failure data is cast to a Bundle, which ErrorMessageUtil turns into text
                    // for the activity.
                    Bundle bundle = (Bundle) response.getData();
                    String message = ErrorMessageUtil.getErrorMessage(activity, bundle);
                    handleError(message);
                }
            }
        });
        // The WorkEvent itself is the returned request, so cancelling request cancels this event.
        return event;
    }

    /**
     * hasError is never cleared, so every later tryPublish returns at once.
     */
    private void handleError(String message){
        this.errorMessage = message;
        hasError = true;
        if(prePublishCallBack!=null){
            prePublishCallBack.onError(message);
        }
    }

    private String getString(int resId){
        return activity.getString(resId);
    }
}
