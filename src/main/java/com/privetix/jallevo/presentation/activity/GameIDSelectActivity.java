/*
 * Turns a typed game name into a picker result. afterInjectView sets the title, puts any given
 * mask into the entry box and wires the search button, which checks the text and then hands it
 * back. The result carries the category code -100 as "first", 0 as "second", the trimmed name and
 * the "refrshLable" flag set to true.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityGameidSelectorBinding;

/**
 * The mobile game of a video (activity_gameid_selector): the game's name is typed (the one given
 * as "game_mask" stands there first) and searched for; it goes back under the mobile-games
 * category (first -100) as secondLable, as GameCatalogActivity's caller reads it.
 */
public class GameIDSelectActivity extends InjectingActivity {
    /**
     * Sent back as "first" in every result this screen produces.
     */
    static final int MOBILE_GAMES = -100;

    private ActivityGameidSelectorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameidSelectorBinding.inflate(LayoutInflater.from(this));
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
        binding.titleBar.setTitle(getString(R.string.game_id_select_title));
        // With no extra the box keeps what the layout gives it; an empty string is still set.
        String gameMask = getIntent().getStringExtra("game_mask");
        if (gameMask != null) {
            binding.edittext.setText(gameMask);
        }
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty and gets a tip instead of a
                // blank result.
                String name = binding.edittext.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.tip(GameIDSelectActivity.this, R.string.login_input_empty);
                    return;
                }
                // These four extras are the whole result, and the screen closes right after, so
                // nothing can be changed once it is sent.
                Intent data = new Intent();
                data.putExtra("first", MOBILE_GAMES);
                data.putExtra("second", 0);
                data.putExtra("secondLable", name);
                data.putExtra("refrshLable", true);
                setResult2(RESULT_OK, data);
                finish();
            }
        });
    }
}
