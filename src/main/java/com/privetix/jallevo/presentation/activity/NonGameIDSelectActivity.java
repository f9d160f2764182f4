/*
 * Lists the second-level categories under one first-level category and returns the one picked to
 * the caller. afterInjectView reads the first-level id and the label to highlight from the intent
 * and looks up the category map held by dataManager. It adds one clickable row per child of each
 * matching key. A click packs the choice into a result Intent and finishes.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityNonGameIdSelectBinding;
import com.privetix.jallevo.domain.GameCategory;
import com.privetix.jallevo.download.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The second level of a video's category (activity_non_game_id_select): the entries under the
 * category given as "first"/"firstLable"; the one named "game_mask" is marked. A choice goes back
 * as first, second, secondLable and refrshLable, as GameCatalogActivity's caller reads them.
 */
public class NonGameIDSelectActivity extends InjectingActivity {
    DataManager dataManager;

    private ActivityNonGameIdSelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNonGameIdSelectBinding.inflate(LayoutInflater.from(this));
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
        // A missing extra gives -1, which matches no key unless some category's data is -1,
        // leaving the list empty.
        final int first = getIntent().getIntExtra("first", -1);
        String gameMask = getIntent().getStringExtra("game_mask");
        binding.titleBar.setTitle(getIntent().getStringExtra("firstLable"));
        // Keys are first-level categories and values are their children.
        HashMap<GameCategory, ArrayList<GameCategory>> all = dataManager.getData();
        // With no map, only the title is shown.
        if (all == null) {
            return;
        }
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet);
        for (Map.Entry<GameCategory, ArrayList<GameCategory>> entry : all.entrySet()) {
            // Every entry whose key data equals first is used. Entries with a null child list are
            // skipped.
            if (entry.getKey().data != first || entry.getValue() == null) {
                continue;
            }
            for (final GameCategory second : entry.getValue()) {
                TextView row = new TextView(this);
                row.setText(second.lable);
                // The row whose label equals game_mask is coloured. With no game_mask extra, no
                // row is.
                row.setTextColor(second.lable.equals(gameMask) ? Color.parseColor("#ffc413") : Color.BLACK);
                row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                row.setPadding(10, 0, 10, 0);
                row.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("first", first);
                        data.putExtra("second", second.data);
                        data.putExtra("secondLable", second.lable);
                        // Always true from this screen.
                        data.putExtra("refrshLable", true);
                        setResult2(RESULT_OK, data);
                        finish();
                    }
                });
                // Full width, with the height taken from a dimension resource so all rows are the
                // same.
                binding.linear.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            }
        }
    }
}
