/*
 * Keeps a most-recent-first list of CategoryItems in one static list. The list is loaded from a
 * JSON file in the cache directory on the first call of either public method, and the whole file
 * is rewritten after each addition. Both public methods are synchronized on the class.
 * getRecentSorts returns a copy, so changes a caller makes to it never reach the stored list. A
 * file that cannot be read or parsed gives an empty list.
 */
package com.privetix.privetixPublisher.data;

import com.privetix.privetixPublisher.PublisherConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The games last chosen, newest first (at most MAX, each once), kept in the publisher's cache
 * directory so that the game lists show them on the next run too.
 */
public class RecentSortManager {
    /**
     * Cap on the list: with 10 games stored, adding an 11th drops the oldest one, which is the
     * last.
     */
    static final int MAX = 10;
    private static final String FILE = "recent_games.json";

    /**
     * Null until the first call of getRecentSorts or addRecentSort, which loads it from disk.
     */
    private static ArrayList<CategoryItem> recent;

    public static synchronized ArrayList getRecentSorts() {
        if (recent == null) {
            recent = read();
        }
        return new ArrayList<CategoryItem>(recent);
    }

    public static synchronized void addRecentSort(CategoryItem game) {
        if (recent == null) {
            recent = read();
        }
        // Walks backward so that a removal at i does not skip the element that slides into i. A
        // game matching by both id and label is dropped, so it ends up once, at the front.
        for (int i = recent.size() - 1; i >= 0; i--) {
            CategoryItem old = recent.get(i);
            if (old.id == game.id && old.label.equals(game.label)) {
                recent.remove(i);
            }
        }
        recent.add(0, game);
        while (recent.size() > MAX) {
            recent.remove(recent.size() - 1);
        }
        // Each addition rewrites the whole file from the in-memory list.
        write();
    }

    private static ArrayList<CategoryItem> read() {
        ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
        File file = new File(PublisherConfig.getCacheDir(), FILE);
        if (!file.exists()) {
            return list;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file length. The loop reads until that many bytes or end of stream,
            // because one read call may return fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray array = new JSONArray(new String(data, 0, read, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject game = array.getJSONObject(i);
                list.add(new CategoryItem(game.getInt("id"), game.getString("label")));
            }
        } catch (IOException | JSONException e) {
            // One bad entry or read error discards the entries already parsed, so the result is
            // all or nothing.
            list.clear();
        }
        return list;
    }

    private static void write() {
        JSONArray array = new JSONArray();
        try {
            for (CategoryItem game : recent) {
                array.put(new JSONObject().put("id", game.id).put("label", game.label));
            }
        } catch (JSONException e) {
            // If building the JSON fails, nothing is written and the previous file stays as it
            // was.
            return;
        }
        // FileOutputStream truncates the file, so the new array replaces the old content.
        try (OutputStream out = new FileOutputStream(new File(PublisherConfig.getCacheDir(), FILE))) {
            out.write(array.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            // kept in memory only
        }
    }
}
