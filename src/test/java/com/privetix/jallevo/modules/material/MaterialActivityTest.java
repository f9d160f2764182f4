/*
 * Drives MaterialActivity over folders that setUp creates under FileSetup's video and photo
 * directories: two recording folders named by timestamp, each holding a pai_ file, and one photo.
 * The screen loads and deletes through queued tasks, and while one runs it puts a spinner child
 * into material_loading_container. waitForTasks polls that container while draining the main
 * looper, and every test waits there before reading the list. list() digs the row container out of
 * the content view's first panel. The tests then address rows by child position: a row's first
 * child is its text and, on the video list, its second is the delete control.
 */
package com.privetix.jallevo.modules.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.app.AppInitializer;
import com.privetix.jallevo.common.StoragePaths;
import com.privetix.jallevo.modules.material.component.PhotoFolder;
import com.privetix.jallevo.modules.player.PlayerActivity;
import com.privetix.mediakit.FileSetup;
import com.privetix.privetixPublisher.PublisherConfig;
import com.privetix.screenlib.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The materials screen: recordings and photos listed from their folders, deleted after a question. */
@RunWith(RobolectricTestRunner.class)
public class MaterialActivityTest {
    private File videoDir;

    @Before
    public void setUp() throws Exception {
        // The app, the file setup, the screen library and the publisher are initialised in turn.
        // The video directory is read from FileSetup only after FileSetup.init has been given
        // StoragePaths' base directory.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        FileSetup.init(RuntimeEnvironment.getApplication(), StoragePaths.getBaseDir().getPath());
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false, "x",
                StoragePaths.getRecorderTempDir().getPath(), null);
        PublisherConfig.init(0, null, StoragePaths.getPublisherWorkDir().getPath(),
                StoragePaths.getPublisherVideoDir().getPath(), "", "", "login", false);
        videoDir = FileSetup.getVideoDir();
        // The second timestamp is one day later, which gives the newest-first order something to
        // sort.
        for (String stamp : new String[] {"20140101120000", "20140102120000"}) {
            File folder = new File(videoDir, stamp);
            folder.mkdirs();
            new File(folder, "pai_" + stamp + ".mp4").createNewFile();
        }
        new File(FileSetup.getPhotoDir(), "a.jpg").createNewFile();
    }

    /** The spinner shows while a queued task runs. */
    private static boolean running(MaterialActivity activity) {
        // Any child in the loading container counts as the spinner being up.
        return ((ViewGroup) activity.findViewById(R.id.material_loading_container)).getChildCount() > 0;
    }

    private static void waitForTasks(MaterialActivity activity) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about 2 s; the final assertion turns a task that never ends
        // into a failure.
        for (int i = 0; i < 100 && running(activity); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(running(activity));
    }

    private static LinearLayout list(MaterialActivity activity) {
        // Relies on the content view holding a panel whose first child is the LinearLayout of
        // rows, so a change to the screen's view tree breaks this helper first.
        ViewGroup panel = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        return (LinearLayout) panel.getChildAt(0);
    }

    private static String firstText(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void videosAreListedNewestFirstAndADeleteAsksFirst() throws Exception {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        waitForTasks(activity);

        LinearLayout list = list(activity);
        assertEquals(2, list.getChildCount());
        // 20140102120000 is listed before 20140101120000, so the newer folder is on top; the video
        // button is disabled while the video list is showing.
        assertEquals("20140102120000", firstText(list.getChildAt(0)));
        assertFalse(activity.findViewById(R.id.btn_video).isEnabled());

        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        // Tapping the delete control only raises the question, so the folder is still there until
        // the dialog's OK runs the delete task.
        assertTrue(new File(videoDir, "20140102120000").exists());
        activity.findViewById(R.id.alert_btnok).performClick();
        waitForTasks(activity);

        assertFalse(new File(videoDir, "20140102120000").exists());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("20140101120000", firstText(list(activity).getChildAt(0)));
    }

    @Test
    public void aTapOnAVideoPlaysItsFile() throws Exception {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        waitForTasks(activity);

        ((ViewGroup) list(activity).getChildAt(1)).getChildAt(0).performClick();

        android.content.Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("pai_20140101120000.mp4", new File(play.getData().getPath()).getName());
    }

    @Test
    public void photoFoldersOpenAndBackReturnsToThem() throws Exception {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        waitForTasks(activity);

        activity.findViewById(R.id.btn_photo).performClick();
        // After switching to photos, the first row is a PhotoFolder counting the one a.jpg, with a
        // second row beside it.
        PhotoFolder photos = (PhotoFolder) list(activity).getChildAt(0);
        assertEquals(1, photos.getNum());
        assertEquals(2, list(activity).getChildCount());

        // Tapping the folder's name loads its contents through a queued task, after which the rows
        // are its files.
        photos.findViewById(R.id.txt_name).performClick();
        waitForTasks(activity);
        assertEquals("a.jpg", firstText(list(activity).getChildAt(0)));

        // The first back closes the open folder and returns to the folder list without finishing.
        // A second back, with no folder open, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(list(activity).getChildAt(0) instanceof PhotoFolder);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsIgnoredWhileATaskRunsBehindTheSpinner() throws Exception {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        waitForTasks(activity);
        final java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // The task blocks on release, which keeps the spinner up for as long as the test needs;
        // enqueueTask takes a Thread.
        activity.enqueueTask(new Thread() {
            @Override
            public void run() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // ends
                }
            }
        });

        assertTrue(running(activity));
        // Back reports true, meaning it is consumed, yet does nothing while the spinner shows. The
        // countdown afterwards lets the blocked task end instead of outliving the test.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        release.countDown();
    }
}
