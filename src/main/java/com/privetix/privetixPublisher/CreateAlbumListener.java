package com.privetix.privetixPublisher;

import com.privetix.baselib.util.HttpRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to the album creation: {"status":1,"id":..} gives the new album, which is
 * chosen once the list has been loaded again; any other answer is a failure.
 */
class CreateAlbumListener implements HttpRequester.RequestListener {
    private final PublisherPhotoActivityBase activity;

    CreateAlbumListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.optInt("status") == 1) {
                activity.setPendingIndex(answer.getInt("id"));
                return;
            }
        } catch (JSONException e) {
            // not an answer: a failure
        }
        activity.showCreateError();
    }

    @Override
    public void onError(int code) {
        activity.showCreateError();
    }
}
