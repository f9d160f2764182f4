/*
 * Builds share tasks through generated builder factories, injects them from a ShareTaskComponent
 * built over a NetComponent, and runs them with a listener that records start, success and failure
 * into heard. setUp builds the NetComponent from an inline ApplicationComponent that returns the
 * Robolectric application as both application and context, then builds the share component on top
 * of it. build() sets the common fields, injects, and then attaches the listener, so the task has
 * its network client before it starts. One test expects the YouTube Goplay share to fail as not
 * shared with status 272, and another expects the Facebook test binding to succeed with the page
 * URL and status 384. A third test checks that the network cache writes through to the user
 * preferences.
 */
package com.privetix.system.beans.task.shareTask.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.component.ApplicationComponent;
import com.privetix.framework.component.DaggerNetComponent;
import com.privetix.framework.component.NetComponent;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskConfig;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.component.ShareTaskComponent;
import com.privetix.system.beans.task.shareTask.component.ShareTaskComponentImpl;
import com.privetix.system.beans.task.shareTask.module.GoplayShareTaskModule;
import com.privetix.system.beans.task.shareTask.module.GoplayYoutubeBuilderFactory;
import com.privetix.system.beans.task.shareTask.module.TestFacebookBuilderFactory;
import com.privetix.system.beans.task.shareTask.module.TestShareTaskModule;
import com.welretra.tools.task.core.TaskListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Share tasks made through the share modules' builders and given their network objects by the share
 * component over the network component: the Goplay share runs on the platform SDK stand-in and ends
 * not shared; the test binding ends shared with the work's page. The network component's cache is
 * kept in the user preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTasksTest {

    private Application app;
    private NetComponent net;
    private ShareTaskComponent shareComponent;
    /**
     * The listener fills this list in call order, and the tests read it by index: 0 is the start
     * and 1 is the outcome.
     */
    private final List<String> heard = new ArrayList<>();

    private final TaskListener<Task> listener = new TaskListener<Task>() {
        @Override public void onDepend(Task task, Task[] deps) { }
        @Override public boolean onEvent(Task task, Task depend, Object msg) { return false; }
        @Override public void onFail(Task task, Throwable error, String message, String extra) {
            // Only the message is recorded, so the assertions match on the message text.
            heard.add("fail " + message);
        }
        @Override public void onIgnore(Task task) { }
        @Override public void onPause(Task task) { }
        @Override public void onProgress(Task task, int progress) { }
        @Override public void onResume(Task task) { }
        @Override public void onSizeChange(Task task) { }
        @Override public void onStart(Task task) { heard.add("start"); }
        @Override public void onStop(Task task) { }
        // The extra passed on success is recorded, which lets a test check that it equals the page
        // URL.
        @Override public void onSuccess(Task task, Object extra) { heard.add("shared " + extra); }
        @Override public void onRetry(Task task) { }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both methods return the same application object, and this is all the network component
        // is given.
        net = DaggerNetComponent.builder().applicationComponent(new ApplicationComponent() {
            @Override
            public Application application() {
                return app;
            }

            @Override
            public Context context() {
                return app;
            }
        }).build();
        shareComponent = ShareTaskComponentImpl.builder().netComponent(net).build();
    }

    private AbsShareTask build(ShareTaskBuilder builder) {
        // These values are fixed: id 7 is read back through getId, and the page URL is what a
        // successful share is expected to report.
        IShareTask task = builder.setId(7).setVid("v1").setTitle("my work").setToken("user-token")
                .setPageUrl("http://video.example/v1").build(app);
        // Injection must come before start so that fields such as httpRequestClient are set; the
        // cast assumes the builder made an AbsShareTask.
        shareComponent.inject((AbsShareTask) task);
        task.setListener(listener);
        return (AbsShareTask) task;
    }

    @Test
    public void goplayShareEndsNotSharedOnTheStandIn() {
        AbsShareTask task = build(GoplayYoutubeBuilderFactory.create(new GoplayShareTaskModule(),
                GoplayYoutubeShareTaskBuilderFactory.create(TaskConfig::new)).get());
        assertNotNull(task.httpRequestClient);
        assertEquals(IShareTask.PLATFORM_YOUTUBE, task.getPlatform());
        assertEquals(7, task.getId());

        task.start();

        assertEquals("start", heard.get(0));
        // The heard entry is also the assertion message, so a failure shows what was actually
        // heard.
        assertTrue(heard.get(1), heard.get(1).startsWith("fail not shared"));
        // The status is compared as a raw value after the failed share.
        assertEquals(272, task.getStatus());
    }

    @Test
    public void testBindingEndsSharedWithThePage() {
        AbsShareTask task = build(TestFacebookBuilderFactory.create(new TestShareTaskModule(),
                TestFacebookShareTaskBuilderFactory.create(TaskConfig::new)).get());
        assertEquals(IShareTask.PLATFORM_FACEBOOK, task.getPlatform());

        task.start();

        assertEquals("shared http://video.example/v1", heard.get(1));
        assertEquals(384, task.getStatus());
    }

    @Test
    public void networkCacheIsKeptInTheUserPreferences() {
        // The key is a full URL with its query, so page 1 and page 2 are separate entries.
        net.getCache().setCache("http://video.example/list?page=1", "[1,2]");

        assertEquals("[1,2]", net.getCache().getCache("http://video.example/list?page=1"));
        assertEquals("[1,2]", net.getUserSharedPreferences().getString("http://video.example/list?page=1", null));
        // An entry that was never set is expected to read back as an empty string, not null.
        assertEquals("", net.getCache().getCache("http://video.example/list?page=2"));
    }
}
