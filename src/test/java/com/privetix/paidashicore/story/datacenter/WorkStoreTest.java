/*
 * Runs a save-and-load round trip through the work and asset centers against the database of the
 * Robolectric application. The core's object graph is set up on this application first.
 * Centers.forget then drops any center left by an earlier test, so that getInstance builds both
 * centers over this application. The work is created before its clips and its transition because
 * they are saved under its id. Deleting the work afterwards takes its trunks, clips and
 * transitions with it.
 */
package com.privetix.paidashicore.story.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** A work and its clips saved through the centers into the works database and read back. */
@RunWith(RobolectricTestRunner.class)
public class WorkStoreTest {

    @Test
    public void aWorkIsSavedAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JallevoCore.getInstance().initializeObjectGraph(app, app);
        // This must follow initializeObjectGraph, or getInstance could hand back centers built
        // over an earlier test's application.
        Centers.forget();
        StoryWorkCenter works = StoryWorkCenter.getInstance();
        StoryAssetCenter assets = StoryAssetCenter.getInstance();

        VideoClipVO video = new VideoClipVO();
        video.setPath("/sdcard/Movies/a.mp4");
        video.setDuration(8000);
        video.setOrientationData("80,0");
        PhotoClipVO photo = new PhotoClipVO();
        photo.setPath("/sdcard/DCIM/b.png");
        photo.setDuration(3000);
        // Only the photo is created as an asset here; the video is still found by getVideoById at
        // the end, so saving a clip records its asset too.
        assets.create(photo);

        VideoWork work = new VideoWork();
        work.setTitle("holiday");
        // Saving the work gives it the id that every later save and query uses.
        works.createOrUpdateWork(work);
        // The trunk spans 1000 to 6000, which reads back below as a duration of 5000.
        works.saveMediaClip(video, work.getWorkId(), 0, Collections.singletonList(new TrunkVO(1000, 6000)));
        works.saveMediaClip(photo, work.getWorkId(), 1, Collections.singletonList(new TrunkVO(0, 3000)));
        TransferVO trans = new TransferVO();
        trans.setWorkId(work.getWorkId());
        trans.setSrcPosition(0);
        trans.setDestPosition(1);
        works.createOrUpdateTrans(trans);

        VideoWork back = (VideoWork) works.getWorkByWorkId(work.getWorkId(), 1);
        assertEquals("holiday", back.getTitle());
        // The date is filled in by the save, since the test never sets it.
        assertTrue(back.getDate() > 0);
        List<AbsClipVO> clips = works.getMediaClipVOs(work.getWorkId());
        assertEquals(2, clips.size());
        assertEquals("/sdcard/Movies/a.mp4", clips.get(0).getPath());
        assertEquals(8000, clips.get(0).getDuration());
        assertEquals(2, clips.get(1).getType());
        List<TrunkVO> trunks = works.getMediaClipTrunks(work.getWorkId(), video.getId(), 1, 0);
        assertEquals(1, trunks.size());
        assertEquals(5000, trunks.get(0).getDuration());
        assertEquals(1, works.getTrans(work.getWorkId()).get(0).getDestPosition());
        assertEquals(video.getId(), assets.getVideoById(video.getId()).getId());
        assertEquals(1, assets.getPhotos(-1, -1).size());

        List<IWork> all = works.getAllWorks(1);
        assertEquals(1, all.size());
        works.deleteWork(back);
        assertNull(works.getWorkByWorkId(work.getWorkId(), 1));
        assertTrue(works.getWorkTrunks(work.getWorkId()).isEmpty());
        // After the delete, the clip query returns null, while the trunk and transition queries
        // return empty lists.
        assertNull(works.getMediaClipVOs(work.getWorkId()));
        assertTrue(works.getTrans(work.getWorkId()).isEmpty());
    }
}
