package com.privetix.jallevo.presentation.activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The media picker (SelectMediaItemActivityV2), started for a result as a screen that asks for a
 * clip starts it: it lists what the media list answers and hands the tapped video back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MediaPickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void answer(SelectMediaItemActivityV2 picker, java.util.List<MediaItem> items) {
        ((SelectMediaItemActivityV2.MediaAdapter) picker.recyclerView.getAdapter()).refresh(items);
        shadowOf(Looper.getMainLooper()).idle();
        picker.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.recyclerView.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anEmptyMediaListShowsTheEmptyLabel() {
        SelectMediaItemActivityV2 picker = Robolectric.buildActivity(SelectMediaItemActivityV2.class).setup().get();
        answer(picker, Collections.<MediaItem>emptyList());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.noDataTiplabel).getVisibility());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void theTappedVideoGoesBackToTheScreenThatAsked() throws Exception {
        VideoClipVO clip = new VideoClipVO();
        clip.setPath(tmp.newFile("a.mp4").getAbsolutePath());
        clip.setThumb(tmp.newFile("a.jpg").getAbsolutePath());
        clip.setDuration(3000);
        clip.setDate(System.currentTimeMillis());
        MediaItem item = new MediaItem();
        item.setClipVO(clip);
        item.setType(clip.getType());

        SelectMediaItemActivityV2 picker = Robolectric.buildActivity(SelectMediaItemActivityV2.class,
                new Intent().putExtra(SelectMediaItemActivityV2.ONLYPIC, false)).setup().get();
        answer(picker, new ArrayList<>(Collections.singletonList(item)));
        assertEquals(View.GONE, picker.findViewById(R.id.noDataTiplabel).getVisibility());
        // Row 0 is the day's header, row 1 the video.
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumb).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        MediaItem back = shadowOf(picker).getResultIntent().getParcelableExtra("mediaItem");
        assertEquals(clip.getPath(), back.getClipVO().getPath());
    }
}
