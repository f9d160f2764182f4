/*
 * Fills one vertical list inside the scroll view with rows for the files of one video folder. load
 * and loadSecondary record which folder was asked for and queue a ListThread with this panel as
 * its listener. The thread's result arrives in onListed on the UI thread, which rebuilds the rows.
 * reload repeats the last choice, so a caller can refresh without knowing which folder is on
 * screen.
 */
package com.privetix.jallevo.modules.material.component;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.material.MaterialActivity;
import com.privetix.mediakit.FileSetup;
import com.privetix.privetixPublisher.PublisherConfig;

import java.io.File;

/**
 * The videos of the materials screen, newest first (read as a queued task), each with a delete button: the recordings
 * (load) or the videos the publisher has cut and converted (loadSecondary). A tap on a name plays
 * the video.
 */
public class VideoPanel extends ScrollView implements FilesListener {
    private final MaterialActivity activity;
    private final LinearLayout list;
    /**
     * False for the recordings folder and true for the publisher's folder; it starts as false, so
     * a reload before any load shows the recordings.
     */
    private boolean secondary = false;

    public VideoPanel(MaterialActivity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void load() {
        // Set before queuing, so reload picks this folder even while its listing is still running.
        secondary = false;
        show(FileSetup.getVideoDir());
    }

    public void loadSecondary() {
        secondary = true;
        show(PublisherConfig.getVideoDir());
    }

    /**
     * Loads again what is shown.
     */
    public void reload() {
        if (secondary) {
            loadSecondary();
        } else {
            load();
        }
    }

    private void show(File dir) {
        activity.enqueueTask(new ListThread(activity, dir, this));
    }

    @Override
    public void onListed(File[] videos) {
        // The old rows are removed first, so repeated listings never pile up.
        list.removeAllViews();
        if (videos.length == 0) {
            TextView empty = new TextView(activity);
            empty.setText(R.string.material_no_video);
            list.addView(empty);
            return;
        }
        for (File video : videos) {
            list.addView(row(video));
        }
    }

    private View row(File video) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(activity);
        name.setText(video.getName());
        // Only the name plays the video when tapped; the delete button asks for confirmation with
        // the video prompt.
        name.setOnClickListener(new PlayClickListener(activity, video));
        row.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button delete = new Button(activity);
        delete.setText(R.string.btn_del);
        delete.setOnClickListener(new DeleteClickListener(activity, R.string.msg_del_video, video.getPath()));
        row.addView(delete);
        return row;
    }

    public void release() {
        list.removeAllViews();
    }
}
