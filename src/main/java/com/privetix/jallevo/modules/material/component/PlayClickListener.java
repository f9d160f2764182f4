/*
 * Decides which file to play when clicked and opens the player screen with that file's Uri.
 */
package com.privetix.jallevo.modules.material.component;

import android.net.Uri;
import android.view.View;

import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.jallevo.modules.material.MaterialActivity;
import com.privetix.jallevo.modules.player.PlayerActivity;

import java.io.File;

/**
 * Plays a video of the list: the file itself, or the first .mp4 of a recording's folder.
 */
class PlayClickListener implements View.OnClickListener {
    private final MaterialActivity activity;
    private final File video;

    PlayClickListener(MaterialActivity activity, File video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        File file = video;
        // listFiles is non-null only for a readable directory. A plain file therefore plays as
        // itself, while a folder plays its first child, in listing order, whose name ends in .mp4.
        File[] children = video.listFiles();
        if (children != null) {
            file = null;
            for (File child : children) {
                if (child.getName().endsWith(".mp4")) {
                    file = child;
                    break;
                }
            }
        }
        // A folder with no .mp4 child leaves file null, and the click then does nothing.
        if (file != null) {
            ActivityNavigator.startWithData(activity, PlayerActivity.class.getName(), Uri.fromFile(file));
        }
    }
}
