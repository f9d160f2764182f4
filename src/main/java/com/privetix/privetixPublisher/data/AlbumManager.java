package com.privetix.privetixPublisher.data;

import com.privetix.baselib.util.HttpRequester;
import com.privetix.baselib.utils.json.JsonParams;
import com.privetix.privetixPublisher.PublisherConfig;
import com.privetix.privetixPublisher.util.KeyGenerator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's photo albums, as the photo server lists them (action=albumList, the same address and
 * signed parameters as the album creation): {"albums":[{"id":..,"title":..}]}. The list stays as
 * it was when a load fails; the listener hears each outcome. A list had is the user's it was asked
 * for: another user's load asks the server.
 */
public class AlbumManager {
    static final String URL = "http://upload.example/bus/photo/enroll.php?metadata=";

    private static ArrayList<CategoryItem> albums = new ArrayList<CategoryItem>();
    private static String loadedBid;
    private static String askedBid;
    private static DataListener listener;
    private static HttpRequester requester;

    public static void setListener(DataListener dataListener) {
        listener = dataListener;
    }

    /**
     * Asks the server for the albums; without force a list already had is answered at once.
     */
    public static void load(boolean force) {
        if (!force && PublisherConfig.getBid().equals(loadedBid)) {
            loaded(true);
            return;
        }
        if (requester == null) {
            requester = new HttpRequester();
            requester.setListener(new HttpRequester.RequestListener() {
                @Override
                public void onComplete(String response) {
                    loaded(parse(response));
                }

                @Override
                public void onError(int code) {
                    loaded(false);
                }
            });
        }
        askedBid = PublisherConfig.getBid();
        HashMap params = new HashMap();
        params.put("action", "albumList");
        params.put("type", "12");
        params.put("bid", PublisherConfig.getBid());
        params.put("key", KeyGenerator.generate(PublisherConfig.getBid(), "12"));
        requester.request(URL + new JsonParams(params).toString());
    }

    private static void loaded(boolean success) {
        if (listener != null) {
            listener.onLoaded(success);
        }
    }

    static synchronized boolean parse(String response) {
        ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
        try {
            JSONArray array = new JSONObject(response).getJSONArray("albums");
            for (int i = 0; i < array.length(); i++) {
                JSONObject album = array.getJSONObject(i);
                list.add(new CategoryItem(album.getInt("id"), album.getString("title")));
            }
        } catch (JSONException e) {
            return false;
        }
        albums = list;
        loadedBid = askedBid;
        return true;
    }

    /**
     * The albums as CategoryItems (id, title).
     */
    public static synchronized ArrayList getAlbums() {
        return new ArrayList<CategoryItem>(albums);
    }

    /**
     * The same albums as OptionItems (value, label), for the wheel.
     */
    public static synchronized ArrayList getAlbumOptions() {
        ArrayList<OptionItem> options = new ArrayList<OptionItem>();
        for (CategoryItem album : albums) {
            options.add(new OptionItem(album.id, album.label));
        }
        return options;
    }
}
