/*
 * Loads the game category tree from the server and keeps the last good reply in the injected
 * CacheStore. requestGameData sends a GET; a reply that parses is cached and reported as 1.
 * Anything else falls back to loadCached, which reports 1 or 0: a failed call, a null body, or a
 * reply missing a required field. parse builds the new map on the side and swaps it in only when
 * every group and item has been read. The constructor pulls the fields from the application
 * component, so that component must exist before a DataManager is made.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.GameCategory;
import com.privetix.protocol.jallevo.cache.CacheStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The game categories a video is published under, each with its games, as the server lists them
 * ({"groups":[{"id":..,"label":..,"items":[{"id":..,"label":..}]}]}). The last list received is
 * cached and stands in while the server cannot be reached.
 */
public class DataManager {

    static final String URL = "http://www.videosite.example/api/mobile.php?action=gamegroups";
    private static final String CACHE_KEY = "game_groups";

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @Inject
    CacheStore cache;

    @Inject
    @QualifierApplicationContext.applicatonContext
    Context context;

    /**
     * Set once a list has been received (or read from the cache).
     */
    public boolean hasGotGameDataFlag = false;

    /**
     * GameCategory does not override equals or hashCode, so a key matches only if it is the same
     * object that getData returns.
     */
    private HashMap<GameCategory, ArrayList<GameCategory>> data = new HashMap<>();
    /**
     * Holds only one listener, and setting another replaces it. With none set, results are
     * dropped.
     */
    private OnGameDataListener listener;

    public DataManager() {
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }

    public HashMap<GameCategory, ArrayList<GameCategory>> getData() {
        return data;
    }

    public void setOnGotGameDataListener(OnGameDataListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the server for the list; the listener hears 1 when a list (the server's or the cached
     * one) is in place, 0 when there is none.
     */
    public void requestGameData() {
        httpClient.get(URL, requestParamsFactory.create(), new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // A reply that parses replaces both the map and the cache. A null or malformed
                // reply is treated like a failed request.
                if (jsonObject != null && parse(jsonObject)) {
                    // Stores the whole reply text, so loadCached can later run the same parse on
                    // it.
                    cache.setCache(CACHE_KEY, jsonObject.toString());
                    notifyListener(1);
                } else {
                    loadCached();
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                loadCached();
            }
        });
    }

    private void loadCached() {
        String cached = cache.getCache(CACHE_KEY);
        boolean loaded = false;
        // If nothing is cached, or the cached text is not JSON or lacks a field, loaded stays
        // false. The listener then hears 0, and data keeps its previous contents.
        if (cached != null) {
            try {
                loaded = parse(new JSONObject(cached));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        notifyListener(loaded ? 1 : 0);
    }

    private void notifyListener(int flag) {
        if (listener != null) {
            listener.handler(flag);
        }
    }

    private boolean parse(JSONObject response) {
        HashMap<GameCategory, ArrayList<GameCategory>> groups = new HashMap<>();
        try {
            JSONArray array = response.getJSONArray("groups");
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);
                ArrayList<GameCategory> items = new ArrayList<>();
                JSONArray children = group.optJSONArray("items");
                // A group without an "items" array gets an empty list instead of failing the
                // parse.
                for (int j = 0; children != null && j < children.length(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    // getInt and getString throw when "id" or "label" is missing, and that drops
                    // the whole list, not just this item. For example,
                    // {"groups":[{"id":1,"label":"A","items":[{"id":5}]}]} makes parse return
                    // false and leaves data untouched.
                    items.add(new GameCategory(child.getInt("id"), child.getString("label")));
                }
                groups.put(new GameCategory(group.getInt("id"), group.getString("label")), items);
            }
        } catch (JSONException e) {
            return false;
        }
        // The new map is assigned only after the full loop, so getData returns either the old map
        // or the complete new one.
        data = groups;
        // The flag is never reset to false, so it stays true even when a later request and the
        // cache both fail.
        hasGotGameDataFlag = true;
        return true;
    }

    public interface OnGameDataListener {
        void handler(int flag);
    }
}
