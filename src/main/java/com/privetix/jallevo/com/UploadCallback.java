/*
 * Reports each upload outcome from the upload library as one analytics event, and a failure also
 * carries its error code.
 */
package com.privetix.jallevo.com;

import android.content.Context;

import com.privetix.uploadlib.UploadStateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Counts finished and failed uploads in the analytics.
 */
public class UploadCallback implements UploadStateListener {
    private final Context context;

    public UploadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onUploadSuccess(String file) {
        MobclickAgent.onEvent(context, "upload_succ");
    }

    @Override
    public void onUploadFailed(String file, int errorCode) {
        // The code goes in as text under "code", so errorCode -3 is sent as "-3". The file path is
        // left out of both events.
        HashMap map = new HashMap();
        map.put("code", String.valueOf(errorCode));
        MobclickAgent.onEvent(context, "upload_faile", map);
    }
}
