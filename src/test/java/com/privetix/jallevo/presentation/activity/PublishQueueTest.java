/*
 * Exercises the publisher's task queue and the screens around it under Robolectric, on a fixed
 * 360x640 dp screen. Tests put works in the queue either directly through the core's
 * NetStateTarget publisher or through PhotoPublishActivity, and the queue then runs against a
 * LoopbackServer. They check the work states, the queue screen's list and count, and the paths and
 * file names in the recorded requests. The queue and AppSettings are shared across tests, so each
 * test removes its works and turns the Wi-Fi-only setting off in finally.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The publish queue: its screen (PublishManagerActivity) lists the user's queued videos and photo
 * works, retries a failed one on a tap and takes one out of the queue on a long press; photos
 * published from their form (PhotoPublishActivity) are packed, each work into its own zip, uploaded
 * and published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PublishQueueTest {

    @Test
    public void theQueuedVideoIsListedAndALongPressTakesItOut() throws Exception {
        LoopbackServer server = new LoopbackServer();
        NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
        VideoWork work = new VideoWork();
        try {
            // Writes a 64-byte file so the clip path exists, and publish must report the work as
            // queued.
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "q.mp4");
            Files.write(clip.toPath(), new byte[64]);
            assertTrue(publisher.publish(work, clip.getPath()));

            PublishManagerActivity screen = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
            // The list and the count are read from the same screen before and after the removal.
            ListView list = (ListView) screen.findViewById(R.id.listView);
            TextView count = (TextView) screen.findViewById(R.id.publish_bottom_view);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(View.GONE, screen.findViewById(R.id.img_nowork_tip).getVisibility());
            assertEquals(screen.getString(R.string.publish_manager_count, 1), count.getText().toString());

            // The long-press listener is called directly for position 0 with a null view, and
            // idle() then runs whatever it posted to the main looper.
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list.getAdapter().getCount());
            // Once taken out of the queue, the work goes back to STATE_SAVED and the count drops
            // to 0.
            assertEquals(NetStateTarget.STATE_SAVED, work.getState());
            assertEquals(screen.getString(R.string.publish_manager_count, 0), count.getText().toString());
        } finally {
            // The work is also removed in finally, so a failed assert does not leave it queued for
            // later tests.
            publisher.removePublish(work);
            server.stop();
        }
    }

    @Test
    public void twoPublishedPhotosArePackedUploadedAndPublished() throws Exception {
        LoopbackServer server = new LoopbackServer();
        // The answer's shareUrl is the one that published() looks for.
        server.answer = "{\"fileKey\":\"f2\",\"playUrl\":\"http://127.0.0.1/p/2\",\"shareUrl\":\"http://127.0.0.1/s/2\"}";
        try {
            PhotoPublishActivity screen = publishPhotos("a.png", "b.png");
            // The form finishes once the photos are handed to the queue; the published state
            // follows later.
            waitUntil(screen::isFinishing);
            // The works list from StoryWorkCenter is polled until one work is published with the
            // answer's share URL.
            waitUntil(() -> published(StoryWorkCenter.getInstance().getAllWorks(2)));
            assertTrue(published(StoryWorkCenter.getInstance().getAllWorks(2)));
            // The requests are joined into one string so each step can be checked by substring:
            // prepublish, a photo upload carrying both file names, then publish.
            String requests = String.join("\n", server.requests);
            assertTrue(requests.contains("/api/photo/prepublish"));
            assertTrue(requests.contains("/api/upload/photo"));
            assertTrue(requests.contains("a.png") && requests.contains("b.png"));
            assertTrue(requests.contains("/api/work/publish"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoPhotoWorksQueuedTogetherAreListedAndEachUploadsItsOwnPhotos() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.answer = "{\"fileKey\":\"f3\"}";
        NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
        AppSettings.getInstance().setUploadOnlyWifi(true); // off Wi-Fi both wait in the queue, as failed
        try {
            PhotoPublishActivity first = publishPhotos("c.png");
            waitUntil(first::isFinishing);
            PhotoPublishActivity second = publishPhotos("d.png");
            // Waits until the second form has finished and both queued works are in STATE_FAILED,
            // so the queue screen below lists two rows.
            waitUntil(() -> second.isFinishing() && publisher.getTaskQueueWorks().stream()
                    .filter(w -> w.getState() == NetStateTarget.STATE_FAILED).count() == 2);
            PublishManagerActivity queue = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
            ListView list = (ListView) queue.findViewById(R.id.listView);
            assertEquals(2, list.getAdapter().getCount());

            // Wi-Fi-only is turned off before the taps so the retries can upload.
            AppSettings.getInstance().setUploadOnlyWifi(false);
            // A tap on each row retries that work, and the queue empties once both works are done.
            list.performItemClick(null, 0, 0);
            list.performItemClick(null, 1, 0);
            waitUntil(() -> publisher.getTaskQueueWorks().isEmpty());
            // Only photo upload requests are kept, in the order the server recorded them.
            List<String> uploads = server.requests.stream().filter(r -> r.startsWith("/api/upload/photo"))
                    .collect(Collectors.toList());
            assertEquals(2, uploads.size());
            // The first upload carries c.png and not d.png: each work uploads only its own photos,
            // in queue order.
            assertTrue(uploads.get(0).contains("c.png") && !uploads.get(0).contains("d.png"));
            assertTrue(uploads.get(1).contains("d.png"));
        } finally {
            AppSettings.getInstance().setUploadOnlyWifi(false);
            // Any work still queued is removed, because the queue outlives the test.
            publisher.getTaskQueueWorks().forEach(publisher::removePublish);
            server.stop();
        }
    }

    @Test
    public void aVideoPublishedThroughTheQueueIsShownPublishedOnTheWorksPage() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.answer = "{\"fileKey\":\"f4\",\"playUrl\":\"http://127.0.0.1/p/4\"}";
        VideoWork work = new VideoWork();
        try {
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "w.mp4");
            Files.write(clip.toPath(), new byte[64]);
            JallevoCore.getInstance().getPublisher().publish(work, clip.getPath());
            // Waits until the answer's playUrl is set on the work and the work has left
            // STATE_UPLOADING.
            waitUntil(() -> "http://127.0.0.1/p/4".equals(work.getPlayUrl()) && work.getState() != NetStateTarget.STATE_UPLOADING);
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(1).performClick();
            // idle() lets the bottom tab tapped above show its page before the third tab of
            // sl_my_video is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.sl_my_video)).getChildAt(0)).getChildAt(2).performClick();
            // publishedBox can only be found once the works page has built its item, so the wait
            // checks for it before its visibility is read.
            waitUntil(() -> hub.findViewById(R.id.publishedBox) != null);
            // A published work shows publishedBox and hides runningBox.
            assertEquals(View.VISIBLE, hub.findViewById(R.id.publishedBox).getVisibility());
            assertEquals(View.GONE, hub.findViewById(R.id.runningBox).getVisibility());
        } finally {
            server.stop();
            Centers.reset(); // the hub it opened stays on the bus
        }
    }

    @Test
    public void aFailedUploadIsRetriedByATapOnItsStateOnTheFollowScreen() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.answer = "{\"fileKey\":\"f5\",\"shareUrl\":\"http://127.0.0.1/s/5\"}";
        AppSettings.getInstance().setUploadOnlyWifi(true); // off Wi-Fi the upload fails
        VideoWork work = new VideoWork();
        try {
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "r.mp4");
            Files.write(clip.toPath(), new byte[64]);
            JallevoCore.getInstance().getPublisher().publish(work, clip.getPath());
            // The follow screen opens only after the upload has reached STATE_FAILED.
            waitUntil(() -> work.getState() == NetStateTarget.STATE_FAILED);
            PublishActivityV3 follow = Robolectric.buildActivity(PublishActivityV3.class,
                    new Intent().putExtra("work", work)).setup().get();
            // The state label is the first child of frameLayoutContent, and it shows
            // publish_state_failed.
            TextView state = (TextView) ((ViewGroup) follow.findViewById(R.id.frameLayoutContent)).getChildAt(0);
            assertEquals(follow.getString(R.string.publish_state_failed), state.getText().toString());
            AppSettings.getInstance().setUploadOnlyWifi(false);
            // With Wi-Fi-only off, tapping the label retries the upload; the share layout appears
            // once the work is published.
            state.performClick();
            waitUntil(() -> follow.findViewById(R.id.ll_share_layout).getVisibility() == View.VISIBLE);
            assertEquals(follow.getString(R.string.publish_state_published), state.getText().toString());
        } finally {
            AppSettings.getInstance().setUploadOnlyWifi(false);
            JallevoCore.getInstance().getPublisher().removePublish(work);
            server.stop();
        }
    }

    @Test
    public void aRetryOfAVideoStillInTheQueueUploadsAndPublishesItOnce() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.answer = "{\"fileKey\":\"f6\",\"playUrl\":\"http://127.0.0.1/p/6\"}";
        NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
        VideoWork work = new VideoWork();
        VideoWork next = new VideoWork();
        try {
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "o.mp4");
            Files.write(clip.toPath(), new byte[64]);
            publisher.publish(work, clip.getPath());
            // rePublish is called while the work is still queued, and the next work is queued
            // after it.
            publisher.rePublish(work);
            publisher.publish(next, clip.getPath()); // the queue's one worker runs it after any second run of the first
            // Once next is published, every run of the first work has ended.
            waitUntil(() -> next.getState() == NetStateTarget.STATE_PUBLISHED);
            List<String> publishes;
            synchronized (server.requests) {
                publishes = server.requests.stream().filter(r -> r.startsWith("/api/work/publish")).collect(Collectors.toList());
            }
            // Two publish requests, one per work, show that the retry did not publish the first
            // work a second time.
            assertEquals(2, publishes.size());
        } finally {
            publisher.removePublish(work);
            publisher.removePublish(next);
            server.stop();
        }
    }

    /** Opens the photo form with these photos (files of their name), accepts the agreement and publishes. */
    private static PhotoPublishActivity publishPhotos(String... names) throws Exception {
        // Builds one PhotoWork holding a PhotoClipVO for each name.
        PhotoWork work = new PhotoWork();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // Each file holds its own name as UTF-8, so the files differ from one another and none
            // is empty.
            Files.write(file.toPath(), name.getBytes("UTF-8"));
            PhotoClipVO photo = new PhotoClipVO();
            photo.setPath(file.getPath());
            work.getPhotos().add(photo);
        }
        PhotoPublishActivity screen = Robolectric.buildActivity(PhotoPublishActivity.class,
                new Intent().putExtra("photoWork", work)).setup().get();
        ((CheckBox) screen.findViewById(R.id.protocolCB)).setChecked(true);
        // The agreement box is checked before the publish button is tapped.
        screen.findViewById(R.id.btnPublish).performClick();
        return screen;
    }

    /**
     * Returns true when any work is published with the share URL from the two-photo test's answer,
     * and false for an empty list.
     */
    private static boolean published(List<IWork> works) {
        for (IWork work : works) {
            if (work.getState() == NetStateTarget.STATE_PUBLISHED && "http://127.0.0.1/s/2".equals(work.getShareUrl())) {
                return true;
            }
        }
        return false;
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) { // up to 30 s: the queue has one worker, shared with the whole run
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
