package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.DialogExportProgressBinding;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.util.VideoMaker;

import java.io.File;
import java.sql.SQLException;

/**
 * Exports a saved work (the extra "workId") to its video file through the VideoMaker, with the
 * export progress view (dialog_export_progress); cancel stops the export and drops the partial
 * file. The finished file's path is the result (extra "path").
 */
public class ExportStoryActivity extends InjectingActivity {
    Account account;

    private DialogExportProgressBinding binding;
    private TextView stateText;
    VideoMaker videoMaker;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The VideoMaker renders through LibraryPathProvider, which must be set up first.
        LibraryPathProvider.getInstance().init(getApplicationContext(), getPackageContext(), AppConfig.isVersionFirstRun);
        super.onCreate(savedInstanceState);
        binding = DialogExportProgressBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        startExport();
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // The spinner keeps to the start of the row and the state text is centred in it, so the
        // two children of the frame do not cover each other.
        binding.flProgressBarContainer.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        stateText = new TextView(this);
        stateText.setText(R.string.export_story_running);
        stateText.setGravity(Gravity.CENTER);
        binding.flProgressBarContainer.addView(stateText);
        binding.btnCancelExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelExport();
            }
        });
    }

    private void startExport() {
        VideoWork work = null;
        try {
            work = (VideoWork) StoryWorkCenter.getInstance().getWorkByWorkId(getIntent().getIntExtra("workId", -1), 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (work == null) {
            ToastUtil.error(this, R.string.load_story_fail);
            finish();
            return;
        }
        final String path = work.getCardPath(this);
        videoMaker = new VideoMaker(work, this, new VideoMaker.VideoMakerListener() {
            @Override
            public void onComplete() {
                done = true;
                ToastUtil.tip(ExportStoryActivity.this, getString(R.string.export_story_done, path));
                setResult(RESULT_OK, getIntent().putExtra("path", path));
                finish();
            }

            @Override
            public void onProgress() {
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.error(ExportStoryActivity.this, R.string.export_story_fail);
                finish();
            }
        });
        videoMaker.renderWork();
    }

    private void cancelExport() {
        discardUnfinishedExport();
        finish();
    }

    /** An export that is not done is cleared and its file deleted. */
    private void discardUnfinishedExport() {
        if (videoMaker != null && !done) {
            videoMaker.clear();
            new File(videoMaker.getCardPath()).delete();
            videoMaker = null;
        }
    }

    @Override
    protected void onDestroy() {
        discardUnfinishedExport();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        cancelExport();
    }
}
