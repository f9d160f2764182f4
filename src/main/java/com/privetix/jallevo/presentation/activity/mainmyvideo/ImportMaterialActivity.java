/*
 * Lists the media on the device and imports the ones the user ticks. afterInjectView sets up the
 * title bar and the list and calls loadDeviceMedia, which refills the shared medias list: videos
 * first, unless only pictures are wanted, then pictures, each group newest first. Tapping a row
 * flips that entry's checked flag and the adapter redraws from medias. importChecked walks medias,
 * creates a clip in StoryAssetCenter for each checked entry, shows one toast for the whole batch
 * and returns RESULT_OK in every case.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityImortMaterialBinding;
import com.privetix.jallevo.databinding.ItemImportMaterialPhotoBinding;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 导入素材: the videos and pictures on the device (pictures only with the "onlypic" extra), each
 * with a check box; the title bar's right text imports the checked ones into the material
 * library (source 2, imported) and hands RESULT_OK back.
 */
public class ImportMaterialActivity extends InjectingActivity {
    /** The material source of an imported file (StoryAssetCenter's sourceFrom). */
    static final int SOURCE_IMPORT = 2;
    /**
     * Intent extra key; when it is true, loadDeviceMedia skips the video query.
     */
    public static final String ONLYPIC = "onlypic";

    /**
     * Set by ImportMaterialActivityInjector; onCreate and the adapter inflate views with it, so it
     * must be set before onCreate inflates the layout.
     */
    @Inject
    @QualifierPackageContext.packageContext
    Context packagecontext;

    private ActivityImortMaterialBinding binding;
    /**
     * Must be read from the intent before loadDeviceMedia runs, since that method branches on it.
     */
    private boolean onlyPic;
    /**
     * Shared by the loader, the row tap handler, the adapter and importChecked; list positions are
     * adapter positions, so a tapped index reaches the same entry its row shows.
     */
    final List<DeviceMedia> medias = new ArrayList<>();
    private MediaAdapter adapter;

    /**
     * One row: path and name come from MediaStore; duration (in milliseconds), width and height
     * are filled only for videos and stay 0 for pictures; checked is the row's tick.
     */
    static class DeviceMedia {
        String path;
        String name;
        boolean video;
        int duration;
        int width;
        int height;
        boolean checked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onlyPic = getIntent().getBooleanExtra(ONLYPIC, false);
        binding = ActivityImortMaterialBinding.inflate(LayoutInflater.from(packagecontext));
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
        binding.titleBar.setTitle(getString(R.string.import_material_title));
        binding.titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                finish();
            }
        });
        binding.titleBar.setRightText(getString(R.string.import_material_action));
        binding.titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
            @Override
            public void onRightTextClick(View v) {
                importChecked();
            }
        });
        adapter = new MediaAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                DeviceMedia media = medias.get(position);
                // The tick shows only after the whole list is redrawn, because the check box
                // itself does not take clicks (see getView).
                media.checked = !media.checked;
                adapter.notifyDataSetChanged();
            }
        });
        loadDeviceMedia();
    }

    private void loadDeviceMedia() {
        // Clearing first keeps a reload from doubling the entries.
        medias.clear();
        if (!onlyPic) {
            // The column indexes 0 to 4 read below follow this projection's order, so changing the
            // projection means changing those indexes too.
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH,
                            MediaStore.Video.Media.HEIGHT},
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            // query can return null, and then videos are simply left out of the list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DeviceMedia media = new DeviceMedia();
                    media.path = cursor.getString(0);
                    media.name = cursor.getString(1);
                    media.video = true;
                    media.duration = cursor.getInt(2);
                    media.width = cursor.getInt(3);
                    media.height = cursor.getInt(4);
                    medias.add(media);
                }
                cursor.close();
            }
        }
        // Pictures are queried whether or not onlyPic is set; their duration, size and video flag
        // keep their default values.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DeviceMedia media = new DeviceMedia();
                media.path = cursor.getString(0);
                media.name = cursor.getString(1);
                medias.add(media);
            }
            cursor.close();
        }
        // The empty tip shows when both queries return nothing or fail.
        binding.noAssetTip.setVisibility(medias.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * allDone starts true and is ANDed with each import's result, so one failed clip makes the
     * toast report failure; with nothing checked it stays true and the done toast shows.
     */
    void importChecked() {
        boolean allDone = true;
        for (DeviceMedia media : medias) {
            if (!media.checked) {
                continue;
            }
            boolean done;
            if (media.video) {
                // The thumbnail path is the video's file name with ".jpg" added, placed in
                // AppDirectory.getThumbDir(); for example, a video at /x/clip.mp4 gives
                // clip.mp4.jpg in that directory.
                String thumb = new File(AppDirectory.getThumbDir(),
                        new File(media.path).getName() + ".jpg").getAbsolutePath();
                done = StoryAssetCenter.getInstance().createVideoClip(this, media.path, thumb,
                        media.duration, media.width, media.height, "", SOURCE_IMPORT);
            } else {
                done = StoryAssetCenter.getInstance().createPhotoClip(media.path, SOURCE_IMPORT, 0);
            }
            // A failure only changes the summary flag; the remaining checked items are still
            // imported.
            allDone &= done;
        }
        ToastUtil.tip(this, allDone ? R.string.import_material_done : R.string.import_material_failed);
        // RESULT_OK is set even when some imports failed, so the caller cannot tell from the
        // result code alone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public Object getItem(int position) {
            return medias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound with bind instead of being inflated again.
            ItemImportMaterialPhotoBinding row = convertView == null
                    ? ItemImportMaterialPhotoBinding.inflate(LayoutInflater.from(packagecontext), parent, false)
                    : ItemImportMaterialPhotoBinding.bind(convertView);
            DeviceMedia media = medias.get(position);
            // The row takes the tap; the box only shows the state.
            row.checkBox.setClickable(false);
            row.checkBox.setFocusable(false);
            row.checkBox.setChecked(media.checked);
            row.videoTitleLabel.setText(media.name);
            // Integer division drops the fraction, so 65400 ms shows as "65s"; picture rows show
            // no time.
            row.timeLabel.setText(media.video ? (media.duration / 1000) + "s" : "");
            if (media.video) {
                // Video rows get no thumbnail here; clearing the image stops a recycled picture
                // row's image from showing on a video.
                row.thumb.setImageDrawable(null);
            } else {
                ImageLoader.getInstance().displayImage("file://" + media.path, row.thumb);
            }
            return row.getRoot();
        }
    }
}
