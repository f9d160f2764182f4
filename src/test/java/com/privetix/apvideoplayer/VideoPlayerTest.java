/*
 * Builds a VideoPlayer on the application context with a listener that records completion and each
 * status name into heard. One test registers media info with ShadowMediaPlayer and checks that
 * nothing is reported until the surface exists, then checks that READY comes first and that the
 * cannot_play_video text is visible. The other test listens for ACTION_SCREEN_MODE broadcasts
 * while switching the screen mode twice.
 */
package com.privetix.apvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.system.core.player.AudioRepository;
import com.privetix.system.core.player.PlayerEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The video player view: a source prepares once the surface exists and the timeline hears it ready
 * (a source without a picture size is refused with its message); switching full screen is told to
 * the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private Application app;
    private VideoPlayer player;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DataCenter is a shared instance, so the full-screen flag is reset before every test.
        DataCenter.getInstance().isFullScreen = false;
        player = new VideoPlayer(app);
        player.setPlayerEventListener(new PlayerEventListener() {
            @Override public void onCompletion() { heard.add("complete"); }
            @Override public void onProgress(float progress) { }
            @Override public void onStatus(AudioRepository status) { heard.add(status.name()); }
        });
    }

    @Test
    public void sourcePreparesOnceTheSurfaceExists() {
        String url = "http://127.0.0.1/clip.mp4";
        // Robolectric's MediaInfo takes a 10000 ms duration and a 0 ms preparation delay, and it
        // sets no video size for this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));

        player.setVideoSource(url);
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the source alone reports no status.
        assertTrue(heard.isEmpty());

        // Creating the surface through the controller is what lets preparation go ahead.
        player.controller.surfaceCreated(player.surfaceView.getHolder());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("READY", heard.get(0));
        List<String> shown = new ArrayList<>();
        // Every visible TextView child is collected, so the check does not depend on which child
        // shows the message.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TextView && player.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) player.getChildAt(i)).getText().toString());
            }
        }
        assertTrue(shown.contains(app.getString(R.string.cannot_play_video)));
    }

    @Test
    public void fullScreenSwitchIsToldToTheScreens() {
        List<String> told = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast is recorded as its type and its orgH extra, with −1 when orgH is
                // missing.
                told.add(intent.getStringExtra("type") + " " + intent.getIntExtra("orgH", -1));
            }
        }, new IntentFilter(VideoPlayer.ACTION_SCREEN_MODE), Context.RECEIVER_NOT_EXPORTED);

        // The 400 set here is what both broadcasts carry as orgH.
        player.setPlayerSize(400);
        player.screenModeSwitch();
        // The second switch goes back, so the broadcasts should alternate fullScreen, then
        // normalScreen.
        player.screenModeSwitch();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fullScreen 400", told.get(0));
        assertEquals("normalScreen 400", told.get(1));
    }
}
