/*
 * Opens a fresh SettingActivity before each test, clicks its rows and dialogs, and reads the
 * effect from the application's AppSettings. Those settings and the core's account outlive a
 * single test, so each test undoes what it changes: VIP status in @After, and the wifi flag and
 * the publish queue in finally. pickLevel opens the recorder-level dialog and taps one item.
 * assertLabelledRows lets the dialog lay out before checking its rows. The remaining tests check
 * that confirming exit finishes another open activity, and that feedback opens HelperActivity on
 * the server's help page.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.Centers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen: what it changes is what the recorder and the publisher read, and the
 * recording levels above an account's limit stay VIP-only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingActivityTest {

    /**
     * Built anew by open() for every test.
     */
    private SettingActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void unpaid() {
        // Status 0 is the non-VIP state the level test expects; without this reset, a test that
        // sets 1 would leave later tests picking as a VIP.
        screen.account.setVipStatus(0);
    }

    /** The settings the recorder bar copies into the recorder when a recording starts. */
    private static AppSettings recorderSettings() {
        // The same AppSettings object the screen writes to, so a change shows here right after the
        // click, without reopening anything.
        return JallevoApplication.getInstance().getAppData();
    }

    /**
     * Takes the latest dialog as the picker, so nothing else may have shown a dialog between the
     * row click and this read; the dialog is returned so callers can check whether the pick closed
     * it.
     */
    private Dialog pickLevel(int itemId) {
        screen.findViewById(R.id.item_recorder_setting).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(itemId).performClick();
        return picker;
    }

    private static void assertLabelledRows(Dialog picker, int... rows) {
        // Idling first lets the dialog measure and lay out, so the row heights read below are real
        // ones.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : rows) {
            ViewGroup row = (ViewGroup) picker.findViewById(id);
            // Each row must take space and have a non-empty label in its first child.
            assertTrue(row.getHeight() > 0);
            assertTrue(((TextView) row.getChildAt(0)).getText().length() > 0);
        }
    }

    @Test
    public void thePickersShowLabelledRows() {
        screen.findViewById(R.id.item_recorder_setting).performClick();
        assertLabelledRows(ShadowDialog.getLatestDialog(), R.id.item_ld, R.id.item_hd, R.id.item_sd, R.id.item_ud);
        screen.findViewById(R.id.llVideoOriginalLabel).performClick();
        assertLabelledRows(ShadowDialog.getLatestDialog(), R.id.llAlwaysAsk, R.id.llKeep, R.id.llDelete);
    }

    @Test
    public void soundAndLevelChangedHereAreWhatTheRecorderReads() {
        // Sound starts on; a single click of the sound button turns it off in the shared settings.
        assertTrue(recorderSettings().isRecordSound());
        screen.findViewById(R.id.btn_sound).performClick();
        assertFalse(recorderSettings().isRecordSound());

        pickLevel(R.id.item_ld);
        // The LD item stores level 1, and the summary label under the row switches to the LD
        // string.
        assertEquals(1, recorderSettings().getRecorderSettingLevel());
        assertEquals(screen.getString(R.string.setting_ld),
                ((TextView) screen.findViewById(R.id.recorderSettingLabel)).getText().toString());
    }

    @Test
    public void nonVipCannotPickTheVipLevelButAVipCan() {
        screen.account.setVipStatus(0); // the core's account outlives other tests
        screen.account.setVipLevel(0);
        // For a non-VIP account, tapping UD leaves the stored level at 2 and closes the picker.
        // Another dialog is now the latest one, shown in place of the pick.
        Dialog picker = pickLevel(R.id.item_ud);
        assertEquals(2, recorderSettings().getRecorderSettingLevel());
        assertFalse(picker.isShowing());
        assertNotSame(picker, ShadowDialog.getLatestDialog());

        // VIP level is still 0 here, so status 1 alone is what lets the same UD pick store level
        // 4.
        screen.account.setVipStatus(1);
        pickLevel(R.id.item_ud);
        assertEquals(4, recorderSettings().getRecorderSettingLevel());
    }

    @Test
    public void wifiOnlyHoldsUploadsOffWifi() throws Exception {
        // One click turns wifi-only on, which the publisher reads from the same settings.
        screen.findViewById(R.id.btn_wifi).performClick();
        assertTrue(recorderSettings().isUploadOnlyWifi());

        // Drops the process-wide data centers so that the publisher's lookups build them again in
        // this test.
        Centers.forget();
        // Any request reaching this server lands in its requests list; an empty list at the end
        // shows the held upload never went out.
        LoopbackServer server = new LoopbackServer();
        NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
        VideoWork work = new VideoWork();
        try {
            java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "w.mp4");
            // Gives the publisher an existing 64-byte file to upload; its content is never
            // checked.
            java.nio.file.Files.write(clip.toPath(), new byte[64]);
            publisher.publish(work, clip.getPath());
            // Polls up to 300 passes of 10 ms, idling the main looper each pass so state changes
            // queued there are applied to the work.
            for (int i = 0; i < 300 && work.getState() != NetStateTarget.STATE_FAILED; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(NetStateTarget.STATE_FAILED, work.getState());
            assertTrue(server.requests.isEmpty());
        } finally {
            // The setting outlives this test's application: later uploads must not be held.
            recorderSettings().setUploadOnlyWifi(false);
            // Also removes the work from the publisher's queue, whose state outlives this test.
            publisher.removePublish(work); // the queue outlives it too: a later work of the same id is not this one
            server.stop();
        }
    }

    @Test
    public void exitConfirmedEndsTheProgramsScreens() {
        // A second screen opened first; confirming exit must finish it as well as the settings
        // screen.
        HelperActivity other = Robolectric.buildActivity(HelperActivity.class).setup().get();
        screen.findViewById(R.id.item_exit_app).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Runs the work the confirmation queued on the main thread before the finishing flags are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void feedbackOpensTheHelpPageFromTheServer() {
        // The feedback row starts HelperActivity. Its intent is then used to build that activity,
        // so the URL its WebView last loaded can be compared with the default server's help page.
        screen.findViewById(R.id.item_feedback).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelperActivity.class.getName(), help.getComponent().getClassName());
        HelperActivity page = Robolectric.buildActivity(HelperActivity.class, help).setup().get();
        String loaded = shadowOf(page.webContainer.getWebView()).getLastLoadedUrl();
        assertEquals(com.privetix.core.framework.http.HttpRequestClient.DEFAULT_SERVER + "/app/www/templates/mobile/guide/help.html", loaded);
    }
}
