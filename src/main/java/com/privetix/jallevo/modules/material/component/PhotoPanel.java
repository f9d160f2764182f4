/*
 * Shows photo folders as PhotoFolder rows and, once a folder is opened, its photos as
 * name-and-delete rows, all in one vertical list inside the scroll view. load builds the two
 * folder rows at once and counts their files on the calling thread. A tap enters a folder through
 * FolderEnterListener, which calls open. open sets a back listener and queues a ListThread, whose
 * PhotosListener calls showPhotos on the UI thread. Back then runs load again, which clears the
 * back listener.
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
import com.privetix.screenlib.AppContextHolder;

import java.io.File;

/**
 * The photos of the materials screen: the photo and screenshot folders, and a folder's photos
 * once it is opened (Back returns to the folders).
 */
public class PhotoPanel extends ScrollView {
    private final MaterialActivity activity;
    /**
     * The scroll view's only child; each refresh empties it and fills it again.
     */
    private final LinearLayout list;

    public PhotoPanel(MaterialActivity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void load() {
        // Clearing the back listener means this panel does not catch Back while it shows the
        // folder level.
        activity.setBackListener(null);
        list.removeAllViews();
        list.addView(folder(FileSetup.getPhotoDir(), R.string.material_folder_photo));
        list.addView(folder(AppContextHolder.getScreenshotDir(), R.string.material_folder_screenshot));
    }

    private View folder(File dir, int nameRes) {
        PhotoFolder folder = new PhotoFolder(activity, dir.getPath());
        folder.setName(nameRes);
        File[] photos = dir.listFiles();
        // A missing or unreadable folder lists as null and counts as 0 photos, which also disables
        // its delete button.
        folder.setNum(photos == null ? 0 : photos.length);
        folder.setDelBtnEnabled(folder.getNum() > 0);
        folder.hideCheckbox();
        folder.setOnEnterListener(new FolderEnterListener(this));
        folder.setOnDeleteListener(new FolderDeleteListener(activity));
        return folder;
    }

    /**
     * Lists the photos of one folder, newest first (read as a queued task).
     */
    final void open(String path) {
        // Set before the listing is queued, so pressing Back while the listing runs still returns
        // to the folders.
        activity.setBackListener(new FolderBackListener(this));
        activity.enqueueTask(new ListThread(activity, new File(path), new PhotosListener(this)));
    }

    final void showPhotos(File[] photos) {
        list.removeAllViews();
        // An empty folder gets a single message row instead of photo rows.
        if (photos.length == 0) {
            TextView empty = new TextView(activity);
            empty.setText(R.string.material_no_photo);
            list.addView(empty);
            return;
        }
        for (File photo : photos) {
            LinearLayout row = new LinearLayout(activity);
            TextView name = new TextView(activity);
            name.setText(photo.getName());
            // A width of 0 with a weight of 1 lets the name take all the space the delete button
            // leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            Button delete = new Button(activity);
            delete.setText(R.string.btn_del);
            delete.setOnClickListener(new DeleteClickListener(activity, R.string.msg_del_photo, photo.getPath()));
            row.addView(delete);
            list.addView(row);
        }
    }

    public void release() {
        activity.setBackListener(null);
        list.removeAllViews();
    }
}
