package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The publish queue: its screen (PublishManagerActivity) lists the user's queued video and takes
 * it out of the queue on a long press; photos published from their form (PhotoPublishActivity)
 * are packed, uploaded and published.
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
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "q.mp4");
            Files.write(clip.toPath(), new byte[64]);
            assertTrue(publisher.publish(work, clip.getPath()));

            PublishManagerActivity screen = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
            ListView list = (ListView) screen.findViewById(R.id.listView);
            TextView count = (TextView) screen.findViewById(R.id.publish_bottom_view);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(View.GONE, screen.findViewById(R.id.img_nowork_tip).getVisibility());
            assertEquals(screen.getString(R.string.publish_manager_count, 1), count.getText().toString());

            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(NetStateTarget.STATE_SAVED, work.getState());
            assertEquals(screen.getString(R.string.publish_manager_count, 0), count.getText().toString());
        } finally {
            publisher.removePublish(work);
            server.stop();
        }
    }

    @Test
    public void twoPublishedPhotosArePackedUploadedAndPublished() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.answer = "{\"fileKey\":\"f2\",\"playUrl\":\"http://127.0.0.1/p/2\",\"shareUrl\":\"http://127.0.0.1/s/2\"}";
        try {
            PhotoWork work = new PhotoWork();
            for (String name : new String[] {"a.png", "b.png"}) {
                File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
                Files.write(file.toPath(), name.getBytes("UTF-8"));
                PhotoClipVO photo = new PhotoClipVO();
                photo.setPath(file.getPath());
                work.getPhotos().add(photo);
            }
            PhotoPublishActivity screen = Robolectric.buildActivity(PhotoPublishActivity.class,
                    new Intent().putExtra("photoWork", work)).setup().get();
            ((CheckBox) screen.findViewById(R.id.protocolCB)).setChecked(true);
            screen.findViewById(R.id.btnPublish).performClick();

            waitUntil(screen::isFinishing);
            waitUntil(() -> published(StoryWorkCenter.getInstance().getAllWorks(2)));
            assertTrue(published(StoryWorkCenter.getInstance().getAllWorks(2)));
            String requests = String.join("\n", server.requests);
            assertTrue(requests.contains("/api/photo/prepublish"));
            assertTrue(requests.contains("/api/upload/photo"));
            assertTrue(requests.contains("a.png") && requests.contains("b.png"));
            assertTrue(requests.contains("/api/work/publish"));
        } finally {
            server.stop();
        }
    }

    private static boolean published(List<IWork> works) {
        for (IWork work : works) {
            if (work.getState() == NetStateTarget.STATE_PUBLISHED && "http://127.0.0.1/s/2".equals(work.getShareUrl())) {
                return true;
            }
        }
        return false;
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
