package com.privetix.jallevo.event.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.common.event.EventBus2;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.core.framework.http.LoopbackServer;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AlbumEvent;
import com.privetix.jallevo.application.event.CameraEvent;
import com.privetix.jallevo.application.event.StoryDataRequest;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.EventCommandRegistry;
import com.privetix.jallevo.presentation.activity.RootActivity;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEvent;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.jallevo.presentation.service.RecorderService;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.recorder.api.impl.BaseRecorder;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.protocol.jallevo.event.DataStatisticsEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The other handler jobs, each reached by a posted request through EventCommandRegistry. */
@RunWith(RobolectricTestRunner.class)
public class HandlerJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private final Seen seen = new Seen();

    /** What the handlers post on the event bus. */
    public static class Seen {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        public void onEvent(DataStatisticsEvent event) {
            events.add(event);
        }

        public void onEvent(RecorderBarEventInternal event) {
            events.add(event.getType());
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Requests.freshProcessGraph(app);
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        EventCommandRegistry.getInstance().initialize();
        EventBus2.register(seen);
    }

    @After
    public void tearDown() {
        EventBus2.unregister(seen);
        CommandDispatcher.getInstance().initialize();
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
    }

    /** A new application in the same process initialises the registry again; requests still reach a handler. */
    @Test
    public void aSecondInitializeKeepsTheRoutes() throws Exception {
        assertTrue(Requests.post(new StoryDataRequest("1", 1, 10)).getStatus().isSuccess());
        EventCommandRegistry.getInstance().initialize();
        assertTrue(Requests.post(new StoryDataRequest("1", 1, 10)).getStatus().isSuccess());
    }

    @Test
    public void statisticsGoToTheBusAndTheAdSdk() throws Exception {
        ShadowLog.clear();
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_head_tab"), null, ThreadMode.sameThread);
        Bundle export = new Bundle();
        export.putString("vid", "v9");
        export.putInt("duration", 30);
        EventBus2.postCommandEvent(new StatisticsEvent("export_success", export), null, ThreadMode.sameThread);

        DataStatisticsEvent event = (DataStatisticsEvent) seen.events.get(0);
        assertEquals("click_head_tab", event.getData().eventId);
        assertTrue(logged("clickEvent click_head_tab"));
        assertTrue(logged("advclickEvent 10030000082 {\"videoid\":\"v9\",\"bid\":\"\",\"duration\":\"30\"}"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Outside a host the recorder bar is driven through RecorderService, which passes the command on. */
    @Test
    public void theRecorderBarIsShownAndHiddenThroughTheService() throws Exception {
        EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.BIG), null, ThreadMode.sameThread);
        EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.NONE), null, ThreadMode.sameThread);

        Intent show = shadowOf(app).getNextStartedService();
        Intent hide = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getBooleanExtra("showRecorderBarBig", false));
        assertTrue(hide.getBooleanExtra("hideOnly", false));

        RecorderService service = new RecorderService();
        RecorderBarController bar = RecorderBarController.getInstance();
        service.onStartCommand(show, 0, 1);
        assertEquals(RecorderBarEventInternal.SHOW_BIG, seen.events.get(0));
        assertEquals(RecorderBarViewType.BIG, bar.getViewType());
        assertTrue(bar.getBarBig().isAttachedToWindow());

        service.onStartCommand(hide, 0, 2);
        assertEquals(RecorderBarEventInternal.HIDE_ONLY, seen.events.get(1));
        assertEquals(RecorderBarViewType.NONE, bar.getViewType());
        assertFalse(bar.getBarBig().isAttachedToWindow());
    }

    @Test
    public void aRootRequestOpensTheRootScreen() throws Exception {
        JallevoApplication.isAppOnForeground = true;
        EventBus2.postCommandEvent(new RootEvent("rootAuthAppEvent"), null, ThreadMode.sameThread);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rootAuthNormalEvent", started.getStringExtra("type"));
        assertFalse(JallevoApplication.isAppOnForeground);

        EventBus2.postCommandEvent(new RootEvent("openRecorderBarSmall"), null, ThreadMode.sameThread);
        assertEquals(RecorderBarEventInternal.SHOW_SMALL, seen.events.get(0));
    }

    /** The screen recorder may not start while the camera screen records. */
    @Test
    public void aRecordingCameraRefusesTheScreenRecorder() throws Exception {
        assertTrue(Requests.post(new CameraEvent(CameraEvent.CAMERA_IS_RECORDERING)).getStatus().isSuccess());

        Recorder camera = JallevoApplication.getInstance().getJallevoAddonComponent().getRecorder();
        Field started = BaseRecorder.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(camera, true);
        CommandResponse busy = Requests.post(new CameraEvent(CameraEvent.CAMERA_IS_RECORDERING));

        assertTrue(busy.getStatus().isFail());
        assertEquals(app.getString(R.string.camera_is_recording), busy.getData());
    }

    @Test
    public void anAlbumIsMadeOnTheServer() throws Exception {
        try (LoopbackServer server = new LoopbackServer()
                .answer("/api/photo/album/create", 200, "{\"code\":0,\"data\":{\"id\":5,\"title\":\"Holiday\"}}")) {
            System.setProperty(HttpRequestClient.SERVER_PROPERTY, server.base());

            CommandResponse answer = Requests.post(new AlbumEvent(AlbumEvent.CREATE_ALBUM, "1001", "Holiday"));

            assertEquals(5, ((JSONObject) answer.getData()).getInt("id"));
            assertTrue(server.seen.get(0).body.contains("bid=1001"));
            assertTrue(server.seen.get(0).body.contains("title=Holiday"));
        }
    }

    /** A queued work can be stopped, retried and taken out of the queue; it is never queued twice. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPublishIsStoppedRetriedAndRemoved() throws Exception {
        VideoWork work = new VideoWork();
        work.setTitle("queued");
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        String file = folder.newFile("queued.mp4").getPath();

        assertTrue(Requests.post(new WorkEvent(WorkEvent.PUBLISH, work, file)).getStatus().isSuccess());
        CommandResponse twice = Requests.post(new WorkEvent(WorkEvent.PUBLISH, work, file));
        List<IWork> queue = (List<IWork>) Requests.post(new WorkEvent(WorkEvent.QUERY_PUBLISH_WORK_LIST, 1)).getData();
        assertTrue(Requests.post(new WorkEvent(WorkEvent.STOP_PUBLISH, work)).getStatus().isSuccess());
        assertTrue(Requests.post(new WorkEvent(WorkEvent.RE_PUBLISH_V2, work)).getStatus().isSuccess());
        assertTrue(Requests.post(new WorkEvent(WorkEvent.REMOVE_PUBLISH, work)).getStatus().isSuccess());
        List<IWork> after = (List<IWork>) Requests.post(new WorkEvent(WorkEvent.QUERY_PUBLISH_WORK_LIST, 1)).getData();

        assertEquals("上传失败!", twice.getErrorMsg());
        assertEquals(1, queue.size());
        assertTrue(after.isEmpty());
    }
}
