/*
 * Shows the user's local videos and photos in a three-column grid, grouped under date headers,
 * with edit, delete and batch-selection actions. Each time the fragment resumes it posts a command
 * event asking for the media list. The response arrives on the main looper, replaces mediaItems,
 * and the adapter flattens that list into headers and content cells. Capture, recording and
 * publish events call reloadIfChanged, which compares a stored count against the current list off
 * the UI thread before reloading. Outside batch mode a tap attaches the shared editFunctionView
 * overlay to one cell. A long-press enters batch mode, where taps toggle clips in selectedClips, a
 * list shared by the fragment's batch callbacks and the adapter.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.framework.beans.popup.listener.ConfirmCallback;
import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.framework.ui.ToastUtils;
import com.privetix.framework.ui.UiUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.framework.utils.VideoThumbUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.jallevo.config.ThumbConfig;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.adapter.BaseViewHolder;
import com.privetix.jallevo.presentation.component.NetImageView;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited members that are not declared here, such as recyclerView, tabLayout,
 * noDataContainer, noDataView, editFunctionView, sessionStore, injector, packageContext and
 * contentView, and on the inherited batch callbacks and the showBatchCount and isShowBatchTitle
 * helpers.
 */
public class MyMaterialFragment extends BaseVideoFragment {

    /**
     * Created in initRecyclerView. The media-list response and the batch callbacks all go through
     * it, so it must exist before either can run.
     */
    private MaterialAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Replaced as a whole by each successful media response rather than edited in place. It can be
     * null if the response carries no data, and updateEmptyView and setPhotoData both check for
     * that.
     */
    List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Holds only the type-2 entries of mediaItems and is rebuilt by setPhotoData after every
     * successful load.
     */
    private List<PhotoClipVO> photoClips = new ArrayList<>();

    /**
     * Decides what a tap does. When false, a tap opens the edit overlay; when true, it toggles the
     * clip's selection. It becomes true on the first long-press of a content cell and false again
     * in onBatchCancel.
     */
    private boolean batchMode = false;
    /**
     * Clips picked in batch mode. Binding reads it to decide whether a cell's shade is shown.
     * buildItems replaces it with a new list, so every reload drops the current selection.
     */
    private List<AbsClipVO> selectedClips = new ArrayList<>();

    @Override
    public void onResume() {
        // Registration lasts only between onResume and onPause, so the event handlers below run
        // only while the fragment is resumed. Loading on every resume picks up media added or
        // removed elsewhere.
        EventBus2.register(this);
        loadMediaItems();
        super.onResume();
        // Detaches any edit overlay still attached to a cell from before the pause.
        editFunctionView.removeParent();
    }

    @Override
    public void onPause() {
        EventBus2.unregister(this);
        super.onPause();
    }

    /**
     * Reloads only when a VideoWork with source deletion set reports state 7; progress events are
     * received but do nothing.
     */
    public void onEvent(PublishWorkEvent event) {
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {
            if (event.getWork() instanceof VideoWork) {
                VideoWork videoWork = (VideoWork) event.getWork();
                if (videoWork.isDeleteSource() && videoWork.getState() == 7) {
                    reloadIfChanged();
                }
            }
        } else if ("PublishWorkEvent_progress".equals(event.getType())) {

        }
    }

    /**
     * A successful photo capture can change the stored media, so the count check runs.
     */
    public void onEventMainThread(CapturePhotoCallBackEvent event) {
        if ("CapturePhotoCallBackEvent_captrueSuccess".equals(event.getType())) {
            reloadIfChanged();
        }
    }

    /**
     * A saved recording adds a video, so the count check runs.
     */
    public void onEvent(RecorderCallBackEvent event) {
        if ("RecorderCallBackEvent_onVideoSaveSuccess".equals(event.getType())) {
            reloadIfChanged();
        }
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Tabs 1 and 2 act as launchers. They post a FunctionEvent ("4" or "5"), and tab 1 also
        // posts a statistics event. Both then snap the selection back to tab 0, so the material
        // tab stays selected.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_head_tab"));
                    EventBus2.post(new FunctionEvent("4"));
                    tabLayout.setCurrentTab(0);
                } else if (position == 2) {
                    EventBus2.post(new FunctionEvent("5"));
                    tabLayout.setCurrentTab(0);
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Builds the grid once the inherited views have been injected by the super call above.
        initRecyclerView();
    }


    private void initRecyclerView() {
        adapter = new MaterialAdapter();
        // Uses three columns. The span lookup gives headers the full width, so a header at
        // position 0 spans all 3 columns and the next three media cells share one row at 1 span
        // each.
        layoutManager = new GridLayoutManager(packageContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == MaterialItem.TYPE_HEADER) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and zero duration, the notifyItemChanged calls that pass the
        // shade as a payload update the cell in place without a crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.version_3_bg));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);
        // Index 0 puts the grid first in noDataContainer's child order, so any children added
        // before it are drawn on top of it.
        noDataContainer.addView(recyclerView, 0);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // While the edit overlay is attached, the first touch on the grid only removes it and
        // consumes the event. That touch therefore neither scrolls the grid nor clicks a cell.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editFunctionView.rootView.getParent() != null) {
                    editFunctionView.removeParent();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs the count query on a background thread because it reads from StoryAssetCenter and can
     * throw SQLException, which is only logged. For example, a stored count of 13 against 12
     * listed items triggers a reload, while equal counts do nothing.
     */
    private void reloadIfChanged() {
        UiUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StoryAssetCenter.getInstance().getVideoCount() != mediaItems.size()) {
                        loadMediaItems();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts "get_media_items_event" with -1, -1. The command runs on an async thread and the
     * listener runs on the main looper. On success the list is replaced, the adapter rebuilds its
     * items, and photoClips is recomputed. The empty view is updated on failure too, using
     * whatever list is held then.
     */
    private void loadMediaItems() {
        EventBus2.postCommandEvent(new MediaEvent("get_media_items_event", -1, -1), new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse commandResponse) {
                if (commandResponse.getStatus().isSuccess()) {
                    mediaItems = (List<MediaItem>) commandResponse.getData();
                    adapter.refresh();
                    setPhotoData();
                }
                updateEmptyView();
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bases visibility on the raw mediaItems list, whereas the adapter's
     * notifyDataSetChangedOnUiThread bases it on the adapter's built items.
     */
    private void updateEmptyView() {
        if (null == mediaItems || mediaItems.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes contentView from its old parent when the view hierarchy is destroyed. Android
        // refuses to add a view that already has a parent to another parent.
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (null != parent) {
            parent.removeView(contentView);
        }
    }

    @Override
    public void onBatchCancel() {
        super.onBatchCancel();
        selectedClips.clear();
        adapter.setSelectAll(false);
        adapter.notifyDataSetChanged();
        batchMode = false;
    }

    @Override
    public void onBatchSelectAll() {
        super.onBatchSelectAll();
        // Selects every content cell, as done by addAllClip.
        adapter.addAllClip();
    }

    @Override
    public void onBatchCancelSelect() {
        super.onBatchCancelSelect();
        selectedClips.clear();
        adapter.setSelectAll(false);
        adapter.notifyDataSetChangedOnUiThread();
    }

    @Override
    public void onBatchDelete() {
        super.onBatchDelete();
        // Only shows a confirmation; nothing is deleted unless the user confirms.
        adapter.deleteCheckClip();
    }

    /**
     * Returns without touching photoClips when there are no media items. Otherwise it rebuilds
     * photoClips from the items of type 2, casting each clip to PhotoClipVO.
     */
    public void setPhotoData() {
        if (null == mediaItems || mediaItems.size() == 0) {
            return;
        }
        photoClips.clear();
        for (MediaItem item : mediaItems) {
            if (item.getType() == 2) {
                photoClips.add((PhotoClipVO) item.getClipVO());
            }
        }
    }

    @Override
    public void onInject(Object creator) {
        // Injects this fragment's fields before the base class's onInject runs.
        injector.inject(this);
        super.onInject(creator);
    }

    /**
     * One cell of the flat grid list. The type field decides which payload is set: headers carry a
     * date string, video and photo cells carry their clip, and the other fields stay null.
     */
    class MaterialItem {

        public static final int TYPE_HEADER = 1;
        public static final int TYPE_VIDEO_CONTENT = 2;
        public static final int TYPE_PHOTO_CONTENT = 3;
        public static final int TYPE_BANNER = 4;

        public PhotoClipVO photoClipVO;
        public VideoClipVO videoClipVO;
        public int type;
        /**
         * A day string in yyyy-MM-dd form, as produced by buildItems.
         */
        private String date;

        public MaterialItem(VideoClipVO clipVO, int type) {
            this.videoClipVO = clipVO;
            this.type = type;
        }

        public MaterialItem(PhotoClipVO clipVO, int type) {
            this.photoClipVO = clipVO;
            this.type = type;
        }

        public MaterialItem(String data, int type) {
            this.date = data;
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        /**
         * Items of the same type compare by payload: clip equality for video and photo cells, and
         * the date string otherwise. Items of different types fall back to identity.
         * items.remove(Object) depends on this when deleting a freshly built item that matches a
         * bound one.
         */
        @Override
        public boolean equals(Object o) {
            MaterialItem item = (MaterialItem) o;
            if (item.type == this.type) {
                if (item.type == TYPE_VIDEO_CONTENT) {
                    return videoClipVO.equals(item.videoClipVO);
                } else if (item.type == TYPE_PHOTO_CONTENT) {
                    return photoClipVO.equals(item.photoClipVO);
                } else if (item.type == TYPE_HEADER) {
                    return date.equals(item.date);
                } else {
                    return date.equals(item.date);
                }
            }
            return super.equals(o);
        }
    }

    /**
     * Turns mediaItems into the flat grid list, binds each view type, and carries the click,
     * long-press and batch-selection handlers.
     */
    class MaterialAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Kept in display order, with each header placed before the cells of its day. Deletions
         * edit this list directly, without reloading mediaItems.
         */
        List<MaterialItem> items = new ArrayList<>();
        private List<ItemViewHolder> holders = new ArrayList<>();
        public boolean isSelectAll = false;
        /**
         * Thumbnails are cached in memory and decoded as RGB_565, which uses 2 bytes per pixel
         * instead of ARGB_8888's 4.
         */
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        public List<MaterialItem> getVeItemList() {
            return items;
        }

        /**
         * Walks the media in the given order and adds a header whenever an item's formatted day
         * differs from the previous item's. Days appear once only when the input is grouped by
         * day: days A, A, B, A produce headers A, B, A. GIF photos are skipped before the day
         * check, so a day holding only GIFs gets no header. Type 1 becomes a video cell and any
         * other type a photo cell.
         */
        private void buildItems(List<MediaItem> allMediaItems) {
            items.clear();
            if (null == allMediaItems) {
                return;
            }

            String helpStr = "";
            for (int i = 0; i < allMediaItems.size(); i++) {
                AbsClipVO absClipVO = allMediaItems.get(i).getClipVO();
                if ((absClipVO instanceof PhotoClipVO) && absClipVO.getPath().toLowerCase().endsWith(".gif")) {
                    continue;
                }

                String time = TimeUtils.getStrTime(allMediaItems.get(i).getClipVO().getDate(), "yyyy-MM-dd");
                if (!helpStr.equals(time)) {
                    items.add(new MaterialItem(time, MaterialItem.TYPE_HEADER));
                    helpStr = time;
                }
                if (allMediaItems.get(i).getType() == 1) {
                    VideoClipVO videoClipVO = (VideoClipVO) allMediaItems.get(i).getClipVO();
                    items.add(new MaterialItem(videoClipVO, MaterialItem.TYPE_VIDEO_CONTENT));

                } else {
                    PhotoClipVO photoClipVO = (PhotoClipVO) allMediaItems.get(i).getClipVO();
                    items.add(new MaterialItem(photoClipVO, MaterialItem.TYPE_PHOTO_CONTENT));

                }
            }
            // A new list rather than clear(), so selections made before the rebuild are dropped.
            // The size argument is only an initial capacity.
            selectedClips = new ArrayList<AbsClipVO>(items.size());
        }

        /**
         * Removes a banner when it is the only item, then redraws on the UI thread.
         */
        public void checkBannerAd() {
            if (items.size() == 1 && items.get(0).type == MaterialItem.TYPE_BANNER) {
                items.remove(0);
            }
            notifyDataSetChangedOnUiThread();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = null;
            // Each type has its own layout, inflated without attaching so that the RecyclerView
            // adds the view itself.
            switch (viewType) {
                case MaterialItem.TYPE_HEADER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_header, parent, false);
                    break;
                case MaterialItem.TYPE_VIDEO_CONTENT:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video, parent, false);
                    break;
                case MaterialItem.TYPE_PHOTO_CONTENT:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos, parent, false);
                    break;
                case MaterialItem.TYPE_BANNER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad, parent, false);
                    break;

            }
            return new ItemViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            final MaterialItem item = items.get(position);
            if (item.type == MaterialItem.TYPE_HEADER) {
                holder.headerHolder.timeLabel.setText(item.getDate() + "");

            } else if (item.type == MaterialItem.TYPE_VIDEO_CONTENT) {
                final VideoClipVO video = item.videoClipVO;
                // The shade is recomputed from selectedClips on every bind, so a recycled cell
                // shows the selection state of the clip it now holds.
                holder.videoHolder.isSelect(selectedClips.contains(video));
                File file = new File(video.getThumb());

                // When the thumbnail file is missing, generates it from the video at the thumb
                // path before the image loader tries to read it.
                if (!file.exists()) {
                    VideoThumbUtils.saveThumbByVideoFile(video.getPath(), file.getAbsolutePath());
                }
                // Source 3 goes through loadImage so the bitmap can be rotated by hand; any other
                // source is displayed directly into the view.
                if (video.getSourceFrom() != 3) {
                    ImageLoader.getInstance().displayImage("file://" + video.getThumb(), holder.videoHolder.thumb, displayOptions);
                } else {
                    ImageSize imageSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                    ImageLoader.getInstance().loadImage("file://" + video.getThumb(), imageSize, displayOptions, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);
                            // Tags the view with the requested URI. On completion the bitmap is
                            // applied only if the tag still matches, so a holder rebound to
                            // another clip keeps its new image.
                            holder.videoHolder.thumb.setTag(imageUri);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if (holder.videoHolder.thumb.getTag() != null && imageUri.equals(holder.videoHolder.thumb.getTag())) {
                                int rotate = video.getCurrentTimeRotation(0);
                                // Videos are rotated only for 90 and 270, using the rotation at
                                // time 0. Photos below also handle 180.
                                if (rotate == 270 || rotate == 90) {
                                    Matrix matrix = new Matrix();
                                    matrix.reset();
                                    matrix.setRotate(rotate);
                                    // Rotating by 90 or 270 swaps the dimensions, so a 320x180
                                    // frame becomes 180x320. The true flag filters the result.
                                    loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
                                }
                                holder.videoHolder.thumb.setImageBitmap(loadedImage);
                            }
                        }

                    });

                }

                // A duration of 0 hides the label instead of showing a zero time.
                if (video.getDuration() != 0) {
                    holder.videoHolder.durationText.setVisibility(View.VISIBLE);
                    holder.videoHolder.durationText.setText(TimeUtils.fromDuration(video.getDuration()) + "");
                } else {
                    holder.videoHolder.durationText.setVisibility(View.GONE);
                }

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        editFunctionView.removeParent();
                        return false;
                    }
                });

                // Outside batch mode, tapping a cell other than the one holding the overlay
                // attaches the overlay to this cell and rebinds its edit and delete buttons to
                // this clip. Tapping the same position removes the overlay.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (!batchMode) {
                            if (editFunctionView.position != position) {
                                editFunctionView.addParent((ViewGroup) v);
                                editFunctionView.position = position;
                                editFunctionView.ivEditOrPlay.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Opens EditStoryV3Activity with a one-item list under the
                                        // key "mediaItems", holding this video and its type.
                                        Bundle bundle = new Bundle();
                                        ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();
                                        MediaItem mediaItem = new MediaItem();
                                        mediaItem.setClipVO(video);
                                        mediaItem.setType(video.getType());
                                        mediaItems.add(mediaItem);
                                        bundle.putParcelableArrayList("mediaItems", mediaItems);
                                        ActivityLauncher.startActivity(MyMaterialFragment.this, EditStoryV3Activity.class, bundle);
                                    }
                                });
                                editFunctionView.ivDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // After confirmation, removes the overlay and deletes
                                        // through StoryAssetCenter. On SQLException the adapter
                                        // list is left as it was; otherwise the bound item is
                                        // removed.
                                        PopupHelper.popupConfirm(sessionStore, "确定删除该素材？",
                                                true, true, new ConfirmCallback() {
                                                    @Override
                                                    public boolean onYes(DialogHandle handle) {
                                                        editFunctionView.removeParent();
                                                        try {
                                                            StoryAssetCenter.getInstance().deleteAndSource(video);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                            return super.onYes(handle);
                                                        }
                                                        // position was captured when the item was bound and
                                                        // may be stale after other removals, so the bound
                                                        // item itself is removed.
                                                        items.remove(item);

                                                        // Deleting the last cell of a day leaves its header
                                                        // with no content; resetHeaderView drops such
                                                        // headers.
                                                        adapter.resetHeaderView();

                                                        adapter.notifyDataSetChangedOnUiThread();
                                                        return super.onYes(handle);
                                                    }
                                                });
                                        // Removes the overlay as soon as the dialog opens, so it
                                        // is gone whichever answer the user gives.
                                        editFunctionView.removeParent();
                                    }
                                });
                            } else {
                                editFunctionView.removeParent();
                            }
                        } else {
                            // Reads the shade's visibility as the current selection state and
                            // flips it. It updates the batch count, then notifies with the shade
                            // as payload, so only that view's visibility is rebound.
                            boolean select = false;
                            if (holder.videoHolder.shadeLayout.getVisibility() == View.VISIBLE) {
                                selectedClips.remove(video);
                                select = false;
                            } else {
                                selectedClips.add(video);
                                select = true;
                            }

                            showBatchCount(selectedClips.size(), select);
                            notifyItemChanged(position, holder.videoHolder.shadeLayout);
                        }

                    }
                });
            } else if (item.type == MaterialItem.TYPE_PHOTO_CONTENT) {
                final PhotoClipVO photo = item.photoClipVO;
                holder.photoHolder.isSelect(selectedClips.contains(item.photoClipVO));
                // Hides the progress bar and clears the old bitmap, so a recycled cell shows no
                // stale photo while the new one loads.
                holder.photoHolder.progressBar.setVisibility(View.INVISIBLE);
                holder.photoHolder.thumb.setImageBitmap(null);
                ImageSize imageSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                ImageLoader.getInstance().loadImage("file://" + item.photoClipVO.getPath(), imageSize, displayOptions, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        super.onLoadingStarted(imageUri, view);
                        holder.photoHolder.thumb.setTag(imageUri);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        if (holder.photoHolder.thumb.getTag() != null && imageUri.equals(holder.photoHolder.thumb.getTag())) {
                            int rotate = ImageUtils.readPictureDegree(imageUri.substring(7, imageUri.length()));
                            // Photos are rotated for 90, 180 and 270 degrees.
                            if (rotate == 90 || rotate == 180 || rotate == 270) {
                                Matrix matrix = new Matrix();
                                matrix.reset();
                                matrix.setRotate(rotate);
                                loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);

                            }
                            holder.photoHolder.thumb.setImageBitmap(loadedImage);
                        }
                    }

                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (!batchMode) {
                            if (editFunctionView.position != position) {
                                editFunctionView.addParent((ViewGroup) v);
                                editFunctionView.position = position;
                                editFunctionView.ivEditOrPlay.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        editFunctionView.removeParent();
                                        View inputView = View.inflate(getActivity(), R.layout.view_time_editor, null);
                                        final EditText et = (EditText) inputView.findViewById(R.id.et_time);
                                        // The duration field starts at 5 seconds, with the cursor
                                        // after the single digit.
                                        et.setText(5 + "");
                                        et.setSelection(1);
                                        et.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                int i = 0;
                                                try {
                                                    String string = s.toString();
                                                    i = Integer.valueOf(string);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    return;
                                                }
                                                if (i > 60) {
                                                    et.setText(60 + "");
                                                    et.setSelection(2);
                                                    ToastUtils.tip(getActivity(), "图片持续时长最大为60秒");
                                                } else if (i < 1) {
                                                    et.setText(1 + "");
                                                    et.setSelection(1);
                                                    ToastUtils.tip(getActivity(), "图片持续时长最小为1秒");
                                                }

                                            }
                                        });
                                        PopupHelper.popupDialogWithInput(sessionStore, null, null, inputView,
                                                new String[]{JallevoApplication.getPackageContext().getString(R.string.yes), "取消"}, null, true,
                                                false, new DialogCallback() {
                                                    @Override
                                                    public boolean onYes(DialogHandle handle) {
                                                        // Each of the three dialog callbacks hides the soft
                                                        // keyboard from the duration field.
                                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                                                Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                                                        String string = et.getText().toString();
                                                        int i = 0;
                                                        try {
                                                            // If the text does not parse, the method returns
                                                            // without setting a duration or opening the editor.
                                                            i = Integer.valueOf(string);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            return true;
                                                        }
                                                        // Converts seconds to milliseconds with 0.1 s added
                                                        // and the result truncated to int; 5 seconds gives
                                                        // 5100.
                                                        photo.setDuration((int) ((0.1 + i) * 1000));
                                                        Log.d("MyMaterialFragment", "" + photo.getDuration());
                                                        Bundle bundle = new Bundle();
                                                        ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();
                                                        final MediaItem mediaItem = new MediaItem();
                                                        mediaItem.setClipVO(photo);
                                                        mediaItem.setType(photo.getType());
                                                        mediaItems.add(mediaItem);
                                                        bundle.putParcelableArrayList("mediaItems", mediaItems);
                                                        ActivityLauncher.startActivity(MyMaterialFragment.this, EditStoryV3Activity.class, bundle);
                                                        return true;
                                                    }

                                                    @Override
                                                    public boolean onNo(DialogHandle handle) {

                                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                                                Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                                                        return true;
                                                    }

                                                    @Override
                                                    public void onCancel(DialogHandle handle) {
                                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                                                Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                                                    }
                                                });
                                    }
                                });

                                editFunctionView.ivDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupHelper.popupConfirm(sessionStore, "确定删除该素材？",
                                                true, true, new ConfirmCallback() {
                                                    @Override
                                                    public boolean onYes(DialogHandle handle) {
                                                        // Same flow as the video delete: removes the
                                                        // overlay, deletes the photo, and on success removes
                                                        // its item and prunes headers.
                                                        editFunctionView.removeParent();
                                                        try {
                                                            StoryAssetCenter.getInstance().deleteAndSource(photo);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                            return super.onYes(handle);
                                                        }
                                                        items.remove(item);
                                                        adapter.resetHeaderView();
                                                        adapter.notifyDataSetChangedOnUiThread();
                                                        return super.onYes(handle);
                                                    }
                                                });
                                        editFunctionView.removeParent();
                                    }
                                });
                            } else {
                                editFunctionView.removeParent();
                            }
                        } else {
                            // Besides updating selectedClips, sets the shade directly before the
                            // payload notify, then reports the new count.
                            boolean checked = false;
                            if (holder.photoHolder.shadeLayout.getVisibility() == View.VISIBLE) {
                                holder.photoHolder.isSelect(false);
                                selectedClips.remove(photo);
                            } else {
                                holder.photoHolder.isSelect(true);
                                selectedClips.add(photo);
                                checked = true;
                            }
                            showBatchCount(selectedClips.size(), checked);
                            MaterialAdapter.this.notifyItemChanged(position, holder.photoHolder.shadeLayout);
                        }
                    }
                });
            }

            // Each content cell gets this long-press handler, replacing any earlier one, since a
            // view keeps only one long-click listener. It returns false, so Android still delivers
            // the click on release; the click then runs in batch mode and selects the pressed
            // cell.
            if (item.type != MaterialItem.TYPE_HEADER) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!batchMode) {
                            batchMode = true;
                            isShowBatchTitle(batchMode);
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                View view = (View) payloads.get(0);
                if (view != null) {
                    boolean checked = false;
                    MaterialItem item = items.get(position);
                    checked = selectedClips.contains(item.videoClipVO) || selectedClips.contains(item.photoClipVO);
                    view.setVisibility(checked ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * After confirmation, deletes each non-null selected clip. It finds the clip's grid item
         * by building an equal MaterialItem, with type 1 treated as video. An SQLException on one
         * clip is logged and the loop goes on to the next. Headers are then pruned, the grid
         * redrawn and batch mode ended.
         */
        public void deleteCheckClip() {

            PopupHelper.popupConfirm(sessionStore, "确定删除选中素材？", true, true, new ConfirmCallback() {
                @Override
                public boolean onYes(DialogHandle handle) {
                    for (int i = 0; i < selectedClips.size(); i++) {
                        try {
                            if (selectedClips.get(i) != null) {
                                StoryAssetCenter.getInstance().deleteAndSource(selectedClips.get(i));

                                // delete the matching adapter item
                                AbsClipVO clipVO = selectedClips.get(i);
                                MaterialItem materialItem = (clipVO.getType() == 1) ? new MaterialItem(
                                        (VideoClipVO) clipVO, MaterialItem.TYPE_VIDEO_CONTENT) : new MaterialItem(
                                        (PhotoClipVO) clipVO, MaterialItem.TYPE_PHOTO_CONTENT);
                                items.remove(materialItem);

                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.resetHeaderView();
                    adapter.notifyDataSetChangedOnUiThread();
                    onBatchCancel();
                    return super.onYes(handle);
                }
            });
        }

        /**
         * Replaces the selection with the clip of every content cell and skips headers. With 2
         * headers and 7 cells the reported count is 7.
         */
        public void addAllClip() {
            selectedClips.clear();
            for (int i = 0; i < items.size(); i++) {
                MaterialItem item = items.get(i);
                if (item.type == MaterialItem.TYPE_PHOTO_CONTENT) {
                    selectedClips.add(item.photoClipVO);
                } else if (item.type == MaterialItem.TYPE_VIDEO_CONTENT) {
                    selectedClips.add(item.videoClipVO);
                }
            }
            isSelectAll = true;
            notifyDataSetChanged();
            showBatchCount(selectedClips.size(), true);
        }

        /**
         * Removes each header that is directly followed by another header, then one trailing
         * header. For example, [H1, H2, V, H3] becomes [H2, V]. Decrementing both i and itemsCount
         * after a removal re-checks the same index against the shortened list. The empty view is
         * not touched here; callers follow with notifyDataSetChangedOnUiThread.
         */
        public void resetHeaderView() {
            if (items != null && items.size() > 0) {
                int itemsCount = items.size();
                for (int i = 1; i < itemsCount; i++) {
                    if ((items.get(i).type == MaterialItem.TYPE_HEADER) && items.get(i - 1).type == MaterialItem.TYPE_HEADER) {
                        items.remove(i - 1);
                        itemsCount--;
                        i--;
                    }
                }
                if (items.get(items.size() - 1).type == MaterialItem.TYPE_HEADER) { // remove trailing header
                    items.remove(items.size() - 1);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setSelectAll(boolean selectAll) {
            this.isSelectAll = selectAll;
        }

        public void refresh() {
            // Rebuilds from the fragment's current mediaItems, which also replaces selectedClips,
            // then redraws.
            buildItems(mediaItems);
            notifyDataSetChangedOnUiThread();
        }

        /**
         * Posts to the UI thread, so it can be called from dialog callbacks or background code. It
         * sets the empty view from the adapter's items before notifying.
         */
        public void notifyDataSetChangedOnUiThread() {
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == items || items.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Holds exactly one sub-holder, matching the view type; the other three stay null. Binding
     * code must therefore use the sub-holder that matches item.type.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder headerHolder;
        VideoViewHolder videoHolder;
        PhotoViewHolder photoHolder;
        BannerViewHolder bannerHolder;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == MaterialItem.TYPE_HEADER) {
                headerHolder = new HeaderViewHolder(itemView);
            } else if (viewType == MaterialItem.TYPE_VIDEO_CONTENT) {
                videoHolder = new VideoViewHolder(itemView);
            } else if (viewType == MaterialItem.TYPE_PHOTO_CONTENT) {
                photoHolder = new PhotoViewHolder(itemView);
            } else if (viewType == MaterialItem.TYPE_BANNER) {
                bannerHolder = new BannerViewHolder(itemView);
            }
        }
    }

    final class HeaderViewHolder extends BaseViewHolder {

        /**
         * Shows the yyyy-MM-dd day string of a header item.
         */
        TextView timeLabel;

        public HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            timeLabel = (TextView) view.findViewById(R.id.timeLabel);
        }
    }

    final class VideoViewHolder extends BaseViewHolder {

        ImageView thumb;
        TextView durationText;
        RelativeLayout shadeLayout;
        public View mView;

        public VideoViewHolder(View mView) {
            super(mView);
            this.mView = mView;
        }

        @Override
        protected void initView(View view) {
            thumb = (ImageView) view.findViewById(R.id.thumb);
            durationText = (TextView) view.findViewById(R.id.tv_duration);
            shadeLayout = (RelativeLayout) view.findViewById(R.id.view_shade_batch);
        }

        /**
         * Shade visibility is both the selection indicator and the state that the batch click
         * handler reads back.
         */
        public void isSelect(boolean selected) {
            shadeLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

    }

    final class PhotoViewHolder extends BaseViewHolder {
        SquareImageView thumb;
        ProgressBar progressBar;
        RelativeLayout shadeLayout;

        public PhotoViewHolder(View mView) {
            super(mView);
        }

        @Override
        protected void initView(View view) {
            thumb = (SquareImageView) view.findViewById(R.id.thumb);
            progressBar = (ProgressBar) view.findViewById(R.id.loadImageProgressBar);
            shadeLayout = (RelativeLayout) view.findViewById(R.id.view_shade_batch);
        }

        /**
         * Same pattern as the video holder: a visible shade means the photo is selected.
         */
        public void isSelect(boolean selected) {
            shadeLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

    }

    class BannerViewHolder extends BaseViewHolder {
        NetImageView imageView;
        public BannerViewHolder(View mView) {
            super(mView);
        }

        @Override
        protected void initView(View view) {
            // Creates the banner image view in code and inserts it as the first child of
            // ll_container. It fills the container, with FIT_XY stretching the image to those
            // bounds.
            imageView = new NetImageView(view.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup)view.findViewById(R.id.ll_container)).addView(imageView, 0);
        }
    }
}
