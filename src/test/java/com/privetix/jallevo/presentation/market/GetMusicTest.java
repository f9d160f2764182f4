/*
 * Seeds the stored music history with ten entries, opens GetMusicActivity and picks the sixth
 * entry, then checks both the result intent and the history written back. history() builds the
 * JSON array the setting is expected to hold, with a path, name and duration for each entry.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.presentation.activity.GetMusicActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking a music: one picked lately goes back with its path, name and duration; the recent
 * list then starts with it and keeps ten at most, each once.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMusicTest {

    /**
     * Entry i has the path /music/mi.mp3, the name mi and a duration of 1000 times i, so m5
     * carries 5000.
     */
    private static String history(int count) throws Exception {
        JSONArray array = new JSONArray();
        for (int i = 0; i < count; i++) {
            array.put(new JSONObject().put("path", "/music/m" + i + ".mp3").put("name", "m" + i).put("duration", 1000L * i));
        }
        return array.toString();
    }

    @Test
    public void aRecentMusicGoesBackAndLeadsTheRecentList() throws Exception {
        AppSettings settings = JallevoApplication.getInstance().getJallevoAddonComponent().getAppData();
        // Ten entries is the list's limit, so a pick that also kept its old copy would show up in
        // the length check below.
        settings.setProperty("music_history", history(10));
        GetMusicActivity screen = Robolectric.buildActivity(GetMusicActivity.class).setup().get();
        ListView recent = (ListView) screen.findViewById(R.id.lv_history);
        assertEquals(10, recent.getAdapter().getCount());

        // Position 5 is the sixth entry, m5.
        recent.performItemClick(null, 5, 5);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("/music/m5.mp3", picked.getStringExtra("path"));
        assertEquals("m5", picked.getStringExtra("name"));
        assertEquals(5000L, picked.getLongExtra("duration", 0));

        JSONArray kept = new JSONArray(settings.getProperty("music_history"));
        assertEquals(10, kept.length());
        // Moving m5 to the front shifts m0 to m4 down by one and leaves m6 to m9 where they were.
        // So index 1 holds m0, index 6 still holds m6, and the length stays 10 because m5 is not
        // listed twice.
        assertEquals("m5", kept.getJSONObject(0).getString("name"));
        assertEquals("m0", kept.getJSONObject(1).getString("name"));
        assertEquals("m6", kept.getJSONObject(6).getString("name"));
    }
}
