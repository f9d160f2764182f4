/*
 * Plays a local video file full screen. A VideoView is added to contentBox at runtime, and the
 * loading mark is hidden once the player is prepared. A missing path or a player error goes to
 * showError, which swaps the loading mark for the error view with a cannot-play message. Playback
 * is paused in onPause.
 */
package com.privetix.jallevo.presentation.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityHeadvideoPreviewBinding;

/**
 * Plays a downloaded intro clip (the extra "play_path") full screen
 * (activity_headvideo_preview); a clip that cannot be played shows the error view.
 */
public class PreviewHeadVideoActivity extends InjectingActivity {
    private ActivityHeadvideoPreviewBinding binding;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeadvideoPreviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both error views start hidden, so only the loading mark shows until the video is
        // prepared or fails.
        binding.loadError.getRoot().setVisibility(View.GONE);
        binding.networkLoadError.setVisibility(View.GONE);
        String path = getIntent().getStringExtra("play_path");
        // With no "play_path" extra, no VideoView is created, and videoView stays null for
        // onPause.
        if (path == null) {
            showError();
            return;
        }
        videoView = new VideoView(this);
        // Full width, natural height, centred in the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.contentBox.addView(videoView, params);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        videoView.setVideoPath(path);
        videoView.start();
    }

    private void showError() {
        binding.loadingView.setVisibility(View.GONE);
        binding.loadError.tvReflshTip.setText(R.string.cannot_play_video);
        binding.loadError.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This check covers the missing-path case, where no VideoView was ever made.
        if (videoView != null) {
            videoView.pause();
        }
    }
}
