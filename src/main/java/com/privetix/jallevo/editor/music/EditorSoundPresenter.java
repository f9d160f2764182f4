/*
 * Drives the voice-over and music editing mode: it records narration onto the timeline, inserts
 * picked music, and sets volume weight, pitch and looping of sound items, keeping slider track
 * items, the story's VoiceVO/MusicVO lists and the render object in step. Event and timer handlers
 * return early unless the slider is in EditMode.VOICE. Two shared fields, voiceMode and musicMode,
 * move between the mode constants through refreshVoiceState and refreshMusicState, which also
 * choose the visible tool layouts. onEditMe must run when the mode opens, since it creates the
 * recorder and session lists; onConfirmSaveMe closes the session.
 */
package com.privetix.jallevo.editor.music;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.SoundsRecordEvent;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.media.audio.recorder.AudioRecorder;
import com.privetix.jallevo.media.audio.recorder.impl.AudioRecorderImpl;
import com.privetix.jallevo.presentation.activity.GetMusicActivity;
import com.privetix.jallevo.presentation.adapter.ToneAdapter;
import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.jallevo.presentation.editorv2.newversion.MediaAdapterV3_2;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.bean.ToneItem;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.jallevo.androidapp.utils.utils.PermissionPageUtils;
import com.jallevo.androidapp.utils.weight.CommonDialog;
import com.jallevo.permissionutils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 管理声音相关编辑操作
 */
public class EditorSoundPresenter extends EditorPresenter {
    /**
     * Mode values shared by voiceMode and musicMode: START lets a new item be added at the
     * playhead, STOP means a recording is running, DELETE_CURRENT means an item lies under the
     * playhead, DELETE_ACTIVE means an item is selected for editing, UNABLE disables adding.
     */
    public static final int START = 1;
    public static final int STOP = 2;
    public static final int DELETE_CURRENT = 3;
    public static final int DELETE_ACTIVE = 4;
    public static final int UNABLE = 5;
    /**
     * 选择的音乐/声音
     */
    private TrackItem selectedTrackItem;
    /**
     * 是否处于轨道当中
     */
    private boolean trackEditing;
    private final String logTag = "EditorSoundPM";
    /**
     * Placeholder track item created when a recording starts. The record timer widens it while
     * recording, saveVoiceInfo fills it with the new VoiceVO and clears it, and onConfirmSaveMe
     * removes it if it is still unfinished.
     */
    public TrackItem currentEditTrackItem;
    /**
     * Both modes start at START (1) and are only changed through refreshVoiceState and
     * refreshMusicState.
     */
    private int voiceMode = 1;
    private int musicMode = 1;
    private ImageView editSoundIcon;
    private ImageView soundIcon;
    private SeekBar editSoundSeekBar;
    private SeekBar soundSeekBar;
    private SeekBar recordSoundSeekBar;
    private TextView dubVoiceButton;
    private TextView dubMusicButton;
    private CheckBox loopCheckBox;
    private LinearLayout dubToolsLayout;
    private LinearLayout editVoiceLayout;
    private LinearLayout editLoopLayout;
    private LinearLayout addToolLayout;
    private LinearLayout recordingToolLayout;
    private ImageView previewImage;
    private LinearLayout editToolLayout;
    private RelativeLayout voiceChangeListLayout;
    private TextView deleteRecordButton;
    private HorizontalItemGallery toneGallery;
    private List<ToneItem> toneItems;
    private ToneAdapter toneAdapter;
    private VideoWork videoWork;
    /**
     * Parallel tables read by index in the constructor, so each must have at least as many entries
     * as toneIconResIds.
     */
    private int[] toneNameResIds = new int[]{
            R.string.text_tone_yuansheng,
            R.string.text_tone_tomcat,
            R.string.text_tone_girl,
            R.string.text_tone_dashu,
            R.string.text_tone_war_craft,
    };
    private int[] toneIconResIds = new int[]{
            R.drawable.icon_tone_yuansheng,
            R.drawable.icon_tone_tomcat,
            R.drawable.icon_tone_girl,
            R.drawable.icon_tone_dashu,
            R.drawable.icon_tone_warcarft,
    };
    /**
     * Each value becomes a ToneItem.toneType, is written to the sound with setmPitch when its tone
     * is picked, and is matched back against getmPitch to preselect the gallery entry.
     */
    private int[] tonePitches = new int[]{
            0,
            10,
            6,
            -3,
            -5,
    };

    /**
     * 原音是否开启
     */
    public boolean isVoiceOn = true;
    /**
     * 当前视频作者的 原音状态，用于回复原音状态
     */
    public boolean originalVoiceStatus = true;
    /**
     * 正在添加声音标志
     */
    public boolean addSoundIng = false;

    /**
     * Looks up every widget in the mode's layout, wires the click, check and seek listeners, and
     * builds the tone gallery; all three seek bars share one listener.
     */
    public EditorSoundPresenter(Activity editActivity, final View view) {
        super(editActivity, view);
        editSoundIcon = (ImageView) view.findViewById(R.id.iv_edit_sound);
        soundIcon = (ImageView) view.findViewById(R.id.iv_sound);
        editSoundSeekBar = (SeekBar) view.findViewById(R.id.sb_edit_sound);
        soundSeekBar = (SeekBar) view.findViewById(R.id.sb_sound);
        recordSoundSeekBar = (SeekBar) view.findViewById(R.id.sb_record_sound);
        dubVoiceButton = (TextView) view.findViewById(R.id.btn_dub_voice);
        dubMusicButton = (TextView) view.findViewById(R.id.btn_dub_music);
        dubMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击音乐配乐
                // Playback is paused before leaving for the music picker.
                if (storyEditor.isPlaying()) {
                    getEditActivity().pause();
                }
                // An active recording is closed first so that its clip gets saved before the
                // picker opens.
                if (mRecordSound != null && mRecordSound.isRecording()) {
                    recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
                    stopRecord();
                    stopTimer();
                }
                // A second music item is gated: with VIP level 10 or lower and at least one music
                // item on the timeline, a user who is not logged in sees the login popup and a
                // logged-in user sees the VIP popup. Example: level 12 skips the gate; level 5
                // with one music item never opens the picker.
                if (getEditActivity().account.getVipLevel() <= 10 && getEditActivity().getTimeSlider().getAllTrackItems(EditMode.MUSIC).size() > 0) {//高于10级的会员可添加多首音乐
                    if (!getEditActivity().account.isLogined()) {
                        PopupHelper.showToLoginPopup("添加多首音乐", 11, getEditActivity());
                    } else if (getEditActivity().account.getVipLevel() < 11) {
                        PopupHelper.showGetVipPopup("添加多首音乐", 11, getEditActivity());
                    }
                } else {
                    // The picker is started with request code 777, so the chosen music comes back
                    // through the activity's result handling.
                    ActivityLauncher.startActivity(getEditActivity(), GetMusicActivity.class, new Bundle(), 777);
                }
            }
        });
        dubVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击音乐配音
                onDubVoiceClick();
            }
        });
        loopCheckBox = (CheckBox) view.findViewById(R.id.cb_loop);

        dubToolsLayout = (LinearLayout) view.findViewById(R.id.ll_dub_tools);
        editVoiceLayout = (LinearLayout) view.findViewById(R.id.ll_edit_voice);
        editLoopLayout = (LinearLayout) view.findViewById(R.id.ll_edit_loop);

        addToolLayout = (LinearLayout) view.findViewById(R.id.ll_add_tool);
        recordingToolLayout = (LinearLayout) view.findViewById(R.id.ll_recording_tool);
        previewImage = (ImageView) view.findViewById(R.id.iv_preview);
        editToolLayout = (LinearLayout) view.findViewById(R.id.ll_edit_tool);

        voiceChangeListLayout = (RelativeLayout) view.findViewById(R.id.rl_voice_change_list);
        deleteRecordButton = (TextView) view.findViewById(R.id.tv_delete_record_sound);

        // The gallery is created in code and fills voiceChangeListLayout; ToneAdapter renders the
        // toneItems built below.
        toneGallery = new HorizontalItemGallery(getEditActivity());
        toneGallery.setBackgroundResource(R.drawable.bg_tone_list);
        toneItems = new ArrayList<>();
        // One ToneItem per icon: icon, localized name and pitch from the same index.
        for (int i = 0; i < toneIconResIds.length; i++) {
            toneItems.add(new ToneItem(toneIconResIds[i], getEditActivity().getString(toneNameResIds[i]), tonePitches[i]));
        }
        voiceChangeListLayout.addView(toneGallery, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toneAdapter = new ToneAdapter(getEditActivity(), toneItems);
        toneGallery.setAdapter(toneAdapter);

        // Picking a tone applies its pitch to the selected sound and replays that item from its
        // start as a preview. A running playback is toggled off first, so the final toggle starts
        // the preview.
        toneGallery.setSelectItemListener(new HorizontalItemGallery.ItemSelectListener() {
            @Override
            public void onSelectItem(int position) {
                if (getEditActivity().isPlaying()) {
                    getEditActivity().onMediaToggleClick();
                }
                // Nothing is changed when no track item is selected.
                if (selectedTrackItem == null) return;
                AbsSoundVO soundVO = (AbsSoundVO) selectedTrackItem.mValue;
                soundVO.setmPitch(toneItems.get(position).toneType);
                // Set before the replay so the Timeline_Time_Change handler ends the preview once
                // the item's right edge is reached.
                previewRecord = true;
                // The render object is updated by the sound's index in the story's voice list.
                storyEditor.getEditRenderObject().updateVoice(storyEditor.getStoryData().getVoiceVoIndex(soundVO), soundVO);
                storyEditor.seek(selectedTrackItem.leftValue);
                getEditActivity().onMediaToggleClick();
            }
        });
        // Deletion depends on the mode: in DELETE_CURRENT the item under the playhead is removed;
        // in DELETE_ACTIVE on either side, cancelEditing removes the selected item. The iv_delete
        // listener below does the same.
        deleteRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceMode == EditorSoundPresenter.DELETE_CURRENT) {
                    currentTrackItemRef = getEditActivity().getTimeSlider().getCurrentTrackItem();
                    Log.d(logTag, "call on getCurrentTrackItem -- 2");
                    deleteTrackItem(currentTrackItemRef);
                    // When a preview was running it is stopped, and the icon is reset.
                    if (previewRecord) {
                        previewRecord = false;
                        updateView();
                        getEditActivity().onMediaToggleClick();
                    }
                } else if (voiceMode == EditorSoundPresenter.DELETE_ACTIVE || musicMode == EditorSoundPresenter.DELETE_ACTIVE) {
                    // cancelEditing also leaves track editing and hides the track seek bar.
                    cancelEditing();
                }
            }
        });
        // The preview button toggles an audition of the selected item: while a preview runs it
        // stops playback; otherwise, with an item selected, it seeks to the item's start and
        // plays.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewRecord) {//是否已经在试听
                    previewRecord = false;
                    getEditActivity().onMediaToggleClick();
                    updateView();
                } else {
                    if (voiceMode == EditorSoundPresenter.DELETE_ACTIVE || musicMode == EditorSoundPresenter.DELETE_ACTIVE) {
                        storyEditor.seek(selectedTrackItem.leftValue);
                        previewRecord = true;
                        updateView();
                        // Playback is stopped before the toggle so the preview always starts from
                        // the seek position.
                        storyEditor.stop();
                        getEditActivity().onMediaToggleClick();
                    } else if (voiceMode == EditorSoundPresenter.DELETE_CURRENT) {
                        getEditActivity().getTimeSlider().getCurrentTrackItem();
                        Log.d(logTag, "call on getCurrentTrackItem -- 1");
                    }
                }
            }
        });
        // Toggling loop rewrites the selected MusicVO's loop flag and loop end, pushes it to the
        // render object and refreshes the slider's display of the item.
        loopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//是否循环

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // selectedTrackItem.mValue is cast to MusicVO, so this handler relies on a music
                // item being selected.
                if (selectedTrackItem == null) return;
                MusicVO musicVO = (MusicVO) selectedTrackItem.mValue;
                if (musicVO == null) return;
                musicVO.setLoop(isChecked);
                // The loop end is the start of the next track item after the playhead, or the
                // slider's total duration when there is none. Example: a next item starting at
                // 8000 ms gives loopEndTime 8000.
                TrackItem nextItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();//取得下一个轨道
                // Unchecking leaves the old loopEndTime in place; only the flag changes.
                if (isChecked) {
                    if (nextItem != null) {
                        musicVO.setLoopEndTime(nextItem.leftValue);
                    } else {
                        musicVO.setLoopEndTime(getEditActivity().getTimeSlider().getDuration());
                    }
                }
                // The music's position in the story's music list tells the render object which
                // entry to replace.
                storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(musicVO), musicVO);
                getEditActivity().getTimeSlider().setLoop(loopCheckBox.isChecked());
                // Reactivating the item redraws it with the new loop state.
                getEditActivity().getTimeSlider().activeTrackItem(selectedTrackItem, true, true);
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceMode == EditorSoundPresenter.DELETE_CURRENT) {
                    currentTrackItemRef = getEditActivity().getTimeSlider().getCurrentTrackItem();
                    Log.d(logTag, "call on getCurrentTrackItem -- 2");
                    deleteTrackItem(currentTrackItemRef);
                    if (previewRecord) {
                        previewRecord = false;
                        updateView();
                        getEditActivity().onMediaToggleClick();
                    }
                } else if (voiceMode == EditorSoundPresenter.DELETE_ACTIVE || musicMode == EditorSoundPresenter.DELETE_ACTIVE) {
                    cancelEditing();
                }
            }
        });
        editSoundSeekBar.setOnSeekBarChangeListener(seekBarListener);
        soundSeekBar.setOnSeekBarChangeListener(seekBarListener);
        recordSoundSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Shared by the clip, music and recording seek bars. fromUser is not checked, so setProgress
     * calls from updateWeight and onEvent also run this path and write the value back.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // A zero volume shows both sound icons as disabled.
            if (progress == 0) {
                editSoundIcon.setEnabled(false);
                soundIcon.setEnabled(false);
            } else {
                editSoundIcon.setEnabled(true);
                soundIcon.setEnabled(true);
            }
			// While a media clip is being edited, the bar sets the background weight of that
			// clip's first trunk, and only for clips whose isVoice() returns 1.
			if (trackEditing && getEditActivity().getTimeSlider().getSelectTrackIndex() >= 0) {//在剪辑时,是否正在轨道
				TrunkVO backgroundTrunk = storyEditor.getStoryData().getMediaClip(getEditActivity().getTimeSlider().getSelectTrackIndex()).getTrunk(0);
				if (storyEditor.getStoryData().getMediaClip(getEditActivity().getTimeSlider().getSelectTrackIndex()).getClipVO().isVoice() == 1) {
					backgroundTrunk.setBackgroundWeight(seekBar.getProgress());
					storyEditor.getEditRenderObject().updateBackgroundWeight(getEditActivity().getTimeSlider().getSelectTrackIndex(), backgroundTrunk);
				}
			}
			// Voice-side edit: with an item selected (voiceMode DELETE_ACTIVE), the weight is
			// written to whichever VO type the item holds and sent to the render object.
			if (voiceMode != EditorSoundPresenter.DELETE_CURRENT) {
                if (voiceMode == EditorSoundPresenter.DELETE_ACTIVE) {
                    if (selectedTrackItem == null) return;
                    if ((selectedTrackItem.mValue instanceof VoiceVO)) {
                        VoiceVO voiceVO = (VoiceVO) selectedTrackItem.mValue;
                        if (voiceVO == null) return;
                        voiceVO.setWeight(seekBar.getProgress());
                        storyEditor.getEditRenderObject().updateVoiceWeight(storyEditor.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);
                    } else {
                        MusicVO musicVO = (MusicVO) selectedTrackItem.mValue;
                        if (musicVO == null) return;
                        musicVO.setWeight(seekBar.getProgress());
                        storyEditor.getEditRenderObject().updateMusicWeight(storyEditor.getStoryData().getMusicVoIndex(musicVO), musicVO);
                    }
                }
            }
            // Music-side edit, with the same body as the voice side. Entering DELETE_ACTIVE on one
            // side sets the other side to UNABLE, so a selection normally runs only one of these
            // blocks.
            if (musicMode == EditorSoundPresenter.DELETE_ACTIVE) {
                if (selectedTrackItem == null) return;
                if ((selectedTrackItem.mValue instanceof VoiceVO)) {
                    VoiceVO voiceVO = (VoiceVO) selectedTrackItem.mValue;
                    if (voiceVO == null) return;
                    voiceVO.setWeight(seekBar.getProgress());
                    storyEditor.getEditRenderObject().updateVoiceWeight(storyEditor.getStoryData().getVoiceVoIndex(voiceVO), voiceVO);
                } else {
                    MusicVO musicVO = (MusicVO) selectedTrackItem.mValue;
                    if (musicVO == null) return;
                    musicVO.setWeight(seekBar.getProgress());
                    storyEditor.getEditRenderObject().updateMusicWeight(storyEditor.getStoryData().getMusicVoIndex(musicVO), musicVO);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Recording bounds in render-timeline milliseconds; recordStopTime is clamped in stopRecord
     * and saveVoiceInfo before it is used.
     */
    private int recordStartTime, recordStopTime;

    /**
     * Last item found under the playhead by refreshDeleteBtnVisibility or a delete click.
     */
    private TrackItem currentTrackItemRef;
    /**
     * References to the story's own lists, fetched in onEditMe or lazily in deleteTrackItem;
     * removing from them changes the story data directly.
     */
    private List<VoiceVO> voiceList;
    private List<MusicVO> musicList;

    private boolean recording;

    /**
     * Created by initRecorder in onEditMe or startRecording and set back to null by
     * releaseRecorder.
     */
    public AudioRecorder mRecordSound;
    //录音计时器
    private Timer timer = null;
    private TimerTask timerTask = null;
    private boolean startedFlag;
    /**
     * Start time of the next track item when recording began; 0 means no limit in stopRecord and
     * the record timer.
     */
    private int recordLimitTime;
    private int unusedIndex;
    private List<TrackItem> trackItems;
    /**
     * Session lists created in onEditMe and cleared in onConfirmSaveMe; on confirm, each voice in
     * removedVoices is removed from the story.
     */
    private List<VoiceVO> addedVoices, removedVoices;
    private List<VoiceVO> pendingVoices;
    /**
     * Audition flag; updateView shows it through the preview icon.
     */
    private boolean previewRecord = false;

    /**
     * 如果前一个音乐为循环,把它的循环结束时间更新为此item的开始
     *
     * @param item
     */
    public void updatePreItemIfItLoop(TrackItem item) {
        // The previous music item at the current time is used, not the one before the item passed
        // in.
        TrackItem pre = getEditActivity().getTimeSlider().getPreTrackItemAtCurrentTime(EditMode.MUSIC);
        // The new item itself is skipped, so an item never cuts its own loop.
        if (pre != null && pre != item) {
            MusicVO musicVO = (MusicVO) pre.mValue;
            // Example: a looping item whose loop ran to 20000 ms, followed by an item added at
            // 12000 ms, gets loopEndTime 12000.
            if (musicVO != null && musicVO.getLoop()) {
                musicVO.setLoopEndTime(item.leftValue);
                storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(musicVO), musicVO);
            }
        }
    }

    /**
     * 当在轨道中点击封面时的处理
     *
     * @param event
     */
    public void onEvent(MediaAdapterV3_2.MediaActionEvent event) {
        // Handles a tap on a clip cover in the track; type 1 opens editing of that clip's
        // background volume, type 2 returns to the add state.
        if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
            return;
        }
        switch (event.mType) {
            //进入裁剪状态
            case 1:
                // trackEditing makes the seek bar listener write the clip's background weight and
                // stops time changes from switching the buttons.
                setTrackEditing(true);
                getEditActivity().pause();
                dubToolsLayout.setVisibility(View.VISIBLE);
                editVoiceLayout.setVisibility(View.VISIBLE);
                editLoopLayout.setVisibility(View.GONE);
                editToolLayout.setVisibility(View.GONE);
                recordingToolLayout.setVisibility(View.GONE);
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.GONE);
                // Both bars start from the background weight of the clip's first trunk; a null
                // clip leaves them as they were.
                MediaClip clip = storyEditor.getStoryData().getMediaClip(getEditActivity().getTimeSlider().getSelectTrackIndex());
                if (clip != null) {
                    editSoundSeekBar.setProgress(clip.getTrunk(0).getBackgroundWeight());
                    soundSeekBar.setProgress(clip.getTrunk(0).getBackgroundWeight());
                }
                addToolLayout.setVisibility(View.GONE);
                break;
            //进入添加状态
            case 2:
                // The add state rebuilds the music and voice button states from the playhead
                // position.
                setTrackEditing(false);
                dubToolsLayout.setVisibility(View.VISIBLE);
                editVoiceLayout.setVisibility(View.GONE);
                editLoopLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                refreshMusicButtons();
                refreshDeleteBtnVisibility();

                break;
        }
    }

    /**
     * Reacts to slider events: time changes end previews and refresh button states, item resizes
     * re-cut the sound, and activation or deactivation switches the selection modes.
     */
    public void onEventMainThread(final TimelineEvent event) {
        if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
            return;
        }
        if (event.getType().equals("Timeline_Time_Change")) {
            // 播放到curItem时,取消播放,停止试听
            if (getIsPreviewRecord()) {
                // 试听结束 ( 即将播放的时间 >= 选中的TrackItem结尾 )
                if (selectedTrackItem != null && (storyEditor.getEditRenderObject().getCurrentTime() >= selectedTrackItem.rightValue
                        || storyEditor.getEditRenderObject().getCurrentTime() >= storyEditor.getEditRenderObject().getDuration())) {
                    // The preview ends when the render time reaches the selected item's right edge
                    // or the render duration. Example: with an item at 3000–7000 ms, a time of
                    // 7010 stops playback and resets the icon.
                    previewRecord = false;
                    getEditActivity().onMediaToggleClick();
                    updateView();
                }
            }
            // While an item is being edited the button states are left alone, so moving time
            // during the edit does not switch them.
            if (trackEditing) {
                // forbidden 剪辑时间片段,即当前以只能是剪辑一个item , 所以无需切换剪辑按钮状态,
                // 否则剪辑过程,会因时间变化导致 剪辑按钮切换
            } else {
                // Outside editing, the music and voice buttons follow the item under the playhead;
                // the delete state is refreshed only while paused.
                refreshMusicButtons();
                // 时间线没有播放状态时,刷新当前删除按钮显隐
                if (!storyEditor.getEditRenderObject().isPlaying()) refreshDeleteBtnVisibility();
                // During a recording the voice button must stay in STOP, so the voice state is
                // only recomputed when the recorder exists and is idle.
                if (null != mRecordSound && !mRecordSound.isRecording()) {
                    // 先尝试找到当前和时间轴位置的配音
                    if (getEditActivity().getTimeSlider().getCurrentTrackItem() != null) {
                        Log.d(logTag, "call on getCurrentTrackItem -- 5");
                        refreshVoiceState(DELETE_CURRENT);
                    } else {
                        // 尝试计算结果 : 1.前面的item的endKeyFrame  2.后面出现的item.preKeyFrameTime
                        refreshVoiceState(START);
                    }
                }
                // 时间切换
                if (previewRecord) {
                    // Any other time change also ends a preview outside editing.
                    previewRecord = false;
                    updateView();
                }
            }
        } else if (event.getType().equals("Timeline_TrackItem_Change")) {//onTrackItemChange
            // A resized sound item is re-cut to the item's new bounds and pushed to the render
            // object.
            TrackItem item = event.item;
            if (item != null) {
                if (item.mValue instanceof AbsSoundVO) {
                    AbsSoundVO absSoundVO = (AbsSoundVO) item.mValue;
                    // The cut cannot begin before the sound's own begin time. Example: beginTime
                    // 2000 with the item dragged to 1500 keeps cut begin at 2000; the right edge
                    // is used as is.
                    int leftTime = Math.max(absSoundVO.getBeginTime(), item.leftValue);
                    int rightTime = item.rightValue;
                    absSoundVO.setCutBeginTime(leftTime);
                    absSoundVO.setCutEndTime(rightTime);
                    if (item.mValue instanceof VoiceVO) {
                        storyEditor.getEditRenderObject().updateVoice(storyEditor.getStoryData().getVoiceVoIndex(absSoundVO), absSoundVO);
                    } else {
                        storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(absSoundVO), (MusicVO) absSoundVO);
                        // Resizing a music item also shortens a looping item before it.
                        updatePreItemIfItLoop(item);
                    }
                }
            }
        } else if (event.getType().equals("Timeline_Item_Active")) {
            // Selecting an item enters editing; voice items use the voice DELETE_ACTIVE state, all
            // others the music one.
            setTrackEditing(true);
            selectedTrackItem = event.item;
            if (null == selectedTrackItem) return;
            if (selectedTrackItem.mValue instanceof VoiceVO) {
                refreshVoiceState(DELETE_ACTIVE);
            } else {
                refreshMusicState(DELETE_ACTIVE);
            }

        } else if (event.getType().equals("Timeline_Item_Unactive")) {
            // Deselecting returns both sides to the state given by the playhead.
            setTrackEditing(false);
            refreshDeleteBtnVisibility();
            refreshMusicButtons();
        }
    }

    /**
     * Every handler compares this value with the slider's edit mode, so the presenter only reacts
     * while the slider is in VOICE mode.
     */
    @Override
    protected EditMode getEditMode2() {
        return EditMode.VOICE;
    }

    /**
     * 是否处于轨道当中
     *
     * @param value
     */
    private void setTrackEditing(boolean value) {
        trackEditing = value;
    }

    /**
     * Turns a finished recording file into a VoiceVO; recordStartTime and recordStopTime must
     * already be set by startRecording and stopRecord.
     */
    public void saveVoiceInfo(final String path) {
        //重置stopRecordTime,使stopRecordTime不超过视频总时间
        if (recordStopTime > storyEditor.getStoryData().getDuration()) {
            // Example: a stop at 31000 ms on a 30000 ms story is clamped to 30000.
            recordStopTime = storyEditor.getStoryData().getDuration();
        }
        VoiceVO voiceVO = new VoiceVO();
        voiceVO.setPath(path);
        // Only recordings longer than 1000 ms are kept. Example: 4000 to 4800 ms gives 800 ms,
        // which is rejected with a toast.
        if ((recordStopTime - recordStartTime) > 1000) {
            // saveStory runs before the voice is added to the story.
            getEditActivity().saveStory();// 配音超过1秒时才进行记录
            // Begin and cut-begin share the start time, and end and cut-end share the stop time,
            // so a new voice is uncut.
            storyEditor.seek(recordStartTime, true);
            voiceVO.setBeginTime(recordStartTime);
            voiceVO.setCutBeginTime(recordStartTime);
            voiceVO.setEndTime(recordStopTime);
            voiceVO.setCutEndTime(recordStopTime);
            voiceVO.setDuration(recordStopTime - recordStartTime);
            storyEditor.addVoice(voiceVO);
            if (null != addedVoices) {
                addedVoices.add(voiceVO);
            }
            if (currentEditTrackItem != null) {
                currentEditTrackItem.mValue = voiceVO;
                // The placeholder item's pixel geometry comes from the slider's time-to-pixel
                // mapping; its width is the stop position minus the start position.
                currentEditTrackItem.left = getEditActivity().getTimeSlider().getPxFromTime(recordStartTime);
                int width = getEditActivity().getTimeSlider().getPxFromTime(recordStopTime);
                currentEditTrackItem.width = width - currentEditTrackItem.left;
                currentEditTrackItem.leftValue = recordStartTime;
                currentEditTrackItem.rightValue = recordStopTime;
                getEditActivity().getTimeSlider().invalidateTrackItems();
                // refreshDeleteBtnVisibility touches views, so it is posted through
                // AsyncRunner.runOnUiThread.
                AsyncRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeleteBtnVisibility();
                    }
                });
                // Clearing addSoundIng and the placeholder marks the save as finished, so
                // onConfirmSaveMe will not remove this item.
                addSoundIng = false;
                currentEditTrackItem = null;
                // The item is looked up 100 ms before the stop so the time falls inside the new
                // item. Example: a stop at 9000 looks up 8900; the item is activated 500 ms later.
                final TrackItem trackItem = getEditActivity().getTimeSlider().getTrackItemFromTime(recordStopTime - 100);
                if (trackItem != null && trackItem.mValue != null) {
                    AsyncRunner.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getEditActivity().getTimeSlider().activeTrackItem(trackItem, true, false);
                        }
                    }, 500);
                    Log.d(logTag, "停止录音时,获取到的item = " + trackItem.mValue.toString());
                }
            }
        } else {
            // The rejected path drops the voice from the story and, on the UI thread, removes the
            // placeholder item before clearing the reference; the runnable reads
            // currentEditTrackItem when it runs.
            addSoundIng = false;
            ToastUtil.error(getEditActivity(), getEditActivity().getString(R.string.cannot_save_sound));
            storyEditor.removeVoiceVO(voiceVO);
            AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getEditActivity().getTimeSlider().removeTrackItem(currentEditTrackItem);
                    refreshDeleteBtnVisibility();
                    currentEditTrackItem = null;
                }
            });
        }
    }

    /**
     * Another component can stop a recording by posting Stop_Record_Sounds; this has effect only
     * while the recorder is recording.
     */
    public void onEventMainThread(final SoundsRecordEvent event) {
        if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
            return;
        }
        if (event.getType().equals("Stop_Record_Sounds")) {
            if (null != mRecordSound && mRecordSound.isRecording()) {
                recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
                stopRecord();
                stopTimer();
            }
        }
    }

    /**
     * The task and its Timer are cancelled. startRecordTimer creates a new Timer and task for each
     * recording.
     */
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Read by the Timeline_Time_Change handler to decide whether a preview should end.
     */
    public boolean getIsPreviewRecord() {
        return previewRecord;
    }

    /**
     * Keeps the preview icon in step with the flag.
     */
    public void setIsPreviewRecord(boolean value) {
        previewRecord = value;
        updateView();
    }

    /**
     * The icon is the only view that shows the preview state.
     */
    public void updateView() {
        if (previewRecord) {
            previewImage.setImageResource(R.drawable.icon_music_auditing);
        } else {
            previewImage.setImageResource(R.drawable.bg_music_audition);
        }
    }

    /**
     * 是否禁用音频功能
     *
     * @param value
     */
    public void setFunctionate(boolean value) {
        // Enables or disables both the voice and music buttons together; onEditMe passes whether
        // the story has media clips.
        if (value) {
            dubVoiceButton.setEnabled(true);
            dubMusicButton.setEnabled(true);
        } else {
            dubVoiceButton.setEnabled(false);
            dubMusicButton.setEnabled(false);
        }
    }

    /**
     * Set true in startRecording and false in stopRecord or when the recorder fails to start.
     */
    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean value) {
        recording = value;
    }

    /**
     * Ends a recording: restores edit functions and output sound, pauses playback, clamps the stop
     * time and stops the recorder. Callers may be the stop button, the music button, the timer, a
     * stop event or onConfirmSaveMe.
     */
    public void stopRecord() {
        getEditActivity().setEditFunctionate(true);
        // The stop time is read again here, so the value set by the caller before the call is
        // overwritten.
        recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
        Log.i(logTag, "stopRecord stopRecordTime=" + recordStopTime);
        // Undoes the stream mute applied in startRecording.
        unmuteMusic();
        recording = false;
        if (storyEditor.getEditRenderObject().isPlaying()) {
            getEditActivity().pause();
        }
        if (null != mRecordSound && mRecordSound.isRecording()) {
            // The stop time is clamped to the next item's start when a limit exists. Example: a
            // limit of 6000 with a stop read at 6040 is saved as 6000.
            if (recordLimitTime != 0 && recordStopTime > recordLimitTime) {
                recordStopTime = recordLimitTime;
                Log.i(logTag, "stopRecord stopRecordTime1=" + recordStopTime);
            }
            // The stop listener registered in initRecorder then passes the file to saveVoiceInfo.
            mRecordSound.stop();
            // With the recorder stopped, the voice button goes back to START.
            refreshVoiceState(START);
        }
        refreshDeleteBtnVisibility();
        // Render volume, set to zero during recording, returns to full only when the original
        // sound is on.
        if (isVoiceOn)
            storyEditor.getEditRenderObject().setVolume(1f, 1f);
    }

    /**
     * The recorder is released after the base class release.
     */
    @Override
    public void release() {
        super.release();
        releaseRecorder();
    }

    /**
     * The voice button starts a recording in START and stops it in STOP; it does nothing in other
     * modes.
     */
    private void onDubVoiceClick() {
        if (voiceMode == EditorSoundPresenter.START) {
            // The music button is disabled while a recording is being prepared;
            // refreshMusicButtons restores it on the failure paths.
            dubMusicButton.setEnabled(false);
            // getAvailableRecordTime returns 0 when there is no current media clip, which always
            // takes the toast branch here.
            int next = getAvailableRecordTime();
            if (next < 1000) {
                ToastUtil.error(getEditActivity(), getEditActivity().getString(R.string.cannot_add_sound));
                refreshMusicButtons();
            } else {
                // RECORD_AUDIO is requested first; a denial opens a dialog that can lead to the
                // system permission page.
                PermissionHelper.INSTANCE.with(getEditActivity())
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .onDenied(new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> strings) {
                                // The music button is restored before the dialog, since no
                                // recording will start.
                                refreshMusicButtons();
                                CommonDialog permissionDialog =
                                        (CommonDialog) new CommonDialog.Builder(getEditActivity(), R.style.dialog)
                                                .setMessage(R.string.recording_audio_tips)
                                                .setNegativeButton("取消", new Function2<Dialog, View, Unit>() {
                                                    @Override public Unit invoke(Dialog dialog, View view) {
                                                        dialog.dismiss();
                                                        return null;
                                                    }
                                                }).setPositiveButton("去设置", new Function2<Dialog, View, Unit>() {
                                            @Override public Unit invoke(Dialog dialog, View view) {
                                                PermissionPageUtils.openPermissionUI(activity);
                                                dialog.dismiss();
                                                return null;
                                            }
                                        }).build();
                                permissionDialog.show();
                                return null;
                            }
                        })
                        .onGranted(new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> strings) {
                                // Recording starts 500 ms after permission is granted.
                                dubVoiceButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startRecording();
                                    }
                                }, 500);
                                return null;
                            }
                        })
                        .request();
            }
        } else if (voiceMode == EditorSoundPresenter.STOP) {
            // Stopping a recording re-enables the music button here, since refreshMusicState keeps
            // it disabled while voiceMode is STOP.
            dubMusicButton.setEnabled(true);
            recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
            stopRecord();
            stopTimer();
        }
    }

    /**
     * 刷新音乐编辑时按钮状态
     */
    public void refreshMusicState(int state) {
        // Sets musicMode, the music button and the layout visibility; STOP is accepted but changes
        // nothing.
        switch (state) {
            case START:
                // Less than 1000 ms left on the slider disables adding music. Example: a duration
                // of 30000 at 29500 leaves 500, so the state becomes UNABLE.
                if (getEditActivity().getTimeSlider().getDuration() - getEditActivity().getTimeSlider().getCurrentTime() < 1000) {//剩余时长不足1s
                    refreshMusicState(EditorSoundPresenter.UNABLE);
                } else {
                    musicMode = EditorSoundPresenter.START;
                    // The music button stays disabled while a voice recording runs.
                    if (voiceMode != EditorSoundPresenter.STOP) {// 如果在录音位置,图标置灰
                        dubMusicButton.setEnabled(true);
                    }
                    dubToolsLayout.setVisibility(View.GONE);
                    addToolLayout.setVisibility(View.VISIBLE);
                }
                break;
            case STOP:
                break;
            case DELETE_CURRENT:
                dubMusicButton.setEnabled(false);
                musicMode = EditorSoundPresenter.DELETE_CURRENT;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            case DELETE_ACTIVE:
                // Selecting a music item disables the voice side, shows the loop checkbox and edit
                // tools, and loads the item's weight and loop into the controls.
                dubMusicButton.setEnabled(false);
                musicMode = EditorSoundPresenter.DELETE_ACTIVE;
                voiceMode = EditorSoundPresenter.UNABLE;
                recordingToolLayout.setVisibility(View.GONE);
                dubToolsLayout.setVisibility(View.VISIBLE);
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.VISIBLE);
                editToolLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                updateWeight();
                break;
            case UNABLE:
                dubMusicButton.setEnabled(false);
                musicMode = EditorSoundPresenter.UNABLE;
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新配音时按钮状态
     */
    public void refreshVoiceState(int state) {
        // Sets voiceMode, the voice button and its layouts; START first checks whether a recording
        // fits at the playhead.
        switch (state) {
            case START:
                // disableTime collects the reasons recording is refused at the current time.
                boolean disableTime = false;
                // 与nextItem的关系
                TrackItem nextItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
                // 与preItem的关系
                TrackItem preItem = getEditActivity().getTimeSlider().getPreTrackItemAtCurrentTime();
                HeadTimeVO headTimeVO = null;
                // 当前位置具有preVoice
                if (preItem != null && (preItem.mValue instanceof VoiceVO)) {
                    // The playhead is still inside the previous voice item when the current time
                    // is not past that item's right edge.
                    Log.d("@@@@", "" + preItem.mValue.toString());
                    VoiceVO voiceVO = (VoiceVO) preItem.mValue;
                    headTimeVO = new HeadTimeVO();
                    headTimeVO.mTime = voiceVO.nextEndKeyFrameTime;
                    int cur = getEditActivity().getTimeSlider().getCurrentTime();
                    if (cur <= preItem.rightValue) {
                        disableTime = true;
                    }
                }
                //  当前位置具有nextVoice
                if (nextItem != null && (nextItem.mValue instanceof VoiceVO)) {
                    Log.d("@@@@", "" + nextItem.mValue.toString());
                    // A recording needs at least 1000 ms before the next voice item. Example: with
                    // a next item at 10000 ms, a playhead at 9200 is refused because 9200 >= 9000.
                    VoiceVO voiceVO = (VoiceVO) nextItem.mValue;
                    if (disableTime) {

                    } else {
                        headTimeVO = new HeadTimeVO();
                        headTimeVO.mTime = voiceVO.preStartKeyFrameTime;
                        int cur = getEditActivity().getTimeSlider().getCurrentTime();
                        if (cur >= nextItem.leftValue - 1000) {
                            disableTime = true;
                        }
                    }
                }
                // 在界中间的空白处,值>= 1s, 否则禁用开始配音
                if (!disableTime) {
                    // A recording also needs at least 1000 ms left on the slider.
                    int dur = getEditActivity().getTimeSlider().getDuration() - getEditActivity().getTimeSlider().getCurrentTime();
                    if (dur < 1000) disableTime = true;
                }
                if (disableTime) {
                    refreshVoiceState(EditorSoundPresenter.UNABLE);
                } else {
                    // 时间线上有视频片段时才可配音
                    if (getEditActivity().getTimeSlider().getAllMediaItems() != null && getEditActivity().getTimeSlider().getAllMediaItems().size() > 0) {
                        // The button is enabled only when the timeline has media items; in both
                        // branches voiceMode becomes START.
                        dubVoiceButton.setEnabled(true);
                        dubVoiceButton.setActivated(false);
                        dubVoiceButton.setText("配音");
                        voiceMode = EditorSoundPresenter.START;
                        dubToolsLayout.setVisibility(View.GONE);
                        recordingToolLayout.setVisibility(View.GONE);
                        addToolLayout.setVisibility(View.VISIBLE);
                    } else {
                        dubVoiceButton.setEnabled(false);
                        voiceMode = EditorSoundPresenter.START;
                        recordingToolLayout.setVisibility(View.GONE);
                        dubToolsLayout.setVisibility(View.GONE);
                        addToolLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // During recording the button stays enabled and activated and reads as the stop
            // action.
            case STOP:
                dubVoiceButton.setEnabled(true);
                dubVoiceButton.setActivated(true);
                addToolLayout.setVisibility(View.VISIBLE);
                dubVoiceButton.setText("停止配音");
                voiceMode = EditorSoundPresenter.STOP;
                dubToolsLayout.setVisibility(View.GONE);
                recordingToolLayout.setVisibility(View.GONE);
                break;
            case DELETE_CURRENT:
                dubVoiceButton.setEnabled(false);
                voiceMode = EditorSoundPresenter.DELETE_CURRENT;
                recordingToolLayout.setVisibility(View.GONE);
                dubToolsLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            // Selecting a voice item disables the music side, shows the recording and edit tools,
            // loads the weight, and preselects the tone whose pitch matches the sound.
            case DELETE_ACTIVE:
                dubVoiceButton.setEnabled(false);
                voiceMode = EditorSoundPresenter.DELETE_ACTIVE;
                // Requires selectedTrackItem to be set, as it is on the Timeline_Item_Active path.
                musicMode = EditorSoundPresenter.UNABLE;
                dubToolsLayout.setVisibility(View.GONE);
                dubToolsLayout.findViewById(R.id.cb_loop).setVisibility(View.GONE);
                recordingToolLayout.setVisibility(View.VISIBLE);
                editToolLayout.setVisibility(View.VISIBLE);
                addToolLayout.setVisibility(View.GONE);
                updateWeight();
                Object value = selectedTrackItem.mValue;
                if (value instanceof VoiceVO) {
                    AbsSoundVO soundVO = (AbsSoundVO) value;
                    // The first tone with an equal pitch is selected and scrolled into view; with
                    // no match the gallery selection is left unchanged.
                    for (int i = 0; i < toneItems.size(); i++) {
                        if (soundVO.getmPitch() == toneItems.get(i).toneType) {
                            toneAdapter.setSelect(i);
                            toneGallery.smoothScrollToPosition(i);
                            break;
                        }
                    }
                }
                break;
            case UNABLE:
                dubVoiceButton.setEnabled(false);
                voiceMode = EditorSoundPresenter.UNABLE;
                dubToolsLayout.setVisibility(View.GONE);
                recordingToolLayout.setVisibility(View.GONE);
                addToolLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the stored weight (and loop flag for music) of the item being worked on into the
     * controls: the item under the playhead in DELETE_CURRENT, the selected item in DELETE_ACTIVE,
     * and nothing in other modes.
     */
    public void updateWeight() {
        // Music weights fill both music bars and voice weights fill the recording bar.
        if (voiceMode == DELETE_CURRENT || musicMode == DELETE_CURRENT) {
            TrackItem currentItem = getEditActivity().getTimeSlider().getCurrentTrackItem();
            Log.d(logTag, "call on getCurrentTrackItem -- 6");
            if (currentItem == null) return;
            AbsSoundVO soundVO = (AbsSoundVO) currentItem.mValue;
            if (soundVO == null) return;
            int weight = soundVO.getWeight();
            if (soundVO instanceof MusicVO) {
                editSoundSeekBar.setProgress(weight);
                soundSeekBar.setProgress(weight);
                MusicVO musicVO = (MusicVO) soundVO;
                loopCheckBox.setChecked(musicVO.getLoop());
            } else {
                recordSoundSeekBar.setProgress(weight);
            }
            return;
        }
        // Any other mode has no item to read from.
        if (voiceMode != DELETE_ACTIVE && musicMode != DELETE_ACTIVE) {
            return;
        }
        // Selection path: the item must hold an AbsSoundVO, else nothing changes.
        if (selectedTrackItem == null) return;
        if (!(selectedTrackItem.mValue instanceof AbsSoundVO)) return;
        AbsSoundVO soundVO = (AbsSoundVO) selectedTrackItem.mValue;
        if (soundVO == null) return;
        int weight = soundVO.getWeight();
        if (soundVO instanceof MusicVO) {
            editSoundSeekBar.setProgress(weight);
            soundSeekBar.setProgress(weight);
            MusicVO musicVO = (MusicVO) soundVO;
            loopCheckBox.setChecked(musicVO.getLoop());
        } else {
            recordSoundSeekBar.setProgress(weight);
        }
    }

    /**
     * Removes a sound item from the story list, the render object and the slider, then refreshes
     * the button states of that side; null is ignored.
     */
    private void deleteTrackItem(TrackItem trackItem) {
        if (trackItem == null)
            return;
        // Voice lists may be unset if an item is deleted outside onEditMe, so the story's list is
        // fetched on first use.
        if (trackItem.mValue instanceof VoiceVO) {
            VoiceVO voiceVO = (VoiceVO) trackItem.mValue;
            // 如果编辑配音时,突然删除了Item
            if (voiceList == null)
                voiceList = storyEditor.getStoryData().getVoiceList();
            if (voiceVO != null && voiceList != null) {
                getEditActivity().saveStory();
                // The index is taken before the list removal so the render object removes the
                // entry at the same position.
                int index = voiceList.indexOf(voiceVO);
                if (null == removedVoices) {
                    removedVoices = new ArrayList<VoiceVO>();
                }
                removedVoices.add(voiceVO);
                voiceList.remove(voiceVO);
                storyEditor.getEditRenderObject().removeVoice(index);
            }
            getEditActivity().getTimeSlider().removeTrackItem(trackItem);
            refreshVoiceState(START);
            refreshDeleteBtnVisibility();
        } else {
            // Every item that does not hold a VoiceVO is handled as music.
            MusicVO musicVO = (MusicVO) trackItem.mValue;
            if (musicList == null) {
                musicList = storyEditor.getStoryData().getMusicList();
            }
            if (musicVO != null) {
                getEditActivity().saveStory();
                // Music uses the same index-before-remove order as voices.
                int index = musicList.indexOf(musicVO);
                musicList.remove(musicVO);
                storyEditor.getEditRenderObject().removeMusic(index);
            }
            getEditActivity().getTimeSlider().removeTrackItem(trackItem);
            refreshMusicButtons();
        }
    }

    /**
     * Leaves the mode: ends any recording or preview, releases the recorder, commits removed
     * voices and the mute state, and clears the session data.
     */
    @Override
    public void onConfirmSaveMe() {
        if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
            return;
        }
        // The stop runs before releaseRecorder so the recorder still exists when stopping it.
        if (null != mRecordSound && mRecordSound.isRecording()) {
            recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
            stopRecord();
            stopTimer();
        }
        if (previewRecord) {
            previewRecord = false;
            updateView();
        }
        // 释放录音机
        releaseRecorder();
        // Voices deleted in this session are also removed through the story editor on confirm.
        if (removedVoices != null && removedVoices.size() > 0) {
            for (VoiceVO vo : removedVoices) {
                storyEditor.removeVoiceVO(vo);
            }
        }
        // The work's mute flag is the inverse of isVoiceOn.
        if (videoWork != null) videoWork.setMute(!isVoiceOn);
        setTrackEditing(false);
        getEditActivity().getTimeSlider().hideTrackSeekBar(false);
        // Cleared lists are fetched again by onEditMe or on first use in deleteTrackItem.
        addedVoices = null;
        removedVoices = null;
        pendingVoices = null;
        voiceList = null;

        //删除未完成的录音条目
        try {
            // A placeholder whose save is still in progress (addSoundIng) is kept; any other
            // unfinished one is removed from the slider.
            if (!addSoundIng) {
                if (currentEditTrackItem != null) {
                    getEditActivity().getTimeSlider().removeTrackItem(currentEditTrackItem);
                    refreshDeleteBtnVisibility();
                }
                currentEditTrackItem = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新左下角音乐按钮状态
     */
    private void refreshMusicButtons() {
        // Music buttons are DELETE_CURRENT when a music item lies under the playhead, otherwise
        // START.
        if (getEditActivity().getTimeSlider().getCurrentTrackItem(EditMode.MUSIC) != null)
            refreshMusicState(EditorSoundPresenter.DELETE_CURRENT);
        else
            refreshMusicState(EditorSoundPresenter.START);
    }

    /**
     * 控制删除当前配音图标的显隐
     */
    public void refreshDeleteBtnVisibility() {
        // The same choice for the voice side, based on the item under the playhead.
        currentTrackItemRef = getEditActivity().getTimeSlider().getCurrentTrackItem();
        Log.d(logTag, "call on getCurrentTrackItem -- 3");
        if (currentTrackItemRef != null) {
            refreshVoiceState(EditorSoundPresenter.DELETE_CURRENT);
        } else {
            refreshVoiceState(EditorSoundPresenter.START);
        }
    }

    /**
     * 取消剪辑音乐/声音
     */
    private void cancelEditing() {
        // Leaving edit mode first lets the refresh inside deleteTrackItem run as in the add state.
        setTrackEditing(false);
        deleteTrackItem(selectedTrackItem);
        getEditActivity().getTimeSlider().hideTrackSeekBar(false);
        if (previewRecord) {
            previewRecord = false;
            updateView();
            getEditActivity().onMediaToggleClick();
        }
    }

    private void unmuteMusic() {
        // Unmute uses adjustStreamVolume with ADJUST_UNMUTE from API 23 and setStreamMute on older
        // versions, matching how startRecording mutes.
        if (Build.VERSION.SDK_INT >= 23) {
            ((AudioManager) getEditActivity().getSystemService(getEditActivity().AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            ((AudioManager) getEditActivity().getSystemService(getEditActivity().AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    private void startRecording() {
        // Edit functions stay disabled until stopRecord or the failure branch below restores them.
        getEditActivity().setEditFunctionate(false);
        // Device music output is muted so playback is not picked up by the microphone.
        if (Build.VERSION.SDK_INT >= 23) {
            ((AudioManager) getEditActivity().getSystemService(getEditActivity().AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            ((AudioManager) getEditActivity().getSystemService(getEditActivity().AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        recording = true;
        startedFlag = false;
        // 当前位置已有配音时,不进行录音
        if (getEditActivity().getTimeSlider().getCurrentTrackItem() != null) {
            // No recording starts where a voice item already covers the playhead.
            Log.d(logTag, "call on getCurrentTrackItem -- 4");
            return;
        }
        // The recording may run until the next item's start; 0 means there is none.
        recordLimitTime = getNextItemStartTime();
        // Files go to a sounds folder under the app save root, created when missing.
        String saveRootPath = AppDirectory.getSaveRootPath() + File.separator + "sounds";
        File saveRootFile = new File(saveRootPath);
        if (!saveRootFile.exists() || !saveRootFile.isDirectory()) {
            saveRootFile.mkdirs();
        }
        String path = saveRootFile.getAbsolutePath() + File.separator;
        // The current epoch time in milliseconds is the file name.
        String fileName = System.currentTimeMillis() + "";
        recordStartTime = storyEditor.getEditRenderObject().getCurrentTime();
        Log.i(logTag, "startRecord startRecordTime=" + recordStartTime);
        // The recorder is created here as well when onEditMe has not created one or it was
        // released.
        if (null == mRecordSound) initRecorder();
        mRecordSound.start(path, fileName, 2);
        // When the recorder fails to start, editing, sound output and the flag are restored and no
        // track item is added.
        if (!mRecordSound.isStarted()) {
            ToastUtil.error(getEditActivity(), "获取录音权限失败,权限可能被其他软件占用");
            getEditActivity().setEditFunctionate(true);
            unmuteMusic();
            recording = false;
            return;
        }
        // The placeholder starts 1 ms long at the playhead; the timer widens it as playback
        // advances.
        currentEditTrackItem = getEditActivity().getTimeSlider().addTrackItem(storyEditor.getEditRenderObject().getCurrentTime(), storyEditor.getEditRenderObject().getCurrentTime() + 1);
        if (currentEditTrackItem == null) {
            return;
        }
        // Playback drives the recording: the timer reads the render time to size the item and to
        // stop.
        getEditActivity().play();
        startRecordTimer();//开启计时器录音
        if (currentEditTrackItem != null) {
            currentEditTrackItem.leftValue = recordStartTime;
        }
        refreshVoiceState(EditorSoundPresenter.STOP);
        // The editor's own playback is silenced while recording.
        storyEditor.getEditRenderObject().setVolume(0f, 0f);
    }

    /**
     * 释放资源
     */
    private void releaseRecorder() {
        // Nulling the field lets startRecording create a new recorder.
        if (mRecordSound != null) {
            mRecordSound.release();
            mRecordSound = null;
        }
    }

    /**
     * Polls every 50 ms on the Timer's thread after a 50 ms delay; stops go through
     * AsyncRunner.runOnUiThread.
     */
    private void startRecordTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks do nothing once the slider leaves VOICE mode.
                if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
                    return;
                }
                if (storyEditor.getEditRenderObject().isPlaying()) {
                    if (null != currentEditTrackItem) {
                        final int curTime = storyEditor.getEditRenderObject().getCurrentTime();
                        Log.e("soundPm", curTime + "====" + recordLimitTime);
                        // Reaching the next item's start ends the recording. Example: a limit of
                        // 6000 stops on the first tick at or after 6000 ms.
                        if (curTime >= recordLimitTime && recordLimitTime != 0) {//stop
                            AsyncRunner.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
                                    stopRecord();
                                    stopTimer();
                                }
                            });
                        } else {
                            // Otherwise the placeholder's width and right value follow the
                            // playhead.
                            int curPxTime = getEditActivity().getTimeSlider().getPxFromTime(curTime);
                            if (currentEditTrackItem == null) return;
                            currentEditTrackItem.width = curPxTime - currentEditTrackItem.left;
                            currentEditTrackItem.rightValue = curTime;
                            if (getEditActivity().getTimeSlider() != null) {
                                getEditActivity().getTimeSlider().invalidateTrackItems();
                            }
                        }
                    }
                } else {
                    // When playback is no longer running the recording ends; a COMPLETED render
                    // ends it at the story duration, any other status at the current time.
                    AsyncRunner.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (storyEditor.getEditRenderObject().getStatus().equals(EditRenderObject.Status.COMPLETED)) {
                                recordStopTime = storyEditor.getStoryData().getDuration();
                            } else {
                                recordStopTime = storyEditor.getEditRenderObject().getCurrentTime();
                            }
                            stopRecord();
                            stopTimer();
                        }
                    });
                }
            }
        };
        // Fixed-rate scheduling keeps ticks near 50 ms apart.
        timer.scheduleAtFixedRate(timerTask, 50, 50);
    }

    /**
     * 可录音的结束时间: 下一个轨道条目的开始时间,没有则为当前片段时长
     *
     * @return 可录音的结束时间
     */
    private int getAvailableRecordTime() {
        // Returns 0 without a current media clip.
        MediaClip mediaClip = storyEditor.getEditRenderObject().getCurrentMediaClip();
        if (null == mediaClip) return 0;
        int duration = mediaClip.getClipVO().getDuration();
        TrackItem nextTrackItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
        // Example: a next item at 5000 ms gives 5000; with none and a clip of 12000 ms it gives
        // 12000.
        int end = nextTrackItem != null ? nextTrackItem.leftValue : duration;
        return end;
    }

    /**
     * 下一个轨道条目的开始时间
     *
     * @return 下一个轨道条目的开始时间,没有则为0
     */
    private int getNextItemStartTime() {
        // The 0 is read as no limit by stopRecord and the record timer.
        TrackItem nextTrackItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
        return nextTrackItem != null ? nextTrackItem.leftValue : 0;
    }

    /**
     * 添加音乐
     *
     * @param musicVO
     */
    public void addMusic(MusicClipVO musicVO) {

        // The picked clip is placed at the slider's current time; a null clip is ignored.
        if (musicVO == null) return;
        MusicVO music = new MusicVO();
        music.setPath(musicVO.getPath());
        music.setBeginTime(getEditActivity().getTimeSlider().getCurrentTime());
        music.setCutBeginTime(getEditActivity().getTimeSlider().getCurrentTime());
        TrackItem nextItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime(EditMode.MUSIC);
        TrackItem item = null;

        // When the next music item starts before this one would end, playback is cut at that item
        // and the track item covers only the gap. Example: current 2000, duration 10000, next item
        // at 7000: endTime 12000, cutEndTime 7000, track length 5000.
        if (nextItem != null && nextItem.leftValue < getEditActivity().getTimeSlider().getCurrentTime() + musicVO.getDuration()) {
            music.setEndTime(getEditActivity().getTimeSlider().getCurrentTime() + musicVO.getDuration());
            music.setDuration(musicVO.getDuration());
            music.setCutEndTime(nextItem.leftValue);
            item = getEditActivity().getTimeSlider().addTrackItemCurrent(1000, nextItem.leftValue - getEditActivity().getTimeSlider().getCurrentTime(), EditMode.MUSIC);
        } else {
            music.setEndTime(getEditActivity().getTimeSlider().getCurrentTime() + musicVO.getDuration());
            music.setCutEndTime(getEditActivity().getTimeSlider().getCurrentTime() + musicVO.getDuration());
            music.setDuration(musicVO.getDuration());
            item = getEditActivity().getTimeSlider().addTrackItemCurrent(1000, musicVO.getDuration(), EditMode.MUSIC);
        }
        // A null from addTrackItemCurrent means no item could be placed; nothing is added to the
        // story.
        if (null == item) {
            ToastUtil.error(getEditActivity(), "时间太短,不能添加音乐");
            return;
        }
        // The track item holds the MusicVO so later edits and deletes can find it.
        item.mValue = music;
        storyEditor.addMusic(music);
        // A looping item before this one is cut at this item's start.
        updatePreItemIfItLoop(item);//当添加新item时,需要对前面那个循环item的时间更新
        refreshMusicButtons();
    }

    /**
     * 初始化录音机
     */
    private void initRecorder() {
        // Errors show the recorder's message; code 102 also removes the selected item through
        // cancelEditing.
        mRecordSound = new AudioRecorderImpl();
        mRecordSound.setmOnErrorListener(new AudioRecorder.RecorderErrorListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.error(getEditActivity(), errorMessage);
                if (errorCode == 102) {
                    cancelEditing();
                }
            }
        });

        mRecordSound.setOnStopListener(new AudioRecorder.RecorderStopListener() {
            @Override
            public void beforeStop() {
            }

            @Override
            public void onStopCompleted(int state, String path) {
                // addSoundIng is set before saving so onConfirmSaveMe keeps the placeholder while
                // the save runs.
                addSoundIng = true;
                saveVoiceInfo(path);
            }
        });
    }

    /**
     * 初始化声音功能
     */
    public void initVoiceState() {
        // Mute state comes from the story's work; without a work isVoiceOn and the volume stay
        // unchanged.
        videoWork = storyEditor.getStoryData().getWork();
        if (videoWork != null) {
            // originalVoiceStatus holds the work's mute flag as it was when the mode opened.
            originalVoiceStatus = videoWork.isMute();
            if (videoWork.isMute()) {
                isVoiceOn = false;
                storyEditor.getEditRenderObject().setVolume(0f, 0f);
            } else {
                isVoiceOn = true;
                storyEditor.getEditRenderObject().setVolume(1f, 1f);
            }
        }
    }

    /**
     * Opens the mode: creates the recorder, loads the mute state, starts fresh session lists and
     * rebuilds the slider's track items from the story.
     */
    @Override
    public void onEditMe() {
        if (!(getEditMode2().equals(getEditActivity().getTimeSlider().getEditMode()))) {//不是在配音模式
            return;
        }
        // Creating the recorder here registers the stop listener that saves recordings.
        initRecorder();
        initVoiceState();
        trackItems = new ArrayList<TrackItem>();
        addedVoices = new ArrayList<VoiceVO>();
        removedVoices = new ArrayList<VoiceVO>();
        pendingVoices = new ArrayList<>();

        // Voices are added first, then music, and only sound objects with a positive length get a
        // track item.
        voiceList = storyEditor.getStoryData().getVoiceList();
        getEditActivity().getTimeSlider().clearTrackItems();
        setTrackEditing(false);
        //先加声音
        HeadTimeVO timeVO = new HeadTimeVO();
        for (int i = 0; i < voiceList.size(); i++) {
            VoiceVO vo = voiceList.get(i);
            if (vo.getLength() > 0) {
                TrackItem item = getEditActivity().getTimeSlider().addTrackItem(vo.getCutBeginTime(), vo.getCutEndTime());
                item.mValue = vo;
            }

        }
        musicList = storyEditor.getStoryData().getMusicList();
        for (int i = 0; i < musicList.size(); i++) {
            MusicVO vo = musicList.get(i);
            if (vo.getLength() > 0) {
                TrackItem item = getEditActivity().getTimeSlider().addTrackItem(vo.getCutBeginTime(), vo.getCutEndTime(), EditMode.MUSIC);
                item.mValue = vo;
            }
        }
        // Without media clips both add buttons are disabled.
        if (storyEditor.getStoryData().getMediaClipCount() == 0) {
            setFunctionate(false);
        } else {
            setFunctionate(true);
        }

        // Button states are set last, once the track items exist.
        refreshDeleteBtnVisibility();
        refreshMusicButtons();
    }
}
