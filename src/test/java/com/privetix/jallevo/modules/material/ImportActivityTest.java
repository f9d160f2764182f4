package com.privetix.jallevo.modules.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.material.importer.ImportManager;
import com.privetix.mediakit.FileSetup;
import com.privetix.storage.media.MediaRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Importing the phone's own videos: the scan finds them, a chosen one is copied into the library. */
@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    @Test
    public void aChosenVideoOfThePhoneIsCopiedIntoTheLibrary() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(camera, "holiday.mp4"))) {
            out.write(new byte[]{1, 2, 3});
        }
        new File(camera, "notes.txt").createNewFile();

        ImportActivity screen = Robolectric.buildActivity(ImportActivity.class).setup().get();
        TestMedia.INSTANCE.waitFor(10, () -> screen.scanned);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.panel_has).getVisibility());
        assertEquals(1, screen.pendingList.size());
        assertFalse(screen.findViewById(R.id.btn_imp).isEnabled());

        ((CheckBox) screen.pendingList.get(0)).setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_imp).isEnabled());
        screen.findViewById(R.id.btn_imp).performClick();
        TestMedia.INSTANCE.waitFor(10, screen::isFinishing);
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertNotNull(progress);
        assertEquals(ImportLoadingActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(1, progress.getIntExtra("total", 0));

        TestMedia.INSTANCE.waitFor(10, () -> ImportManager.getTotalCount() == 0 && ImportManager.getCompletedCount() == 1);
        File[] folders = FileSetup.getVideoDir().listFiles();
        assertEquals(1, folders.length);
        assertEquals(3, folders[0].listFiles()[0].length());
        assertTrue(MediaRegistry.getAll().contains(folders[0].getPath()));
    }
}
