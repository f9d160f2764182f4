package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The publish queue screen (PublishManagerActivity) lists the user's queued video and takes it
 * out of the queue on a long press.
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
}
