/*
 * Checks that AsyncRunner runs background work off the main thread and orders it by delay. It also
 * checks that ToastUtil.error called from a worker shows its text once the main looper is idled,
 * and that AppDirectory creates the folders it hands out.
 */
package com.privetix.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.ui.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** AsyncRunner's threads, ToastUtil from a worker thread, AppDirectory's folders. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void delayedBackgroundWorkWaitsItsTurnOffTheMainThread() throws Exception {
        // Synchronized because the tasks add to it from worker threads.
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(1);
        // Queued first but delayed by 150, so the task queued after it without a delay adds its
        // entry first.
        AsyncRunner.runOnBackgroundThread(() -> order.add("delayed"), 150);
        // Adds "now" only when it runs off the main looper, so the order check also checks the
        // thread.
        AsyncRunner.runOnBackgroundThread(() -> order.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "now"));
        // The latch opens after 300, later than the 150 delay, and the order check relies on that
        // gap to see both entries.
        AsyncRunner.runOnAsyncThread(done::countDown, 300);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[now, delayed]", order.toString());
    }

    @Test
    public void toastsFromWorkersShowOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> ToastUtil.error(context, "下载失败"));
        worker.start();
        worker.join(5000);
        // The toast is posted to the main looper and only appears after it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foldersExistOnceAsked() {
        File gif = AppDirectory._getOrMakePath("gif/");
        File db = AppDirectory.getDBDir();

        assertTrue(gif.isDirectory());
        assertTrue(db.isDirectory());
        // The database folder sits directly under the save root.
        assertEquals(AppDirectory.getSaveRootPath(), db.getParentFile());
        assertEquals(new File(AppDirectory.getTempPath(), "record_temp.mp4"), AppDirectory.getTempVideoFile());
    }
}
