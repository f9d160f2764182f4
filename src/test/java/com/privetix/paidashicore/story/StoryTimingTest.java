package com.privetix.paidashicore.story;

import static org.junit.Assert.assertEquals;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A story of two clips: its length, and where a moment of the story lies in its clips. */
@RunWith(RobolectricTestRunner.class)
public class StoryTimingTest {

    private static MediaClip clip(AbsClipVO vo, TrunkVO... trunks) {
        MediaClip clip = new MediaClip(null, vo);
        for (TrunkVO trunk : trunks) {
            clip.addTrunk(trunk);
        }
        return clip;
    }

    @Test
    public void aStoryOfClipsGivesItsLengthAndPositions() {
        VideoClipVO video = new VideoClipVO();
        video.setDuration(5000);
        PhotoClipVO photo = new PhotoClipVO();
        photo.setDuration(3000);
        TrunkVO fast = new TrunkVO(0, 3000);
        fast.setSpeed(2);

        StoryData story = new StoryData();
        story.addMediaClip(clip(video, new TrunkVO(1000, 4000)));
        story.addMediaClip(clip(photo, fast));

        assertEquals(0, story.getMediaClip(0).getIndex());
        assertEquals(1, story.getMediaClip(1).getIndex());
        // 3000 ms of the video, then 3000 ms of the photo played at double speed
        assertEquals(4500, story.getDuration());

        // 1000 ms into the photo (500 ms of story) comes after the whole video cut
        assertEquals(3500, ClipTimeUtil.headTime2CardTime(story, new HeadTimeVO(1, 1000)));

        HeadTimeVO inVideo = ClipTimeUtil.cardTime2HeadTime(story, 2000);
        assertEquals(0, inVideo.mIndex);
        assertEquals(3000, inVideo.mTime);
        HeadTimeVO inPhoto = ClipTimeUtil.cardTime2HeadTime(story, 3500);
        assertEquals(1, inPhoto.mIndex);
        assertEquals(1000, inPhoto.mTime);
    }
}
