/*
 * Builds a BaseVideoView around a LinearLayout holding a seek bar and two time TextViews with the
 * ids R.id.skbProgress, tvHeadTime and tvDuration. It also gets a PlayerView with a root, a
 * subtitle view and a setTime that does nothing. The info, loading and toggle views are plain
 * views, so the tests can read the info text directly. The tests call checkVideoRotation and
 * onError themselves and inspect the fields currentRotation, mediaPlayer and isMPPrepared.
 */
package com.privetix.apvideoplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.apvideoplayer.R;
import com.privetix.apvideoplayer.model.RotationItem;
import com.privetix.apvideoplayer.view.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The player's control logic: the device turn in effect at a play time, looked up in the recording's
 * rotation list in either direction, and the messages that player errors show.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewTest {

    private Application app;
    private BaseVideoView player;
    private TextView info;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LinearLayout controls = new LinearLayout(app);
        SeekBar seekBar = new SeekBar(app);
        seekBar.setId(R.id.skbProgress);
        TextView head = new TextView(app);
        head.setId(R.id.tvHeadTime);
        TextView duration = new TextView(app);
        duration.setId(R.id.tvDuration);
        controls.addView(seekBar);
        controls.addView(head);
        controls.addView(duration);
        final FrameLayout root = new FrameLayout(app);
        final TextView subtitle = new TextView(app);
        player = new BaseVideoView(controls, new PlayerView() {
            @Override
            public View getRoot() {
                return root;
            }

            @Override
            public TextView getSubTitleView() {
                return subtitle;
            }

            @Override
            public void setTime(int seconds) {
            }
        });
        info = new TextView(app);
        // The error messages are read from this TextView in the tests below.
        player.setInfoMsg(info);
        player.setLoadingView(new View(app));
        player.setToggleIcon(new View(app));
    }

    /**
     * Builds one entry of the rotation list from a play time in milliseconds and an ori value.
     */
    private static RotationItem turn(int time, int ori) {
        RotationItem item = new RotationItem();
        item.setTime(time);
        item.setOri(ori);
        return item;
    }

    @Test
    public void turnInEffectFollowsThePlayTimeForwardAndBack() {
        ArrayList<RotationItem> turns = new ArrayList<>();
        // The list is in ascending time order, and its first entry has time −1.
        turns.add(turn(-1, 80));
        turns.add(turn(10000, 3));
        turns.add(turn(20000, 48));
        turns.add(turn(30000, 5));
        player.setRotationList(turns);

        // 15000 falls between 10000 and 20000, so the entry at 10000 is in effect.
        player.checkVideoRotation(15000);
        assertEquals(3, player.currentRotation.getOri());
        player.checkVideoRotation(25000);
        assertEquals(48, player.currentRotation.getOri());
        // Past the last entry, at 30000, that last entry stays in effect.
        player.checkVideoRotation(35000);
        assertEquals(5, player.currentRotation.getOri());
        // Going back to 5000, before the entry at 10000, selects the entry at −1, so the lookup
        // also works backwards.
        player.checkVideoRotation(5000);
        assertEquals(80, player.currentRotation.getOri());
    }

    @Test
    public void playerErrorsShowTheirMessages() {
        // Error −38 with extra 0 shows load_error_msg, makes the info view visible and marks the
        // player as not prepared.
        player.onError(player.mediaPlayer, -38, 0);
        assertEquals(app.getString(R.string.load_error_msg), info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertFalse(player.isMPPrepared);

        // MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_SYSTEM replaces the text with
        // cannot_play_video.
        player.onError(player.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_SYSTEM);
        assertEquals(app.getString(R.string.cannot_play_video), info.getText().toString());
    }

    @Test
    public void aDeadMediaServerLeavesANewPlayerToPlayAgain() {
        MediaPlayer released = player.mediaPlayer;
        // After MEDIA_ERROR_SERVER_DIED, the field must hold a different MediaPlayer instance, and
        // the player must be marked not prepared.
        player.onError(released, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertNotSame(released, player.mediaPlayer);
        assertFalse(player.isMPPrepared);
    }
}
