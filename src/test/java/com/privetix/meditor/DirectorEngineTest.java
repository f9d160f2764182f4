/*
 * Drives the shared Director and the library path provider through a full session. Each test
 * configures and prepares the engine and waits for its init event. It then makes nodes, dubs and
 * effects, or plays and saves, on the engine's GL thread through onGl. Listener callbacks become
 * strings on one queue, so a test can assert what arrived and in what order. Times sent to the
 * engine are in microseconds, while seek events report milliseconds.
 */
package com.privetix.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;

import com.privetix.meditor.dub.Dub;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.model.ConfigException;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.ProcessException;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.NodeFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Director and its nodes driven through the Java API, on the engine's GL thread, with the
 * stand-in libme.so (meditor.lib.dir).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectorEngineTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both are process-wide singletons, so state left by one test reaches the next unless the
     * teardown releases it.
     */
    private final LibraryPathProvider provider = LibraryPathProvider.getInstance();
    private final Director director = Director.shareDirector();
    /**
     * Listener callbacks need not come on the test thread; the blocking queue lets the test wait
     * for them with a timeout.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @After
    public void releaseEngine() throws Exception {
        provider.release();
        // An empty task is run and awaited on the GL thread, so teardown does not return until
        // that thread has got to it after the release.
        onGl(() -> null);
        // Camera infos added by the camera-mode test are static in ShadowCamera, so they are
        // cleared here.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * The callable's result or exception comes back through get. An assertion failing inside it is
     * rethrown wrapped in ExecutionException, and a GL thread that doesn't run it within 5 s
     * raises TimeoutException.
     */
    private <T> T onGl(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<T>(callable);
        provider.runOnGLThread(task);
        return task.get(5, TimeUnit.SECONDS);
    }

    private String nextEvent() throws InterruptedException {
        // Returns null after 5 s without an event, so a missing callback shows as an assertEquals
        // mismatch instead of a hang.
        return events.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Sets a 720x1280 canvas at 30 fps with output in the temporary folder. The listeners are
     * registered before prepare so the init callback cannot be missed, and init must report 0.
     */
    private EditorConfig prepare(int mode) throws Exception {
        EditorConfig config = new EditorConfig();
        config.mMode = mode;
        config.mCanvasWidth = 720;
        config.mCanvasHeight = 1280;
        config.mMediaInfo.mFps = 30;
        config.mMediaInfo.mOutPath = tmp.getRoot() + "/out.mp4";
        provider.setParameter(config);
        provider.registerOnInitListener(result -> events.add("init " + result));
        provider.registerOnSeekCompletedListener(msec -> events.add("seek " + msec));
        provider.registerOnCompletedListener(code -> events.add("completed " + code));
        provider.prepare();
        assertEquals("init 0", nextEvent());
        return config;
    }

    /**
     * Makes a video node playing the clip from 0 to lengthUs microseconds and adds it to the scene
     * by id. The timeline duration is set to the same length, all on the GL thread.
     */
    private Node addClip(long lengthUs) throws Exception {
        return onGl(() -> {
            Attribute attribute = new Attribute();
            attribute.putString("path", "/clip.mp4");
            attribute.putDouble("time_offset", 0);
            attribute.putDouble("start", 0);
            attribute.putDouble("end", lengthUs);
            Node node = Node.makeNode(Node.kVideoNode, attribute);
            assertEquals(0, director.addTextureItem(node.getId(), 1));
            director.setDuration(lengthUs);
            return node;
        });
    }

    @Test
    public void timelinePlaysSeeksPausesAndReportsCompletion() throws Exception {
        prepare(Director.kEditMode);
        assertTrue(director.getInitState());
        assertEquals(Director.kEditMode, director.mode());
        assertEquals(720, director.width());
        assertEquals(1280, director.height());

        Node clip = addClip(1000000);
        assertEquals(1000000, clip.getDuration());

        onGl(() -> { director.seek(250000); return null; });
        // 250000 µs arrives as 250 ms, and progress is a percentage of the 1000000 µs duration:
        // 250000 / 1000000 × 100 = 25.
        assertEquals("seek 250", nextEvent());
        assertEquals(25, director.getProgress());

        onGl(director::start);
        Thread.sleep(60);
        onGl(() -> { director.stop(); return null; });
        long paused = director.getTimestamp();
        // Stopped about 60 ms after starting at 250000, the position has moved past the seek point
        // but is well short of the end.
        assertTrue(paused > 250000 && paused < 1000000);
        Thread.sleep(60);
        // Another 60 ms with the timeline stopped leaves the timestamp where it was.
        assertEquals(paused, director.getTimestamp());

        // Seek and start run in one GL task, so playback begins at 950000, 50 ms before the end.
        onGl(() -> { director.seek(950000); return director.start(); });
        assertEquals("seek 950", nextEvent());
        Thread.sleep(100);
        // The GL thread renders frames on Android's clock, which the test moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("completed 0", nextEvent());
        // At completion the timestamp sits exactly at the duration and progress at 100.
        assertEquals(1000000, director.getTimestamp());
        assertEquals(100, director.getProgress());

        // Scene items come and go by id.
        onGl(() -> {
            assertEquals(0, director.removeTextureItem(clip.getId()));
            // The second removal of the same id finds nothing and returns non-zero.
            assertTrue(director.removeTextureItem(clip.getId()) != 0);
            return null;
        });
    }

    @Test
    public void releaseEndsTheSessionAndDropsItsListeners() throws Exception {
        prepare(Director.kPreviewMode);
        Dub dub = onGl(() -> {
            Attribute attribute = new Attribute();
            attribute.putString("path", "/music.mp3");
            attribute.putDouble("src_start", 0);
            Dub made = Dub.makeDub(attribute);
            assertEquals(0, director.addDub(made.getId()));
            return made;
        });
        // The update adds src_duration while the path given at creation stays, so setAttribute
        // merges keys into the dub's JSON.
        onGl(() -> dub.setAttribute("{\"src_duration\": 2000}"));
        JSONObject dubAttrs = new JSONObject(dub.getAttribute());
        assertEquals("/music.mp3", dubAttrs.getString("path"));
        assertEquals(2000, dubAttrs.getInt("src_duration"));

        provider.release();
        onGl(() -> null);
        assertFalse(director.getInitState());
        // Called off the GL thread after release; no seek event may arrive within 200 ms.
        director.seek(0);
        assertEquals(null, events.poll(200, TimeUnit.MILLISECONDS));

        // A released engine makes nothing: each factory turns the refusal into its exception.
        try {
            // Each factory uses its own exception type: transitions throw ProcessException, the
            // plain filter ExportException and dubs ConfigException.
            NodeFactory.makeTransitionNode(NodeFactory.TransitionType.kFlash, 1, 2);
            fail();
        } catch (ProcessException expected) {
        }
        try {
            EffectFactory.makeNoneFilter();
            fail();
        } catch (ExportException expected) {
        }
        try {
            Dub.makeDub(new Attribute());
            fail();
        } catch (ConfigException expected) {
        }
    }

    @Test
    public void configurationReachesTheEngineAndSavesAsEditorConfig() throws Exception {
        EditorConfig config = prepare(Director.kRenderMode);
        // A second init keeps the running engine and its settings.
        assertEquals(0, onGl(() -> director.init(null)).intValue());
        config.mMediaInfo.mWidth = 540;
        // The width is changed after prepare and the saved file still shows 540, so a later
        // setParameter reaches the running engine.
        provider.setParameter(config);
        String conf = tmp.getRoot() + "/editor.conf";
        onGl(() -> { director.saveToConf(conf); return null; });

        EditorConfig saved = EditorConfig.loadFromFile(conf);
        // Canvas size, fps and output path set before prepare all survive the save-and-load round
        // trip.
        assertEquals(720, saved.mCanvasWidth);
        assertEquals(1280, saved.mCanvasHeight);
        assertEquals(540, saved.mMediaInfo.mWidth);
        assertEquals(30, saved.mMediaInfo.mFps);
        assertEquals(config.mMediaInfo.mOutPath, saved.mMediaInfo.mOutPath);
        // delete returning true shows saveToConf wrote the file at exactly that path.
        assertTrue(new File(conf).delete());
    }

    @Test
    public void nodeFactoriesSendTheirAttributes() throws Exception {
        // a camera node opens its camera: this device has a back and a front one
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            // ShadowCamera keys each info by the id passed, here the facing constant itself.
            ShadowCamera.addCameraInfo(facing, info);
        }
        prepare(Director.kCameraMode);
        onGl(() -> {
            Node flipped = NodeFactory.makeCameraNode(true, new IntRect(0, 0, 720, 1280), 90, true);
            // With both flags set and rotation 90, the node stores rotation_x 180; the node made
            // with both flags cleared has no rotation_x.
            assertEquals(180, flipped.getAttribute().getValue("rotation_x"));
            assertEquals(Node.kCameraNode, flipped.getType());
            Node plain = NodeFactory.makeCameraNode(false, new IntRect(0, 0, 720, 1280), 90, false);
            assertFalse(plain.getAttribute().hasValue("rotation_x"));
            // The rectangle given at creation is kept, 720 wide and 1280 high.
            assertEquals(1280, plain.getRect().getHeight());

            Node timed = NodeFactory.makeTransitionNode(NodeFactory.TransitionType.kBurn, 3, 4, 1500.0);
            // The four-argument transition stores its time as time_offset and the second node id
            // as dest_id; the three-argument form stores no time_offset.
            assertEquals(1500.0, timed.getAttribute().getValue("time_offset"));
            assertEquals(4, timed.getAttribute().getValue("dest_id"));
            assertFalse(NodeFactory.makeTransitionNode(NodeFactory.TransitionType.kBurn, 3, 4)
                    .getAttribute().hasValue("time_offset"));

            // The box size is read back from the engine; a later update changes it there only.
            Node label = NodeFactory.makeLabelNode("hi", "/font.ttf", 200, 50, 24, 0, new RgbaColor());
            assertEquals(200, label.getWidth());
            label.setPosition(10, 20, 300, 60);
            assertEquals(0, label.setAttribute("{\"width\": 300}"));
            assertEquals(300, label.getWidth());
            assertEquals(50, label.getHeight());
            assertEquals(0, label.getRect().getWidth());

            Effect filter = EffectFactory.makeSwirlFilter();
            assertEquals(0, label.addEffect(filter));
            assertEquals(0, label.removeEffect(filter));
            // Removing an effect that is no longer attached returns non-zero.
            assertTrue(label.removeEffect(filter) != 0);
            return null;
        });
        assertNotNull(provider.getLibPrefix());
    }
}
