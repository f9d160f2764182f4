/*
 * Plays one video in the injected player, attached to the screen's player box. afterInjectView
 * starts playback, onPause pauses it and onDestroy releases it. A missing data URI closes the
 * screen in afterInjectView before the player is attached.
 */
package com.privetix.jallevo.presentation.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.databinding.ActivitySinglevideoplayerBinding;
import com.privetix.system.service.Player;

/**
 * Plays one video full screen (activity_singlevideoplayer): the video that the intent's data
 * names, in the player the screen is given; leaving the screen pauses it, closing it releases it.
 */
public class SingleVideoFullScreenPlayerActivity extends InjectingActivity {
    Player player;

    private ActivitySinglevideoplayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySinglevideoplayerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        Uri video = getIntent().getData();
        if (video == null) {
            finish();
            return;
        }
        player.attachToViewGroup(binding.playerBox);
        player.setVideoSource("file".equals(video.getScheme()) ? video.getPath() : video.toString());
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
