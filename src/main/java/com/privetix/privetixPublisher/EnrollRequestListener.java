package com.privetix.privetixPublisher;

import com.privetix.baselib.util.HttpRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to the enroll: {"status":1,"filename":..} names the work's upload, which is
 * then packed; any other answer ends the publish with the server's message ("msg"), or with the
 * general one.
 */
class EnrollRequestListener implements HttpRequester.RequestListener {
    private final PublisherZipActivityBase activity;

    EnrollRequestListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.optInt("status") == 1) {
                activity.uploadFileName = answer.getString("filename");
                activity.zipName = activity.uploadFileName + ".zip";
                activity.zipPath = PublisherConfig.getVideoDir().getPath() + "/" + activity.zipName;
                activity.startZipTask();
                return;
            }
            activity.failHandler.obtainMessage(0, answer.optString("msg", null)).sendToTarget();
        } catch (JSONException e) {
            activity.failHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(int code) {
        activity.failHandler.sendEmptyMessage(0);
    }
}
