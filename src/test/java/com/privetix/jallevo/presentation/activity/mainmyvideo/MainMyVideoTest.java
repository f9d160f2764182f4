package com.privetix.jallevo.presentation.activity.mainmyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The newer program's hub and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMyVideoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void clearStart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The asset center is a process singleton holding the daos of this test's application: the
     * next test class starts another application, so it must not find this one.
     */
    @After
    public void forgetAssetCenter() throws Exception {
        java.lang.reflect.Field instance = StoryAssetCenter.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void importingPutsTheCheckedPictureIntoTheMaterialLibrary() throws Exception {
        File picture = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImportMaterialActivity screen = Robolectric.buildActivity(ImportMaterialActivity.class).setup().get();
        ImportMaterialActivity.DeviceMedia checked = new ImportMaterialActivity.DeviceMedia();
        checked.path = picture.getPath();
        checked.checked = true;
        ImportMaterialActivity.DeviceMedia unchecked = new ImportMaterialActivity.DeviceMedia();
        unchecked.path = folder.newFile("other.png").getPath();
        screen.medias.add(checked);
        screen.medias.add(unchecked);

        screen.importChecked();

        assertEquals(1, StoryAssetCenter.getInstance().getPhotoByPath(checked.path).size());
        assertEquals(ImportMaterialActivity.SOURCE_IMPORT,
                StoryAssetCenter.getInstance().getPhotoByPath(checked.path).get(0).getSourceFrom());
        assertEquals(0, StoryAssetCenter.getInstance().getPhotoByPath(unchecked.path).size());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
