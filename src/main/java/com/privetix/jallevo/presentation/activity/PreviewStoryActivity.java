/*
 * Plays a saved work on a Story built in onCreate over flStory, sized to the screen's pixels.
 * Loading the work from the "workId" extra must succeed before playback starts, and a failed load
 * shows a toast and closes. Taps on the stage switch between mediaPlay and mediaPause. The
 * activity's pause, resume and destroy are passed on to the story, with closeStory last.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPreviewStoryBinding;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.story.Story;


import javax.inject.Inject;

/**
 * Plays a saved work (the extra "workId") full screen on its stage (activity_preview_story);
 * tapping the stage pauses and resumes it, back closes it.
 */
public class PreviewStoryActivity extends InjectingActivity {
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    private ActivityPreviewStoryBinding binding;
    Story story;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and so before the Story is built and loaded below.
        LibraryPathProvider.getInstance().init(getApplicationContext(), getPackageContext(), AppConfig.isVersionFirstRun);
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewStoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The stage is given the full screen width and height in pixels.
        story = new Story(this, binding.flStory, dm.widthPixels, dm.heightPixels);
        boolean loaded;
        try {
            // A missing extra gives -1. A load that throws is treated like one that returns false.
            loaded = story.loadStory(getIntent().getIntExtra("workId", -1));
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
        }
        if (!loaded) {
            // The toast uses the injected package context rather than the activity, which is
            // finishing.
            ToastUtil.error(packageContext, R.string.load_story_fail);
            finish();
            return;
        }
        story.mediaPlay();
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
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
        binding.flStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the stage toggles playback on the story's current state.
                if (story.isPlaying()) {
                    story.mediaPause();
                } else {
                    story.mediaPlay();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        story.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        story.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the story is closed as the screen goes away.
        story.closeStory();
    }
}
