package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.application.event.AlbumEvent;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Makes a new photo album on the server for the user (bid) under the title the request carries, and
 * answers with the album the server made ({"code":0,"data":{..}}), or the server's error.
 */
public class AlbumEventHandler extends BaseCommand {

    static final String CREATE_ALBUM_URL = "https://dashiapi.privetix.com/api/photo/album/create";

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    private void createAlbum(String bid, String title) {
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", bid);
        params.put("title", title);
        httpClient.post(CREATE_ALBUM_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optInt("code", -1) == 0) {
                    sendResult(jsonObject.optJSONObject("data"));
                } else {
                    onError(jsonObject.optString("code"), jsonObject.optString("msg"));
                }
            }

            @Override
            protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void execute() {
        AlbumEvent e = (AlbumEvent) event;
        if (AlbumEvent.CREATE_ALBUM.equals(e.getType())) {
            createAlbum(e.getBid(), e.getAlbumTitle());
        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
