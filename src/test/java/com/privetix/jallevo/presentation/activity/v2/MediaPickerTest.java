/*
 * Robolectric tests for the media picker against the asset store. Each test seeds StoryAssetCenter
 * with nothing, one video or several pictures, then calls openWhenListed to build the picker with
 * ONLYPIC false. That helper waits until the picker's mediaItems field has been replaced, then
 * lays the list out at 1080 by 1920 so that cells can be reached by adapter position. Taps go to a
 * cell's thumb view, and the result intent's "mediaItem" parcelable carries the chosen clip's
 * path. Centers.forget runs before each test and Centers.reset after it, so the store holds only
 * what the test adds.
 */
package com.privetix.jallevo.presentation.activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The media picker (SelectMediaItemActivityV2), started for a result as a screen that asks for a
 * clip starts it: it lists what the media list answers and hands the tapped video back (a tapped
 * picture after asking for its duration).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MediaPickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freshStore() throws Exception {
        // Forgetting the centers before each test makes the listing start from an empty store.
        Centers.forget();
    }

    @After
    public void dropStore() throws Exception {
        Centers.reset();
    }

    /** Opens the picker and runs the main looper until the media list has answered. */
    private static SelectMediaItemActivityV2 openWhenListed() throws Exception {
        ActivityController<SelectMediaItemActivityV2> opened = Robolectric.buildActivity(
                SelectMediaItemActivityV2.class, new Intent().putExtra(SelectMediaItemActivityV2.ONLYPIC, false));
        SelectMediaItemActivityV2 picker = opened.get();
        // The list reference is read before setup. The loop then waits for the field to hold a
        // different object, not for items, so an empty answer also ends the wait.
        List<MediaItem> before = picker.mediaItems;
        opened.setup();
        // This allows up to 500 rounds of 10 ms, about five seconds, and idles the main looper
        // each round so the answer posted to it is delivered.
        for (int i = 0; i < 500 && picker.mediaItems == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the media list answered", picker.mediaItems != before);
        // One more idle runs any adapter updates posted after the answer, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact measure and layout bind the cells, which findViewHolderForAdapterPosition and
        // the view bounds used below depend on.
        picker.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.recyclerView.layout(0, 0, 1080, 1920);
        return picker;
    }

    @Test
    public void anEmptyMediaListShowsTheEmptyLabel() throws Exception {
        SelectMediaItemActivityV2 picker = openWhenListed();
        // With nothing stored the adapter holds no rows, the empty label shows and the picker
        // stays open.
        assertEquals(0, picker.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.noDataTiplabel).getVisibility());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void theTappedVideoGoesBackToTheScreenThatAsked() throws Exception {
        String path = tmp.newFile("a.mp4").getAbsolutePath();
        // Both paths point to empty files in the temporary folder; the call only has to report
        // success for the video to be listed.
        assertTrue(StoryAssetCenter.getInstance().createVideoClip(RuntimeEnvironment.getApplication(), path,
                tmp.newFile("a.jpg").getAbsolutePath(), 3000, 1280, 720, "80,0", 0));

        SelectMediaItemActivityV2 picker = openWhenListed();
        assertEquals(View.GONE, picker.findViewById(R.id.noDataTiplabel).getVisibility());
        // Row 0 is the day's header, row 1 the video: its video mark is drawn over its picture.
        ViewGroup cell = (ViewGroup) picker.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Children later in a ViewGroup are drawn on top, so the mark having the higher child
        // index puts it over the thumbnail.
        assertTrue(cell.indexOfChild(cell.findViewById(R.id.img_identify)) > cell.indexOfChild(cell.findViewById(R.id.thumb)));
        // Its duration, shown with the mark, lies clear of it.
        View mark = cell.findViewById(R.id.img_identify), duration = cell.findViewById(R.id.tv_duration);
        assertEquals(View.VISIBLE, duration.getVisibility());
        // The rectangles come from the laid-out bounds, so a false intersects means the mark and
        // the duration do not overlap on screen.
        assertFalse(Rect.intersects(new Rect(mark.getLeft(), mark.getTop(), mark.getRight(), mark.getBottom()),
                new Rect(duration.getLeft(), duration.getTop(), duration.getRight(), duration.getBottom())));
        // For a video the tap alone ends the picker; no dialog is involved.
        cell.findViewById(R.id.thumb).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The clip comes back as the "mediaItem" parcelable extra.
        MediaItem back = shadowOf(picker).getResultIntent().getParcelableExtra("mediaItem");
        assertEquals(path, back.getClipVO().getPath());
    }

    @Test
    public void sixPicturesLieInTwoRowsOfThreeOnOneScreen() throws Exception {
        for (int i = 0; i < 6; i++) {
            assertTrue(StoryAssetCenter.getInstance().createPhotoClip(tmp.newFile(i + ".jpg").getAbsolutePath(), 2, 0));
        }
        SelectMediaItemActivityV2 picker = openWhenListed();
        // The day's header and the six pictures are all laid out; the second row starts below the first.
        assertEquals(7, picker.recyclerView.getChildCount());
        // With three per row, children 1 to 3 form the first row and child 4 opens the second, so
        // its top meets the bottom of child 1.
        assertEquals(picker.recyclerView.getChildAt(1).getBottom(), picker.recyclerView.getChildAt(4).getTop());
    }

    @Test
    public void aTappedPictureAsksItsDurationAndGoesBackWithIt() throws Exception {
        String path = tmp.newFile("p.jpg").getAbsolutePath();
        assertTrue(StoryAssetCenter.getInstance().createPhotoClip(path, 2, 0));

        SelectMediaItemActivityV2 picker = openWhenListed();
        // A tapped picture does not finish the picker at once; it opens a dialog that asks for a
        // duration.
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumb).performClick();
        // Idling lets the dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        ((EditText) asked.findViewById(R.id.et_time)).setText("7");
        // The yes button's id comes from another library's resources, not from this app's R.
        asked.findViewById(com.privetix.aplibrary.R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        MediaItem back = shadowOf(picker).getResultIntent().getParcelableExtra("mediaItem");
        assertEquals(path, back.getClipVO().getPath());
        // Typing 7 into the dialog yields a stored duration of 7100 on the clip handed back.
        assertEquals(7100, back.getClipVO().getDuration());
    }
}
