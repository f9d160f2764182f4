/*
 * Drives the story editor, preview and export screens end to end over the real work and asset
 * centers. @Before rebuilds those centers, and each test removes its work with delete. Clips reach
 * the editor as MediaItems under "mediaItems", or a saved VideoWork comes under "work"; saveStory
 * stores them as one work, and the tests read its clips and duration back through StoryWorkCenter.
 * Playback, export and the pick hub finish asynchronously, so waits step the main looper forward
 * with short real sleeps under a wall-clock deadline. @After releases LibraryPathProvider and
 * blocks until its GL thread gets past that release.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jallevo.mediaoperation.TestMedia;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectMediaItemFragment;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowActivity;

/**
 * The story screens: the editor opens handed clips or a saved work on its stage (the engine is
 * the stand-in libme.so) and saves them as a work; a saved work is played full screen and
 * exported to its video file.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {
    /**
     * Gives each test its own folder, deleted afterwards, for the clip files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The centers are process-wide: both are made afresh over this test's database, as the app
     * does.
     */
    @Before
    public void centers() throws Exception {
        // forget must come before getInstance, or the centers a previous test opened would be
        // reused instead of new ones over this test's database.
        Centers.forget();
        StoryWorkCenter.getInstance();
        StoryAssetCenter.getInstance();
    }

    @After
    public void release() throws Exception {
        LibraryPathProvider.getInstance().release();
        // An empty task queued on the GL thread after release; get blocks until the thread reaches
        // it, and throws TimeoutException, failing the test, if that takes over 5 seconds.
        FutureTask<Void> glDone = new FutureTask<>(() -> null);
        LibraryPathProvider.getInstance().runOnGLThread(glDone);
        glDone.get(5, TimeUnit.SECONDS);
    }

    /**
     * newFile creates an empty file and throws if the name already exists, so every test here uses
     * its own clip names.
     */
    private MediaItem videoItem(String name, int duration) throws Exception {
        return videoItem(tmp.newFile(name), duration);
    }

    /** A handed clip: a 1280x720 video of the duration (the file's content is not read). */
    public static MediaItem videoItem(File file, int duration) {
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(file.getAbsolutePath());
        clip.setDuration(duration);
        clip.setOrientationData("80,0");
        clip.setWidth(1280);
        clip.setHeight(720);
        MediaItem item = new MediaItem();
        item.setClipVO(clip);
        // The item's type is copied from the clip, so it matches VideoClipVO's own type.
        item.setType(clip.getType());
        return item;
    }

    private ActivityController<EditStoryV3Activity> openEditor(Bundle extras) {
        // setup runs the editor through create, start and resume with the given extras in its
        // intent, so the stage is built before the test touches it.
        return Robolectric.buildActivity(EditStoryV3Activity.class, new Intent().putExtras(extras)).setup();
    }

    /**
     * The list order becomes the story's clip order; the first test checks that the second item is
     * stored as clip index 1.
     */
    private Bundle handed(MediaItem... items) {
        Bundle extras = new Bundle();
        ArrayList<MediaItem> list = new ArrayList<>();
        Collections.addAll(list, items);
        extras.putParcelableArrayList("mediaItems", list);
        return extras;
    }

    /**
     * Removes each clip's asset and then the work itself. The cast holds here because the tests
     * hand the editor only VideoClipVOs.
     */
    private void delete(VideoWork work) throws Exception {
        for (AbsClipVO clip : StoryWorkCenter.getInstance().getMediaClipVOs(work.getWorkId())) {
            StoryAssetCenter.getInstance().delete((VideoClipVO) clip);
        }
        StoryWorkCenter.getInstance().deleteWork(work);
    }

    @Test
    public void theEditorSavesTheHandedClipsAsAWorkAndOpensItAgain() throws Exception {
        MediaItem second = videoItem("b.mp4", 4000);
        // Two clips of 6000 ms and 4000 ms.
        ActivityController<EditStoryV3Activity> controller = openEditor(handed(videoItem("a.mp4", 6000), second));
        EditStoryV3Activity editor = controller.get();
        assertEquals(2, editor.story.getStoryData().getMediaClipCount());
        assertTrue(editor.saveStory());
        VideoWork work = editor.story.getWork();
        controller.pause().stop().destroy();

        List<AbsClipVO> clips = StoryWorkCenter.getInstance().getMediaClipVOs(work.getWorkId());
        assertEquals(2, clips.size());
        assertEquals(second.getClipVO().getPath(), clips.get(1).getPath());
        // The stored duration is the sum of the clip durations: 6000 + 4000 = 10000.
        assertEquals(10000, StoryWorkCenter.getInstance().getWorkByWorkId(work.getWorkId(), 1).getDuration());

        // As the works page hands it: the saved work opens with its clips, and saving it again
        // updates that work.
        Bundle extras = new Bundle();
        extras.putParcelable("work", work);
        // Marks the extras as a saved work, so the editor loads that work's clips instead of
        // expecting handed items.
        extras.putBoolean("isWork", true);
        controller = openEditor(extras);
        editor = controller.get();
        assertEquals(2, editor.story.getStoryData().getMediaClipCount());
        assertEquals(10000, editor.story.getStoryData().getDuration());
        assertTrue(editor.saveStory());
        // The second save keeps the work id and stays at one work in the list, so it updated the
        // work instead of adding one.
        assertEquals(work.getWorkId(), editor.story.getWork().getWorkId());
        assertEquals(1, StoryWorkCenter.getInstance().getAllWorks(1).size());
        controller.pause().stop().destroy();
        delete(work);
    }

    @Test
    public void anEmptyStoryIsNotSavedAndAWorkWithAMissingClipIsNotOpened() throws Exception {
        // No extras means no clips, so saveStory returns false and no work is written.
        ActivityController<EditStoryV3Activity> controller = openEditor(new Bundle());
        assertFalse(controller.get().saveStory());
        assertEquals(0, StoryWorkCenter.getInstance().getAllWorks(1).size());
        controller.pause().stop().destroy();

        MediaItem item = videoItem("c.mp4", 3000);
        controller = openEditor(handed(item));
        assertTrue(controller.get().saveStory());
        VideoWork work = controller.get().story.getWork();
        controller.pause().stop().destroy();
        // Removes the saved clip's file from disk, so the work now refers to a missing clip.
        assertTrue(new File(item.getClipVO().getPath()).delete());

        Bundle extras = new Bundle();
        extras.putParcelable("work", work);
        controller = openEditor(extras);
        // The editor finishes during setup instead of opening a work that has a missing clip.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        delete(work);
    }

    @Test
    public void aSavedWorkIsPlayedFullScreenAndAnUnknownOneIsNot() throws Exception {
        ActivityController<EditStoryV3Activity> editor = openEditor(handed(videoItem("d.mp4", 2000)));
        assertTrue(editor.get().saveStory());
        VideoWork work = editor.get().story.getWork();
        editor.pause().stop().destroy();

        ActivityController<PreviewStoryActivity> preview = Robolectric.buildActivity(PreviewStoryActivity.class,
                new Intent().putExtra("workId", work.getWorkId())).setup();
        // The preview starts playing as soon as it opens; one tap on the stage pauses it.
        assertTrue(preview.get().story.isPlaying());
        preview.get().findViewById(R.id.flStory).performClick();
        assertFalse(preview.get().story.isPlaying());
        preview.pause().stop().destroy();

        preview = Robolectric.buildActivity(PreviewStoryActivity.class,
                new Intent().putExtra("workId", work.getWorkId() + 1)).setup();
        assertTrue(preview.get().isFinishing());
        preview.pause().stop().destroy();
        delete(work);
    }

    /** Waits until the story plays past 300 ms. */
    private static void playsOn(Story story) throws Exception {
        // A 10-second real-time deadline; the assertion fails the test with "timed out" when it
        // passes.
        long end = System.currentTimeMillis() + 10000; // real time: a loaded machine plays slower
        while (story.getEditRenderObject().getCurrentTime() < 300) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass advances Robolectric's clock by 50 ms, running the tasks that fall due,
            // and the real sleep gives the playback threads time to move the render time on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void thePreviewPlaysAgainBackFromTheBackground() throws Exception {
        ActivityController<EditStoryV3Activity> editor = openEditor(handed(videoItem("f.mp4", 3000)));
        assertTrue(editor.get().saveStory());
        editor.pause().stop().destroy();
        ActivityController<PreviewStoryActivity> preview = Robolectric.buildActivity(PreviewStoryActivity.class,
                new Intent().putExtra("workId", editor.get().story.getWork().getWorkId())).setup();
        // Sends the preview to the background and back through the full lifecycle; the tap that
        // follows must leave the story advancing past 300 ms.
        preview.pause().stop().restart().start().resume();
        preview.get().findViewById(R.id.flStory).performClick();
        playsOn(preview.get().story);
        preview.pause().stop().destroy();
        delete(editor.get().story.getWork());
    }

    @Test
    public void theEditorPlaysAgainBackFromThePreview() throws Exception {
        ActivityController<EditStoryV3Activity> editor = openEditor(handed(videoItem("g.mp4", 3000)));
        // Advances the clock by 600 ms so the tasks the editor scheduled after opening have run
        // before the fullscreen tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.get().findViewById(R.id.fullscreenImg).performClick();
        VideoWork work = editor.get().story.getWork();
        editor.pause();
        ActivityController<PreviewStoryActivity> preview = Robolectric.buildActivity(PreviewStoryActivity.class,
                shadowOf(editor.get()).getNextStartedActivity()).setup();
        // The lifecycle calls follow Android's order: the editor stops after the preview is up,
        // the preview pauses before the editor resumes, and the preview stops and is destroyed
        // after that.
        editor.stop();
        preview.pause();
        editor.restart().start().resume();
        preview.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After the return from the preview, a tap on the play icon must start the editor's story
        // again.
        editor.get().findViewById(R.id.playIcon).performClick();
        playsOn(editor.get().story);
        editor.pause().stop().destroy();
        delete(work);
    }

    @Test
    public void aSavedWorkIsExportedToItsVideoFile() throws Exception {
        ActivityController<EditStoryV3Activity> editor = openEditor(handed(videoItem("e.mp4", 1000)));
        assertTrue(editor.get().saveStory());
        VideoWork work = editor.get().story.getWork();
        editor.pause().stop().destroy();

        ExportStoryActivity export = Robolectric.buildActivity(ExportStoryActivity.class,
                new Intent().putExtra("workId", work.getWorkId())).setup().get();
        // The export gets a 20-second real-time deadline; the screen finishes itself when it is
        // done.
        long end = System.currentTimeMillis() + 20000;
        while (!export.isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(export).getResultCode());
        // The result path is the work's card path, the file the export wrote.
        assertEquals(work.getCardPath(export), shadowOf(export).getResultIntent().getStringExtra("path"));
        delete(work);
    }

    /**
     * An empty story, opened as the hub's "create" opens it, gets a clip from each tap of the add
     * button: the hub opens in its pick mode and the clip tapped there goes after the others.
     */
    @Test
    public void theAddButtonAddsEachClipPickedInTheHubInTurn() throws Exception {
        // TestMedia writes real one-second videos here, unlike videoItem's empty files.
        File first = TestMedia.INSTANCE.video(tmp.newFile("first.mp4"), 1.0);
        File second = TestMedia.INSTANCE.video(tmp.newFile("second.mp4"), 1.0);
        for (File clip : new File[] {first, second}) {
            // Registers each file as an asset of 1000 ms and 320x240 with a thumbnail; each
            // registration must succeed.
            assertTrue(StoryAssetCenter.getInstance().createVideoClip(RuntimeEnvironment.getApplication(), clip.getPath(),
                    tmp.newFile(clip.getName() + ".jpg").getPath(), 1000, 320, 240, "80,0", 2));
            Thread.sleep(5); // the hub lists the newer clip first
        }
        ActivityController<EditStoryV3Activity> editor = Robolectric.buildActivity(EditStoryV3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditStoryV3Activity.class)).setup();
        try {
            // Row 0 of the hub's list is the day's header, row 1 the second clip, row 2 the first.
            for (int row : new int[] {2, 1}) {
                View add = editor.get().findViewById(R.id.btn_add_media_item);
                assertTrue(add.isShown());
                add.performClick();
                // The add button starts the hub for a result; the recorded intent both builds the
                // hub and routes its result back to the editor.
                ShadowActivity.IntentForResult asked = shadowOf(editor.get()).getNextStartedActivityForResult();
                MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class, asked.intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                SelectMediaItemFragment pick = null;
                // Keeps the last SelectMediaItemFragment that is not hidden; if none is found,
                // pick stays null and the next step throws.
                for (Fragment page : hub.getFragmentManager().getFragments()) {
                    if (page instanceof SelectMediaItemFragment && !page.isHidden()) {
                        pick = (SelectMediaItemFragment) page;
                    }
                }
                // The clip list is the first child of the holder view.
                RecyclerView rows = (RecyclerView) ((ViewGroup) pick.getView().findViewById(R.id.recyleviewHolder)).getChildAt(0);
                // Three rows means the header and both clips are bound, so the positions tapped
                // below exist.
                TestMedia.INSTANCE.waitFor(10, () -> rows.getChildCount() == 3);
                // Tapping a clip's thumbnail selects it and finishes the hub with a result.
                rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.thumb).performClick();
                assertTrue(hub.isFinishing());
                // Hands the hub's result code and intent to the editor as the answer to its
                // request, so the picked clip is appended.
                shadowOf(editor.get()).receiveResult(asked.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
            }
            // Row 2 was picked first, so the first clip leads the timeline and the second follows
            // it.
            List<MediaItem> timeline = editor.get().getTimeSlider().getAllMediaItems();
            assertEquals(2, timeline.size());
            assertEquals(first.getPath(), timeline.get(0).getClipVO().getPath());
            assertEquals(second.getPath(), timeline.get(1).getClipVO().getPath());
            // The tip shows the clip count of 2.
            assertEquals(editor.get().getString(R.string.edit_story_clips, 2),
                    ((TextView) editor.get().findViewById(R.id.tv_tips)).getText().toString());
        } finally {
            editor.pause().stop().destroy();
            Centers.reset(); // the hubs it opened stay on the bus
        }
    }
}
