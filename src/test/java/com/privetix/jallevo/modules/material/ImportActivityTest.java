/*
 * Exercises the import screens against files written into Robolectric's external storage under
 * DCIM/Camera. ImportActivity scans in the background and fills pendingList with one check box per
 * video. The import button hands the checked entries to ImportManager, finishes the chooser and
 * starts ImportLoadingActivity. Each copy ends up as a folder under FileSetup's video directory,
 * listed by MediaRegistry. ImportManager and its counters are shared singletons, so the tests wait
 * on them with TestMedia.waitFor limits of 10. The second test uses latches to force the progress
 * screen's refresh and the import's last report into a fixed order.
 */
package com.privetix.jallevo.modules.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.material.importer.ImportManager;
import com.privetix.mediakit.FileSetup;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.storage.media.MediaRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Importing the phone's own videos: the scan finds them, a chosen one is copied into the library,
 * the progress screen follows an import to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    @Test
    public void aChosenVideoOfThePhoneIsCopiedIntoTheLibrary() throws Exception {
        // Three bytes give the copy a length that can be checked later. The text file beside it is
        // not offered, since pendingList ends up with a single entry.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(camera, "holiday.mp4"))) {
            out.write(new byte[]{1, 2, 3});
        }
        new File(camera, "notes.txt").createNewFile();

        ImportActivity screen = Robolectric.buildActivity(ImportActivity.class).setup().get();
        // The scan is asynchronous, so scanned turning true is the signal that the panel and list
        // are filled.
        TestMedia.INSTANCE.waitFor(10, () -> screen.scanned);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.panel_has).getVisibility());
        assertEquals(1, screen.pendingList.size());
        // Nothing is checked yet, so the import button starts disabled; checking the box enables
        // it.
        assertFalse(screen.findViewById(R.id.btn_imp).isEnabled());

        ((CheckBox) screen.pendingList.get(0)).setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_imp).isEnabled());
        screen.findViewById(R.id.btn_imp).performClick();
        // The chooser finishing is the sign that the click has sent the progress screen's intent.
        TestMedia.INSTANCE.waitFor(10, screen::isFinishing);
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertNotNull(progress);
        assertEquals(ImportLoadingActivity.class.getName(), progress.getComponent().getClassName());
        // total carries the number of checked videos, here 1.
        assertEquals(1, progress.getIntExtra("total", 0));

        // Completion is read from ImportManager's counters: nothing left in the total and one file
        // completed.
        TestMedia.INSTANCE.waitFor(10, () -> ImportManager.getTotalCount() == 0 && ImportManager.getCompletedCount() == 1);
        File[] folders = FileSetup.getVideoDir().listFiles();
        // Each imported video gets its own folder, holding the 3-byte copy, and the registry lists
        // that folder's path.
        assertEquals(1, folders.length);
        assertEquals(3, folders[0].listFiles()[0].length());
        assertTrue(MediaRegistry.getAll().contains(folders[0].getPath()));
    }

    /**
     * Waits at most 10 seconds and ignores a timeout, so a latch that never opens delays the test
     * instead of hanging it. An interrupt becomes an assertion failure.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theProgressScreenFollowsAnImportOfTwoVideosToItsEnd() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            try (FileOutputStream out = new FileOutputStream(new File(camera, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        ImportActivity screen = Robolectric.buildActivity(ImportActivity.class).setup().get();
        TestMedia.INSTANCE.waitFor(10, () -> screen.scanned);
        for (Object item : screen.pendingList) {
            ((CheckBox) item).setChecked(true);
        }
        // The import starts once its progress screen is up; its last file's report waits for the
        // screen to refresh, and the screen's refresh goes on once the import has ended.
        CountDownLatch shown = new CountDownLatch(1);
        CountDownLatch refreshing = new CountDownLatch(1);
        // This blocking task is queued before the click, so it sits ahead of the import's own work
        // until shown is counted down.
        ImportManager.getInstance().execute(() -> await(shown));
        screen.findViewById(R.id.btn_imp).performClick();
        TestMedia.INSTANCE.waitFor(10, screen::isFinishing);
        ImportLoadingActivity progress = Robolectric.buildActivity(ImportLoadingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        CountDownLatch ended = new CountDownLatch(1);
        // When the total has reached 0 this opens ended. While the total is still above 0 and the
        // report says 2 files are done, it holds the reporting thread until the screen has started
        // its refresh.
        StateListener lastReport = done -> {
            if (ImportManager.getTotalCount() == 0) {
                ended.countDown();
            } else if ((Integer) done == 2) {
                await(refreshing);
            }
        };
        ImportManager.getInstance().addListener(lastReport);
        progress.completeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first text change opens refreshing and then holds the main thread until
                // ended opens, so that refresh completes only after the import has reported its
                // end. Once ended is open, later changes pass straight through.
                refreshing.countDown();
                await(ended);
            }
        });
        try {
            shown.countDown();
            // The end is recognised when the cancel button's text becomes the completion label.
            // The bar at 100 and the count of 2 show the screen still caught the last report
            // despite the forced order.
            TestMedia.INSTANCE.waitFor(10, () -> progress.getString(R.string.btn_comp).equals(progress.cancelButton.getText().toString()));
            assertEquals(100, progress.progressBar.getProgress());
            assertEquals("2", progress.completeText.getText().toString());
            assertEquals(2, FileSetup.getVideoDir().listFiles().length);
        } finally {
            // ImportManager is shared across tests, so the listener and its latches are detached
            // even when an assertion fails.
            ImportManager.getInstance().removeListener(lastReport);
        }
    }
}
