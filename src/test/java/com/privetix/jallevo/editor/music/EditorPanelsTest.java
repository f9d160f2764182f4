/*
 * Drives EditStoryV3Activity under Robolectric on a 360×640 dp screen, starting from two video
 * clips. Tests tap the bottom bar's tabs and the panels' widgets, then read the results from the
 * Story's StoryData and the EditorTimeSlider3 timeline. open() builds a new activity for each
 * test. close() destroys it, clears the recording source, releases LibraryPathProvider and waits
 * up to 5 s for a task run on its GL thread. Pickers are answered with receiveResult, so their
 * screens never open. Waits for playback or recording mix idleFor on the paused main looper with
 * real sleeps, under a wall-clock limit.
 */
package com.privetix.jallevo.editor.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.EditorV3BottomLayoutBinding;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.StoryScreensTest;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSlider3;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The story editor's panels on a story of two clips (6 s and 4 s), driven through the bottom
 * bar's tabs and the panels' own widgets; the engine is the stand-in libme.so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EditorPanelsTest {
    /**
     * Gives each test fresh files for its clips, pictures and songs, and deletes them after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * saveAndReopen replaces controller and editor with a second activity.
     */
    private ActivityController<EditStoryV3Activity> controller;
    private EditStoryV3Activity editor;
    /**
     * Bound once in open(); saveAndReopen does not bind it again, so after a reopen it still holds
     * the first activity's views.
     */
    private EditorV3BottomLayoutBinding bottom;

    @Before
    public void open() throws Exception {
        // Both singletons are obtained before the activity is built, so they already exist when it
        // starts.
        StoryWorkCenter.getInstance();
        StoryAssetCenter.getInstance();
        ArrayList<MediaItem> items = new ArrayList<>();
        // Clips of 6000 and 4000 ms, which make the 10000 ms story that the first test checks.
        items.add(StoryScreensTest.videoItem(tmp.newFile("a.mp4"), 6000));
        items.add(StoryScreensTest.videoItem(tmp.newFile("b.mp4"), 4000));
        Bundle extras = new Bundle();
        // A new story is opened from "mediaItems"; saveAndReopen opens from "work" instead.
        extras.putParcelableArrayList("mediaItems", items);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test begins.
        controller = Robolectric.buildActivity(EditStoryV3Activity.class, new Intent().putExtras(extras)).setup();
        editor = controller.get();
        // Binds the bottom bar's layout to its generated binding, giving typed fields for the tabs
        // and buttons.
        bottom = EditorV3BottomLayoutBinding.bind(editor.findViewById(R.id.layout_editor_bottom));
        idle();
    }

    @After
    public void close() throws Exception {
        // The activity is fully torn down before the engine's resources are released.
        controller.pause().stop().destroy();
        // Removes the silent microphone some tests install, so it does not carry over to the next
        // test.
        ShadowAudioRecord.clearSource();
        LibraryPathProvider.getInstance().release();
        // An empty task: get() blocks until the GL thread has run it, or throws TimeoutException
        // after 5 s. The test therefore ends only once that thread has reached it.
        FutureTask<Void> glDone = new FutureTask<>(() -> null);
        LibraryPathProvider.getInstance().runOnGLThread(glDone);
        glDone.get(5, TimeUnit.SECONDS);
    }

    /** Taps the item at the position of the gallery that a panel put in its content area. */
    private static void pick(ViewGroup content, int position) {
        // A panel's gallery is the first child of its content area.
        ViewGroup gallery = (ViewGroup) content.getChildAt(0);
        gallery.measure(0, 0);
        // Fixed bounds of 720×200 px let the gallery lay out its items, so the child at the
        // position exists and can be clicked.
        gallery.layout(0, 0, 720, 200);
        gallery.getChildAt(position).performClick();
    }

    private void idle() {
        // Runs the tasks that are due now; the paused clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void seek(int time) {
        // The story and the timeline are seeked separately, so both agree on the time before the
        // panel reacts.
        editor.getStory().seek(time);
        editor.getTimeSlider().setWorkCurrentTime(time);
        idle();
    }

    /** Saves the story as a work and opens the editor again on that work. */
    private void saveAndReopen() {
        // The save must succeed before the work is read from the story.
        assertTrue(editor.saveStory());
        VideoWork work = editor.getStory().getWork();
        // The first activity is destroyed before the second is built on the saved work.
        controller.pause().stop().destroy();

        Bundle extras = new Bundle();
        extras.putParcelable("work", work);
        controller = Robolectric.buildActivity(EditStoryV3Activity.class, new Intent().putExtras(extras)).setup();
        editor = controller.get();
        idle();
    }

    /**
     * A picture laid over the story at 1 s through the picture-in-picture tab's add button, which
     * asks the gallery for it; returns the picture's file.
     */
    private File layPicture() throws Exception {
        bottom.layoutBottomPip.performClick();
        seek(1000);
        bottom.ivAddButton.performClick();
        // The add button starts an activity for result; its intent must be ACTION_PICK.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File picture = tmp.newFile("p.png");
        // Answered with a file URI to an empty temporary file.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return picture;
    }

    /**
     * Robolectric's microphone, giving silence at its own pace (in real time: the main looper's
     * clock is paused), with the permission to record.
     */
    private static void silentMicrophone() {
        // Each read reports all size bytes as read after 20 ms of real sleep and leaves data
        // untouched. If the sleep is cut short, the interrupt flag is set again.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Without this permission, the record button would not be allowed to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private static int iconColour(ImageView icon) {
        // Reads the icon's current drawable state as a GradientDrawable and returns its fill
        // colour. It throws ClassCastException if the current state is another kind of drawable.
        return ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** Taps the view where it shows on the screen, as a finger does. */
    private void tap(View view) {
        Rect shown = new Rect();
        // False, or a zero width, means the view is hidden or clipped away, and a tap would miss
        // it.
        assertTrue("not on screen", view.getGlobalVisibleRect(shown) && shown.width() > 0);
        View screen = editor.getWindow().getDecorView();
        // Sent to the decor view at the view's on-screen centre, so the touch goes to whatever
        // lies on top there. DOWN at 0 and UP at 10 ms make a short tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        idle();
    }

    @Test
    public void theTimelineShowsTheClipsAndTheTabsSwitchItsMode() {
        EditorTimeSlider3 slider = editor.getTimeSlider();
        assertEquals(2, slider.getAllMediaItems().size());
        // 6000 + 4000 = 10000 ms.
        assertEquals(10000, slider.getDuration());
        // each clip as long as its time (50 px a second); a tap on the first selects it
        ViewGroup clips = slider.findViewById(R.id.layout_tracker_holder);
        assertEquals(300, clips.getChildAt(0).getWidth());
        assertEquals(200, clips.getChildAt(1).getWidth());
        // The clip tab is opened so that the tap selects a clip and shows its delete button.
        bottom.layoutBottomClipmedia.performClick();
        idle();
        tap(clips.getChildAt(0));
        assertEquals(0, slider.getSelectTrackIndex());
        assertEquals(View.VISIBLE, bottom.btnDeleteMedia.getVisibility());
        // The filter tab shows its own content area and hides the clip tab's area.
        bottom.layoutBottomFilter.performClick();
        assertEquals(EditMode.FILTER, slider.getEditMode());
        assertEquals(View.VISIBLE, bottom.relativelayoutFilterContent.getVisibility());
        assertEquals(View.GONE, bottom.relativelayoutClipmediaContent.getVisibility());
        bottom.layoutBottomSound.performClick();
        assertEquals(EditMode.VOICE, slider.getEditMode());
    }

    @Test
    public void aClipIsCutDeletedAndSpedUp() {
        Story story = editor.getStory();
        bottom.layoutBottomClipmedia.performClick();
        // The colour is read at time 0, when cutting is refused; a different colour after the seek
        // shows that the button is enabled.
        int disabled = bottom.btnCutMedia.getCurrentTextColor(); // no cut within a second of a clip's start
        assertFalse(bottom.btnCutMedia.isEnabled());
        // 3000 ms is 3 s into the first 6000 ms clip, well past its first second.
        seek(3000);
        assertNotEquals(disabled, bottom.btnCutMedia.getCurrentTextColor());
        bottom.btnCutMedia.performClick();
        idle();
        // The cut splits clip 0 into two halves of 3000 ms, so the 2 clips become 3.
        assertEquals(3, story.getStoryData().getMediaClipCount());
        assertEquals(3000, story.getStoryData().getMediaClip(0).getTrunk(0).getDuration());
        assertEquals(3, editor.getTimeSlider().getAllMediaItems().size());

        // Selects the first 3000 ms piece directly, without a tap.
        editor.getTimeSlider().getMediaContentViewHolder().setSelectTrackIndex(0);
        assertEquals(View.VISIBLE, bottom.btnDeleteMedia.getVisibility());
        bottom.btnDeleteMedia.performClick();
        idle();
        assertEquals(2, story.getStoryData().getMediaClipCount());
        // Deleting the first piece leaves 3000 + 4000 = 7000 ms.
        assertEquals(7000, story.getStoryData().getDuration());

        // 500 ms now falls in the remaining 3000 ms half, which is clip 0.
        seek(500);
        bottom.btnSpeed.performClick();
        assertEquals(View.VISIBLE, bottom.llStepView.getVisibility());
        // The speed bar is given a width of 400 px. A touch at x 395, near its right end, is
        // expected to choose 2.0.
        bottom.svSpeed.layout(0, 0, 400, 40);
        bottom.svSpeed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 395, 20, 0));
        bottom.svSpeed.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 395, 20, 0));
        // The speed is applied only on confirm.
        bottom.ivEnsureSpeed.performClick();
        idle();
        assertEquals(2.0, story.getStoryData().getMediaClip(0).getTrunk(0).getSpeed(), 0.001);
    }

    @Test
    public void aFilterIsPickedForTheClipUnderThePlayhead() {
        bottom.layoutBottomFilter.performClick();
        seek(1000);
        // At 1000 ms the first clip is under the playhead. The gallery's third item is expected to
        // set filter type 77 on that clip.
        pick(bottom.relativelayoutFilterContent, 2);
        idle();
        assertEquals(77, editor.getStory().getStoryData().getMediaClip(0).getFilterVO().filterType);
    }

    @Test
    public void musicIsAddedFromThePickerAndItsVolumeChanged() throws Exception {
        bottom.layoutBottomSound.performClick();
        seek(1000);
        bottom.btnDubMusic.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().endsWith("GetMusicActivity"));
        File song = tmp.newFile("song.mp3");
        // The picker is answered with a path, a name and a duration of 20000 ms.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("path", song.getPath()).putExtra("name", "song").putExtra("duration", 20000L));
        idle();
        assertEquals(1, editor.getStory().getStoryData().getMusicList().size());
        TrackItem item = editor.getTimeSlider().getAllTrackItems(EditMode.MUSIC).get(0);
        // The track starts at the playhead, 1000 ms, and ends at 1000 + 20000 = 21000 ms, past the
        // story's 10000 ms end.
        assertEquals(1000, item.leftValue);
        assertEquals(21000, item.rightValue);

        // Activating the item shows the sound bar that belongs to it.
        editor.getTimeSlider().activeTrackItem(item);
        idle();
        bottom.sbSound.setProgress(30);
        // The bar's progress is stored as the music's weight.
        assertEquals(30, editor.getStory().getStoryData().getMusicList().get(0).getWeight());
        int loud = iconColour(bottom.ivSound);
        bottom.sbSound.setProgress(0);
        assertNotEquals(loud, iconColour(bottom.ivSound)); // the volume icon shows the sound muted
    }

    @Test
    public void musicIsAddedUnderALaterVoice() throws Exception {
        bottom.layoutBottomSound.performClick();
        // A voice at 3000–4000 ms lies ahead of the playhead at 1000 ms.
        editor.getTimeSlider().addTrackItem(3000, 4000, EditMode.VOICE);
        seek(1000);
        bottom.btnDubMusic.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", tmp.newFile("song.mp3").getPath()).putExtra("duration", 20000L));
        idle();
        assertEquals(1, editor.getStory().getStoryData().getMusicList().size());
        // The music still ends at 21000 ms: the later voice does not shorten it.
        assertEquals(21000, editor.getTimeSlider().getAllTrackItems(EditMode.MUSIC).get(0).rightValue);
    }

    @Test
    public void theSoundPanelShowsItsAddButtons() {
        bottom.layoutBottomSound.performClick();
        seek(1000);
        // With nothing at 1000 ms, both add buttons are shown.
        assertTrue(bottom.btnDubMusic.isShown());
        assertTrue(bottom.btnDubVoice.isShown());
    }

    @Test
    public void aSelectedSongsDeleteShowsWholeAndRemovesIt() throws Exception {
        bottom.layoutBottomSound.performClick();
        seek(1000);
        bottom.btnDubMusic.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", tmp.newFile("song.mp3").getPath()).putExtra("duration", 20000L));
        idle();
        editor.getTimeSlider().activeTrackItem(editor.getTimeSlider().getAllTrackItems(EditMode.MUSIC).get(0));
        idle();
        Rect shown = new Rect();
        assertTrue(bottom.ivDelete.getGlobalVisibleRect(shown));
        // The visible height equals the full height, so the panel does not clip the delete icon.
        assertEquals(bottom.ivDelete.getHeight(), shown.height());
        // A real tap at its on-screen position, not performClick, so the icon must be both
        // reachable and on top.
        tap(bottom.ivDelete);
        assertEquals(0, editor.getStory().getStoryData().getMusicList().size());
    }

    @Test
    public void theCursorFollowsPlayback() throws Exception {
        // the timeline takes edits again half a second after it was filled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        playAndFollow();
    }

    @Test
    public void theStoryPlaysBackFromTheMusicPicker() throws Exception {
        bottom.layoutBottomSound.performClick();
        bottom.btnDubMusic.performClick();
        // The music picker is left without a result: the activity goes through pause and stop,
        // then restart, start and resume, as when coming back from another screen.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        playAndFollow();
    }

    private void playAndFollow() throws Exception {
        // The play icon starts playback.
        editor.findViewById(R.id.playIcon).performClick();
        // Waits until the timeline reaches 300 ms, or fails after 5 s of real time. Each round
        // moves the looper 50 ms and sleeps 20 ms so playback on other threads can advance.
        long end = System.currentTimeMillis() + 5000;
        while (editor.getTimeSlider().getCurrentTime() < 300) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(editor.isPlaying());
        // The timeline's time matches the render object's time.
        assertEquals(editor.getStory().getEditRenderObject().getCurrentTime(), editor.getTimeSlider().getCurrentTime());
    }

    @Test
    public void theStorySavedAsAWorkKeepsTheEdits() throws Exception {
        bottom.layoutBottomFilter.performClick();
        // 7000 ms lies in the second clip (6000–10000 ms), so the filter goes there.
        seek(7000);
        // The gallery's second item is expected to set filter type 76.
        pick(bottom.relativelayoutFilterContent, 1);
        bottom.layoutBottomSubtitle.performClick();
        seek(1000);
        pick(bottom.relativelayoutSubtitleContent, 0);
        idle();
        ((EditText) editor.findViewById(R.id.et_edit_text)).setText("Kept");
        // The same tab switch that aSubtitleIsAddedWithAStyleAndMoved makes before it reads the
        // subtitle.
        bottom.layoutBottomClipmedia.performClick();
        saveAndReopen();
        StoryData data = editor.getStory().getStoryData();
        assertEquals(76, data.getMediaClip(1).getFilterVO().filterType);
        assertEquals(1, data.getSubtitleAddonList().size());
        assertEquals("Kept", ((SubtitleAddonInfo) data.getSubtitleAddonList().get(0).getAddOnInfo()).getText());
        // The reopened work still has both clips on the timeline.
        assertEquals(2, editor.getTimeSlider().getAllMediaItems().size());
    }

    @Test
    public void aTransitionPutBetweenTheClipsIsShownAndKept() throws Exception {
        bottom.layoutBottomTransition.performClick();
        idle();
        // 6000 ms is the join between the two clips.
        seek(6000);
        // The first child of this container is the transition point between clip 0 and clip 1.
        ViewGroup points = editor.getTimeSlider().findViewById(R.id.trackitemscontainer_all_content);
        tap(points.getChildAt(0));
        // The gallery's eighth item is expected to set transition type 5 after clip 0.
        pick(bottom.rlTransitionContent, 7);
        idle();
        assertEquals(1, editor.getStory().getStoryData().getTransCount());
        assertEquals(5, editor.getStory().getStoryData().getMediaClip(0).getAfterTransferVO().getType());
        // Once a transition is set, the point's label reads "T".
        assertEquals("T", ((TextView) points.getChildAt(0)).getText().toString());
        saveAndReopen();
        assertEquals(5, editor.getStory().getStoryData().getMediaClip(0).getAfterTransferVO().getType());
        // Looked up again, because the old container belongs to the destroyed activity.
        points = editor.getTimeSlider().findViewById(R.id.trackitemscontainer_all_content);
        assertEquals("T", ((TextView) points.getChildAt(0)).getText().toString());
    }

    @Test
    public void aRecordedVoiceIsSelectedWithItsRowsShownAndItsDeleteRemovesIt() throws Exception {
        silentMicrophone();
        bottom.layoutBottomSound.performClick();
        idle();
        // The first tap starts recording; the second tap, below, stops it.
        bottom.btnDubVoice.performClick();
        // a voice of 1000 ms or less is not kept
        long end = System.currentTimeMillis() + 10000;
        // Recording starts at time 0, so waiting until 1500 ms gives a voice longer than the 1000
        // ms floor.
        while (editor.getStory().getEditRenderObject().getCurrentTime() < 1500) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        bottom.btnDubVoice.performClick();
        // The loop polls this same list object without fetching it again, so it ends only when the
        // voice is added to that list.
        List<VoiceVO> voices = editor.getStory().getStoryData().getVoiceList();
        while (voices.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // the saved voice is selected half a second later; its volume and Delete rows show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The selected track item's value is the saved voice itself.
        assertEquals(voices.get(0), editor.getTimeSlider().getSelectedTrackItem().mValue);
        for (int id : new int[]{R.id.sb_record_sound, R.id.tv_delete_record_sound}) {
            View control = editor.findViewById(id);
            assertTrue(control.isShown());
            // Shown and given a non-zero size, so neither row is collapsed.
            assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
        }
        editor.findViewById(R.id.tv_delete_record_sound).performClick();
        assertTrue(editor.getStory().getStoryData().getVoiceList().isEmpty());
    }

    @Test
    public void aVoiceRecordStopsAtTheNextItem() throws Exception {
        silentMicrophone();
        bottom.layoutBottomSound.performClick();
        seek(1000);
        // a voice of 1000 ms or less is not kept
        editor.getTimeSlider().addTrackItem(2500, 3500, EditMode.MUSIC);
        // Recording is not stopped by a tap here; it ends when it reaches the music item.
        bottom.btnDubVoice.performClick();
        long end = System.currentTimeMillis() + 10000;
        List<VoiceVO> voices = editor.getStory().getStoryData().getVoiceList();
        while (voices.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        VoiceVO voice = voices.get(0);
        assertEquals(1000, voice.getBeginTime());
        // The voice's cut end must fall between the next item's start at 2500 ms and 3000 ms.
        assertTrue(voice.getCutEndTime() >= 2500 && voice.getCutEndTime() < 3000);
        long length = new File(voice.getPath()).length();
        // Bounds on both sides reject an empty or runaway recording file.
        assertTrue(length > 44 && length < 10_000_000);
    }

    /**
     * A drag made of DOWN, one MOVE and UP over 10 ms, all sent to the view in its own
     * coordinates.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aSubtitleIsAddedWithAStyleAndMoved() {
        bottom.layoutBottomSubtitle.performClick();
        seek(1000);
        pick(bottom.relativelayoutSubtitleContent, 1);
        idle();
        EditText text = (EditText) editor.findViewById(R.id.et_edit_text);
        assertEquals("", text.getHint().toString()); // the tip gives way while the text box has the focus
        text.setText("On the trail");
        // another style, picked before the text is confirmed, keeps the text
        pick(bottom.relativelayoutSubtitleContent, 2);
        idle();
        View template = editor.findViewById(R.id.iv_textview_background);
        Rect textBefore = new Rect(), templateBefore = new Rect(), textAfter = new Rect(), templateAfter = new Rect();
        text.getGlobalVisibleRect(textBefore);
        template.getGlobalVisibleRect(templateBefore);
        // Moves the text by 40 px right and 30 px down.
        drag(text, 100, 100, 140, 130);
        idle();
        text.getGlobalVisibleRect(textAfter);
        template.getGlobalVisibleRect(templateAfter);
        // the text goes with the finger, and its template with it
        textBefore.offset(40, 30);
        assertEquals(textBefore, textAfter);
        templateBefore.offset(40, 30);
        assertEquals(templateBefore, templateAfter);
        Rect stage = new Rect();
        // The container's screen rectangle is read while the subtitle panel is still open.
        editor.findViewById(R.id.rl_textview_container).getGlobalVisibleRect(stage);
        // Leaving the subtitle tab is the step after which the subtitle is read from the story
        // data.
        bottom.layoutBottomClipmedia.performClick();
        idle();
        List<Addon> subtitles = editor.getStory().getStoryData().getSubtitleAddonList();
        assertEquals(1, subtitles.size());
        SubtitleAddonInfo info = (SubtitleAddonInfo) subtitles.get(0).getAddOnInfo();
        assertEquals("On the trail", info.getText());
        // Code 12 comes from the last style picked, the gallery's third item.
        assertEquals(12, info.getCode());
        assertEquals(1000, subtitles.get(0).getBeginTime());
        // It spans from the playhead, 1000 ms, to the end of the first clip at 6000 ms.
        assertEquals(6000, subtitles.get(0).getEndTime());
        // saved where it was left: the area around the template, and the template from the stage's centre
        assertEquals(templateAfter.left - stage.left - template.getLeft(), info.getLayoutX());
        assertEquals(templateAfter.top - stage.top - template.getTop(), info.getLayoutY());
        // The position is allowed to differ from this by 1 px.
        assertEquals(templateAfter.left - stage.centerX(), info.getPositionX(), 1);
    }

    @Test
    @Config(qualifiers = "+xxhdpi")
    public void aSubtitleTappedOnTheStageIsGivenAColourInTheStyleChooser() {
        bottom.layoutBottomSubtitle.performClick();
        seek(1000);
        pick(bottom.relativelayoutSubtitleContent, 1);
        bottom.layoutBottomClipmedia.performClick();
        bottom.layoutBottomSubtitle.performClick();
        idle();
        // Taps the stage at its centre, where the subtitle is expected to be.
        tap(editor.mDesktop);
        // its text shows at the template's 18 sp
        EditText text = (EditText) editor.findViewById(R.id.et_edit_text);
        // With +xxhdpi the density is 3.0, so 18 sp at the default font scale is 54 px, within
        // 0.5.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, editor.getResources().getDisplayMetrics()), text.getTextSize(), 0.5);
        // the tap opens it for typing: the style area waits behind its tab
        View colours = editor.mStyleChooseView.findViewById(R.id.cpv_font_color);
        // The colour picker stays hidden until the style mode tab is tapped.
        assertFalse(colours.isShown());
        tap(editor.mStyleChooseView.findViewById(R.id.tv_style_mode));
        tap(colours);
        tap(editor.mStyleChooseView.findViewById(R.id.iv_comfirm));
        SubtitleAddonInfo info = (SubtitleAddonInfo) editor.getStory().getStoryData().getSubtitleAddonList().get(0).getAddOnInfo();
        // The colour at the centre of the picker, where the tap landed, is stored once the confirm
        // button is tapped.
        assertEquals(0xFF4CAF50, info.getColor());
    }

    @Test
    public void aPictureIsLaidOverTheStoryAndMoved() throws Exception {
        File picture = layPicture();
        View area = editor.findViewById(R.id.rl_image_area);
        // Read before the drag; the stored layout x is compared with it.
        float x = area.getX();
        View image = editor.findViewById(R.id.iv_image);
        Rect before = new Rect();
        image.getGlobalVisibleRect(before);
        // Drags the area 50 px right and 20 px down.
        drag(area, 100, 100, 150, 120);
        idle();
        Rect after = new Rect();
        image.getGlobalVisibleRect(after);
        assertEquals(before.left + 50, after.left); // the picture goes with its area
        bottom.layoutBottomClipmedia.performClick();
        idle();
        List<Addon> pictures = editor.getStory().getStoryData().getmPIPList();
        assertEquals(1, pictures.size());
        PIPAddonInfo info = (PIPAddonInfo) pictures.get(0).getAddOnInfo();
        assertEquals(picture.getPath(), info.getImageFile());
        assertEquals(1000, pictures.get(0).getBeginTime());
        // Like the subtitle, it spans from 1000 ms to the end of the first clip.
        assertEquals(6000, pictures.get(0).getEndTime());
        // The stored layout x is the area's starting x plus the 50 px drag, within 0.5.
        assertEquals(x + 50, info.getLayoutX(), 0.5);
    }

    @Test
    public void aPicturePickedAsContentIsLaidOverTheStory() throws Exception {
        bottom.layoutBottomPip.performClick();
        seek(1000);
        bottom.ivAddButton.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        Uri content = Uri.parse("content://media/external/images/media/7");
        // The content URI is answered with a 3-byte stream.
        shadowOf(editor.getContentResolver()).registerInputStream(content,
                new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(content));
        idle();
        PIPAddonInfo info = (PIPAddonInfo) editor.getStory().getStoryData().getmPIPList().get(0).getAddOnInfo();
        // The stored image file holds those 3 bytes, so content from the URI is written to a file
        // whose path is kept.
        assertEquals(3, new File(info.getImageFile()).length());
    }

    @Test
    public void aPictureLaidOverTheStoryIsDeletedWithItsDeleteButton() throws Exception {
        layPicture();
        seek(2000);
        assertFalse(bottom.ivAddButton.isEnabled()); // no second picture over this one
        // The disabled look is kept so that it can be compared after the delete.
        Drawable disabled = bottom.ivAddButton.getDrawable().getCurrent();
        assertEquals(1, editor.getStory().getStoryData().getmPIPList().size());
        // The delete button sits on the picture on the stage, so it is tapped where it is shown.
        tap(editor.findViewById(R.id.iv_delete_button));
        assertEquals(0, editor.getStory().getStoryData().getmPIPList().size());
        assertNotSame(disabled, bottom.ivAddButton.getDrawable().getCurrent()); // ready again
    }

    @Test
    public void aPictureLaidOverTheStoryIsResizedWithItsMoveButton() throws Exception {
        layPicture();
        // Width before the resize.
        int width = editor.findViewById(R.id.iv_image).getWidth();
        Rect shown = new Rect();
        assertTrue("not on screen", editor.findViewById(R.id.iv_move_button).getGlobalVisibleRect(shown) && shown.width() > 0);
        // Sent to the decor view from the move button's centre, 40 px right and 40 px down, so the
        // touch goes to whatever lies on top there.
        drag(editor.getWindow().getDecorView(), shown.centerX(), shown.centerY(), shown.centerX() + 40, shown.centerY() + 40);
        idle();
        bottom.layoutBottomClipmedia.performClick();
        idle();
        PIPAddonInfo info = (PIPAddonInfo) editor.getStory().getStoryData().getmPIPList().get(0).getAddOnInfo();
        // The stored width now differs from the width the picture had before.
        assertTrue(info.getLayoutWidth() != width);
    }

    @Test
    public void trackItemsOfAModeDoNotOverlapAndNeedRoom() {
        EditorTimeSlider3 slider = editor.getTimeSlider();
        bottom.layoutBottomSubtitle.performClick();
        // 2000–4000 ms in subtitle mode.
        TrackItem first = slider.addTrackItem(2000, 4000, EditMode.SUBTITLE);
        assertNotNull(first);
        // It overlaps the first item in the same mode, so it is refused with null.
        assertNull(slider.addTrackItem(3000, 5000, EditMode.SUBTITLE));
        // The same span in another mode is accepted.
        assertNotNull(slider.addTrackItem(3000, 5000, EditMode.PICINPIC));
        slider.setCurrentTime(1500);
        // Refused at 1500 ms, where the next subtitle item starts at 2000 ms.
        assertNull(slider.addTrackItemCurrent(1000, 2000, EditMode.SUBTITLE));
        assertEquals(first, slider.getNextTrackItemAtCurrentTime());
        slider.setCurrentTime(3000);
        // At 3000 ms the playhead is inside the first item (2000–4000 ms).
        assertEquals(first, slider.getCurrentTrackItem());
        // Two items exist in two modes, but this call counts one, so the PICINPIC item is not
        // included.
        assertEquals(1, slider.getAllTrackItems().size());
    }
}
