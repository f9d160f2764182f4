package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityEditStoryV3Binding;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The story editor (activity_edit_story_v3): opens the clips it is handed (the extra
 * "mediaItems") as a new story, or a saved work (the extra "work"), shows it on its stage, plays
 * and pauses it, and saves it as a work; the full-screen
 * button previews the saved work (PreviewStoryActivity) and the title bar's right text exports it
 * (ExportStoryActivity).
 */
public class EditStoryV3Activity extends InjectingActivity {
    Account account;
    HttpRequestClient httpClient;

    ActivityEditStoryV3Binding binding;
    Story story;
    /**
     * Off while a panel or the timeline is redrawing: the editing actions wait until it is on.
     */
    private boolean editFunctionate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stage's GL view comes from LibraryPathProvider, which must be set up before the
        // story is built.
        LibraryPathProvider.getInstance().init(getApplicationContext(), getPackageContext(), AppConfig.isVersionFirstRun);
        super.onCreate(savedInstanceState);
        binding = ActivityEditStoryV3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        openStory();
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        TitleBar titleBar = binding.topTitleBar;
        titleBar.setTitle(getString(R.string.edit_story_screen_title));
        titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                finish();
            }
        });
        titleBar.setRightText(getString(R.string.edit_story_export));
        titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
            @Override
            public void onRightTextClick(View view) {
                exportStory();
            }
        });
        binding.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMediaToggleClick();
            }
        });
        binding.fullscreenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewStory();
            }
        });
    }

    /**
     * A saved work is loaded from the works database; handed clips start a new story, each clip
     * whole.
     */
    private void openStory() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        story = new Story(this, binding.flStage, dm.widthPixels, dm.widthPixels * 9 / 16);
        Bundle extras = getIntent().getExtras();
        VideoWork work = extras == null ? null : (VideoWork) extras.getParcelable("work");
        if (work != null) {
            try {
                if (!story.loadStory(work.getWorkId())) {
                    ToastUtil.error(this, R.string.load_story_fail);
                    finish();
                    return;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                ToastUtil.error(this, R.string.load_story_fail);
                finish();
                return;
            }
        } else if (extras != null) {
            ArrayList<MediaItem> mediaItems = extras.getParcelableArrayList("mediaItems");
            if (mediaItems != null) {
                for (MediaItem item : mediaItems) {
                    addClip(item.getClipVO());
                }
            }
        }
        refreshTips();
    }

    private void addClip(AbsClipVO clipVO) {
        if (clipVO == null) {
            return;
        }
        story.addMediaClip(clipVO, new TrunkVO(0, clipVO.getDuration()));
    }

    private void refreshTips() {
        int count = story.getStoryData().getMediaClipCount();
        binding.tvTips.setText(count == 0 ? getString(R.string.no_mater) : getString(R.string.edit_story_clips, count));
        binding.currentTimeLabel.setText(formatTime(story.getStoryData().getDuration()));
    }

    private static String formatTime(int ms) {
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public void setEditFunctionate(boolean editFunctionate) {
        this.editFunctionate = editFunctionate;
    }

    public boolean isPlaying() {
        return story.isPlaying();
    }

    public void play() {
        story.mediaPlay();
        binding.playIcon.setImageResource(R.drawable.editor_pause);
    }

    public void pause() {
        story.mediaPause();
        binding.playIcon.setImageResource(R.drawable.editor_play);
    }

    public void onMediaToggleClick() {
        if (!editFunctionate || story.getStoryData().getMediaClipCount() == 0) {
            return;
        }
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Saves the story as a work (a new work the first time).
     *
     * @return whether it was saved
     */
    public boolean saveStory() {
        if (story.getStoryData().getMediaClipCount() == 0) {
            ToastUtil.error(this, R.string.no_mater);
            return false;
        }
        try {
            story.saveStory();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.error(this, R.string.save_story_fail);
            return false;
        }
    }

    private void previewStory() {
        if (!editFunctionate || !saveStory()) {
            return;
        }
        pause();
        Intent intent = new Intent(this, PreviewStoryActivity.class);
        intent.putExtra("workId", story.getWork().getWorkId());
        startActivity(intent);
    }

    private void exportStory() {
        if (!editFunctionate || !saveStory()) {
            return;
        }
        pause();
        Intent intent = new Intent(this, ExportStoryActivity.class);
        intent.putExtra("workId", story.getWork().getWorkId());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (story != null) {
            story.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (story != null) {
            story.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (story != null) {
            story.closeStory();
        }
    }
}
