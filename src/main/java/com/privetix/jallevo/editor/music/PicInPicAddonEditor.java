/*
 * Manages picture-in-picture image and GIF overlays on the story timeline, from adding them and
 * placing them on the preview to saving their geometry. Picking an item in the gallery or pressing
 * the add button leads to addPic or addGif. Each one creates a track item at the cursor and an
 * addon in storyController, then opens the overlay editor through showPicAddon or showGifAddon.
 * While the overlay is open, `editing` is true and `currentAddon` holds the addon being changed.
 * Drag, pinch and the move button change the preview's position, size and rotation. Timeline
 * events or the delete button then call saveInfo, which writes the preview's layout back into the
 * addon's info and its render node. Most entry points first check that the timeline is in this
 * editor's mode.
 */
package com.privetix.jallevo.editor.music;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

import com.privetix.util.ExifHelper;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.infrastructure.helper.GifHelper;
import com.privetix.jallevo.presentation.activity.market.MarketHelper;
import com.privetix.jallevo.presentation.adapter.AddGifAdapter;
import com.privetix.jallevo.presentation.component.magicindicator.util.DimenUtil;
import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.bean.GalleryItem;
import com.privetix.paidashicore.media.convert.GifConverter;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.base.FactoryAddonInfo;
import com.privetix.paidashicore.story.domain.mediaclip.MediaConsts;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.util.MathExtend;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicInPicAddonEditor extends EditorPresenter {
    /**
     * Values for `touchMode`; 0 means no gesture is in progress.
     */
    private static final int MODE_DRAG = 0x01;
    private static final int MODE_ZOOM = 0x02;
    /**
     * Root of the market storage folder, resolved once when the class loads.
     */
    private static final String marketDirPath = AppDirectory._getOrMakePath("market/").getPath();
    Activity activity;
    MoveHelper transformHelper;
    private View container;
    private ImageView addButton, moveButton, deleteButton, previewImage;
    private CheckBox loopCheckBox;
    private Addon currentAddon;
    private RelativeLayout imageArea, gifListLayout, imageContainer;
    private LinearLayout picGifLayout;
    private int previewWidth, previewHeight;
    private boolean editing;
    private boolean moveInProgress = false;
    private float lastTouchRawX;
    private float lastTouchRawY;
    private float previousPreviewWidth;
    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private ScaleGestureDetector scaleDetector;
    private int touchMode;
    /**
     * This array runs in parallel with gifDrawableResIds: entry i of each describes the same
     * built-in GIF. Both must keep the same length and order, because initViews and
     * resolveGifMovie index them together.
     */
    private int[] gifTextResIds = new int[]{R.string.text_gif_six, R.string.text_gif_noplay,
            R.string.text_gif_eat_melon_masses, R.string.text_gif_not_hit, R.string.text_gif_not_me,
            R.string.text_gif_love_retarded, R.string.text_gif_who_else, R.string.text_gif_each_other,
            R.string.text_gif_never_godie, R.string.text_gif_lang, R.string.text_gif_spurn,
            R.string.text_gif_angry, R.string.text_gif_shit, R.string.text_gif_field_stupid,
            R.string.text_gif_retarded};
    private int[] gifDrawableResIds = new int[]{R.drawable.gif_six, R.drawable.gif_no_play,
            R.drawable.gif_eat_melon, R.drawable.gif_no_hit, R.drawable.gif_no_me, R.drawable.gif_love_retarded,
            R.drawable.gif_who, R.drawable.gif_each_other, R.drawable.gif_never_godie, R.drawable.gif_lang,
            R.drawable.gif_spurn, R.drawable.gif_angry, R.drawable.gif_shit, R.drawable.gif_field_stupid, R.drawable.gif_retarded};
    /**
     * The last and current raw touch points of a move-button drag. TouchRotateListener turns the
     * change between them into a rotation about the image centre.
     */
    private PointF lastActiveTouchPoint = new PointF();
    private PointF activeTouchPoint = new PointF();
    private float downRawX;
    private float downRawY;
    /**
     * The built-in GIF entries, built once in initViews and copied into `itemList`, which is the
     * list the gallery adapter shows.
     */
    private List<GalleryItem> galleryItems = new ArrayList<>();
    private AddGifAdapter galleryAdapter;
    private HorizontalItemGallery itemGallery;
    private List<GalleryItem> itemList;
    /**
     * Gallery item types: a gallery item is a bundled GIF resolved from resources; any other type
     * is handled as a file path.
     */
    private static final int ITEM_TYPE_GALLERY = 1;
    private static final int ITEM_TYPE_FILE = 2;

    /**
     * Looks up the controls in the desktop layout and installs the gallery and the click handlers.
     * It calls initViews last, because refreshState and the handlers need the overlay views and
     * the adapter that initViews creates.
     */
    public PicInPicAddonEditor(Activity activity, View desktop) {
        super(activity, desktop);
        this.activity = activity;
        addButton = (ImageView) desktop.findViewById(R.id.iv_add_button);
        loopCheckBox = (CheckBox) desktop.findViewById(R.id.cb_loop_pip);
        picGifLayout = (LinearLayout) desktop.findViewById(R.id.ll_add_pic_gif);
        gifListLayout = (RelativeLayout) desktop.findViewById(R.id.rl_gif_list);
        // The gallery fills `gl_gif_list`; its adapter is only attached later, in initViews.
        itemGallery = new HorizontalItemGallery(getPresenter());
        itemList = new ArrayList<>();
        gifListLayout.addView(itemGallery,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().selectPic();
            }
        });
        // Checking the box stretches the selected addon up to the next addon of its type;
        // unchecking it sets the end back to the recorded older right edge.
        loopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loopCheckBox.isChecked()) {
                    extendAddon();
                } else {
                    restoreTrackItem();
                }
            }
        });
        initViews();
    }

    /**
     * Adds a GIF overlay at the cursor. `path` is the movie file the render uses. `gifPath` is the
     * GIF shown in the editor; it may be empty, in which case it is derived from `path`.
     */
    public void addGif(String path, String gifPath) {
        // A null list and an empty list get the same "no material" message: an overlay needs at
        // least one media clip under it.
        if (getPresenter().getTimeSlider().getAllMediaItems() == null) {
            ToastUtil.error(getPresenter(), getPresenter().getString(R.string.no_mater));
            return;
        } else if (getPresenter().getTimeSlider().getAllMediaItems().size() <= 0) {
            ToastUtil.error(getPresenter(), getPresenter().getString(R.string.no_mater));
            return;
        }

        // Nothing is added while the cursor sits on an existing track item.
        if (getPresenter().getTimeSlider().getCurrentTrackItem() != null) {
            // 不能在一个已有元素上追加图片
            return;
        }

        // Free time from the cursor to the next type-5 (GIF) addon decides both whether a GIF fits
        // and how long it may be.
        int timeToNextGif = storyController.getStoryData().getLengthToNextAddon(
                getPresenter().getTimeSlider().getCurrentTime(), 5);
        // Duration is capped at 5000. For example, a gap of 2500 gives 2500 and a gap of 8000
        // gives 5000.
        int duration = Math.min(5000, timeToNextGif);
        // Gaps under 1000 are rejected, so every new GIF lasts at least 1000, the same minimum
        // width the track item is given below.
        if (timeToNextGif < 1000) {
            ToastUtil.error(getPresenter(), getPresenter().getString(R.string.cannot_add_gif));
            return;
        }
        // The track item is created before the addon; if the slider refuses it, nothing has been
        // written to the story yet.
        TrackItem trackItem = getPresenter().getTimeSlider().addTrackItemCurrent(
                MediaConsts.getPixelFromTime(1000), duration, getEditMode());
        if (trackItem == null) {
            ToastUtil.error(getPresenter(), "不能添加gif");
            return;
        }
        int left = getPresenter().getTimeSlider().getCurrentTime();
        int right = getPresenter().getTimeSlider().getCurrentTime() + duration;
        GifAddonInfo gifInfo = new GifAddonInfo();
        gifInfo.setGifMovFile(path);
        // For example, "clip.mov" with no GIF path gives "clip.gif" as the file the editor
        // previews.
        gifInfo.setGifFile(TextUtils.isEmpty(gifPath) ? path.replace(".mov", ".gif") : gifPath);
        // Type 5 is the GIF addon kind, spanning [left, right] on the story timeline.
        Addon gifAddon = storyController.addAddon(5, gifInfo, left, right);
        // The initial end is remembered so that unchecking the loop box can return to it after
        // extendAddon stretches the item.
        gifInfo.setOlderTimeRight(right);
        trackItem.mValue = gifAddon;
        // A GIF gets its render node here. A picture gets its node only in saveInfo, once it has a
        // position.
        storyController.getEditRenderObject().addGifNode(gifAddon);
        // true marks a new addon: the editor starts it at bitmap size with no rotation or offset.
        showGifAddon(true);
    }

    /**
     * Adds a still-image overlay at the cursor. It follows the same checks and duration rules as
     * addGif, but uses addon type 2 (PIPAddonInfo).
     */
    public void addPic(String path) {
        if (getPresenter().getTimeSlider().getAllMediaItems() == null) {
            ToastUtil.error(getPresenter(), "请先添加素材");
            return;
        } else if (getPresenter().getTimeSlider().getAllMediaItems().size() <= 0) {
            ToastUtil.error(getPresenter(), "请先添加素材");
            return;
        }

        if (getPresenter().getTimeSlider().getCurrentTrackItem() != null) {
            // 不能在一个已有元素上追加图片
            return;
        }

        // The gap here is measured to the next type-2 addon. Duration is min(5000, gap), and gaps
        // under 1000 are refused.
        int timeToNextPics = storyController.getStoryData().getLengthToNextAddon(
                getPresenter().getTimeSlider().getCurrentTime(), 2);
        int duration = Math.min(5000, timeToNextPics);
        if (timeToNextPics < 1000) {
            ToastUtil.error(getPresenter(), getPresenter().getString(R.string.cannot_add_pic));
            return;
        }
        TrackItem trackItem = getPresenter().getTimeSlider().addTrackItemCurrent(
                MediaConsts.getPixelFromTime(1000), duration, getEditMode());
        if (trackItem == null) {
            ToastUtil.error(getPresenter(), "不能添加图片");
            return;
        }
        int left = getPresenter().getTimeSlider().getCurrentTime();
        int right = getPresenter().getTimeSlider().getCurrentTime() + duration;
        PIPAddonInfo pipInfo = new PIPAddonInfo();
        pipInfo.setImageFile(path);
        Addon pipAddon = storyController.addAddon(2, pipInfo, left, right);
        // The older right edge is taken from the track item, not from the computed `right`. It is
        // the value restoreTrackItem goes back to.
        pipInfo.setOlderTimeRight(trackItem.rightValue);
        trackItem.mValue = pipAddon;
        // No render node exists yet; saveInfo calls addPIPNode when the user leaves the editor.
        showPicAddon(true);
    }

    /**
     * Imports an external GIF by first converting it to a movie file, which addGif stores as the
     * render source while keeping the original GIF for the preview.
     */
    public void importAddGif(String path) {
        // GifHelper chooses the movie path for this GIF.
        String converDir = GifHelper.getMovFile(path);
        // If conversion fails, no addon or track item is created.
        if (GifConverter.gif2Mov(path, converDir)) {
            addGif(converDir, path);
        }
    }

    /**
     * Commits the open overlay when the user confirms this editor; other modes are ignored.
     */
    @Override
    public void onConfirmSaveMe() {
        if (!getEditMode().equals(getPresenter().getTimeSlider().getEditMode())) {
            return;
        }
        saveInfo();
        // Hides the track seek bar after saving; saveInfo already does this, but only when an
        // overlay was being edited.
        getPresenter().getTimeSlider().hideTrackSeekBar(false);
    }

    /**
     * Enters or leaves this editor. In another mode it only detaches the overlay container. In
     * PICINPIC mode it attaches the container and rebuilds the track from the story's PIP and GIF
     * lists.
     */
    @Override
    public void onEditMe() {
        if (!getEditMode().equals(getPresenter().getTimeSlider().getEditMode())) {
            getPresenter().mDesktop.removeView(container);
            return;
        }

        FrameLayout parent = getPresenter().mDesktop;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 0;
        // The container is added only when it has no parent; adding a view that already has a
        // parent throws IllegalStateException.
        if (container.getParent() == null) {
            parent.addView(container, params);
        }

        // It starts in browse state: the editing controls are hidden and the add panel is shown
        // until an item is activated.
        imageContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        loopCheckBox.setVisibility(View.INVISIBLE);
        picGifLayout.setVisibility(View.VISIBLE);

        List<Addon> pipList = storyController.getStoryData().getmPIPList();
        List<Addon> gifList = storyController.getStoryData().getmGifList();

        // Track items are rebuilt from scratch so that the track shows exactly the addons now
        // stored in the story.
        getPresenter().getTimeSlider().clearTrackItems();
        for (int i = 0; i < pipList.size(); i++) {
            AbsTimeBaseVO addon = pipList.get(i);
            // Addons with zero or negative length get no track item and so cannot be selected
            // here.
            if (addon.getLength() <= 0) {
                continue;
            }
            // Each track item keeps its addon in `mValue`; the event handlers and deleteAddon read
            // the addon back from there.
            getPresenter().getTimeSlider().addTrackItem(addon.getBeginTime(), addon.getEndTime()).mValue = addon;
        }

        for (int i = 0; i < gifList.size(); i++) {
            AbsTimeBaseVO addon = gifList.get(i);
            if (addon.getLength() <= 0) {
                continue;
            }
            getPresenter().getTimeSlider().addTrackItem(addon.getBeginTime(), addon.getEndTime()).mValue = addon;
        }

        // With the track rebuilt, the add button and the preview match the cursor's position.
        refreshState();
    }

    /**
     * Reacts to timeline events only while the timeline is in this editor's mode, keeping the
     * addons, the loop box and the overlay in step with the track.
     */
    public void onEventMainThread(TimelineEvent event) {
        if (!getEditMode().equals(getPresenter().getTimeSlider().getEditMode())) {
            return;
        }
        // Moving the cursor changes whether adding is allowed and which saved layout the preview
        // should show.
        if (event.getType().equals("Timeline_Time_Change")) {
            refreshState();
        } else if (event.getType().equals("Timeline_TrackItem_Change")) {
            TrackItem trackItem = event.item;
            if (trackItem.mValue instanceof Addon) {
                Addon addon = (Addon) trackItem.mValue;
                // The addon's time range follows the track item's values directly.
                addon.setBeginTime(trackItem.leftValue);
                addon.setEndTime(trackItem.rightValue);
                // A manual resize ends any loop extension. The new right edge becomes the older
                // right edge, so a later uncheck returns here and not to the first length.
                loopCheckBox.setChecked(false);
                if (addon.getType() == 2) {
                    ((PIPAddonInfo) addon.getAddOnInfo()).setOlderTimeRight(trackItem.rightValue);
                } else if (addon.getType() == 5) {
                    ((GifAddonInfo) addon.getAddOnInfo()).setOlderTimeRight(trackItem.rightValue);
                }
            }
        } else if (event.getType().equals("Timeline_Item_Active")) {
            // The addon being edited is saved before `currentAddon` is replaced. saveInfo also
            // clears `editing`, which the show methods require before they open the next addon.
            saveInfo();
            TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
            if (trackItem == null) {
                return;
            }
            // Only type 2 is a picture; every other type is opened as a GIF.
            Addon addon = (Addon) trackItem.mValue;
            currentAddon = addon;
            if (addon.getType() == 2) {
                showPicAddon(false);
            } else {
                // gif
                showGifAddon(false);
            }
        } else if (event.getType().equals("Timeline_Item_Unactive")) {
            // Deselecting a track item commits the overlay and returns the panel to browse state.
            saveInfo();
        }
    }

    /**
     * Closes the editor and commits the preview's geometry to `currentAddon`. The `editing` flag
     * makes repeated calls harmless: only the first call after a show method does any work.
     */
    public void saveInfo() {
        if (!editing) {
            return;
        }
        // `editing` is cleared before the early return below, so the controls are hidden even when
        // no addon is current, as after a delete.
        editing = false;
        getPresenter().getTimeSlider().hideTrackSeekBar(false);
        // 设置界面为隐藏
        imageContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        loopCheckBox.setVisibility(View.INVISIBLE);
        picGifLayout.setVisibility(View.VISIBLE);

        // A null addon means there is nothing to commit; the panel has already been reset above.
        if (currentAddon == null) {
            return;
        }

        // Each addon type stores two forms of geometry. One is the raw layout in container pixels,
        // used to reopen the editor; the other is a position and size relative to the video
        // rectangle, used by the render.
        if (currentAddon.getType() == 2) {
            PIPAddonInfo addonInfo = (PIPAddonInfo) currentAddon.getAddOnInfo();
            // Layout values are truncated to whole pixels.
            addonInfo.setLayoutX((int) imageArea.getX());
            addonInfo.setLayoutY((int) imageArea.getY());
            addonInfo.setLayoutWidth(previewImage.getWidth());
            addonInfo.setLayoutHeight(previewImage.getHeight());
            // The video's on-screen rectangle at the addon's start time is the reference frame for
            // the relative values.
            com.privetix.meditor.model.IntRect rect = storyController.getEditRenderObject().getPositionByTime(
                    currentAddon.getBeginTime());
            // For example, with x=100, a 48 px margin, origin.x=40 and width=1000:
            // (100+48-40)/1000 gives 0.108.
            addonInfo.setPositionX(((double) imageArea.getX() + getDefaultMarginPx() - rect.origin.x)
                    / rect.size.width);
            // The Y position is measured from the bottom. With container height 1600, y=400,
            // margin 48, image height 200, origin.y 100 and rect height 1000:
            // (1600-400-48-200-100)/1000 gives 0.852.
            addonInfo.setPositionY((double) (container.getHeight() - imageArea.getY() - getDefaultMarginPx()
                    - previewImage.getHeight() - rect.origin.y) / rect.size.height);
            // Size is stored as a fraction of the video rectangle; for example, a 250 px wide
            // image on a 1000 px rect gives 0.25.
            addonInfo.setPicWidth((double) previewImage.getWidth() / rect.size.width);
            addonInfo.setPicHeight((double) previewImage.getHeight() / rect.size.height);
            addonInfo.setLoop(loopCheckBox.isChecked());
            currentAddon.updateAddonInfo(addonInfo);
            currentAddon.setVisible(true);
        } else if (currentAddon.getType() == 5) {
            GifAddonInfo addonInfo = (GifAddonInfo) currentAddon.getAddOnInfo();
            addonInfo.setLayoutX((int) imageArea.getX());
            addonInfo.setLayoutY((int) imageArea.getY());
            addonInfo.setLayoutWidth(previewImage.getWidth());
            addonInfo.setLayoutHeight(previewImage.getHeight());
            com.privetix.meditor.model.IntRect rect = storyController.getEditRenderObject().getPositionByTime(
                    currentAddon.getBeginTime());
            addonInfo.setPositionX(((double) imageArea.getX() + getDefaultMarginPx() - rect.origin.x)
                    / rect.size.width);
            addonInfo.setPositionY((double) (container.getHeight() - imageArea.getY() - getDefaultMarginPx()
                    - previewImage.getHeight() - rect.origin.y) / rect.size.height);
            addonInfo.setGifWidth((double) previewImage.getWidth() / rect.size.width);
            addonInfo.setGifHeight((double) previewImage.getHeight() / rect.size.height);
            try {
                // The aspect ratio is only computed when the height is positive, which avoids
                // dividing by zero before layout.
                if (previewImage.getHeight() > 0) {
                    addonInfo.setScaleWH(MathExtend.divide(previewImage.getWidth(), previewImage.getHeight()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            addonInfo.setLoop(loopCheckBox.isChecked());
            currentAddon.updateAddonInfo(addonInfo);
            currentAddon.setVisible(true);
        }

        // A render node is created on the first save and updated on later saves.
        if (currentAddon.getType() == 2) {
            if (currentAddon.getNode() == null) {
                storyController.getEditRenderObject().addPIPNode(currentAddon);
            } else {
                storyController.getEditRenderObject().updatePIPNode(currentAddon);
            }
        } else {
            if (currentAddon.getGifNode() == null) {
                storyController.getEditRenderObject().addGifNode(currentAddon);
            } else {
                storyController.getEditRenderObject().updateGifNode(currentAddon);
            }
        }
    }

    private boolean isSingleVerticalClip() {
        if (storyController.getStoryData().getMediaClipCount() != 1) {
            return false;
        }
        if (storyController.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            return false;
        }
        VideoClipVO videoClip = (VideoClipVO) storyController.getStoryData().getMediaClip(0)
                .getClipVO();
        if (videoClip.getOrientations().size() != 1) {
            return false;
        }
        return videoClip.getOrientations().get(0)[0] == 3 || videoClip.getOrientations().get(0)[0] == 5;
    }

    /**
     * Sets the current track item's end back to the older right edge recorded at creation or at
     * the last manual resize. It does nothing unless an addon is open and a track item is current.
     */
    private void restoreTrackItem() {
        if (!editing) {
            return;
        }
        if (currentAddon == null) {
            return;
        }
        TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
        if (trackItem == null) {
            return;
        }
        Addon addon = (Addon) trackItem.mValue;
        if (addon.getType() == 2) {
            trackItem.rightValue = ((PIPAddonInfo) addon.getAddOnInfo()).getOlderTimeRight();
            // The width in pixels is recomputed from the restored end time, measured from the
            // item's left pixel.
            trackItem.width = getPresenter().getTimeSlider().getPxFromTime(trackItem.rightValue) - trackItem.left;
            currentAddon.setEndTime(trackItem.rightValue);
            // Redrawing and then reactivating the item makes the slider show the new extent.
            getPresenter().getTimeSlider().refreshContainer();
            getPresenter().getTimeSlider().activeTrackItem(trackItem);
        } else {
            trackItem.rightValue = ((GifAddonInfo) addon.getAddOnInfo()).getOlderTimeRight();
            trackItem.width = getPresenter().getTimeSlider().getPxFromTime(trackItem.rightValue) - trackItem.left;
            currentAddon.setEndTime(trackItem.rightValue);
            getPresenter().getTimeSlider().refreshContainer();
            getPresenter().getTimeSlider().activeTrackItem(trackItem);
        }
    }

    /**
     * Deletes the addon behind the selected track item from the story and from the track.
     */
    private void deleteAddon() {
        // The selected track item is used here, while the other methods read the current one.
        TrackItem trackItem = getPresenter().getTimeSlider().getSelectedTrackItem();
        if (trackItem == null) {
            return;
        }
        Addon addon = (Addon) trackItem.mValue;
        if (addon.getAddOnInfo() instanceof PIPAddonInfo) {
            storyController.removePipAddon(addon);
        } else if (addon.getAddOnInfo() instanceof GifAddonInfo) {
            storyController.removeGifAddon(addon);
        }
        // After the story removal, the track item goes too, so the track and the story stay in
        // step.
        getPresenter().getTimeSlider().removeTrackItem(trackItem);
        getPresenter().getTimeSlider().hideTrackSeekBar(false);
        // Clearing `currentAddon` first means saveInfo below only hides the controls and does not
        // write geometry for the removed addon.
        currentAddon = null;
        saveInfo();
        // After the delete, refreshState can enable the add button again if the gap at the cursor
        // is large enough.
        refreshState();
    }

    /**
     * Stretches the current item toward the next addon of the same type; it runs when the loop box
     * is checked.
     */
    private void extendAddon() {
        if (!editing) {
            return;
        }
        if (currentAddon == null) {
            return;
        }
        TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
        if (trackItem == null) {
            return;
        }
        // The gap is measured from the item's current right edge.
        int distance = storyController.getStoryData().getLengthToNextAddon(trackItem.rightValue, currentAddon.getType());
        if (distance > 0) {
            // The item stops one unit short of the next addon. For example, a right edge of 6000
            // and a gap of 2000 give 7999. A gap of 0 or less leaves the item unchanged.
            trackItem.rightValue += (distance - 1);
            trackItem.width = getPresenter().getTimeSlider().getPxFromTime(trackItem.rightValue) - trackItem.left;
            currentAddon.setEndTime(trackItem.rightValue);
            getPresenter().getTimeSlider().refreshContainer();
            getPresenter().getTimeSlider().activeTrackItem(trackItem);
        }
    }

    /**
     * Updates the add controls and the preview for the cursor position. It runs only in this
     * editor's mode and needs `galleryAdapter`, which initViews creates.
     */
    private void refreshState() {
        if (!getEditMode().equals(getPresenter().getTimeSlider().getEditMode())) {
            return;
        }
        // Adding is blocked while an overlay is open; setCover(true) applies the same blocked
        // state to the gallery.
        if (editing) {
            addButton.setEnabled(false);
            galleryAdapter.setCover(true);
        } else {
            TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
            // Availability is judged by the gap to the next type-2 addon, with the same 1000
            // minimum that addPic uses.
            int distance = storyController.getStoryData().getLengthToNextAddon(getPresenter().getTimeSlider().getCurrentTime(), 2);
            if (trackItem == null) {
                if (distance < 1000) {
                    addButton.setEnabled(false);
                    galleryAdapter.setCover(true);
                } else {
                    addButton.setEnabled(true);
                    galleryAdapter.setCover(false);
                }
            } else {
                // When the cursor is on an item, adding is blocked and the preview is sized and
                // placed at that addon's saved layout.
                addButton.setEnabled(false);
                galleryAdapter.setCover(true);
                AbsAddOnVO addonInfo = (Addon) trackItem.mValue;
                if (addonInfo == null) {
                    return;
                }
                AddonInfo info = ((Addon) addonInfo).getAddOnInfo();
                if (info instanceof PIPAddonInfo) {
                    final PIPAddonInfo pipInfo = (PIPAddonInfo) info;
                    // The size is set now; the move is posted to the next animation frame, after
                    // the layout request from setPreviewSize.
                    setPreviewSize(pipInfo.getLayoutWidth(), pipInfo.getLayoutHeight());
                    previewImage.postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            imageArea.animate().x(pipInfo.getLayoutX()).y(pipInfo.getLayoutY()).setDuration(0).start();
                        }
                    });
                } else {
                    final GifAddonInfo gifInfo = (GifAddonInfo) info;
                    setPreviewSize(gifInfo.getLayoutWidth(), gifInfo.getLayoutHeight());
                    previewImage.postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            imageArea.animate().x(gifInfo.getLayoutX()).y(gifInfo.getLayoutY()).setDuration(0).start();
                        }
                    });
                }
            }
        }
    }

    /**
     * Inflates the overlay editor and wires its gestures and the gallery. Only the constructor
     * calls it, and it must run before any method that touches these views.
     */
    private void initViews() {
        container = LayoutInflater.from(getPresenter().getPackageContext()).inflate(R.layout.component_edit_pic, null);
        previewImage = (ImageView) container.findViewById(R.id.iv_image);
        moveButton = (ImageView) container.findViewById(R.id.iv_move_button);
        deleteButton = (ImageView) container.findViewById(R.id.iv_delete_button);
        imageArea = (RelativeLayout) container.findViewById(R.id.rl_image_area);
        imageContainer = (RelativeLayout) container.findViewById(R.id.rl_img_container);

        // MoveHelper shares the image area, container and buttons, and handles dragging, button
        // placement and centre or distance math for this class.
        transformHelper = new MoveHelper(imageArea, storyController, container, moveButton, deleteButton, previewImage);
        transformHelper.setNeedKeyboard(true);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddon();
            }
        });

        // 缩放旋转按钮的触发事件
        moveButton.setOnTouchListener(new TouchRotateListener());

        // Records the preview's first laid-out size, then removes itself, so it runs only once.
        previewImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewHeight = previewImage.getHeight();
                previewWidth = previewImage.getWidth();
                previewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 拖动事件监听
        imageArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scale detector sees every event first, so pinch scaling works whatever drag
                // mode is active.
                scaleDetector.onTouchEvent(event);
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        // A first finger starts a drag.
                        touchMode = MODE_DRAG;
                        transformHelper.downAction(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == MODE_DRAG) {
                            transformHelper.moveAction(event);
                        }
                        break;
                    // A second finger switches to zoom; from then on, moves no longer drag until
                    // the gesture ends.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchMode = MODE_ZOOM;
                        break;
                    // Either an up or a pointer up ends the gesture and resets the mode. The
                    // buttons are repositioned only when a drag took place.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        if (touchMode == MODE_DRAG) {
                            transformHelper.updateBtnPosition();
                        }
                        moveInProgress = false;
                        touchMode = 0;
                        break;
                }
                return true;
            }
        });

        // 采用addOnLayoutChangeListener 是只要背景发生改变，就需要移动辅助按钮
        imageArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of the image area, so the move and delete buttons
                // follow the image as it is resized or moved.
                transformHelper.updateBtnPosition();
            }
        });
        // Pinch scaling: onScaleBegin takes the current size so that each onScale factor
        // multiplies from the real size.
        scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scalePreview(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                previewHeight = previewImage.getHeight();
                previewWidth = previewImage.getWidth();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        // Built with the activity as context; the imageArea touch listener feeds it.
        scaleDetector = new ScaleGestureDetector(getPresenter(), scaleListener);
        // One gallery entry is built per text resource; its image comes from the drawable at the
        // same index.
        for (int index = 0; index < gifTextResIds.length; index++) {
            galleryItems.add(new GalleryItem(gifDrawableResIds[index], getPresenter().getString(gifTextResIds[index])));
        }
        itemList.addAll(galleryItems);
        galleryAdapter = new AddGifAdapter(getPresenter(), itemList);
        itemGallery.setAdapter(galleryAdapter);
        // Tapping an item adds it at the cursor through the matching add path.
        itemGallery.setSelectItemListener(new HorizontalItemGallery.ItemSelectListener() {
            @Override
            public void onSelectItem(int selectPosition) {
                GalleryItem galleryItem = itemList.get(selectPosition);
                // Built-in GIFs are exported and converted on demand, and the resulting movie path
                // is passed with a null GIF path, so addGif derives the .gif path from it.
                if (galleryItem.itemType == ITEM_TYPE_GALLERY) {
                    addGif(resolveGifMovie(selectPosition).getPath(), null);
                } else {
                    // File items ending in ".gif" go through conversion; any other file is added
                    // as a still picture.
                    if ((galleryItem.gifFilePath).endsWith(".gif")) {
                        importAddGif(galleryItem.gifFilePath);
                    } else {
                        addPic(galleryItem.gifFilePath);
                    }
                }
            }
        });
    }

    private void loadMarketAddons(String dir) {
        String path = marketDirPath + File.separator + MarketHelper.getMarketSavaDirNameByType(5) + File.separator + dir;
        itemList.clear();
        collectMarketImages(path);
    }

    /**
     * 16 dp in pixels: the offset that saveInfo adds to the image area's position.
     */
    private int getDefaultMarginPx() {
        return dipToPx(getPresenter(), 16);
    }

    private void collectMarketImages(String path) {
        File[] fileList = new File(path).listFiles();
        if (fileList == null || fileList.length <= 0) {
            return;
        }
        for (int index = 0; index < fileList.length; index++) {
            File current = fileList[index];
            if (current.isDirectory()) {
                collectMarketImages(current.getPath());
            } else {
                if (current.getPath().endsWith("jpg") || current.getPath().endsWith("png")) {
                    itemList.add(new GalleryItem(current.getName(), current.getPath()));
                }
            }
        }
    }

    /**
     * The mode this editor answers to; each mode check in the class compares the timeline's mode
     * with it.
     */
    @Override
    protected EditMode getEditMode() {
        return EditMode.PICINPIC;
    }

    /**
     * Opens the overlay editor for the GIF addon under the cursor. If `isNewAddon` is true, it
     * starts from the bitmap's own size with no rotation; otherwise it restores the saved layout,
     * rotation and position.
     */
    private void showGifAddon(final boolean isNewAddon) {
        // Only one overlay can be edited at a time; saveInfo has to clear `editing` first.
        if (editing) {
            // 当前不能修改其他的gif
            return;
        }

        TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
        if (trackItem == null) {
            return;
        }
        // The current track item is assumed to hold a GIF addon; the cast fails otherwise.
        currentAddon = (Addon) trackItem.mValue;
        final GifAddonInfo gifInfo = (GifAddonInfo) currentAddon.getAddOnInfo();
        String file = gifInfo.getGifFile();
        File f = new File(file);
        if (!f.exists()) {
            ToastUtil.toast(getPresenter(), getPresenter().getString(R.string.gif_no_exists));
            return;
        }
        // 尝试加载图
        int w = isNewAddon ? 120 : gifInfo.getLayoutHeight();
        int h = isNewAddon ? 120 : gifInfo.getLayoutWidth();
        // New addons are decoded with 120 as both bounds; existing ones are decoded with their
        // saved layout dimensions.
        Bitmap bitmap = ExifHelper.readPicfile(file, h, w);
        if (bitmap == null) {
            ToastUtil.toast(getPresenter(), "无法加载GIF");
            return;
        }
        // Playback is paused before editing so the overlay and the frame under it hold still.
        getPresenter().pause();
        if (isNewAddon) {
            getPresenter().getTimeSlider().activeTrackItem(trackItem);
        }
        editing = true;
        // MoveHelper is given the decoded size as its starting image size.
        transformHelper.getInitTextViewPoint().set(bitmap.getWidth(), bitmap.getHeight());
        if (isNewAddon) {
            imageArea.setRotation(0);
            setPreviewSize(bitmap.getWidth(), bitmap.getHeight());
        } else {
            imageArea.setRotation((float) gifInfo.getRotation());
            setPreviewSize(gifInfo.getLayoutWidth(), gifInfo.getLayoutHeight());
        }
        // A new overlay has its translation reset to the container's origin; an existing one is
        // moved to its saved X/Y on the next frame.
        if (isNewAddon) {
            previewImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    imageArea.animate().translationY(0f).translationX(0).setDuration(0).start();
                }
            });
            transformHelper.updateBtnPosition();
        } else {
            previewImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    imageArea.animate().x(gifInfo.getLayoutX()).y(gifInfo.getLayoutY()).setDuration(0).start();
                }
            });
        }
        // Glide refuses loads for a finishing or destroyed activity, so the image is loaded only
        // while the activity is alive.
        if (!getPresenter().isFinishing() && !getPresenter().isDestroyed()) {
            Glide.with(getPresenter()).load(f).apply(RequestOptions.overrideOf(bitmap.getWidth()
                    , bitmap.getHeight())).into(previewImage);
        }
        // The panel switches to editing state: the image and its controls are shown and the add
        // panel is removed from layout.
        imageContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        moveButton.setVisibility(View.VISIBLE);
        loopCheckBox.setVisibility(View.VISIBLE);
        picGifLayout.setVisibility(View.GONE);
        loopCheckBox.setChecked(gifInfo.isLoop());

        // The rendered addon is hidden while the preview stands in for it; saveInfo makes it
        // visible again.
        currentAddon.setVisible(false);
        storyController.getEditRenderObject().setGifAddonVisible(currentAddon);
    }

    /**
     * Returns the cached movie for a built-in GIF. The drawable's entry name is the file name in
     * the app's gif/ folder.
     */
    @NonNull
    private File resolveGifMovie(int selectPosition) {
        int gifDrawableResId = gifDrawableResIds[selectPosition];
        // For example, a drawable named gif_six maps to gif/gif_six.gif and gif/gif_six.mov.
        String gifName = getPresenter().getResources().getResourceEntryName(gifDrawableResId);
        String gifPath = AppDirectory._getOrMakePath("gif/") + "/" + gifName;
        File gifFile = new File(gifPath + ".gif");
        // The resource is exported to a file only once; later picks reuse it.
        if (!gifFile.exists()) {
            GifHelper.saveGif(getPresenter(), gifDrawableResId, gifFile);
        }
        String gifMovPath = gifPath + ".mov";
        File gifMovFile = new File(gifMovPath);
        // Conversion runs only when no movie exists yet, so repeat picks skip the cost.
        if (!gifMovFile.exists()) {
            GifConverter.gif2Mov(gifFile.getPath(), gifMovPath);
        }
        return gifMovFile;
    }

    /**
     * Opens the overlay editor for the picture addon under the cursor, with the same rules as
     * showGifAddon but for PIPAddonInfo.
     */
    private void showPicAddon(final boolean isNewAddon) {
        if (editing) {
            // 当前不能修改其他的gif
            return;
        }
        TrackItem trackItem = getPresenter().getTimeSlider().getCurrentTrackItem();
        if (trackItem == null) {
            return;
        }

        // The current track item is assumed to hold a picture addon; the cast fails otherwise.
        currentAddon = (Addon) trackItem.mValue;
        final PIPAddonInfo pipInfo = (PIPAddonInfo) currentAddon.getAddOnInfo();
        String file = pipInfo.getImageFile();
        File f = new File(file);
        if (!f.exists()) {
            ToastUtil.toast(getPresenter(), "文件不存在!");
            return;
        }
        // 尝试加载图
        int w = isNewAddon ? 120 : pipInfo.getLayoutHeight();
        int h = isNewAddon ? 120 : pipInfo.getLayoutWidth();
        // New pictures are decoded with 120 as both bounds; existing ones use their saved layout
        // dimensions.
        Bitmap bitmap = ExifHelper.readPicfile(file, h, w);
        if (bitmap == null) {
            ToastUtil.toast(getPresenter(), "无法加载图片");
            return;
        }
        // Playback pauses, a new item is activated on the slider, and `editing` is set. From here
        // on, another show call is refused until saveInfo runs.
        getPresenter().pause();
        if (isNewAddon) {
            getPresenter().getTimeSlider().activeTrackItem(trackItem);
        }
        editing = true;
        transformHelper.getInitTextViewPoint().set(bitmap.getWidth(), bitmap.getHeight());
        if (isNewAddon) {
            imageArea.setRotation(0);
            setPreviewSize(bitmap.getWidth(), bitmap.getHeight());
        } else {
            imageArea.setRotation((float) pipInfo.getRotation());
            setPreviewSize(pipInfo.getLayoutWidth(), pipInfo.getLayoutHeight());
        }
        if (isNewAddon) {
            previewImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    imageArea.animate().translationY(0f).translationX(0).setDuration(0).start();
                }
            });
            transformHelper.updateBtnPosition();
        } else {
            previewImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    imageArea.animate().x(pipInfo.getLayoutX()).y(pipInfo.getLayoutY()).setDuration(0).start();
                }
            });
        }
        // Unlike a GIF, the decoded bitmap is shown directly, with no loader.
        previewImage.setImageBitmap(bitmap);
        imageContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        moveButton.setVisibility(View.VISIBLE);
        loopCheckBox.setVisibility(View.VISIBLE);
        picGifLayout.setVisibility(View.GONE);
        loopCheckBox.setChecked(pipInfo.isLoop());

        // The render hides this picture while the preview shows it; saveInfo makes it visible
        // again.
        currentAddon.setVisible(false);
        storyController.getEditRenderObject().setPipAddonVisible(currentAddon);
    }

    /**
     * Touch handler for the move button. One drag both rotates the image area about its centre and
     * rescales the preview.
     */
    public class TouchRotateListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event returns true, so the button receives the whole gesture.
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_UP:
                    transformHelper.updateBtnPosition();
                    break;
                // The starting raw point and preview size are taken here, along with MoveHelper's
                // centre point; the move steps compute changes from these values.
                case MotionEvent.ACTION_DOWN:
                    lastTouchRawX = event.getRawX();
                    lastTouchRawY = event.getRawY();
                    previewHeight = previewImage.getHeight();
                    previewWidth = previewImage.getWidth();
                    lastActiveTouchPoint.set(event.getRawX(), event.getRawY());
                    transformHelper.updateCenterPoint();
                    break;
                // Each move compares the previous touch with the current one and applies only the
                // difference, so small errors do not build up across events.
                case MotionEvent.ACTION_MOVE:
                    // 旋转角度的计算
                    activeTouchPoint.set(event.getRawX(), event.getRawY());
                    // 三角形三条边距离计算
                    double distanceA = transformHelper.distance4PointF(transformHelper.getCenterPoint(), lastActiveTouchPoint);
                    // The three sides of a triangle: centre to last point (A), last point to
                    // current point (C), and centre to current point (B).
                    double distanceC = transformHelper.distance4PointF(lastActiveTouchPoint, activeTouchPoint);
                    double distanceB = transformHelper.distance4PointF(transformHelper.getCenterPoint(), activeTouchPoint);
                    // 余弦定理 计算出弧度
                    double shouldRadian = Math.acos((distanceA * distanceA + distanceB * distanceB - distanceC * distanceC) / (2 * distanceA * distanceB) > 1 ? 1 : (distanceA * distanceA + distanceB * distanceB - distanceC * distanceC) / (2 * distanceA * distanceB));
                    // By the law of cosines, the angle at the centre is acos((A²+B²-C²)/(2AB)).
                    // The clamp at 1 keeps rounding from producing NaN. For example, with centre
                    // (0,0), last (100,0) and current (0,100): A=B=100, C≈141.4, cos=0, 90°.
                    float degree = (float) transformHelper.radianToDegree(shouldRadian);
                    // Vectors from the centre to the last touch and to the current touch.
                    PointF vecP1 = new PointF(lastActiveTouchPoint.x - transformHelper.getCenterPoint().x, lastActiveTouchPoint.y - transformHelper.getCenterPoint().y);
                    PointF vecP2 = new PointF(activeTouchPoint.x - transformHelper.getCenterPoint().x, activeTouchPoint.y - transformHelper.getCenterPoint().y);
                    // The cross product's sign gives the turn direction; a negative result makes
                    // the angle negative. In the example, 100·100-0·0 > 0, so +90° is kept.
                    boolean isRotate = vecP1.x * vecP2.y - vecP1.y * vecP2.x < 0;
                    if (isRotate) {
                        degree = -degree;
                    }
                    // Rotation builds up on the view and is copied into the addon's info at once,
                    // so saveInfo and a reopen both keep it.
                    imageArea.setRotation(imageArea.getRotation() + degree);
                    if (currentAddon != null) {
                        if (currentAddon.getType() == 2) {
                            ((PIPAddonInfo) currentAddon.getAddOnInfo()).setRotation(imageArea.getRotation());
                        } else if (currentAddon.getType() == 5) {
                            ((GifAddonInfo) currentAddon.getAddOnInfo()).setRotation(imageArea.getRotation());
                        }
                    }
                    // The width taken at ACTION_DOWN is the base for scaling; scalePreview updates
                    // it on each applied step.
                    previousPreviewWidth = previewWidth;

                    // The horizontal movement is doubled to give the change in width.
                    double diff = event.getRawX() - lastTouchRawX;
                    diff = MathExtend.multiply(diff, 2);
                    // The ratio is taken only when the width is positive, which avoids dividing by
                    // zero. For example, width 200 and dx 10 give diff 20, so 220/200=1.1 when
                    // isFurther is true and 180/200=0.9 otherwise.
                    if (previousPreviewWidth > 0) {
                        double scale = MathExtend.divide(previousPreviewWidth + (transformHelper.isFurther(lastTouchRawX, lastTouchRawY,
                                event.getRawX(), event.getRawY()) ? Math.abs(diff) : -Math.abs(diff)), previousPreviewWidth);
                        Log.e("ddddd", degree + "");
                        scalePreview((float) scale, 0, 0);
                    }
                    // The current raw position becomes the reference for the next move event.
                    lastTouchRawX = event.getRawX();
                    lastTouchRawY = event.getRawY();
                    lastActiveTouchPoint.set(activeTouchPoint);
                    break;
            }
            return true;
        }
    }


    /**
     * Converts dp to pixels with the display metrics; for example, 16 dp at density 3 gives 48.
     */
    private int dipToPx(Context context, int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getResources().getDisplayMetrics());
    }


    /**
     * Sets the preview's size through its layout params; the change appears after the next layout
     * pass.
     */
    private void setPreviewSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        previewImage.setLayoutParams(layoutParams);
    }

    /**
     * postOnAnimation needs API 16, which the annotation reflects.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void scalePreview(final float scale, final float focusX, final float focusY) {
        // The change is applied on the next animation frame, which puts scale steps after any
        // pending layout work on the preview.
        previewImage.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // The int fields are multiplied and truncated; for example, 199 scaled by 0.9
                // becomes 179.
                previewHeight *= scale;
                previewWidth *= scale;
                // A size is applied only if both sides are at least 15 dp and stay within
                // MoveHelper's root size minus 30 dp.
                if (previewHeight >= DimenUtil.dip2px(getPresenter(), 15.0)
                        && previewWidth >= DimenUtil.dip2px(getPresenter(), 15.0)
                        && previewWidth <= transformHelper.getInitRootPoint().x - DimenUtil.dip2px(getPresenter(), 30.0)
                        && previewHeight <= transformHelper.getInitRootPoint().y - DimenUtil.dip2px(getPresenter(), 30.0)) {
                    setPreviewSize(previewWidth, previewHeight);
                    Log.e("图片缩放", "scale=" + scale + "----preWidth=" + previewWidth + "----preHeight=" + previewHeight + "------scaleWidth=" + previewWidth * scale + "----scaleHeight=" + previewHeight * scale);
                }
            }
        });
    }
}
