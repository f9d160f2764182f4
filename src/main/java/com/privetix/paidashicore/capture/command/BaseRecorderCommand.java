/*
 * Base for capture commands: it receives the injected root manager and contexts.
 * checkPreconditions decides whether a root or shell capture may proceed, and posts root
 * authorization events when it may not. resetState and onPhotoCaptured end a command through
 * BaseCommand's error or result path. execute and onInject are empty here; subclasses such as
 * CapturePhotoCommand override them.
 */
package com.privetix.paidashicore.capture.command;

import android.content.Context;

import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.SdCard;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.event.handler.BaseCommand;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.media.Tools;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.recorder.lollipop.RecorderLog;

import javax.inject.Inject;

public class BaseRecorderCommand extends BaseCommand {
    private static final String LOG_TAG = "BaseRecorderCommand";
    @Inject
    RootManager rootManager;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context applicationContext;
    boolean initialized = false;

    /**
     * Order matters: the SD card is checked first, then authorization. Every false return is
     * logged, and only the missing SD card also shows a toast.
     */
    protected boolean checkPreconditions() {
        if (!SdCard.exist()) {
            RecorderLog.error(LOG_TAG, "SD卡不存在");
            ToastUtil.error(context, "SD not exists");
            return false;
        }

        // Screenshot server running with a checked color format needs no further authorization
        if (!(Tools.getInstance().isScreenShotServerStarted() && MediaLibray.isColorFormatChecked())) {
            // A root attempt already in progress blocks capture without posting any event.
            if (JallevoCore.getInstance().isRooting()) {
                RecorderLog.error(LOG_TAG, "jallevo is rooting");
                return false;
            } else {
                if (Tools.getInstance().isRooted()) {
                    // On a rooted device the recorder is initialized before authorization is
                    // checked; without authorization the app-level root request is posted.
                    JallevoCore.getInstance().initializeRecorder();
                    if (!this.rootManager.isAuth()) {
                        EventBus2.postCommandEvent(new RootEvent("rootAuthAppEvent"));
                        RecorderLog.error(LOG_TAG, "isRooted , not auth for record screen");
                        return false;
                    }
                } else if (!this.rootManager.isAuth()) {
                    EventBus2.postCommandEvent(new RootEvent("rootAuthNormalEvent"));
                    RecorderLog.error(LOG_TAG, "not isRooted , not auth for record screen");
                    return false;
                }

                // Reached only after isAuth() returned true in the branches above, unless its
                // answer changes between calls; on failure it posts the normal authorization
                // event.
                if (!MediaLibray.isColorFormatChecked() && !this.rootManager.isAuth()) {
                    EventBus2.postCommandEvent(new RootEvent("rootAuthNormalEvent"));
                    RecorderLog.error(LOG_TAG, "isColorFormatChecked failed and isAuth failed");
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Ends the current capture without a result: the requester hears a failure.
     */
    protected void resetState() {
        handleError();
    }

    /**
     * Ends the current capture with its photo: the requester gets the path.
     */
    protected void onPhotoCaptured(String path) {
        sendResult(path);
    }

    @Override
    protected void execute() {
    }

    @Override
    public void onInject() {
    }
}
