/*
 * Presents and edits the music track of a story editor on a time slider. Entering music mode
 * rebuilds slider items from the story's music list, and picking a clip adds a MusicVO at the
 * cursor, clipped so it does not run into the next item. Timeline events move a small state
 * machine (musicState) that enables the dub button and shows the weight and loop panel. Each
 * change to a clip's cut range, weight or loop is pushed to the render object at the index the
 * clip has in the story data. Every entry point first checks that the slider is in music mode.
 */
package com.privetix.jallevo.editor.music;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.activity.GetMusicActivity;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;

import java.util.List;

public class EditorMusicPm extends EditorPresenter {
	private final String logTag = "EditorMusicPM";
	/**
	 * Item under the time cursor, set by refreshMusicStateAtCursor and by the mark button in
	 * DELETE_CURRENT state.
	 */
	private TrackItem markedItem;
	/**
	 * Item chosen by a Timeline_Item_Active event; preview, weight, loop and stopPreview all act
	 * on this item.
	 */
	private TrackItem activeItem;
	/**
	 * State codes for refreshMusicState; musicState keeps the last one applied, and the mark,
	 * preview and seek bar handlers branch on it.
	 */
	public static final int EMPTY = 1;
	public static final int ADDED = 2;
	public static final int UNABLE = 3;
	public static final int DELETE_CURRENT = 4;
	public static final int DELETE_ACTIVE = 5;
	private int musicState = EMPTY;
	private List<MusicVO> musicList;
	/**
	 * Set while an item is active so that time changes do not replace the DELETE_ACTIVE state with
	 * the state under the cursor.
	 */
	private boolean timeChangeLocked;
	private TextView dubButton;
	private TextView markButton;
	private TextView previewButton;
	private SeekBar weightSeekBar;
	private LinearLayout controlPanel;
	private CheckBox loopCheckBox;
	/**
	 * True while the active item is being previewed; the time-change handler clears it once
	 * playback passes the item's right edge or the story's end.
	 */
	private boolean previewRecording = false;// music preview

	public EditorMusicPm(Activity activity, View view) {
		super(activity, view);
		dubButton = (TextView) view.findViewById(R.id.btn_dub_music);
		bindListeners();
	}

	/**
	 * DELETE_CURRENT when the cursor sits on an item, otherwise EMPTY, which refreshMusicState may
	 * turn into UNABLE.
	 */
	private void refreshMusicStateAtCursor() {
		markedItem = getEditActivity().getTimeSlider().getCurrentTrackItem();
		if (markedItem != null) {
			refreshMusicState(DELETE_CURRENT);
		} else {
			refreshMusicState(EMPTY);
		}
	}

	/**
	 * Cut begin equals begin time, so the clip starts untrimmed. Example: cursor 2000, clip
	 * duration 5000, next item at 4000; since 4000 < 7000 the music spans 2000 to 4000 with
	 * duration 2000. With no next item it spans 2000 to 7000.
	 */
	public void addMusic(MusicClipVO vo) {
		if (vo == null) {
			return;
		}
		MusicVO music = new MusicVO();
		music.setPath(vo.getPath());
		music.setBeginTime(getEditActivity().getTimeSlider().getCurrentTime());
		music.setCutBeginTime(getEditActivity().getTimeSlider().getCurrentTime());
		TrackItem nextTrackItem = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
		TrackItem item = null;

		// 当前时间指针后的下一个item存在，且其起始时间小于当前时间指针+音乐时长，
		// 则音乐只填充到该item之前；
		// 否则，按音乐的完整时长添加。
		if (nextTrackItem != null && nextTrackItem.leftValue < getEditActivity().getTimeSlider().getCurrentTime() + vo.getDuration()) {
			music.setDuration(nextTrackItem.leftValue - getEditActivity().getTimeSlider().getCurrentTime());
			music.setEndTime(nextTrackItem.leftValue);
			music.setCutEndTime(nextTrackItem.leftValue);
			item = getEditActivity().getTimeSlider().addTrackItemCurrent(1000, nextTrackItem.leftValue - getEditActivity().getTimeSlider().getCurrentTime(), getTrackType());
		} else {
			music.setEndTime(getEditActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
			music.setCutEndTime(getEditActivity().getTimeSlider().getCurrentTime() + vo.getDuration());
			music.setDuration(vo.getDuration());
			item = getEditActivity().getTimeSlider().addTrackItemCurrent(1000, vo.getDuration(), getTrackType());
		}

		// When the slider returns no item, a toast is shown and the story is left unchanged.
		if (item == null) {
			ToastUtil.error(getEditActivity(), "时间太短,不能添加音乐");
			return;
		}

		// The item keeps its MusicVO so later track-change events can find the clip; a looping
		// item before this one is then cut off at this item's left edge.
		item.mValue = music;
		storyEditor.addMusic(music);
		updatePreItemIfItLoop(item);
		refreshMusicStateAtCursor();
	}

	public boolean getIsPreviewRecord() {
		return previewRecording;
	}

	@Override
	public void onConfirmSaveMe() {
		if (!getTrackType().equals(getEditActivity().getTimeSlider().getEditMode())) return;

		setTimeChangeLocked(false);
		getEditActivity().getTimeSlider().hideTrackSeekBar(false);
	}

	@Override
	public void onEditMe() {
		if (!getTrackType().equals(getEditActivity().getTimeSlider().getEditMode())) return;

		// Track items are only created for clips with positive length; musicList is kept because
		// removeMusicItem uses its indexes for the render object.
		musicList = storyEditor.getStoryData().getMusicList();
		setTimeChangeLocked(false);
		getEditActivity().getTimeSlider().clearTrackItems();
		for (int i = 0; i < musicList.size(); i++) {
			MusicVO vo = musicList.get(i);
			if (vo.getLength() > 0) {
				TrackItem item = getEditActivity().getTimeSlider().addTrackItem(vo.getCutBeginTime(), vo.getCutEndTime(), EditMode.MUSIC);
				item.mValue = vo;
			}
		}
		// With no media clips in the story, the dub button is disabled.
		if (storyEditor.getStoryData().getMediaClipCount() == 0) {
			setFunctionate(false);
		} else {
			setFunctionate(true);
		}
		refreshMusicStateAtCursor();
	}

	public void onEventMainThread(TimelineEvent ev) {
		if (!getTrackType().equals(getEditActivity().getTimeSlider().getEditMode())) return;

		if (ev.getType().equals("Timeline_Time_Change")) {
			// Ends preview when render time reaches the active item's right edge or the render
			// duration, toggling playback and relabelling the button.
			if (getIsPreviewRecord() && activeItem != null
					&& (storyEditor.getEditRenderObject().getCurrentTime() >= activeItem.rightValue
							|| storyEditor.getEditRenderObject().getCurrentTime() >= storyEditor.getEditRenderObject().getDuration())) {
				previewRecording = false;
				getEditActivity().onMediaToggleClick();
				updateView();
			}
			if (!timeChangeLocked) {
				refreshMusicStateAtCursor();
			}
		} else if (ev.getType().equals("Timeline_TrackItem_Change")) {
			TrackItem item = ev.item;
			MusicVO vo = (MusicVO) item.mValue;
			// The cut start cannot precede the clip's begin time. Example: begin 2000 and the item
			// dragged left to 1500 gives a cut begin of 2000, while the cut end follows the item's
			// right edge.
			int beginTime = Math.max(vo.getBeginTime(), item.leftValue);
			int endTime = item.rightValue;
			vo.setCutBeginTime(beginTime);
			vo.setCutEndTime(endTime);

			storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(vo), vo);
			updatePreItemIfItLoop(item);
		} else if (ev.getType().equals("Timeline_Item_Unactive")) {
			setTimeChangeLocked(false);
			refreshMusicStateAtCursor();
		} else if (ev.getType().equals("Timeline_Item_Active")) {
			// Locking here keeps the DELETE_ACTIVE panel visible while the cursor moves.
			setTimeChangeLocked(true);
			activeItem = ev.item;
			refreshMusicState(DELETE_ACTIVE);
		}
	}

	public void refreshMusicState(int state) {
		switch (state) {
			case EMPTY:
				// Example: slider duration 10000 and cursor at 9500 leave 500, under 1000, so the
				// state becomes UNABLE instead of EMPTY.
				if (getEditActivity().getTimeSlider().getDuration() - getEditActivity().getTimeSlider().getCurrentTime() < 1000) {
					refreshMusicState(UNABLE);
					return;
				}
				musicState = EMPTY;
				dubButton.setEnabled(true);
				controlPanel.setVisibility(View.GONE);
				break;
			case ADDED:
				dubButton.setEnabled(false);
				musicState = ADDED;
				controlPanel.setVisibility(View.GONE);
				break;
			case UNABLE:
				dubButton.setEnabled(false);
				musicState = UNABLE;
				controlPanel.setVisibility(View.GONE);
				break;
			case DELETE_CURRENT:
				dubButton.setEnabled(false);
				musicState = DELETE_CURRENT;
				controlPanel.setVisibility(View.GONE);
				break;
			// Only this state shows the control panel, and it loads the active clip's weight and
			// loop into it.
			case DELETE_ACTIVE:
				dubButton.setEnabled(false);
				musicState = DELETE_ACTIVE;
				controlPanel.setVisibility(View.VISIBLE);
				updateMusicWeight();
				break;
		}
	}

	public void setFunctionate(boolean b) {
		if (b) {
			dubButton.setEnabled(true);
		} else {
			dubButton.setEnabled(false);
		}
	}

	public void setIsPreviewRecord(boolean b) {
		previewRecording = b;
		updateView();
	}

	/**
	 * Reads weight and loop from the item under the cursor in DELETE_CURRENT, or from the active
	 * item in DELETE_ACTIVE. It returns quietly when either the item or its MusicVO is null.
	 */
	public void updateMusicWeight() {
		MusicVO vo = null;
		if (musicState == DELETE_CURRENT) {
			TrackItem item = getEditActivity().getTimeSlider().getCurrentTrackItem();
			Log.d(logTag, "call on getCurrentTrackItem -- 6");
			if (item == null) return;

			vo = (MusicVO) item.mValue;
			if (vo == null) return;

			int weight = vo.getWeight();
			weightSeekBar.setProgress(weight);
			loopCheckBox.setChecked(vo.getLoop());
		} else if (musicState == DELETE_ACTIVE) {
			if (activeItem == null) return;
			vo = (MusicVO) activeItem.mValue;
			if (vo == null) return;

			int weight = vo.getWeight();
			weightSeekBar.setProgress(weight);
			loopCheckBox.setChecked(vo.getLoop());
		}
	}

	/**
	 * If the item before the cursor loops, its loop end moves to the given item's left edge so the
	 * loop fills the gap up to it. It does nothing when that previous item is the given item
	 * itself.
	 */
	public void updatePreItemIfItLoop(TrackItem item) {
		TrackItem lastItem = getEditActivity().getTimeSlider().getPreTrackItemAtCurrentTime();
		if (lastItem != null && lastItem == item) return;

		if (lastItem != null) {
			MusicVO vo = (MusicVO) lastItem.mValue;
			if (vo == null) return;

			if (vo.getLoop()) {
				vo.setLoopEndTime(item.leftValue);
				storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(vo), vo);
			}
		}
	}

	/**
	 * Button text switches between the stop label while previewing and the listen label otherwise.
	 */
	public void updateView() {
		if (previewRecording) {
			previewButton.setText("停止");
		} else {
			previewButton.setText("试听");
		}
	}

	/**
	 * Unlocks time changes and removes the active item from the list, renderer and slider;
	 * playback is toggled off only if a preview was running.
	 */
	private void stopPreview() {
		setTimeChangeLocked(false);
		removeMusicItem(activeItem);
		getEditActivity().getTimeSlider().hideTrackSeekBar(false);
		if (previewRecording) {
			previewRecording = false;
			updateView();
			getEditActivity().onMediaToggleClick();
		}
	}

	private void bindListeners() {
		dubButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback is paused before any popup or the picker is shown.
				if (storyEditor.isPlaying()) {
					getEditActivity().pause();
				}
				// At VIP level 10 or below, adding music when the slider already holds any item
				// shows a login popup or a VIP popup for level 11. It returns without opening the
				// picker.
				if (getEditActivity().account.getVipLevel() <= 10 && getEditActivity().getTimeSlider().getAllTrackItems().size() > 0) {
					if (!getEditActivity().account.isLogined()) {
						PopupHelper.showToLoginPopup("添加多首音乐", 11, getEditActivity());
					} else if (getEditActivity().account.getVipLevel() < 11) PopupHelper.showGetVipPopup("添加多首音乐", 11, getEditActivity());
					return;
				}
				// Opens the music picker with request code 777.
				ActivityLauncher.startActivity(getEditActivity(), GetMusicActivity.class, new Bundle(), 777);
			}
		});
		markButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (musicState == DELETE_CURRENT) {
					markedItem = getEditActivity().getTimeSlider().getCurrentTrackItem();
				} else if (musicState == DELETE_ACTIVE) {
					stopPreview();
				}
			}
		});
		previewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second press while previewing stops playback. Starting a preview seeks to the
				// active item's left edge and stops the editor before toggling playback on, so it
				// plays from that edge.
				if (previewRecording) {
					previewRecording = false;
					getEditActivity().onMediaToggleClick();
					updateView();
				} else {
					if (musicState == DELETE_ACTIVE) {
						storyEditor.seek(activeItem.leftValue);
						previewRecording = true;
						updateView();
						storyEditor.stop();
						getEditActivity().onMediaToggleClick();
					} else if (musicState == DELETE_CURRENT) {
						TrackItem item = getEditActivity().getTimeSlider().getCurrentTrackItem();
					}
				}
			}
		});
		weightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Weight is written only in DELETE_ACTIVE, and goes through updateMusicWeight
				// instead of a full updateMusic.
				if (musicState != DELETE_CURRENT && musicState == DELETE_ACTIVE) {
					MusicVO vo = (MusicVO) activeItem.mValue;
					if (vo == null) return;

					vo.setWeight(seekBar.getProgress());

					storyEditor.getEditRenderObject().updateMusicWeight(storyEditor.getStoryData().getMusicVoIndex(vo), vo);
				}
			}
		});
		loopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// When checked, the loop runs to the left edge of the next item after the cursor,
				// or to the slider's duration if there is none. Example: next item at 8000 gives a
				// loop end of 8000. Unchecking leaves the loop end as it was.
				MusicVO vo = (MusicVO) activeItem.mValue;
				vo.setLoop(isChecked);
				TrackItem item = getEditActivity().getTimeSlider().getNextTrackItemAtCurrentTime();
				if (isChecked) {
					if (item != null) {
						vo.setLoopEndTime(item.leftValue);
					} else {
						vo.setLoopEndTime(getEditActivity().getTimeSlider().getDuration());
					}
				}
				storyEditor.getEditRenderObject().updateMusic(storyEditor.getStoryData().getMusicVoIndex(vo), vo);
			}
		});
	}

	/**
	 * Compared with the slider's edit mode at the top of each handler to decide whether this
	 * presenter responds.
	 */
	@Override
	protected EditMode getTrackType() {
		return EditMode.MUSIC;
	}

	/**
	 * The index is read before removal so the renderer drops the matching slot. The state is then
	 * reset to EMPTY and recomputed for whatever now lies under the cursor.
	 */
	private void removeMusicItem(TrackItem item) {
		if (item != null) {
			MusicVO vo = (MusicVO) item.mValue;
			if (vo != null) {
				int index = musicList.indexOf(vo);
				musicList.remove(vo);
				storyEditor.getEditRenderObject().removeMusic(index);
			}
			getEditActivity().getTimeSlider().removeTrackItem(item);
			refreshMusicState(EMPTY);
			refreshMusicStateAtCursor();
		}
	}

	private void setTimeChangeLocked(boolean b) {
		timeChangeLocked = b;
	}

}
