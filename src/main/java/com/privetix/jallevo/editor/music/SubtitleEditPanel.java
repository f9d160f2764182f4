/*
 * Lets the user add, restyle, move, rotate, scale, type and delete subtitle overlays on the video
 * editor's timeline while the slider is in subtitle edit mode. Tapping a gallery template either
 * restyles the subtitle under the playhead or creates a new subtitle addon and track item at the
 * current time. startEditing then loads that addon's SubtitleAddonInfo into an EditText overlay
 * and hides the rendered subtitle. saveSubtitleChanges writes the text, style, position, rotation
 * and size back and has the renderer draw it again. Timeline events and touches decide when
 * editing opens and closes. The shared fields currentAddon, isEditing and refreshing hold that
 * state between the callbacks.
 */
package com.privetix.jallevo.editor.music;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import com.privetix.common.ui.ToastUtil;
import com.privetix.util.DeviceInfo;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.infrastructure.helper.FontHelper;
import com.privetix.jallevo.presentation.adapter.SubtitleAdapter;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.resource.subtitle.SubtitleItemManager;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.mediaclip.MediaConsts;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Presenter for subtitle editing. Most public entry points first compare getTimelineMode() with
 * the time slider's edit mode and do nothing outside subtitle mode.
 */
public class SubtitleEditPanel extends EditorPresenter {
    /**
     * Built in initViews and paired with scaleDetector, which the editView touch listener feeds on
     * every event.
     */
    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private ScaleGestureDetector scaleDetector;
    /**
     * Group that is dragged and rotated as a unit; its x, y and rotation are what
     * saveSubtitleChanges stores and moveToSavedPosition restores.
     */
    private RelativeLayout textArea;
    private RelativeLayout textContainer;
    private View editView;
    /**
     * Starting pixel sizes used only by initViews, before any template replaces them with template
     * size times scale.
     */
    private int bgWidth = 300, bgHeight = 300, textOffsetX = 40, textOffsetY = 60, textWidth = 200, textHeight = 160;
    private EditText textInput;
    private ImageView backgroundImage;
    private ImageView deleteButton;
    private ImageView moveButton;
    /**
     * MoveHelper shared by the text input and the rotate handle; it drags textArea and places the
     * delete and move buttons around it.
     */
    private MoveHelper transformController;
    private HorizontalItemGallery itemGallery;
    /**
     * True from startEditing until a save or delete; it gates pinch scaling, tap-to-edit and how
     * timeline activation events are handled.
     */
    private boolean isEditing;
    private StyleChooseView styleChooser;
    /**
     * multiTouch stops the finger lift after a pinch from also counting as a tap. refreshing is
     * true during onEditMe so gallery selections caused by syncGallerySelection do not add or
     * restyle subtitles.
     */
    private boolean multiTouch, refreshing;
    /**
     * Addon whose overlay is open; null when nothing is being edited. saveSubtitleChanges and
     * deleteSelectedSubtitle reset it to null.
     */
    private Addon currentAddon;

    /**
     * Registers the style listener, adds the template gallery to view (which must therefore be a
     * ViewGroup), and calls initViews last. initViews builds the overlay that every later callback
     * relies on.
     */
    public SubtitleEditPanel(Activity activity, View view, StyleChooseView styleChooser) {
        super(activity, view);

        this.styleChooser = styleChooser;
        styleChooser.setStyleChangeListener(styleListener);

        itemGallery = new HorizontalItemGallery(getEditorActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) view).addView(itemGallery, params);
        // Gallery items come from the SubtitleItemManager singleton, so gallery positions are the
        // same indexes later passed to getTextItemByIndex.
        itemGallery.setAdapter(new SubtitleAdapter(SubtitleItemManager.getInstance().getGalleryItems(), getEditorActivity()));
        itemGallery.setSelectItemListener(new HorizontalItemGallery.ItemSelectListener() {
            @Override
            public void onSelectItem(int position) {
                addOrSelectSubtitle(position);
            }
        });
        itemGallery.getmAdapter().setSelectable(true);
        initViews();
    }

    /**
     * Closes an open edit. isEditing is cleared before the save, so if setMode(2) reports back
     * through modeChange, that re-entrant call finds isEditing false and returns.
     */
    public void onBtnSubtitleSureEditClick() {
        if (isEditing) {
            getEditorActivity().getTimeSlider().hideTrackSeekBar(false);
            setEditing(false);
            saveSubtitleChanges();
            styleChooser.setMode(2);
        }
    }

    @Override
    public void onConfirmSaveMe() {
        // Confirmation is ignored when the slider is in another edit mode.
        if (!getTimelineMode().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }
        onBtnSubtitleSureEditClick();
        getEditorActivity().getTimeSlider().hideTrackSeekBar(false);
    }

    @Override
    public void onEditMe() {
        // Raised for the whole rebuild so selection callbacks fired while syncing the gallery are
        // dropped by addOrSelectSubtitle.
        refreshing = true;
        if (!getTimelineMode().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            // Leaving subtitle mode detaches the overlay from the desktop.
            getEditorActivity().mDesktop.removeView(editView);
            return;
        }
        FrameLayout.LayoutParams layoutParams;
        FrameLayout parent = getEditorActivity().mDesktop;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = 0;
        // Added only when unattached, because Android throws if a view that already has a parent
        // is added again.
        if (editView.getParent() == null) parent.addView(editView, layoutParams);

        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        textContainer.setVisibility(View.INVISIBLE);
        styleChooser.canShow = true;
        // Rebuilds the slider's track items from the story's subtitle addons. Zero-length addons
        // get no item, and each item's mValue holds its Addon, which the other methods cast back.
        List<Addon> addons = storyEditor.getStoryData().getSubtitleAddonList();
        getEditorActivity().getTimeSlider().clearTrackItems();
        for (int i = 0; i < addons.size(); i++) {
            Addon addon = addons.get(i);
            new AddOnVOTable().parse(addon);
            if (addon.getLength() > 0) {
                TrackItem item =
                        getEditorActivity().getTimeSlider().addTrackItem(addon.getBeginTime(), addon.getEndTime());
                item.mValue = addon;
            }
        }
        setEditing(false);
        syncGallerySelection();
        refreshing = false;
    }

    /**
     * Dispatches on the event's type string. Time changes reposition the idle overlay, item
     * changes copy times, and activation opens or closes an edit.
     */
    public void onEventMainThread(TimelineEvent e) {
        if (!getTimelineMode().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }
        if (e.getType().equals("Timeline_Time_Change")) {
            updateTextPosition();
        } else if (e.getType().equals("Timeline_TrackItem_Change")) {
            // A dragged or resized track item pushes its left and right values into the addon's
            // begin and end times.
            TrackItem trackItem = e.item;
            Object obj = trackItem.mValue;
            if (!(obj instanceof Addon))
                return;
            AbsTimeBaseVO addon = (Addon) obj;
            addon.setBeginTime(trackItem.leftValue, storyEditor.getStoryData());
            addon.setEndTime(trackItem.rightValue, storyEditor.getStoryData());
            refreshIfNotEditing();
        } else if (e.getType().equals("Timeline_Item_Active")) {
            if (isEditing) {
                refreshIfNotEditing();
            } else {
                // Saves any pending edit, then opens the newly active item. Passing false keeps it
                // at its stored position instead of the template default.
                saveSubtitleChanges();
                startEditing(false);
            }
        } else if (e.getType().equals("Timeline_Item_Unactive")) {
            if (isEditing) {
                onBtnSubtitleSureEditClick();
            }
        }
    }

    /**
     * Turns gallery selection on or off. When disabled it also selects child 0.
     */
    public void setFunctionate(boolean functionate) {
        if (functionate) {
            if (itemGallery != null) {
                itemGallery.getmAdapter().setSelectable(true);
            }
        } else {
            if (itemGallery != null) {
                itemGallery.getmAdapter().setSelectable(false);
            }
            itemGallery.setSelectChild(0);
        }
    }

    /**
     * Skips the gallery sync while an edit is open, so the highlight stays on the template being
     * edited.
     */
    private void refreshIfNotEditing() {
        if (!isEditing) syncGallerySelection();
    }

    /**
     * Deletes without saving. It needs both an open addon and a selected track item, and otherwise
     * returns without changes.
     */
    private void deleteSelectedSubtitle() {
        if (currentAddon == null) {
            return;
        }
        TrackItem trackItem = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        if (trackItem == null) {
            return;
        }
        removeSubtitle2(trackItem);
        styleChooser.setMode(2);
        currentAddon = null;
    }

    /**
     * Hides the rendered subtitle and asks the renderer to refresh, so only the overlay shows it.
     */
    private void hideCurrentAddon() {
        if (currentAddon != null) {
            currentAddon.setVisible(false);
            storyEditor.getEditRenderObject().updateSubtitle();
        }
    }

    /**
     * Inflates the overlay and wires its listeners. scaleDetector is created at the end, which is
     * enough because the editView touch listener uses it only on later touches.
     */
    private void initViews() {
        editView = LayoutInflater.from(getEditorActivity().getPackageContext()).inflate(R.layout.component_edit_text, null);
        textInput = (EditText) editView.findViewById(R.id.et_edit_text);
        textInput.setHint(getEditorActivity().getString(R.string.input_subtitle_tip));
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut/copy/paste bar appears. Together with disabling long click, this keeps touches
        // on the text for MoveHelper.
        textInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
        textInput.setLongClickable(false);
        textInput.setOnFocusChangeListener(focusListener);
        backgroundImage = (ImageView) editView.findViewById(R.id.iv_textview_background);
        // Starting sizes: a 300x300 background and a 200x160 text box offset by 40,60.
        // startEditing and setScale resize both from the template.
        setViewSize(backgroundImage, bgWidth, bgHeight);
        setViewSizeAndPosition(textInput, textWidth, textHeight, textOffsetX, textOffsetY);
        textArea = (RelativeLayout) editView.findViewById(R.id.rl_textview_area);
        textContainer = (RelativeLayout) editView.findViewById(R.id.rl_textview_container);
        editView.setVisibility(View.VISIBLE);

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change rechecks whether the text still fits and may grow the scale.
                adjustScaleToText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteButton = (ImageView) editView.findViewById(R.id.iv_delete_button);
        moveButton = (ImageView) editView.findViewById(R.id.iv_move_button);

        // MoveHelper receives textArea, the overlay and both buttons so it can drag the group and
        // keep the buttons attached to it.
        transformController = new MoveHelper(textArea, storyEditor, editView, moveButton, deleteButton, backgroundImage);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedSubtitle();
            }
        });
        // Touches on the text are routed to MoveHelper, so dragging the text moves the whole area.
        // setNeedKeyboard(true) is passed to it.
        textInput.setOnTouchListener(transformController.getListener());
        transformController.setNeedKeyboard(true);
        // Any relayout of textArea (resize, scale) moves the buttons to its new corners.
        textArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                transformController.updateBtnPosition();
            }
        });
        moveButton.setOnTouchListener(new RotateTouchListener());
        editView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The masked action is used so ACTION_POINTER_DOWN from a second finger can be
                // recognised.
                int action = MotionEventCompat.getActionMasked(event);
                // Fed before the switch so the detector sees every event, whatever the return
                // value below.
                scaleDetector.onTouchEvent(event);
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        // A single tap on the overlay while idle opens the subtitle under the
                        // playhead. It pauses, activates the item, edits it at its saved position
                        // and shows the keyboard.
                        if (!isEditing && !multiTouch) {
                            TrackItem item = getEditorActivity().getTimeSlider().getCurrentTrackItem();
                            if (item != null) {
                                getEditorActivity().pause();
                                getEditorActivity().getTimeSlider().activeTrackItem(item);
                                startEditing(false);
                                styleChooser.softKeyBoardShow(true);
                            }
                        }
                        multiTouch = false;
                        return false;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        multiTouch = true;
                        // Consuming DOWN and POINTER_DOWN keeps the rest of the gesture coming to
                        // this view, which the pinch and the tap check need.
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        return true;
                }
                return false;
            }
        });
        scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The scale at pinch start is kept as the base. Because onScale returns false, the
                // detector keeps accumulating its factor from the gesture start rather than from
                // the previous event. For example, base 0.5 and factor 1.4 give 0.7.
                if (currentAddon != null) {
                    SubtitleAddonInfo info = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
                    scaleBase = info.getScale();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinching does nothing unless an edit is open.
                if (!isEditing) return false;
                float scale = (float) (scaleBase * detector.getScaleFactor());
                setScale(scale, detector.getFocusX(), detector.getFocusY());
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Once the pinch ends, the buttons are placed around the resized area.
                transformController.updateBtnPosition();
            }
        };
        scaleDetector = new ScaleGestureDetector(getEditorActivity(), scaleListener);
    }

    /**
     * True only when the story holds exactly one media clip, that clip's type is 1, and it has a
     * single orientation entry whose first value is 3 or 5. The cast to VideoClipVO happens only
     * after the type check.
     */
    private boolean isSingleVerticalClip() {
        if (storyEditor.getStoryData().getMediaClipCount() != 1) {
            return false;
        }
        if (storyEditor.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            return false;
        }
        VideoClipVO clipVO = (VideoClipVO) storyEditor.getStoryData().getMediaClip(0).getClipVO();
        if (clipVO.getOrientations().size() != 1) {
            return false;
        }
        return clipVO.getOrientations().get(0)[0] == 3 || clipVO.getOrientations().get(0)[0] == 5;
    }

    /**
     * Highlights the gallery template whose code matches the subtitle under the playhead. It
     * selects -1 when there is no media or no subtitle there, and returns unchanged if the item
     * has no addon or info. The local currentAddon shadows the field and leaves it untouched.
     */
    private void syncGallerySelection() {
        if (!getTimelineMode().equals(getEditorActivity().getTimeSlider().getEditMode())) {
            return;
        }
        if (getEditorActivity().getTimeSlider().getAllMediaItems() != null &&
                getEditorActivity().getTimeSlider().getAllMediaItems().size() != 0) {
            TrackItem currentTrackItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
            if (currentTrackItem != null) {
                Addon currentAddon = ((Addon) currentTrackItem.mValue);
                if (currentAddon == null) return;
                SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
                if (subtitleAddonInfo == null) return;
                itemGallery.setSelectChild(SubtitleItemManager.getInstance().getIndexByCode(subtitleAddonInfo.getCode()));
            } else {
                itemGallery.setSelectChild(-1);
            }
        } else {
            itemGallery.setSelectChild(-1);
        }
    }

    /**
     * While idle, fits the background to the template size times the stored scale and moves
     * textArea to its stored layout x/y. For example, template width 400 at scale 0.75 gives 300
     * px. The local currentAddon shadows the field.
     */
    private void updateTextPosition() {
        if (!getTimelineMode().equals(getEditorActivity().getTimeSlider().getEditMode())) return;
        if (isEditing) return;
        TrackItem currentTrackItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
        if (currentTrackItem == null) return;
        Addon currentAddon = (Addon) currentTrackItem.mValue;
        if (currentAddon == null) return;
        SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
        if (subtitleAddonInfo == null) return;
        SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(subtitleAddonInfo.getCode());
        if (itemData == null) return;
        setViewSize(backgroundImage, itemData.width * subtitleAddonInfo.getScale(), itemData.height * subtitleAddonInfo.getScale());
        moveToSavedPosition(subtitleAddonInfo);
    }

    /**
     * Copies the overlay and style chooser state into the open addon's info and re-renders it.
     * Clearing currentAddon at the end makes repeated calls return early, so callers can call it
     * without checking.
     */
    private void saveSubtitleChanges() {
        if (editView == null || currentAddon == null) {
            return;
        }
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        SubtitleAddonInfo subInfo = ((SubtitleAddonInfo) currentAddon.getAddOnInfo());
        if (subInfo == null) return;
        // Shown again because startEditing hid the rendered subtitle while the overlay stood in
        // for it.
        currentAddon.setVisible(true);
        textInput.setHint("点击输入文字");
        subInfo.setText(textInput.getText().toString());
        // Style values are read from the style chooser, not the EditText, because the chooser is
        // what the user last set.
        subInfo.setColor(styleChooser.getFontColor());
        subInfo.setSize(styleChooser.getFontSize());
        subInfo.setTtfName(styleChooser.getTtfName());
        subInfo.setShadorable(styleChooser.getShadowSelected());
        subInfo.setShadorColor(styleChooser.getShadowColor());
        // getX/getY include translation, so these are the absolute coordinates that
        // moveToSavedPosition animates back to.
        subInfo.setLayoutX((int) textArea.getX());
        subInfo.setLayoutY((int) textArea.getY());

        subInfo.setSceneWidth(storyEditor.getEditRenderObject().getMaxWidth());
        subInfo.setSceneHeight(storyEditor.getEditRenderObject().getMaxHeight());

        // position relative to the center of the edit view
        subInfo.setPositionX((double) (textArea.getX()) + (backgroundImage.getX()) - editView.getWidth() / 2);
        // For example, an overlay 1080x1920, textArea at 200,400 and background at 40,20 give
        // 240-540 = -300 and 420-960 = -540. Half the overlay size uses integer division.
        subInfo.setPositionY((double) (textArea.getY()) + (backgroundImage.getY()) - editView.getHeight() / 2);
        subInfo.setPicWidth(backgroundImage.getWidth());
        subInfo.setPicHeight(backgroundImage.getHeight());

        // Rotation is stored, then the area is reset to 0 so the idle overlay is not left rotated.
        // startEditing sets it again from the stored value.
        subInfo.setRotation(textArea.getRotation());
        textArea.setRotation(0);
        currentAddon.updateAddonInfo(subInfo);
        storyEditor.getEditRenderObject().updateSubtitle();
        currentAddon = null;
        syncGallerySelection();
    }

    // grows the subtitle when the text no longer fits into the text box
    private void adjustScaleToText() {
        if (currentAddon == null) {
            return;
        }
        // Lays out the text at the box's current width with centre alignment. If it is taller than
        // the box, the scale becomes layout height over the template's textViewHeight; for example
        // 320 over 160 gives 2. setScale then clamps that to the overlay.
        StaticLayout staticLayout = new StaticLayout(textInput.getText(), textInput.getPaint(), textInput.getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        if (staticLayout.getHeight() > textInput.getHeight()) {
            SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
            if (subtitleAddonInfo == null) {
                return;
            }
            SubtitleItemData data = SubtitleItemManager.getInstance().getTextItemByCode(subtitleAddonInfo.getCode());
            setScale((float) (staticLayout.getHeight() / data.textViewHeight), 0, 0);
        }
    }

    private void setEditing(boolean b) {
        isEditing = b;
    }

    /**
     * Mirrors chooser changes into the EditText live. The values are saved later by reading the
     * chooser again in saveSubtitleChanges.
     */
    private StyleChooseView.StyleChangeListener styleListener = new StyleChooseView.StyleChangeListener() {

        @Override
        public void fontColorChanged(int color) {
            textInput.setTextColor(color);
            textInput.setHintTextColor(color);
        }

        @Override
        public void fontFamilyChanged(int fontFamilyIndex) {
            if (textInput != null) {
                // The font is looked up by the chooser's index and applied only once the text
                // input exists.
                Typeface tf = styleChooser.getTTFItemByIndex(fontFamilyIndex).getTypeface();
                textInput.setTypeface(tf);

            }
        }

        @Override
        public void fontSizeProgressChanged(int prog) {
            // TextView.setTextSize takes sp, the same unit stored in the info. A larger font can
            // overflow, so the fit is rechecked.
            textInput.setTextSize(prog);
            adjustScaleToText();
        }

        @Override
        public void modeChange(int mode) {
            // Mode 0 clears the hint, mode 1 restores it, and mode 2 restores it and closes the
            // edit.
            if (mode == 0) {
                if (textInput != null) {
                    textInput.setHint("");
                }
            } else if (mode == 1) {
                if (textInput != null) {
                    textInput.setHint("点击输入文字");
                }
            } else if (mode == 2) {
                if (textInput != null) {
                    textInput.setHint("点击输入文字");
                }
                onBtnSubtitleSureEditClick();
            }
        }

        @Override
        public void shadowColorChanged(int color) {
            // Each shadow callback passes the other shadow setting as the chooser currently holds
            // it, so colour and on/off stay consistent.
            applyShadow(styleChooser.getShadowSelected(), color);
        }

        @Override
        public void shadowSelected(boolean select) {
            applyShadow(select, styleChooser.getShadowColor());
        }

    };

    @Override
    protected EditMode getTimelineMode() {
        return EditMode.SUBTITLE;
    }

    /**
     * Opens the overlay for the item under the playhead and does nothing if there is none.
     * needPause also pauses playback and activates the item. When true, the area is placed at the
     * template's default spot instead of its stored position.
     */
    private void startEditing(boolean needPause) {
        TrackItem currentItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
        if (currentItem != null) {
            isEditing = true;
            if (needPause) {
                getEditorActivity().pause();
                getEditorActivity().getTimeSlider().activeTrackItem(currentItem);
            }
            setEditing(true);
            currentAddon = (Addon) currentItem.mValue;
            final SubtitleAddonInfo data = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
            if (data == null) return;
            // A code of -1 means no template has been applied yet. Template index 0 is copied in,
            // and needPause is forced so the area gets that template's default placement.
            if (data.getCode() == -1) {
                applyItemToInfo(SubtitleItemManager.getInstance().getTextItemByIndex(0), data);
                currentAddon.updateAddonInfo(data);
                needPause = true;
            }
            textContainer.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            moveButton.setVisibility(View.VISIBLE);
            textInput.requestFocus();
            textInput.setTextSize(data.getSize());
            textInput.setTextColor(data.getColor());
            textInput.setText(data.getText());
            applyShadow(data.isShadorable(), data.getShadorColor());
            textInput.setHintTextColor(data.getColor());
            FontHelper.FontItem item = styleChooser.getTTFItemByName(data.getTtfName());
            if (item == null) {
                textInput.setTypeface(Typeface.DEFAULT);
            } else {
                textInput.setTypeface(item.getTypeface());
            }
            // The rendered copy is hidden while the editable overlay shows the subtitle in its
            // place.
            currentAddon.setVisible(false);
            storyEditor.getEditRenderObject().updateSubtitle();
            // The chooser is loaded from the info so its later reads in saveSubtitleChanges return
            // these values unless the user changes them.
            styleChooser.setFontColor(data.getColor());
            styleChooser.setShadowCheckBox(data.isShadorable());
            styleChooser.setShadowColor(data.getShadorColor());
            styleChooser.setFontSize(data.getSize());
            styleChooser.setFontFamily(data.getTtfName());
            textArea.setRotation(data.getRotation());
            SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(data.getCode());
            // Background and text box are the template sizes times the addon's scale; for example,
            // a 400x200 template at 0.5 gives 200x100.
            setViewSize(backgroundImage, itemData.width * data.getScale(), itemData.height * data.getScale());
            setViewSizeAndPosition(textInput, itemData.textViewWidth * data.getScale(), itemData.textViewHeight * data.getScale(), itemData.textPositionX * data.getScale(), itemData.textPositionY * data.getScale());
            int resID = itemData.resID;
            // A template with no positive resource id gets a transparent background.
            if (resID <= 0) {
                backgroundImage.setImageResource(R.color.transparent);
            } else {
                backgroundImage.setImageResource(resID);
            }
            if (needPause) {
                if (data.getCode() == 0) {
                    // Posted so it runs after the new sizes are laid out. For template code 0, y =
                    // overlay height minus background bottom puts the background against the
                    // overlay's bottom; for example, 1600 - 300 = 1300.
                    textInput.post(new Runnable() {
                        @Override
                        public void run() {
                            textArea.animate().translationX(0).y(editView.getHeight() - backgroundImage.getBottom()).setDuration(0).start();
                        }
                    });
                } else {
                    textInput.post(new Runnable() {
                        @Override
                        public void run() {
                            // Other templates clear the translation and sit at their layout
                            // position.
                            textArea.animate().translationX(0).translationY(0).setDuration(0).start();
                        }
                    });
                }

                needsRefresh = false;
                needsSave = false;
                transformController.updateBtnPosition();
            } else {
                moveToSavedPosition(data);
            }
            syncGallerySelection();
        }
    }

    /**
     * Posted so it runs after pending layout. It uses absolute x/y to match the getX/getY values
     * stored by saveSubtitleChanges.
     */
    private void moveToSavedPosition(final SubtitleAddonInfo data) {
        textArea.post(new Runnable() {
            @Override
            public void run() {
                textArea.animate().x((data.getLayoutX())).y((data.getLayoutY())).setDuration(0).start();
            }
        });
    }

    /**
     * Sizes the view, then sets its translation (relative to its layout spot) through a
     * zero-duration animation; coordinates are truncated to ints.
     */
    private void setViewSizeAndPosition(View view, double width, double height,
                                        double x, double y) {
        setViewSize(view, width, height);
        view.animate().translationX((int) x).translationY((int) y).setDuration(0).start();
    }

    /**
     * Needs the view to already have layout params; double sizes are truncated to ints.
     */
    private void setViewSize(View view, double width, double height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width);
        layoutParams.height = (int) (height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Gallery tap handler; it is ignored while refreshing. The subtitle under the playhead is
     * restyled. Otherwise a new one is created at the current time, lasting up to the next addon
     * and at most 5000 units, and refused when under 1000. For example, 3200 to the next addon
     * gives 3200, 8000 gives 5000, and 600 shows an error.
     */
    private void addOrSelectSubtitle(int i) {
        if (refreshing) return;
        // Pending edits of the open subtitle are saved before it is restyled or another is added.
        saveSubtitleChanges();
        // At least one media item must be on the slider before any subtitle can be added.
        if (!(getEditorActivity().getTimeSlider().getAllMediaItems() != null && getEditorActivity().getTimeSlider().getAllMediaItems().size() > 0)) {
            ToastUtil.error(getEditorActivity(), "请先添加素材");
            return;
        }
        TrackItem currentItem = getEditorActivity().getTimeSlider().getCurrentTrackItem();
        SubtitleItemData itemdata = SubtitleItemManager.getInstance().getTextItemByIndex(i);
        if (currentItem != null) {
            Addon addon = (Addon) currentItem.mValue;
            SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) addon.getAddOnInfo();
            // Removed and re-added around the change, so the renderer picks up the new template
            // code and colour. Text, size and scale are kept.
            storyEditor.getEditRenderObject().removeSubtitle(addon);
            subtitleAddonInfo.setCode(itemdata.code);
            subtitleAddonInfo.setColor(itemdata.getColor());
            storyEditor.getEditRenderObject().addSubtitle(addon);
        } else {
            int maxLength = storyEditor.getStoryData().getLengthToNextAddon(getEditorActivity().getTimeSlider().getCurrentTime(), 1);
            int length = Math.min(5000, maxLength);

            // no subtitles on a video header that already has an addon at this time
            if (storyEditor.getEditRenderObject().getCurrentMediaClip() != null
                    && storyEditor.getEditRenderObject().getCurrentMediaClip().getClipVO().getType() == 3
                    && ((VideoHeaderVO) storyEditor.getEditRenderObject().getCurrentMediaClip().getClipVO())
                    .getCurrentTimeAddon(storyEditor.getEditRenderObject().getCurrentTime()) != null) {
                ToastUtil.error(getEditorActivity(), R.string.video_header_add_text_error);
                return;
            }
            if (maxLength < 1000) {
                ToastUtil.error(getEditorActivity(), getEditorActivity().getString(R.string.cannot_add_subtitle));
            } else {
                // The new track item is created at the current time, with the pixel width for 1000
                // units passed as its minimum.
                TrackItem trackItem = getEditorActivity().getTimeSlider().addTrackItemCurrent(MediaConsts.getPixelFromTime(1000), length, getTimelineMode());
                if (trackItem != null) {
                    SubtitleAddonInfo subtitleAddonInfo = new SubtitleAddonInfo();
                    subtitleAddonInfo.setText("");
                    // The template font size is in sp and is stored in sp, as the overlay, the size
                    // bar and the renderer read it.
                    subtitleAddonInfo.setSize(itemdata.fontSize);
                    subtitleAddonInfo.setCode(itemdata.code);
                    subtitleAddonInfo.setColor(itemdata.getColor());
                    // The starting scale is screen width over 1080; for example, a 720 px wide
                    // screen gives about 0.667.
                    subtitleAddonInfo.setScale(DeviceInfo.getSystemWidth(getEditorActivity()) / 1080.0);
                    subtitleAddonInfo.setShadorable(itemdata.shadorSelect);
                    subtitleAddonInfo.setShadorColor(itemdata.getShadowColor());
                    int beginTime = getEditorActivity().getTimeSlider().getCurrentTime();
                    int endTime = getEditorActivity().getTimeSlider().getCurrentTime() + length;
                    Addon addon = storyEditor.addAddon(1, subtitleAddonInfo, beginTime, endTime);
                    // Created hidden, since startEditing below shows the overlay in its place.
                    // mValue links the track item back to the addon.
                    addon.setVisible(false);
                    storyEditor.getEditRenderObject().addSubtitle(addon);
                    trackItem.mValue = addon;
                } else {
                    ToastUtil.error(getEditorActivity(), getEditorActivity().getString(R.string.cannot_add_subtitle));
                }
            }
        }
        // Opens the item under the playhead with needPause, so it is placed at its template's
        // default spot.
        startEditing(true);
    }

    /**
     * Copies template defaults (code, colours, shadow, font size) into the info, leaving text,
     * scale, position and rotation as they are.
     */
    private void applyItemToInfo(SubtitleItemData itemdata, SubtitleAddonInfo subtitleAddonInfo) {
        subtitleAddonInfo.setCode(itemdata.code);
        subtitleAddonInfo.setColor(itemdata.getColor());
        subtitleAddonInfo.setShadorColor(itemdata.getShadowColor());
        subtitleAddonInfo.setShadorable(itemdata.shadorSelect);
        subtitleAddonInfo.setSize(itemdata.fontSize);
    }

    /**
     * Removes the addon from the story and its track item from the slider, hides the overlay
     * controls, ends editing and clears the gallery highlight.
     */
    private void removeSubtitle2(TrackItem trackItem) {
        Addon addon = (Addon) trackItem.mValue;
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        storyEditor.removeSubtitle(addon);
        setEditing(false);
        getEditorActivity().getTimeSlider().removeTrackItem(trackItem);
        getEditorActivity().getTimeSlider().hideTrackSeekBar(false);
        syncGallerySelection();
    }

    //是否显示阴影
    private void applyShadow(boolean b, int color) {
        if (b) {
            float SHADOWWIDTH = 5.0f;
            float SHADOWX = 2.0f;
            float SHADOWY = 2.0f;
            textInput.setShadowLayer(SHADOWWIDTH, SHADOWX, SHADOWY, color);
        } else {
            float SHADOWWIDTH = 0.0f;
            float SHADOWX = 0.0f;
            float SHADOWY = 0.0f;
            textInput.setShadowLayer(SHADOWWIDTH, SHADOWX, SHADOWY, color);
        }
    }

    /**
     * Renders the view through its drawing cache and copies the bitmap before the cache is
     * destroyed. It writes it as a PNG named by the current time in fileDir, and returns null if
     * the file cannot be opened or written.
     */
    private File saveViewAsPng(View viewToSave, String fileDir) {
        viewToSave.setDrawingCacheEnabled(true);
        viewToSave.buildDrawingCache();
        Bitmap capturedBitmap = Bitmap.createBitmap(viewToSave.getDrawingCache());
        viewToSave.destroyDrawingCache();
        viewToSave.setDrawingCacheEnabled(false);
        File file = null;
        file = new File(fileDir, System.currentTimeMillis() + ".png");
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(file);
            capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            capturedBitmap.recycle();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scale at pinch start; onScale multiplies it by the detector's factor.
     */
    private double scaleBase;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setScale(float scale, float centerX, float centerY) {
        if (currentAddon == null) return;
        final SubtitleAddonInfo addOnInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
        final SubtitleItemData data = SubtitleItemManager.getInstance().getTextItemByCode(addOnInfo.getCode());
        // keep the background inside the edit view
        scale = Math.min(scale, (editView.getWidth() - backgroundImage.getX() * 2f) / data.width);
        scale = Math.min(scale, (editView.getHeight() - backgroundImage.getY() * 2f) / data.height);
        addOnInfo.setScale(scale);
        textArea.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                setViewSize(backgroundImage, (int) (data.width * addOnInfo.getScale()), (int) (data.height * addOnInfo.getScale()));
                setViewSizeAndPosition(textInput, (int) (data.textViewWidth * addOnInfo.getScale()), (int) (data.textViewHeight * addOnInfo.getScale()), (int) (data.textPositionX * addOnInfo.getScale()), (int) (data.textPositionY * addOnInfo.getScale()));
            }
        });

    }

    private boolean needsSave, needsRefresh, hasPendingChange, hasPendingMove;

    /**
     * On focus, stores the hint in the view's tag and clears it so the cursor shows on an empty
     * box. Losing focus restores the resource hint.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                final EditText editText = (EditText) v;
                String hint = editText.getHint().toString();
                editText.setTag(hint);
                editText.setHint("");

            } else {
                textInput.setHint(getEditorActivity().getString(R.string.input_subtitle_tip));
            }
        }
    };

    /**
     * Touch state shared across events of one drag on the rotate handle.
     */
    private PointF startPoint = new PointF();
    private PointF currentPoint = new PointF();

    private float baseWidth, lastRawX, lastRawY;

    /**
     * Dragging the move handle rotates the area around its centre. Movement with almost no
     * rotation is treated as scaling instead.
     */
    public class RotateTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                // Records the start point and has MoveHelper recompute the area's centre before
                // any MOVE events.
                case MotionEvent.ACTION_DOWN:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    startPoint.set(event.getRawX(), event.getRawY());
                    transformController.updateCenterPoint();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentPoint.set(event.getRawX(), event.getRawY());
                    if (currentAddon != null) {
                        // rotation angle around the center by the law of cosines
                        double a = transformController.distance4PointF(transformController.getCenterPoint(), startPoint);
                        double b = transformController.distance4PointF(startPoint, currentPoint);
                        double c = transformController.distance4PointF(transformController.getCenterPoint(), currentPoint);
                        double cosb = (a * a + c * c - b * b) / (2 * a * c);
                        if (cosb >= 1) {
                            cosb = 1f;
                        }
                        double radianA = Math.acos(cosb);
                        float newDegree = (float) transformController.radianToDegree(radianA);

                        PointF centerToProA = new PointF(
                                startPoint.x - transformController.getCenterPoint().x,
                                startPoint.y - transformController.getCenterPoint().y);
                        PointF centerToProB = new PointF(
                                currentPoint.x - transformController.getCenterPoint().x,
                                currentPoint.y - transformController.getCenterPoint().y);

                        // the sign of the cross product gives the direction of rotation
                        float crossProduct = centerToProA.x * centerToProB.y - centerToProA.y
                                * centerToProB.x;
                        // The cross product gives the direction; in the example, 100*100 - 0*0 > 0
                        // keeps the angle positive.
                        if (crossProduct < 0) {
                            newDegree = -newDegree;
                        }

                        // Each step's angle is added to the current rotation; % 360 keeps the
                        // result within (-360, 360).
                        textArea.setRotation((textArea.getRotation() + newDegree) % 360f);
                        final SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
                        baseWidth = backgroundImage.getWidth();
                        // Scaling uses twice the horizontal movement, signed by whether the finger
                        // moved further from the centre. For example, width 300, delta 30 and
                        // scale 1 give 330/300 = 1.1.
                        float delta = event.getRawX() - lastRawX;
                        delta *= 2;
                        float secondDelta = 0;
                        if (transformController.isFurther(lastRawX, lastRawY, event.getRawX(),
                                event.getRawY())) {
                            secondDelta = Math.abs(delta);
                        } else {
                            secondDelta = -Math.abs(delta);
                        }
                        double scale = (baseWidth + secondDelta) * subtitleAddonInfo.getScale() / baseWidth;
                        Log.e("ddddd", newDegree + "");
                        // Scaling applies only when this step rotated under 0.8°, so circular
                        // drags rotate and radial drags resize.
                        if (Math.abs(newDegree) < 0.8) setScale((float) scale, 0, 0);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                    }
                    // The start point advances each move, so each step measures only its own
                    // angle.
                    startPoint.set(currentPoint);
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the buttons are placed around the final rotated and scaled area.
                    transformController.updateBtnPosition();
                    break;
            }
            return true;
        }

    }
}
