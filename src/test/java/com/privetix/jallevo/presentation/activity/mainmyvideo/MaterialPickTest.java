/*
 * Robolectric tests for two screens that bring materials in. The first writes a short video into
 * the temporary folder and places it in the import screen's list as a checked video entry. It then
 * calls importChecked and reads the stored clip back from StoryAssetCenter by its path. The second
 * puts one MaterialTable row into the pages' ObjectBox store and opens the add-material screen. It
 * taps the grid's first cell and the confirm button, then expects the row's id back in the result
 * intent.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.mediaoperation.TestMedia;
import com.jallevo.mediaoperation.TestStore;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.manager.MediaSelectionManager;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.objectbox.BoxStore;

import java.io.File;

/**
 * Materials brought in: a device video imported into the library, and a material picked while
 * editing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MaterialPickTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The data centers and the static selection list outlive a single test, so both are emptied
     * after each one; otherwise a material picked in one test would still be selected in the next.
     */
    @After
    public void forget() throws Exception {
        Centers.forget();
        MediaSelectionManager.getSelectList().clear();
    }

    @Test
    public void anImportedVideoIsStoredMeasuredAndTheEditorCanLayItOut() throws Exception {
        // The rule deletes the folder after the test, so the video file lives only as long as this
        // test.
        File clip = TestMedia.INSTANCE.video(folder.newFile("clip.mp4"), 1.0, 300);
        ImportMaterialActivity screen = Robolectric.buildActivity(ImportMaterialActivity.class).setup().get();
        ImportMaterialActivity.DeviceMedia media = new ImportMaterialActivity.DeviceMedia();
        media.path = clip.getPath();
        media.video = true;
        // The entry is marked checked before importChecked runs, and it is the one entry the test
        // adds to the screen's list.
        media.checked = true;
        screen.medias.add(media);

        screen.importChecked();

        // get(0) takes the first clip stored under this path; an import that stored nothing makes
        // this line throw.
        VideoClipVO stored = StoryAssetCenter.getInstance().getVideoByPath(clip.getPath()).get(0);
        // The delta of 100 accepts any measured duration from 900 to 1100 ms.
        assertEquals(1000, stored.getDuration(), 100);
        assertEquals(320, stored.getWidth());
        assertEquals(240, stored.getHeight());
        // What the editor's render object asks of each clip it lays out.
        assertTrue(stored.isHorizontalVideo());
    }

    @Test
    public void theConfirmButtonHandsThePickedMaterialBack() throws Exception {
        // A null store means ObjectBox cannot run here, and the test then returns early without
        // asserting anything.
        BoxStore store = TestStore.INSTANCE.open(RuntimeEnvironment.getApplication());
        if (store == null) {
            return; // the pages' store cannot open on this machine
        }
        MaterialTable material = new MaterialTable();
        material.setPath("/sdcard/DCIM/a.mp4");
        // put answers the id given to the new row, which is the id expected back in the result.
        long id = store.boxFor(MaterialTable.class).put(material);
        store.close();
        // The screen is started with the isAddMaterial extra set to true.
        EditAddMaterialActivity screen = Robolectric.buildActivity(EditAddMaterialActivity.class,
                new Intent().putExtra("isAddMaterial", true)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rc_video);
        // The first page reads the stored materials on the loader thread.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Zero specs are UNSPECIFIED with size 0; the layout at 360 by 640 then places the cells,
        // so getChildAt(0) returns the first one.
        grid.measure(0, 0);
        grid.layout(0, 0, 360, 640);
        grid.getChildAt(0).performClick();

        View confirm = screen.findViewById(R.id.tv_editor_confirm);
        // Confirm is expected to be visible once a material has been picked.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result holds exactly one id, the one put into the store above.
        assertArrayEquals(new long[]{id}, shadowOf(screen).getResultIntent().getLongArrayExtra("materialIdArrays"));
        assertTrue(screen.isFinishing());
    }
}
