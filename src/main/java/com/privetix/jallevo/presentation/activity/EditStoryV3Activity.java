/*
 * Holds one Story drawn on the stage and keeps an EditorTimeSlider3 in step with it both ways.
 * Dragging the slider seeks the story, and the render object's head-time events move the slider;
 * both paths update the time label and post a TimelineEvent. Six EditorPresenter panels share the
 * bottom bar: a tab switch pauses playback, asks every panel to save, shows one content view and
 * sets the timeline's mode. Cutting and deleting save the story first, change its clip list and
 * rebuild the timeline from it. Results come back by request code: 777 for music, 778 for a
 * picture-in-picture image, 779 for a clip from the hub.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.base.event.IEventListener;
import com.privetix.framework.event.dispatch.Event;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.databinding.ActivityEditStoryV3Binding;
import com.privetix.jallevo.databinding.EditorV3BottomLayoutBinding;
import com.privetix.jallevo.editor.music.ClipMediaEditPresenter;
import com.privetix.jallevo.editor.music.EditorPresenter;
import com.privetix.jallevo.editor.music.EditorSoundPresenter;
import com.privetix.jallevo.editor.music.FilterPanel;
import com.privetix.jallevo.editor.music.PicInPicAddonEditor;
import com.privetix.jallevo.editor.music.SubtitleEditPanel;
import com.privetix.jallevo.editor.music.TransitionPanel;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSlider3;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The story editor (activity_edit_story_v3): opens the clips it is handed (the extra
 * "mediaItems") as a new story, or a saved work (the extra "work"), shows it on its stage, plays
 * and pauses it, and saves it as a work; the add button adds a clip picked in the hub's pick
 * mode (MainMyVideoActivity, TO_SELECT_MEDIA); the full-screen
 * button previews the saved work (PreviewStoryActivity) and the title bar's right text exports it
 * (ExportStoryActivity). The bottom bar's tabs switch the timeline's edit mode and show the
 * panel of that mode (clips, filters, picture in picture, sound, subtitles, transitions).
 */
public class EditStoryV3Activity extends InjectingActivity {
    public Account account;
    HttpRequestClient httpClient;

    ActivityEditStoryV3Binding binding;
    /**
     * Created in openStory, which onCreate runs before initPanels, because the timeline and its
     * listeners read it.
     */
    Story story;
    /**
     * Off while a panel or the timeline is redrawing: the editing actions wait until it is on.
     */
    private boolean editFunctionate = true;
    /** The stage area, where the panels lay their editing overlays. */
    public FrameLayout mDesktop;
    public StyleChooseView mStyleChooseView;
    private EditorTimeSlider3 timeSlider;
    /**
     * Every panel in this list is asked to save and to edit again on each tab switch, and is
     * released in onDestroy.
     */
    private final List<EditorPresenter> panels = new ArrayList<>();
    /**
     * Held apart from panels as well, so the results of requests 777 and 778 can reach addMusic
     * and addPic directly.
     */
    private EditorSoundPresenter soundPresenter;
    private PicInPicAddonEditor picInPicEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stage's GL view comes from LibraryPathProvider, which must be set up before the
        // story is built.
        LibraryPathProvider.getInstance().init(getApplicationContext(), getPackageContext(), AppConfig.isVersionFirstRun);
        super.onCreate(savedInstanceState);
        binding = ActivityEditStoryV3Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // This order is required: initPanels calls refreshTimeline and adds a listener to story's
        // render object, so story must already exist.
        openStory();
        initPanels();
    }

    /**
     * The timeline goes in the edit-progress area; each panel works over its content area of the
     * bottom bar, and each tab shows its content and sets the timeline's mode.
     */
    private void initPanels() {
        mDesktop = binding.destop;
        mStyleChooseView = binding.scvStyleView;
        timeSlider = new EditorTimeSlider3(this);
        timeSlider.setHostActivity(this);
        // Full width of the progress area, with the height taken from
        // editor_timeline_height_timeline.
        binding.rlEditProgress.addView(timeSlider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.editor_timeline_height_timeline)));
        binding.rlEditProgress.setVisibility(View.VISIBLE);
        refreshTimeline();
        timeSlider.addEventListener(EditorTimeSlider3.TimeEvent.TIME_CHANGE, new IEventListener() {
            @Override
            public void onEvent(Event event) {
                int time = timeSlider.getCurrentTime();
                // A slider drag drives the story: the story seeks to the slider's time, and the
                // label shows that time.
                story.seek(time);
                onTimeChange(time);
            }
        });
        story.getEditRenderObject().addEventListener(MediaRenderObject.Event.HEAD_TIME_CHANGE, new IEventListener() {
            @Override
            public void onEvent(Event event) {
                int time = story.getEditRenderObject().getCurrentTime();
                // The story drives the slider: a change of the render object's head time moves the
                // slider with setWorkCurrentTime.
                timeSlider.setWorkCurrentTime(time);
                onTimeChange(time);
            }
        });
        final EditorV3BottomLayoutBinding bottom = binding.layoutEditorBottom;
        // The order in which panels are added is the order in which switchMode calls
        // onConfirmSaveMe and onEditMe on them.
        panels.add(new ClipMediaEditPresenter(this, bottom.relativelayoutClipmediaContent, bottom.llClip, bottom.relativelayoutPreviewBtns));
        panels.add(new FilterPanel(this, bottom.relativelayoutFilterContent));
        picInPicEditor = new PicInPicAddonEditor(this, bottom.rlPipContent);
        panels.add(picInPicEditor);
        soundPresenter = new EditorSoundPresenter(this, bottom.relativelayoutDubContent);
        panels.add(soundPresenter);
        panels.add(new SubtitleEditPanel(this, bottom.relativelayoutSubtitleContent, mStyleChooseView));
        panels.add(new TransitionPanel(this, bottom.rlTransitionContent));
        bindTab(bottom.layoutBottomClipmedia, bottom.relativelayoutClipmediaContent, EditMode.CLIPMEDIA);
        bindTab(bottom.layoutBottomFilter, bottom.relativelayoutFilterContent, EditMode.FILTER);
        bindTab(bottom.layoutBottomPip, bottom.rlPipContent, EditMode.PICINPIC);
        bindTab(bottom.layoutBottomSound, bottom.relativelayoutDubContent, EditMode.VOICE);
        bindTab(bottom.layoutBottomSubtitle, bottom.relativelayoutSubtitleContent, EditMode.SUBTITLE);
        // The transition tab shows its own panel but puts the timeline in EditMode.IDLE.
        bindTab(bottom.layoutBottomTransition, bottom.rlTransitionContent, EditMode.IDLE);
        binding.layoutEditorBottom.getRoot().setVisibility(View.VISIBLE);
    }

    private void bindTab(View tab, final View content, final EditMode mode) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode(content, mode);
            }
        });
    }

    /** The panel of the mode left saves its edit; the timeline takes the new mode. */
    void switchMode(View content, EditMode mode) {
        // Playback is paused on every tab tap, including a tap on the tab already shown.
        pause();
        // Every panel is asked to save, not only the one being left, because the previous mode is
        // not tracked.
        for (EditorPresenter panel : panels) {
            panel.onConfirmSaveMe();
        }
        ViewGroup contents = binding.layoutEditorBottom.relativelayoutBottomContent;
        // Only the child that is the chosen content stays visible; every sibling, including any
        // child not bound to a tab, becomes GONE.
        for (int i = 0; i < contents.getChildCount(); i++) {
            contents.getChildAt(i).setVisibility(contents.getChildAt(i) == content ? View.VISIBLE : View.GONE);
        }
        timeSlider.setEditMode(mode);
        // Called after setEditMode, so the timeline already holds the new mode when each panel
        // runs.
        for (EditorPresenter panel : panels) {
            panel.onEditMe();
        }
    }

    private void onTimeChange(int time) {
        binding.currentTimeLabel.setText(formatTime(time));
        // Posted with null payloads, so listeners learn only that the time changed, not what it
        // is.
        EventBus2.post(new TimelineEvent(TimelineEvent.TIMELINE_TIME_CHANGE, null, null));
    }

    /** The timeline shows the story's clips, each as long as its trunk. */
    private void refreshTimeline() {
        ArrayList<MediaItem> items = new ArrayList<>();
        // One MediaItem per clip, in story order, with trunk 0 as its span and the clip's
        // after-transition.
        for (int i = 0; i < story.getStoryData().getMediaClipCount(); i++) {
            MediaClip clip = story.getStoryData().getMediaClip(i);
            MediaItem item = new MediaItem();
            item.setClipVO(clip.getClipVO());
            item.mValue = clip.getTrunk(0);
            item.transferVO = clip.getAfterTransferVO();
            items.add(item);
        }
        // Cleared before adding, so the slider ends up holding exactly the story's current clips.
        timeSlider.getAllMediaItems().clear();
        timeSlider.addMediaItems(items);
        timeSlider.refreshData();
        refreshTips();
    }

    public Story getStory() {
        return story;
    }

    public EditorTimeSlider3 getTimeSlider() {
        return timeSlider;
    }

    /** Cuts the clip under the playhead in two there. */
    public void cutMediaOnCurrentTime() {
        // When the render object reports no cut point, nothing is saved or changed.
        if (!story.getEditRenderObject().isCutAble()) {
            return;
        }
        // The return value of saveStory is ignored, so the cut goes ahead even when saving fails.
        saveStory();
        int index = story.getEditRenderObject().getCurrentIndex();
        MediaClip clip = story.getStoryData().getMediaClip(index);
        TrunkVO trunk = clip.getTrunk(0);
        // cut is the playhead's offset inside the current clip on the timeline, and sourceCut maps
        // it back to source time through the speed. Example: playhead at 7000, earlier clips 5000,
        // trunk begin 1000, speed 2 gives cut 2000 and sourceCut 5000, so the trunks become 1000
        // to 5000 and 5000 to the end.
        int cut = story.getEditRenderObject().getCurrentTime() - story.getEditRenderObject().getPreMediaClipDuration(index);
        int sourceCut = trunk.getBeginTime() + (int) (cut * trunk.getSpeed());
        TrunkVO second = new TrunkVO(sourceCut, trunk.getEndTime());
        second.setSpeed(trunk.getSpeed());
        // The old clip is removed, then two clips sharing its clip VO and speed are inserted at
        // index and index + 1, in that order, so the first half keeps the original position.
        story.removeMediaClip(index);
        TrunkVO first = new TrunkVO(trunk.getBeginTime(), sourceCut);
        first.setSpeed(trunk.getSpeed());
        story.addMediaClip(index, clip.getClipVO(), first);
        story.addMediaClip(index + 1, clip.getClipVO(), second);
        refreshTimeline();
    }

    /** Deletes the selected clip, or the one under the playhead. */
    public void removeMediaOnCurrentTime() {
        // A selected track is chosen over the playhead's clip; if both give a negative index,
        // nothing is deleted.
        int index = timeSlider.getSelectTrackIndex();
        if (index < 0) {
            index = story.getEditRenderObject().getCurrentIndex();
        }
        if (index < 0) {
            return;
        }
        // Saved before removal, as with cutting; removeSelectTrack then clears the slider's
        // selection before the rebuild.
        saveStory();
        story.removeMediaClip(index);
        timeSlider.removeSelectTrack();
        refreshTimeline();
    }

    /** Picks a picture to lay over the story (picture in picture). */
    public void selectPic() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        // Request 778 brings the chosen image back to picInPicEditor in onActivityResult2.
        startActivityForResult(intent, 778);
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if (requestCode == 778 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // A content address has no file path: its picture is copied. A file address is used as is.
            Uri picked = data.getData();
            String picPath = "content".equals(picked.getScheme()) ? copyToFiles(picked) : picked.getPath();
            // A failed copy gives null, and then no picture is added.
            if (picPath != null) {
                picInPicEditor.addPic(picPath);
            }
        } else if (requestCode == 777 && resultCode == Activity.RESULT_OK && data != null) {
            MusicClipVO music = new MusicClipVO();
            music.setPath(data.getStringExtra("path"));
            music.setName(data.getStringExtra("name"));
            // The extra is read as a long, with 0 when absent, and cast to int for the clip's
            // duration.
            music.setDuration((int) data.getLongExtra("duration", 0));
            soundPresenter.addMusic(music);
        } else if (requestCode == 779 && resultCode == Activity.RESULT_OK && data != null) {
            // The returned clip is added whole at the end of the story; the rebuild also refreshes
            // the tips.
            addClip(((MediaItem) data.getParcelableExtra("mediaItem")).getClipVO());
            refreshTimeline();
        }
    }

    /**
     * Copies the picked content into a file in the app's files directory (the story keeps its
     * path, so not the cache) and returns its path.
     */
    private String copyToFiles(Uri uri) {
        // Named after the current milliseconds, so picks made at different moments land in
        // different files.
        File file = new File(getFilesDir(), "pip_" + System.currentTimeMillis());
        // try-with-resources closes both streams on every exit, including the early null return
        // and the IOException path.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and it returns 0 only for an empty buffer,
            // so with 8192 bytes this loop runs to the end.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        TitleBar titleBar = binding.topTitleBar;
        titleBar.setTitle(getString(R.string.edit_story_screen_title));
        titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                // Back leaves without saving; only cutting, deleting, preview and export save.
                finish();
            }
        });
        titleBar.setRightText(getString(R.string.edit_story_export));
        titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
            @Override
            public void onRightTextClick(View view) {
                exportStory();
            }
        });
        binding.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMediaToggleClick();
            }
        });
        binding.fullscreenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewStory();
            }
        });
        binding.btnAddMediaItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 779 brings back one MediaItem under the extra "mediaItem".
                startActivityForResult(new Intent(EditStoryV3Activity.this, MainMyVideoActivity.class)
                        .putExtra(MainMyVideoActivity.MASK, MainMyVideoActivity.TO_SELECT_MEDIA), 779);
            }
        });
    }

    /**
     * A saved work is loaded from the works database; handed clips start a new story, each clip
     * whole.
     */
    private void openStory() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The stage is as wide as the screen and 16:9 in height with integer division: a 1080 px
        // width gives 1080 * 9 / 16 = 607 px.
        story = new Story(this, binding.flStage, dm.widthPixels, dm.widthPixels * 9 / 16);
        Bundle extras = getIntent().getExtras();
        // A "work" extra is used in preference to "mediaItems"; with neither extra, the story
        // starts empty.
        VideoWork work = extras == null ? null : (VideoWork) extras.getParcelable("work");
        if (work != null) {
            try {
                // Both a false result and an SQLException show load_story_fail and finish the
                // screen.
                if (!story.loadStory(work.getWorkId())) {
                    ToastUtil.error(this, R.string.load_story_fail);
                    finish();
                    return;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                ToastUtil.error(this, R.string.load_story_fail);
                finish();
                return;
            }
        } else if (extras != null) {
            ArrayList<MediaItem> mediaItems = extras.getParcelableArrayList("mediaItems");
            if (mediaItems != null) {
                for (MediaItem item : mediaItems) {
                    addClip(item.getClipVO());
                }
            }
        }
        refreshTips();
    }

    private void addClip(AbsClipVO clipVO) {
        if (clipVO == null) {
            return;
        }
        // Each clip spans from 0 to its full duration and is added after the existing clips.
        story.addMediaClip(clipVO, new TrunkVO(0, clipVO.getDuration()));
    }

    private void refreshTips() {
        int count = story.getStoryData().getMediaClipCount();
        // Shows the clip count, or no_mater when there are no clips; the time label shows the
        // story's total length until the next time change.
        binding.tvTips.setText(count == 0 ? getString(R.string.no_mater) : getString(R.string.edit_story_clips, count));
        binding.currentTimeLabel.setText(formatTime(story.getStoryData().getDuration()));
    }

    private static String formatTime(int ms) {
        // Whole seconds, and minutes are not capped at 59: 125400 ms gives 02:05, and 3725000 ms
        // gives 62:05.
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    /**
     * Panels turn this off while they redraw; while it is off, play toggling, preview and export
     * do nothing.
     */
    public void setEditFunctionate(boolean editFunctionate) {
        this.editFunctionate = editFunctionate;
    }

    public boolean isPlaying() {
        return story.isPlaying();
    }

    public void play() {
        story.mediaPlay();
        binding.playIcon.setImageResource(R.drawable.editor_pause);
    }

    public void pause() {
        story.mediaPause();
        binding.playIcon.setImageResource(R.drawable.editor_play);
    }

    public void onMediaToggleClick() {
        // An empty story is never played, whatever the flag says.
        if (!editFunctionate || story.getStoryData().getMediaClipCount() == 0) {
            return;
        }
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Saves the story as a work (a new work the first time).
     *
     * @return whether it was saved
     */
    public boolean saveStory() {
        // An empty story is never saved; the user sees no_mater instead.
        if (story.getStoryData().getMediaClipCount() == 0) {
            ToastUtil.error(this, R.string.no_mater);
            return false;
        }
        try {
            // Preview and export save first, so that getWork() has a work id to hand on.
            story.saveStory();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.error(this, R.string.save_story_fail);
            return false;
        }
    }

    private void previewStory() {
        if (!editFunctionate || !saveStory()) {
            return;
        }
        // Paused before leaving, so this screen's playback does not go on behind the preview;
        // export does the same.
        pause();
        Intent intent = new Intent(this, PreviewStoryActivity.class);
        intent.putExtra("workId", story.getWork().getWorkId());
        startActivity(intent);
    }

    private void exportStory() {
        if (!editFunctionate || !saveStory()) {
            return;
        }
        pause();
        Intent intent = new Intent(this, ExportStoryActivity.class);
        intent.putExtra("workId", story.getWork().getWorkId());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // The story is told of the screen's pause and resume so it can follow the lifecycle.
        super.onPause();
        if (story != null) {
            story.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (story != null) {
            story.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Panels are released before the story is closed.
        for (EditorPresenter panel : panels) {
            panel.release();
        }
        if (story != null) {
            story.closeStory();
        }
    }
}
