package com.privetix.jallevo.event.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.core.framework.http.LoopbackServer;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.jallevo.application.event.PhotoEvent;
import com.privetix.jallevo.application.event.StoryDataRequest;
import com.privetix.jallevo.application.event.VideoEvent;
import com.privetix.jallevo.di.EventCommandRegistry;
import com.privetix.jallevo.domain.entity.VideoEntity;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaItem;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The list queries of the screens (videos, photos, the pickers' media, filters) through their handlers. */
@RunWith(RobolectricTestRunner.class)
public class MediaQueriesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Requests.freshProcessGraph(RuntimeEnvironment.getApplication());
        EventCommandRegistry.getInstance().initialize();
    }

    @After
    public void tearDown() {
        CommandDispatcher.getInstance().initialize();
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
    }

    private String file(String name) throws Exception {
        return folder.newFile(name).getPath();
    }

    private static VideoEntity find(List<VideoEntity> list, int videoId) {
        for (VideoEntity entity : list) {
            if (entity.getVideoId() == videoId) {
                return entity;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void localVideosComeWithTheWorkMadeOfThem() throws Exception {
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(file("trip.mp4"));
        clip.setDuration(9000);
        VideoClipVO gone = new VideoClipVO();
        gone.setPath(new File(folder.getRoot(), "gone.mp4").getPath());
        VideoWork work = new VideoWork();
        work.setTitle("trip");
        work.setState(1);
        StoryWorkCenter works = StoryWorkCenter.getInstance();
        works.createOrUpdateWork(work);
        works.saveMediaClip(clip, work.getWorkId(), 0, Collections.singletonList(new TrunkVO(0, 9000)));
        works.saveMediaClip(gone, work.getWorkId(), 1, Collections.singletonList(new TrunkVO(0, 1000)));

        CommandResponse answer = Requests.post(new VideoEvent("VideoEvent_queryVideoEntityListLocal", -1, -1));

        List<VideoEntity> list = (List<VideoEntity>) answer.getData();
        assertEquals("trip", find(list, clip.getId()).getWork().getTitle());
        assertNull("a clip whose file is gone is left out", find(list, gone.getId()));
    }

    /** Page 1 of the server's list falls back to the last list received when the answer is broken. */
    @SuppressWarnings("unchecked")
    @Test
    public void remoteVideosFallBackToTheCacheOnPageOne() throws Exception {
        try (LoopbackServer good = new LoopbackServer().answer("/mobile/apps/apps.php", 200,
                "{\"data\":[{\"vid\":7,\"title\":\"match\",\"url\":\"http://v.example/7\"}]}");
             LoopbackServer broken = new LoopbackServer().answer("/mobile/apps/apps.php", 200, "{\"data\":\"-\"}")) {
            System.setProperty(HttpRequestClient.SERVER_PROPERTY, good.base());
            List<VideoEntity> fresh = (List<VideoEntity>) Requests.post(
                    new VideoEvent("VideoEvent_queryVideoEntityListRemote", 1, 20)).getData();
            assertEquals("match", fresh.get(0).getTitle());
            assertTrue(good.seen.get(0).uri.contains("func=userAsset"));

            System.setProperty(HttpRequestClient.SERVER_PROPERTY, broken.base());
            List<VideoEntity> cached = (List<VideoEntity>) Requests.post(
                    new VideoEvent("VideoEvent_queryVideoEntityListRemote", 1, 20)).getData();
            List<VideoEntity> page2 = (List<VideoEntity>) Requests.post(
                    new VideoEvent("VideoEvent_queryVideoEntityListRemote", 2, 20)).getData();

            assertEquals(7, cached.get(0).getVideoId());
            assertTrue(page2.isEmpty());
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void photosArePagedAndDeleted() throws Exception {
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        List<PhotoClipVO> mine = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PhotoClipVO photo = new PhotoClipVO();
            photo.setPath(file("p" + i + ".png"));
            photo.setDate(1000L + i);
            assets.create(photo);
            mine.add(photo);
        }

        List<PhotoClipVO> page = (List<PhotoClipVO>) Requests.post(new PhotoEvent("PhotoEvent_queryList", 1, 2)).getData();
        CommandResponse deleted = Requests.post(new PhotoEvent("PhotoEvent_delteList", mine));

        assertEquals(2, page.size());
        assertEquals(mine.get(2).getPath(), page.get(0).getPath());
        assertEquals(3, deleted.getData());
        assertTrue(assets.getPhotoByPath(mine.get(0).getPath()).isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void thePickersGetVideosAndPhotosNewestFirst() throws Exception {
        StoryAssetCenter assets = StoryAssetCenter.getInstance();
        VideoClipVO video = new VideoClipVO();
        video.setPath(file("v.mp4"));
        video.setDate(5_000_000_000_000L);
        VideoClipVO cut = new VideoClipVO();
        cut.setPath(file("cut.mp4"));
        cut.setIsCutClip(1);
        cut.setDate(5_000_000_000_002L);
        StoryWorkCenter works = StoryWorkCenter.getInstance();
        works.saveMediaClip(video, 99999, 0, Collections.<TrunkVO>emptyList());
        works.saveMediaClip(cut, 99999, 1, Collections.<TrunkVO>emptyList());
        PhotoClipVO photo = new PhotoClipVO();
        photo.setPath(file("newer.png"));
        photo.setDate(5_000_000_000_001L);
        assets.create(photo);

        List<MediaItem> all = (List<MediaItem>) Requests.post(new MediaEvent("get_media_items_event", -1, -1)).getData();
        List<MediaItem> pictures = (List<MediaItem>) Requests.post(new MediaEvent("get_pic_items_event", -1, -1)).getData();

        assertEquals(photo.getPath(), all.get(0).getClipVO().getPath());
        assertEquals(5000, all.get(0).getClipVO().getDuration());
        assertEquals(video.getPath(), all.get(1).getClipVO().getPath());
        for (MediaItem item : all) {
            assertTrue("cut clips are left out", !cut.getPath().equals(item.getClipVO().getPath()));
        }
        for (MediaItem item : pictures) {
            assertEquals(2, item.getType());
        }
    }

    @Test
    public void theFilterListIsAnswered() throws Exception {
        CommandResponse answer = Requests.post(new StoryDataRequest(StoryDataRequest.QUERY_DATA_FILTER, 1, 20));

        assertTrue(answer.getStatus().isSuccess());
        assertTrue(((List<?>) answer.getData()).isEmpty());
    }
}
