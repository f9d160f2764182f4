/*
 * Runs the clip-media edit mode of the editor: it enables the cut, delete and speed buttons,
 * drives a speed panel that applies a seek-bar level to the current clip or to every clip and then
 * re-seeks the playhead, and overlays an EditText on the host desktop for editing subtitle addons
 * of clips whose ClipVO type is 3 and is cast to VideoHeaderVO. Event handlers act only while the
 * time slider is in EditMode.CLIPMEDIA. The shared field currentAddon links the steps: showAddon
 * sets it and hides the rendered addon, saveSubtitle writes the overlay state back and clears it,
 * and removeAddon deletes it.
 */
package com.privetix.jallevo.editor.music;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.infrastructure.helper.FontHelper;
import com.privetix.jallevo.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.resource.subtitle.SubtitleItemManager;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.MathExtend;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.jallevo.androidapp.utils.weight.CalibrationSeekBar;

/**
 * Presenter bound to the clip-media panel; the story field and getHost() come from EditorPresenter
 * and are used throughout.
 */
public class ClipMediaEditPresenter extends EditorPresenter {
    private static final String TAG = "EditorClipMediaPM";
    /**
     * Set when opening the speed panel paused playback; the timeline time-change handler reads and
     * clears it.
     */
    private boolean pausedByEdit;
    private ImageView backgroundImage;
    private EditText editText;
    private RelativeLayout textAreaLayout;
    private RelativeLayout textContainer;
    private ImageView deleteButton;
    private ImageView moveButton;
    /**
     * Written by showAddon and setAddonSelected; no code in this class reads it.
     */
    private boolean addonSelected;
    /**
     * Addon being edited in the overlay, or null when none is open; most overlay methods return
     * early on null.
     */
    private Addon currentAddon;
    private View editTextRoot;
    /**
     * Initial pixel size of the background image before any addon is shown; showAddon replaces it
     * with the item size times the addon scale.
     */
    private int backgroundWidth = 300;
    private int backgroundHeight = 300;
    /**
     * Initial translation and size of the EditText inside the overlay, applied once by
     * initEditTextView.
     */
    private int textOffsetX = 40;
    private int textOffsetY = 60;
    private int textWidth = 200;
    private int textHeight = 160;
    /**
     * Becomes true after the first "Timeline_videoheader_text" story event, so onActivityAddon
     * runs only once per instance; this class never sets it back to false.
     */
    public boolean isActive = false;
    private TextView cutButton;
    private TextView deleteMediaButton;
    private RelativeLayout buttonContainer;
    private LinearLayout stepView;
    /**
     * Seek-bar level 0 to 4 passed to TrunkVO.getClipSpeed; 2 matches the initial progress and the
     * 1x entry of getSeekBarSelection.
     */
    private int speedLevel = 2;
    private CalibrationSeekBar speedSeekBar;
    private ImageView ensureSpeedView;
    private TextView speedButton;
    private ImageView cancelView;
    private CheckBox speedToAllCheckBox;


    /**
     * Wires all panel buttons; stepLayout and buttonView are captured by the speed and cancel
     * listeners, which hide them while the speed panel is open and show them again on close.
     */
    public ClipMediaEditPresenter(final Activity activity, final View container,
                                  final LinearLayout stepLayout, final View buttonView) {
        super(activity, container);
        cutButton = (TextView) container.findViewById(R.id.btn_cut_media);
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutMedia();
            }
        });
        deleteMediaButton = (TextView) container.findViewById(R.id.btn_delete_media);
        deleteMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMedia();
            }
        });

        buttonContainer = (RelativeLayout) container.findViewById(R.id.rl_btn);
        stepView = (LinearLayout) container.findViewById(R.id.ll_step_view);
        speedSeekBar = (CalibrationSeekBar) container.findViewById(R.id.sv_speed);
        ensureSpeedView = (ImageView) container.findViewById(R.id.iv_ensure_speed);
        speedButton = (TextView) container.findViewById(R.id.btn_speed);
        cancelView = (ImageView) container.findViewById(R.id.iv_cancel);
        speedToAllCheckBox = (CheckBox) container.findViewById(R.id.speed_to_all);

        // Cut and speed start disabled and delete hidden until refreshButtons runs against real
        // story state.
        cutButton.setEnabled(false);
        speedButton.setEnabled(false);
        deleteMediaButton.setVisibility(View.GONE);

        speedSeekBar.setProgress(2);
        // Must run before any edit or event handler, since they use editTextRoot and its child
        // views.
        initEditTextView();

        speedSeekBar.setOnSeekBarChangeListener(new CalibrationSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CalibrationSeekBar seekBar, int progress,
                                          boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(CalibrationSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CalibrationSeekBar seekBar) {
                // Level is captured only when the drag ends, so intermediate positions never reach
                // speedLevel.
                speedLevel = speedSeekBar.getLevel();
            }
        });

        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused so the panel edits a still frame; the flag lets the next
                // timeline time change leave the panel open.
                if (getHost().isPlaying()) {
                    pausedByEdit = true;
                    getHost().pause();
                }
                stepLayout.setVisibility(View.GONE);
                buttonView.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                stepView.setVisibility(View.VISIBLE);
                MediaClip currentMedia = story.getEditRenderObject().getCurrentMediaClip();
                if (currentMedia != null) {
                    // Positions the seek bar on the clip's current speed, for example speed 1.5
                    // selects level 3.
                    int selection = getSeekBarSelection(
                            currentMedia.getTrunk(0).getSpeed());
                    speedSeekBar.setProgress(selection);
                    speedLevel = selection;
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the speed button: the step and button rows return and the speed panel
                // is hidden; the confirm listener reuses this through callOnClick.
                stepLayout.setVisibility(View.VISIBLE);
                buttonView.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                stepView.setVisibility(View.GONE);

            }
        });


        ensureSpeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The story is saved and the panel closed before any speed is changed.
                getHost().saveStory();//保存数据
                cancelView.callOnClick();

                // With the checkbox set, every clip gets the new speed; otherwise only the current
                // clip does.
                if (speedToAllCheckBox.isChecked()) {
                    int pre_duration = 0;
                    double currentEnd = 0; //当前位置可变成的结束位置
                    double nowSpeed = 0;
                    TrunkVO currentTrunk = null;
                    // The seek target is computed first, while the current trunk still holds its
                    // old speed that the scaling needs.
                    int currentIndex = story.getEditRenderObject().getCurrentIndex();
                    if (currentIndex >= 0) {
                        pre_duration = story.getEditRenderObject().getPreMediaClipDuration(currentIndex);
                        MediaClip currentClip = story.getEditRenderObject().getMediaClip(currentIndex);
                        if (currentClip != null) {
                            currentTrunk = currentClip.getTrunk(0);
                            // getClipSpeed maps the level to a speed; this is the new speed for
                            // the current clip.
                            nowSpeed = currentTrunk.getClipSpeed(speedLevel);
                        }
                        // Time elapsed inside the current clip is scaled by oldSpeed / nowSpeed,
                        // so the playhead stays on the same source frame.
                        double newCurrentEnd = (currentTrunk == null ? 0 : currentTrunk.getSpeed() / nowSpeed) * (
                                story.getEditRenderObject().getCurrentTime() - pre_duration) + pre_duration;
                        // Truncates toward zero. Example: current time 7000, pre_duration 4000,
                        // old speed 1, new speed 2 gives 0.5 * 3000 + 4000 = 5500.
                        int intNewCurrentEnd = (int) newCurrentEnd;
                        // Clamped so the target is not before the start of the current clip.
                        currentEnd = Math.max(Math.max(0,intNewCurrentEnd),pre_duration);
                    }
                    // Each clip gets the new speed; updateMediaClipTime receives the old speed so
                    // the render object can rescale that clip's time.
                    for (int i = 0; i < story.getEditRenderObject().getMediaClipCount(); i++) {
                        MediaClip mediaClip = story.getEditRenderObject().getMediaClip(i);
                        if (mediaClip != null) {
                            TrunkVO trunk = mediaClip.getTrunk(0);
                            nowSpeed = trunk.getClipSpeed(speedLevel);//新速度
                            double oldSpeed = trunk.getSpeed();
                            trunk.setSpeed(trunk.getClipSpeed(speedLevel));
                            story.getEditRenderObject().updateMediaClipTime(i, oldSpeed, mediaClip);
                            story.getEditRenderObject().updateSpeed(i, trunk);
                            // When no current clip was found, the first clip's trunk is used
                            // instead; with no current index pre_duration and currentEnd stay 0,
                            // so the seek goes to time 0.
                            if (currentTrunk == null) {
                                currentTrunk = trunk;
                            }
                        }
                    }
                    // After the loop, currentTrunk is the trunk of the current clip when there is
                    // one. Its duration bounds the seek target.
                    if(currentTrunk!=null) {
                        // Caps the target at the clip end, using the duration read after the speed
                        // change. Example: pre_duration 4000, duration 2500, currentEnd 7000 gives
                        // 6500.
                        double newCurrentTime = Math.min(currentEnd, MathExtend.add(pre_duration, currentTrunk.getDuration()));
                        Log.e(TAG, "nowSpeed====" + nowSpeed + "---=---currentEnd=" + currentTrunk.getEndTime() + "---preTime=" + pre_duration +
                                "---newCurrentTime=" + newCurrentTime);
                        // All clip lengths may have changed, so every slider item is redrawn.
                        getHost().getTimeSlider().getRecyclerView().getAdapter().notifyDataSetChanged();
                        // The slider is then synced to the time the render object actually settled
                        // on after the seek.
                        story.getEditRenderObject().seek((int) newCurrentTime);//gotoTime
                        getHost().getTimeSlider().setWorkCurrentTime(story.getEditRenderObject().getCurrentTime());
                        getHost().onMediaToggleClick();
                    }
                } else {
                    MediaClip mediaClip = story.getEditRenderObject().getCurrentMediaClip();
                    if (mediaClip != null) {
                        // A negative current index skips the whole update even when a current clip
                        // exists.
                        int index = story.getEditRenderObject().getCurrentIndex();
                        if (index >= 0) {
                            TrunkVO trunk = mediaClip.getTrunk(0);
                            double nowSpeed = trunk.getClipSpeed(speedLevel);
                            double oldSpeed = trunk.getSpeed();
                            int pre_duration = story.getEditRenderObject().getPreMediaClipDuration(index);
                            // Same rescaling as the all-clips branch, applied to this single clip
                            // before its speed is overwritten.
                            int intNewCurrentEnd = (int) ((story.getEditRenderObject().getCurrentTime() - pre_duration)
                                    * oldSpeed / nowSpeed + pre_duration);
                            double currentEnd = Math.max(0, intNewCurrentEnd);
                            trunk.setSpeed(trunk.getClipSpeed(speedLevel));

                            // Clamps the target into the clip's span, from pre_duration to
                            // pre_duration plus the duration read after setSpeed.
                            double newCurrentTime = Math.min(Math.max(currentEnd, pre_duration),
                                    MathExtend.add(pre_duration, trunk.getDuration()));

                            Log.e(TAG, "nowSpeed====" + nowSpeed + "---=---currentEnd=" + trunk.getEndTime() + "---preTime=" + pre_duration +
                                    "---newCurrentTime=" + newCurrentTime);
                            story.getEditRenderObject().updateMediaClipTime(index, oldSpeed, mediaClip);
                            story.getEditRenderObject().updateSpeed(index, trunk);
                            // Only this clip's slider item changed, so just that item is redrawn.
                            getHost().getTimeSlider().getRecyclerView().getAdapter().notifyItemChanged(index);
                            story.getEditRenderObject().seek((int) newCurrentTime);//gotoTime
                            getHost().getTimeSlider().setWorkCurrentTime(story.getEditRenderObject().getCurrentTime());
                            getHost().onMediaToggleClick();
                        }
                    }
                }
            }
        });

    }


    /**
     * Opens the first addon of a type-3 clip for editing and starts a font download for each
     * addon's ttf name; every addon info is cast to SubtitleAddonInfo.
     */
    public void onActivityAddon() {
        if (story == null || story.getEditRenderObject() == null) {
            return;
        }
        MediaClip mediaClip = story.getEditRenderObject().getCurrentMediaClip();
        if (mediaClip != null && mediaClip.getClipVO().getType() == 3) {// VideoHeaderVO
            final VideoHeaderVO clipVO = (VideoHeaderVO) mediaClip.getClipVO();
            if (clipVO.addonList.size() > 0 && clipVO.addonList.get(0) != null) {
                showAddon(clipVO.addonList.get(0));
            }
            for (Addon addon : clipVO.addonList) {
                getHost().mStyleChooseView.downloadTTFByName(((SubtitleAddonInfo) addon.getAddOnInfo()).getTtfName());
            }
        }
    }

    @Override
    public void onConfirmSaveMe() {
        // The confirm applies only when this presenter's mode is the slider's mode; saving writes
        // the overlay back and clears currentAddon.
        if (!getEditModeType().equals(getHost().getTimeSlider().getEditMode())) {
            return;
        }
        saveSubtitle();
        Log.d("@@@@@", "clip media save");
        refreshButtons();
    }

    @Override
    public void onEditMe() {
        // In any other mode the overlay is taken off the desktop so it does not cover another
        // editor.
        if (!getEditModeType().equals(getHost().getTimeSlider().getEditMode())) {
            getHost().mDesktop.removeView(editTextRoot);
            return;
        }
        Log.d("@@@@@", "clip media edit");
        refreshButtons();
        FrameLayout mDesktop = getHost().mDesktop;
        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rl.bottomMargin = 0;
        // The parent check avoids adding the same view twice, which Android rejects for a view
        // that already has a parent.
        if (editTextRoot.getParent() == null) {
            mDesktop.addView(editTextRoot, rl);
        }
        // The overlay starts with its text controls hidden; showAddon reveals them when a subtitle
        // is tapped.
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);
        textContainer.setVisibility(View.INVISIBLE);
        getHost().mStyleChooseView.canShow = false;
    }

    /**
     * Type 1 refreshes the buttons and pauses playback; type 2 only refreshes; any other type is
     * ignored.
     */
    public void onEvent(MediaAdapterV3_2.MediaActionEvent event) {
        if (!getEditModeType().equals(getHost().getTimeSlider().getEditMode())) {
            return;
        }
        if (event.mType == 1) {
            refreshButtons();
            getHost().pause();
        } else if (event.mType == 2) {
            refreshButtons();
        }

    }


    public void onEventMainThread(TimelineEvent timelineEvent) {
        // Only handled while the timeline is in clip media mode
        if (!getEditModeType().equals(getHost().getTimeSlider().getEditMode())) {
            return;
        }
        if (timelineEvent.getType().equals("Timeline_Time_Change")) {
            refreshButtons();
            // On a timeline time change the speed panel is closed only while pausedByEdit is
            // false. Otherwise the flag is cleared, so later time changes close it.
            if (!pausedByEdit) {
                cancelView.callOnClick();
            } else {
                pausedByEdit = false;
            }
            // The background is resized before saveSubtitle clears currentAddon, because both need
            // the addon.
            updateBackgroundSize();
            saveSubtitle();
        } else if (timelineEvent.getType().equals("Timeline_TrackItem_Change")) {
        } else if (timelineEvent.getType().equals("Timeline_Item_Active")) {
        } else if (timelineEvent.getType().equals("Timeline_Item_Unactive")) {
        }
    }

    /**
     * Runs on every text change: it measures the text at the EditText width and, if the text is
     * taller than the view, enlarges the addon scale.
     */
    private void fitSubtitleScale() {
        if (currentAddon == null) {
            return;
        }
        StaticLayout staticLayout = new StaticLayout(editText.getText(),
                editText.getPaint(), editText.getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        if (staticLayout.getHeight() > editText.getHeight()) {
            final SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
            if (addonInfo == null) {
                return;
            }
            // Unchanged text keeps its saved scale, so setting the same text in showAddon does not
            // trigger a resize.
            if (editText.getText().toString().equals(addonInfo.getText())) {
                return;
            }
            final SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(addonInfo.getCode());
            // Example: measured height 240 and item text height 160 give 1.5; the max keeps the
            // scale from shrinking below its current value.
            double scale = (float) staticLayout.getHeight() / itemData.textViewHeight;
            fitScale((float) Math.max(scale, addonInfo.getScale()), 0, 0);
        }
    }

    private void cutMedia() {
        getHost().cutMediaOnCurrentTime();
        refreshButtons();
    }

    /**
     * Playback is paused before removal so the clip is not deleted while it plays.
     */
    private void deleteMedia() {
        if (story.isPlaying()) {
            getHost().pause();
        }
        getHost().removeMediaOnCurrentTime();
    }

    /**
     * Deletes the open addon from the story and the clip lists, then clears the editing reference.
     */
    private void clearCurrentAddon() {
        if (currentAddon == null) {
            return;
        }
        removeAddon(currentAddon);
        currentAddon = null;
    }

    private void initEditTextView() {
        // Inflated without a parent; onEditMe attaches it to the host desktop later.
        editTextRoot = LayoutInflater.from(getHost().getPackageContext()).inflate(R.layout.component_edit_text, null);
        editText = (EditText) editTextRoot.findViewById(R.id.et_edit_text);

        backgroundImage = (ImageView) editTextRoot.findViewById(R.id.iv_textview_background);
        setViewSize(backgroundImage, backgroundWidth, backgroundHeight);

        layoutViewAt(editText, textWidth, textHeight, textOffsetX, textOffsetY);

        textAreaLayout = (RelativeLayout) editTextRoot.findViewById(R.id.rl_textview_area);
        textContainer = (RelativeLayout) editTextRoot.findViewById(R.id.rl_textview_container);
        editTextRoot.setVisibility(View.VISIBLE);

        deleteButton = (ImageView) editTextRoot.findViewById(R.id.iv_delete_button);
        moveButton = (ImageView) editTextRoot.findViewById(R.id.iv_move_button);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fitSubtitleScale();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCurrentAddon();
            }
        });

        // The overlay consumes ACTION_DOWN so Android delivers the matching ACTION_UP to this
        // listener.
        editTextRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Taps only act on type-3 clips; other clips fall through to return false.
                        if (story.getEditRenderObject().getCurrentMediaClip() == null
                                || story.getEditRenderObject().getCurrentMediaClip().getClipVO().getType() != 3
                                /* VideoHeaderVO */) {
                            break;
                        }
                        // While an addon is open the tap is passed on so the EditText handles it.
                        if (currentAddon != null) { // Is editing
                            return false;
                        } else { // Test whether text box is clicked
                            VideoHeaderVO clipVO = (VideoHeaderVO) story.getEditRenderObject().getCurrentMediaClip().getClipVO();
                            // Finds the addon shown at the current time; if there is one, playback
                            // pauses and it opens in the overlay.
                            Addon addon = clipVO.getCurrentTimeAddon(story.getEditRenderObject().getCurrentTime());
                            if (addon != null) {
                                getHost().pause();
                                showAddon(addon);
                            }
                        }
                        return false;
                }
                return false;
            }
        });
    }

    /**
     * Cut depends on isCutAble, delete needs a selected track index above -1, and speed needs at
     * least one media clip in the story data.
     */
    private void refreshButtons() {
        if (story.getEditRenderObject().isCutAble()) {
            cutButton.setEnabled(true);
        } else {
            cutButton.setEnabled(false);
        }
        if (getHost().getTimeSlider() != null && getHost().getTimeSlider().getSelectTrackIndex() > -1) {
            deleteMediaButton.setVisibility(View.VISIBLE);
        } else {
            deleteMediaButton.setVisibility(View.GONE);
        }
        if (story.getStoryData().getMediaClipCount() == 0) {
            speedButton.setEnabled(false);
        } else {
            speedButton.setEnabled(true);
        }
    }

    /**
     * Resizes the background to the item size times the addon scale and moves the text area back
     * to the saved layout position.
     */
    private void updateBackgroundSize() {
        if (!getEditModeType().equals(getHost().getTimeSlider().getEditMode())) {
            return;
        }
        if (currentAddon == null) {
            return;
        }
        SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
        if (addonInfo == null) {
            return;
        }
        SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(addonInfo.getCode());
        if (itemData == null) {
            return;
        }
        setViewSize(backgroundImage, itemData.width * addonInfo.getScale(), itemData.height * addonInfo.getScale());
        moveTextToLayout(addonInfo);
    }

    /**
     * Writes the overlay's text, position and size into the open addon, refreshes the rendered
     * subtitles and then closes the edit by clearing currentAddon.
     */
    private void saveSubtitle() {
        if (editTextRoot == null) {
            return;
        }

        if (currentAddon == null) {
            return;
        }

        // Controls are hidden before the addon info check, so they hide even when the addon has no
        // info.
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);

        SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
        if (addonInfo == null) {
            return;
        }
        // Shows the addon in the rendered output again, since showAddon hid it while it was being
        // edited.
        currentAddon.setVisible(true);
        addonInfo.setText(editText.getText().toString());
        addonInfo.setLayoutX((int) textAreaLayout.getX());
        addonInfo.setLayoutY((int) textAreaLayout.getY());
        // The scene size is the larger of the render object's maximum and scene values, so the
        // addon records the larger frame.
        addonInfo.setSceneWidth(Math.max(story.getEditRenderObject().getMaxWidth(), story.getEditRenderObject().getSceneWidth()));
        addonInfo.setSceneHeight(Math.max(story.getEditRenderObject().getMaxHeight(), story.getEditRenderObject().getSceneHeight()));
        // Position is measured from the overlay centre: the text area offset plus the background
        // offset minus half the overlay width, using integer division.
        addonInfo.setPositionX((double) textAreaLayout.getX() + backgroundImage.getX() - editTextRoot.getWidth() / 2);
        addonInfo.setPositionY((double) textAreaLayout.getY() + backgroundImage.getY() - editTextRoot.getHeight() / 2);
        addonInfo.setPicWidth(backgroundImage.getWidth());
        addonInfo.setPicHeight(backgroundImage.getHeight());

        currentAddon.updateAddonInfo(addonInfo);
        story.getEditRenderObject().updateSubtitle();

        MediaClip mediaClip = story.getEditRenderObject().getCurrentMediaClip();
        if (mediaClip != null && mediaClip.getClipVO().getType() == 3
                /* VideoHeaderVO */) {// save text
            VideoHeaderVO clipVO = (VideoHeaderVO) story.getEditRenderObject().getCurrentMediaClip().getClipVO();
            // The addon is located by its position in addonList, which is indexed in parallel
            // with addInfoList, so saving after the time changes still writes to the edited addon.
            int index = clipVO.addonList.indexOf(currentAddon);
            if (index >= 0 && index < clipVO.addInfoList.size()) {
                clipVO.addInfoList.get(index).addonInfo = currentAddon.getAddInfo();
            }
        }

        // Clearing here means a second save without a new showAddon does nothing.
        currentAddon = null;
    }

    @Override
    protected EditMode getEditModeType() {
        return EditMode.CLIPMEDIA;
    }

    /**
     * Loads an addon into the overlay: it copies size, colour, text, shadow and font into the
     * EditText, hides the rendered addon, sizes the background and text by the item template times
     * the addon scale, and moves the text area to the saved layout.
     */
    private void showAddon(Addon addon) {
        if (addon == null) {
            return;
        }
        // Selection and currentAddon are set before the info check, so an addon without info is
        // still held as the open addon.
        addonSelected = true;
        setAddonSelected(true);
        currentAddon = addon;
        final SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) addon.getAddOnInfo();
        if (addonInfo == null) {
            return;
        }
        textContainer.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        editText.requestFocus();
        editText.setTextSize(addonInfo.getSize());
        editText.setTextColor(addonInfo.getColor());
        editText.setText(addonInfo.getText());
        // The cursor moves to the end after a 100 ms delay rather than right after setText.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().toString().length());
            }
        }, 100);
        setTextShadow(addonInfo.isShadorable(),addonInfo.getShadorColor());
        editText.setHintTextColor(addonInfo.getColor());
        // Falls back to the default typeface when the style view has no entry for the font name,
        // for example while it is still downloading.
        FontHelper.FontItem fontItem = getHost().mStyleChooseView.getTTFItemByName(addonInfo.getTtfName());
        if(fontItem == null) {
            editText.setTypeface(Typeface.DEFAULT);
        } else {
            editText.setTypeface(fontItem.getTypeface());
        }
        currentAddon.setVisible(false);
        story.getEditRenderObject().updateSubtitle();
        final SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(addonInfo.getCode());

        setViewSize(backgroundImage, itemData.width * addonInfo.getScale(), itemData.height * addonInfo.getScale());
        layoutViewAt(editText, itemData.textViewWidth * addonInfo.getScale(), itemData.textViewHeight * addonInfo.getScale(), itemData.textPositionX * addonInfo.getScale(), itemData.textPositionY * addonInfo.getScale());

        // A non-positive resource id means no background art, so a transparent colour is shown
        // inside the dotted border.
        if (itemData.resID <= 0) {
            backgroundImage.setImageResource(R.color.transparent);
        } else {
            backgroundImage.setImageResource(itemData.resID);
        }
        backgroundImage.setBackgroundResource(R.drawable.dotted_line);
        moveTextToLayout(addonInfo);
    }

    /**
     * Sizes the view, then places it by translation with a zero-length animation so the move is
     * immediate.
     */
    private void layoutViewAt(View view, double width, double height, double x, double y) {
        setViewSize(view, width, height);
        view.animate().translationX((int) x).translationY((int) y).setDuration(0).start();
    }

    private void setViewSize(View view, double width, double height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;
        view.setLayoutParams(lp);
    }

    public void onEventMainThread(StoryEvent storyEvent) {
        // Only the first event of this type loads an addon; later ones return at the isActive
        // check.
        if (storyEvent.getType().equals("Timeline_videoheader_text")) {
            if (isActive) {
                return;
            }
            onActivityAddon();
            isActive = true;
        }
    }

    /**
     * Caps the requested scale so the background fits the overlay, leaving the background's offset
     * as a margin on each side. Example: overlay width 1080, background x 90 and item width 300
     * allow at most 900 / 300 = 3.0. The x and y arguments are not read.
     */
    @TargetApi(16)
    private void fitScale(float scaleX, float x, float y) {
        if (currentAddon == null) {
            return;
        }
        final SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
        final SubtitleItemData itemData = SubtitleItemManager.getInstance().getTextItemByCode(addonInfo.getCode());
        float width = editTextRoot.getWidth() - backgroundImage.getX() * 2;
        float height = editTextRoot.getHeight() - backgroundImage.getY() * 2;
        addonInfo.setScale(Math.min(Math.min(scaleX, width / itemData.width), height / itemData.height));

        // The resize runs on the next animation frame, after the new scale has been stored.
        textAreaLayout.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                setViewSize(backgroundImage, (int) (itemData.width * addonInfo.getScale()), (int) (itemData.height * addonInfo.getScale()));
                layoutViewAt(editText, (int) (itemData.textViewWidth * addonInfo.getScale()), (int) (itemData.textViewHeight * addonInfo.getScale()), (int) (itemData.textPositionX * addonInfo.getScale()), (int) (itemData.textPositionY * addonInfo.getScale()));
            }
        });
    }

    public void onEventMainThread(FunctionEvent functionEvent) {
        // On this event type the EditText typeface is reloaded from the open addon's font name,
        // with the same default fallback as showAddon.
        if (functionEvent.getType().equals("13")) {
            if (currentAddon == null) {
                return;
            }
            SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) currentAddon.getAddOnInfo();
            if (addonInfo == null) {
                return;
            }
            FontHelper.FontItem fontItem = getHost().mStyleChooseView.getTTFItemByName(addonInfo.getTtfName());
            if(fontItem == null) {
                editText.setTypeface(Typeface.DEFAULT);
            } else {
                editText.setTypeface(fontItem.getTypeface());
            }
        }
    }

    /**
     * Removes the addon from the story, then removes the entry at the current-time index from both
     * clip lists together so they stay aligned.
     */
    private void removeAddon(Addon addon) {
        textContainer.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        moveButton.setVisibility(View.INVISIBLE);

        story.removeSubtitle(addon);
        setAddonSelected(false);

        MediaClip mediaClip = story.getEditRenderObject().getCurrentMediaClip();
        if (mediaClip != null && mediaClip.getClipVO().getType() == 3
                /* VideoHeaderVO */) {
            VideoHeaderVO clipVO = (VideoHeaderVO) story.getEditRenderObject().getCurrentMediaClip().getClipVO();
            int index = clipVO.getCurrentTimeAddonIndex(story.getEditRenderObject().getCurrentTime());
            if (index >= 0 && index < clipVO.addInfoList.size()) {
                clipVO.addInfoList.remove(index);
                clipVO.addonList.remove(index);
            }
        }
    }

    private void moveTextToLayout(final SubtitleAddonInfo addonInfo) {
        // Posted so it runs after the pending layout pass; the zero-length animation sets absolute
        // x and y at once.
        textAreaLayout.post(new Runnable() {
            @Override
            public void run() {
                textAreaLayout.animate().x(addonInfo.getLayoutX()).y(addonInfo.getLayoutY()).setDuration(0).start();
            }
        });
    }

    private void setAddonSelected(boolean selected) {
        addonSelected = selected;
    }

    /**
     * Radius 5 with a 2-pixel offset draws the shadow; radius 0 clears the shadow layer.
     */
    private void setTextShadow(boolean enable, int shadowColor) {
        if(enable) {
            editText.setShadowLayer(5.0f, 2, 2,shadowColor);
        }else{
            editText.setShadowLayer(0, 0, 0,shadowColor);
        }
    }

    /**
     * Maps a speed to its seek-bar level by exact double comparison: 0.25, 0.5, 1, 1.5 and 2 give
     * 0 to 4, and any other value gives level 2.
     */
    public int getSeekBarSelection(double speed) {
        if (speed == 0.25) {
            return 0;
        } else if (speed == 0.5) {
            return 1;
        } else if (speed == 1) {
            return 2;
        } else if (speed == 1.5) {
            return 3;
        } else if (speed == 2) {
            return 4;
        } else {
            return 2;
        }
    }
}
