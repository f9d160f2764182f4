package com.privetix.privetixPublisher.data;

import com.privetix.baselib.util.HttpRequester;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The categories a video is published under, each with its games or sorts, as the publisher's
 * server lists them (action=gamegroups): {"groups":[{"id":..,"label":..,"items":[{"id":..,
 * "label":..}]}]}. The mobile games are the group of id -100. The lists stay as they were when a
 * load fails; the listener hears each outcome.
 */
public class GameGroups {
    static final String URL = "http://www.videosite.example/api/mobile.php?action=gamegroups";

    private HashMap<CategoryItem, ArrayList<CategoryItem>> groups = new HashMap<CategoryItem, ArrayList<CategoryItem>>();
    private HashMap<OptionItem, ArrayList<OptionItem>> groupMap = new HashMap<OptionItem, ArrayList<OptionItem>>();
    private DataListener listener;
    private HttpRequester requester;

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the server again; the answer comes on the main thread.
     */
    public void load() {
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
        requester.request(URL);
    }

    private void loaded(boolean success) {
        if (listener != null) {
            listener.onLoaded(success);
        }
    }

    /**
     * @return false when the answer is not such a list
     */
    synchronized boolean parse(String response) {
        HashMap<CategoryItem, ArrayList<CategoryItem>> newGroups = new HashMap<CategoryItem, ArrayList<CategoryItem>>();
        HashMap<OptionItem, ArrayList<OptionItem>> newMap = new HashMap<OptionItem, ArrayList<OptionItem>>();
        try {
            JSONArray array = new JSONObject(response).getJSONArray("groups");
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);
                ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
                ArrayList<OptionItem> options = new ArrayList<OptionItem>();
                JSONArray children = group.optJSONArray("items");
                for (int j = 0; children != null && j < children.length(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    items.add(new CategoryItem(child.getInt("id"), child.getString("label")));
                    options.add(new OptionItem(child.getInt("id"), child.getString("label")));
                }
                newGroups.put(new CategoryItem(group.getInt("id"), group.getString("label")), items);
                newMap.put(new OptionItem(group.getInt("id"), group.getString("label")), options);
            }
        } catch (JSONException e) {
            return false;
        }
        groups = newGroups;
        groupMap = newMap;
        return true;
    }

    /**
     * Categories to their games, as CategoryItems.
     */
    public synchronized HashMap getGroups() {
        return groups;
    }

    /**
     * The same lists as OptionItems (value, label), for the selectors.
     */
    public synchronized HashMap getGroupMap() {
        return groupMap;
    }
}
