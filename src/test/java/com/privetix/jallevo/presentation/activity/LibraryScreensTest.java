/*
 * Checks three library screens under Robolectric: importing checked phone photos into
 * StoryAssetCenter, the guide's two exits (a plain close, or a VipEvent on EventBus2), and the
 * full-screen player with and without a video uri. The import test writes image files to external
 * storage's DCIM/Camera before the screen opens. It deletes the clip it imported, because the
 * centers outlive a single test.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.protocol.jallevo.event.VipEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's photos imported into the library, the recorder bar's first-run guide, and the
 * full-screen player of one video.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    /**
     * The centers are process-wide: both are made afresh over this test's database, as the app
     * does.
     */
    @Before
    public void centers() throws Exception {
        // Forgotten first, so the two getInstance calls build new centers instead of returning the
        // previous test's.
        Centers.forget();
        StoryWorkCenter.getInstance();
        StoryAssetCenter.getInstance();
    }

    @Test
    public void theCheckedPhotosAreImportedAsPhotoClips() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs must create the directory, so it cannot already hold photos from elsewhere.
        assertTrue(camera.mkdirs());
        for (String name : new String[] {"a.jpg", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(camera, name))) {
                // The files hold three arbitrary bytes; the grid is still expected to list both.
                out.write(new byte[] {1, 2, 3});
            }
        }
        ImportPhotoActivity screen = Robolectric.buildActivity(ImportPhotoActivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());

        screen.findViewById(R.id.btnImport).performClick();
        // With nothing checked, the import button leaves the screen open.
        assertTrue("nothing checked: nothing imported", !screen.isFinishing());

        // Read before the click, so the imported path is compared with the row that was picked.
        String chosen = screen.photos.get(1);
        // Checks the row at position 1.
        grid.performItemClick(null, 1, 1);
        screen.findViewById(R.id.btnImport).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<PhotoClipVO> clips = StoryAssetCenter.getInstance().getPhotos(-1, -1);
        // Exactly one clip, the checked photo; the unchecked one is not imported.
        assertEquals(1, clips.size());
        assertEquals(chosen, clips.get(0).getPath());
        // Removed so the store the centers share holds no clip from this test.
        StoryAssetCenter.getInstance().delete(clips.get(0));
    }

    @Test
    public void theGuideClosesOrAsksForTheVipPage() {
        VipListener listener = new VipListener();
        // Kept apart from the listener so the assertions read the list directly.
        List<VipEvent> asked = listener.asked;
        EventBus2.register(listener);
        try {
            GuidelineActivity guide = Robolectric.buildActivity(GuidelineActivity.class).setup().get();
            guide.findViewById(R.id.btnIKnow).performClick();
            assertTrue(guide.isFinishing());
            // Closing with the first button posts no VipEvent.
            assertTrue(asked.isEmpty());

            guide = Robolectric.buildActivity(GuidelineActivity.class).setup().get();
            guide.findViewById(R.id.btn_vip).performClick();
            assertTrue(guide.isFinishing());
            // The VIP button posts exactly one VipEvent and closes the guide.
            assertEquals(1, asked.size());
        } finally {
            // Unregistered even when an assertion fails, so the listener collects nothing in later
            // tests.
            EventBus2.unregister(listener);
        }
    }

    @Test
    public void theHandedVideoIsPlayedFullScreenAndNoVideoClosesThePlayer() {
        SingleVideoFullScreenPlayerActivity screen = Robolectric.buildActivity(SingleVideoFullScreenPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Movies/a.mp4"))).setup().get();
        ViewGroup box = (ViewGroup) screen.findViewById(R.id.playerBox);
        // The player box holds exactly one child, the screen's player.
        assertEquals(1, box.getChildCount());
        assertSame(screen.player, box.getChildAt(0));
        assertTrue(!screen.isFinishing());

        screen = Robolectric.buildActivity(SingleVideoFullScreenPlayerActivity.class).setup().get();
        // Without a video in the intent, the screen finishes during setup.
        assertTrue(screen.isFinishing());
    }

    public static class VipListener {
        final List<VipEvent> asked = new ArrayList<>();

        /**
         * Each VipEvent delivered while registered is appended, so the count tells how many were
         * posted.
         */
        public void onEvent(VipEvent event) {
            asked.add(event);
        }
    }
}
