/*
 * Offers two lists of music and returns the one picked. afterInjectView wires both list views and
 * the tabs, loads the saved history straight away, then runs MusicScanner.scan on a background
 * thread and posts the result to the UI thread. The musics and history lists back the two views;
 * showTab switches between them and shows the empty note for whichever is visible. choose()
 * rewrites the saved history with the pick first, then sets the result and closes.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallevo.androidapp.utils.utils.MusicScanner;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivitySearchMusicBinding;
import com.privetix.jallevo.databinding.ItemMusicBinding;
import com.privetix.jallevo.domain.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Picks a music for the editor: the phone's music (the media store's) or one of those picked
 * lately (kept in the app's settings, newest first, ten at most). The music picked goes back
 * with RESULT_OK under "path", "name" and "duration" (milliseconds).
 */
public class GetMusicActivity extends InjectingActivity {

    /**
     * Settings key under which the history is stored as a JSON array of objects with path, name
     * and duration.
     */
    static final String HISTORY_KEY = "music_history";
    /**
     * Cap on saved entries, counting the new pick.
     */
    static final int HISTORY_SIZE = 10;

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    @Inject
    AppSettings appData;

    private ActivitySearchMusicBinding binding;
    /**
     * Changed only on the UI thread after a scan; MusicAdapter reads it directly, so every change
     * needs notifyDataSetChanged.
     */
    private final List<MusicScanner.MusicDetail> musics = new ArrayList<>();
    /**
     * Holds the same entries in the same order as the names shown by lvHistory, so a row position
     * indexes this list.
     */
    private final List<MusicScanner.MusicDetail> history = new ArrayList<>();
    private MusicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchMusicBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.btnLeft.setOnClickListener(close);
        binding.tvCancel.setOnClickListener(close);
        adapter = new MusicAdapter();
        binding.smlv.setAdapter(adapter);
        binding.smlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position maps straight into musics because MusicAdapter is backed by that
                // list.
                choose(musics.get(position));
            }
        });
        binding.lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(history.get(position));
            }
        });
        binding.slMusic.setTabData(new String[] {getString(R.string.market_music_local),
                getString(R.string.market_music_history)});
        binding.slMusic.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // History is ready at once; the local list fills in later, when the scan ends.
        loadHistory();
        loadLocal();
    }

    void showTab(int position) {
        binding.llContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.llHistory.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // The empty note follows the shown tab: tab 0 shows it when no music was found, tab 1 when
        // there is no history.
        binding.tvNoMusicTips.setVisibility((position == 0 ? musics : history).isEmpty() ? View.VISIBLE : View.GONE);
    }

    void loadLocal() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        AsyncRunner.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // The scan runs off the UI thread; only its result is handed back, so musics is
                // touched on the UI thread alone.
                final List<MusicScanner.MusicDetail> found = MusicScanner.scan(GetMusicActivity.this);
                AsyncRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.pbLoading.setVisibility(View.GONE);
                        musics.clear();
                        musics.addAll(found);
                        adapter.notifyDataSetChanged();
                        // Recomputes the empty note for the current tab now that the scan is in.
                        showTab(binding.slMusic.getCurrentTab());
                    }
                });
            }
        });
    }

    void loadHistory() {
        history.clear();
        // With no saved value the history stays empty.
        String saved = appData.getProperty(HISTORY_KEY);
        if (saved != null) {
            try {
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    history.add(new MusicScanner.MusicDetail(item.getString("path"), item.getString("name"),
                            item.getLong("duration")));
                }
            } catch (JSONException e) {
                // A malformed entry stops the parse; entries read before it are kept.
                e.printStackTrace();
            }
        }
        // The history view shows names only; the full details stay in history for the click
        // handler.
        List<String> names = new ArrayList<>();
        for (MusicScanner.MusicDetail music : history) {
            names.add(music.getName());
        }
        binding.lvHistory.setAdapter(new ArrayAdapter<>(this, R.layout.item_music_history, R.id.tv_name, names));
    }

    void choose(MusicScanner.MusicDetail music) {
        // The new array holds the pick first, then older entries in their order, skipping any with
        // the same path and stopping at HISTORY_SIZE: history A, B, C with B picked becomes B, A,
        // C.
        JSONArray array = new JSONArray();
        try {
            array.put(toJson(music));
            for (MusicScanner.MusicDetail earlier : history) {
                if (array.length() < HISTORY_SIZE && !earlier.getPath().equals(music.getPath())) {
                    array.put(toJson(earlier));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saved before the result is set, so the next time this screen opens the pick is listed
        // first.
        appData.setProperty(HISTORY_KEY, array.toString());
        setResult2(Activity.RESULT_OK, new Intent().putExtra("path", music.getPath())
                .putExtra("name", music.getName()).putExtra("duration", music.getDuration()));
        finish();
    }

    private static JSONObject toJson(MusicScanner.MusicDetail music) throws JSONException {
        return new JSONObject().put("path", music.getPath()).put("name", music.getName())
                .put("duration", music.getDuration());
    }

    static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds: 125999 ms gives 125 s, shown as 2:05.
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Lists musics; recycled rows are rebound through ItemMusicBinding.bind on convertView instead
     * of being inflated again.
     */
    class MusicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return musics.size();
        }

        @Override
        public Object getItem(int position) {
            return musics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemMusicBinding item = convertView == null
                    ? ItemMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemMusicBinding.bind(convertView);
            MusicScanner.MusicDetail music = musics.get(position);
            item.tvName.setText(music.getName());
            item.tvTime.setText(formatDuration(music.getDuration()));
            // Tapping the row's icon picks the same music as tapping the row itself.
            item.ivFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(musics.get(position));
                }
            });
            return item.getRoot();
        }
    }
}
