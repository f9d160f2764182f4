/*
 * Lets the user find a game in the list the DataManager holds and hands the choice back. search()
 * either filters the loaded data at once, or shows the loading view, sets a listener and asks the
 * DataManager to fetch, then filters when the listener reports flag 1. find() builds the match
 * list, showResults() turns up to MAX_RESULTS of them into tappable rows, and choose() sets the
 * result and closes. A name made in GameCreateActivity comes back through onActivityResult2 and
 * leaves through the same choose().
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityGameSearchBinding;
import com.privetix.jallevo.domain.GameCategory;
import com.privetix.jallevo.download.DataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Searches the games of the server's game list (the DataManager's groups, asked for when it holds
 * none yet) for the keyword, which may come in the "search" extra: at most the first 50 matches
 * are shown, with a note when there are more. The game tapped, or one named in GameCreateActivity,
 * goes back with RESULT_OK under "lable" and "id".
 */
public class GameSearchActivity extends InjectingActivity {

    /**
     * Cap on the rows built: with 73 matches, 50 rows appear and the text50 note is shown.
     */
    static final int MAX_RESULTS = 50;
    /**
     * Matched in onActivityResult2 so that only the create screen's answer is used.
     */
    private static final int REQUEST_CREATE = 0;

    @Inject
    DataManager dataManager;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    private ActivityGameSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameSearchBinding.inflate(LayoutInflater.from(this));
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
        binding.titleBar.setTitle(getString(R.string.market_game_title));
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.btnCreatGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(GameSearchActivity.this, GameCreateActivity.class), REQUEST_CREATE);
            }
        });
        // With a "search" extra the query runs right away, before any tap.
        String keyword = getIntent().getStringExtra("search");
        if (keyword != null) {
            binding.edittext.setText(keyword);
            search();
        }
    }

    void search() {
        // The data is already fetched, so the filter runs at once with no loading view.
        if (dataManager.hasGotGameDataFlag) {
            showResults(find(binding.edittext.getText().toString()));
            return;
        }
        binding.loading.setVisibility(View.VISIBLE);
        // The listener is set before requestGameData is called, and any flag other than 1 is shown
        // as a network error.
        dataManager.setOnGotGameDataListener(new DataManager.OnGameDataListener() {
            @Override
            public void handler(int flag) {
                binding.loading.setVisibility(View.GONE);
                if (flag == 1) {
                    // The box is read again here, so the text typed while loading is what gets
                    // searched.
                    showResults(find(binding.edittext.getText().toString()));
                } else {
                    ToastUtil.error(GameSearchActivity.this, R.string.network_unavailiable);
                }
            }
        });
        dataManager.requestGameData();
    }

    /**
     * The games whose names hold the keyword, whatever its case.
     */
    List<GameCategory> find(String keyword) {
        // Lower-cased with Locale.ROOT so the match does not change with the device language; an
        // empty keyword matches every game, because contains("") is true.
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        List<GameCategory> found = new ArrayList<>();
        // Every group of the data map is scanned, so a game listed in two groups is added twice.
        for (ArrayList<GameCategory> games : dataManager.getData().values()) {
            for (GameCategory game : games) {
                if (game.lable.toLowerCase(Locale.ROOT).contains(wanted)) {
                    found.add(game);
                }
            }
        }
        return found;
    }

    void showResults(List<GameCategory> found) {
        binding.linear.removeAllViews();
        // The note appears only when the matches exceed the cap; exactly 50 matches hide it.
        binding.text50.setVisibility(found.size() > MAX_RESULTS ? View.VISIBLE : View.GONE);
        binding.text50Num.setText(String.valueOf(MAX_RESULTS));
        // Old rows are already removed, so an empty result leaves a blank list with the tip.
        if (found.isEmpty()) {
            ToastUtil.tip(this, R.string.market_game_none);
        }
        // Math.min keeps the range valid for short lists: 7 matches give subList(0, 7).
        for (final GameCategory game : found.subList(0, Math.min(found.size(), MAX_RESULTS))) {
            TextView item = new TextView(this);
            item.setText(game.lable);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // game is final per loop turn, so each row's listener keeps its own game.
                    choose(game.lable, game.data);
                }
            });
            binding.linear.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    void choose(String name, int id) {
        setResult2(Activity.RESULT_OK, new Intent().putExtra("lable", name).putExtra("id", id));
        finish();
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // A cancelled create screen or missing data leaves this screen open.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the fallback if "id" is absent, the same value GameCreateActivity sends.
            choose(data.getStringExtra("lable"), data.getIntExtra("id", -1));
        }
    }
}
