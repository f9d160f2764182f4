package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The story screens: the editor opens handed clips on its stage (the engine is the stand-in
 * libme.so) and saves them as a work.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void release() throws Exception {
        LibraryPathProvider.getInstance().release();
        FutureTask<Void> glDone = new FutureTask<>(() -> null);
        LibraryPathProvider.getInstance().runOnGLThread(glDone);
        glDone.get(5, TimeUnit.SECONDS);
    }

    private MediaItem videoItem(String name, int duration) throws Exception {
        File file = tmp.newFile(name);
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(file.getAbsolutePath());
        clip.setDuration(duration);
        clip.setOrientationData("80,0");
        clip.setWidth(1280);
        clip.setHeight(720);
        MediaItem item = new MediaItem();
        item.setClipVO(clip);
        item.setType(clip.getType());
        return item;
    }

    @Test
    public void theEditorSavesTheHandedClipsAsAWork() throws Exception {
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(videoItem("a.mp4", 6000));
        items.add(videoItem("b.mp4", 4000));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("mediaItems", items);
        ActivityController<EditStoryV3Activity> controller = Robolectric.buildActivity(EditStoryV3Activity.class,
                new Intent().putExtras(extras)).setup();
        EditStoryV3Activity editor = controller.get();
        assertEquals(2, editor.story.getStoryData().getMediaClipCount());

        assertTrue(editor.saveStory());
        int workId = editor.story.getWork().getWorkId();
        List<AbsClipVO> clips = StoryWorkCenter.getInstance().getMediaClipVOs(workId);
        assertEquals(2, clips.size());
        assertEquals(items.get(1).getClipVO().getPath(), clips.get(1).getPath());
        VideoWork work = (VideoWork) StoryWorkCenter.getInstance().getWorkByWorkId(workId, 1);
        assertEquals(10000, work.getDuration());
        controller.pause().stop().destroy();
    }
}
