/*
 * Drives the video publish form (EditVideoActivityV2) under Robolectric. A LoopbackServer is
 * created before each test and stopped after it, so the form's network calls get canned replies
 * and the tests can read the requests it logged. Each test sets the shared account's sign-in flag
 * itself, and the teardown clears it. Background work is awaited with waitUntil, which alternates
 * sleeping with draining the main looper; toast() drains it before reading the latest toast. The
 * upload test also registers itself on EventBus2, so onEvent can record a mid-upload progress
 * value in midway.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The publish form of a recorded video (EditVideoActivityV2): what it checks before publishing,
 * a published video followed to the end (PublishActivityV3), and a video that cannot be played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoPublishFormTest {
    /**
     * Replaced before each test; tests set its answer body and read the requests it logged.
     */
    private LoopbackServer server;

    @Before
    public void serve() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
        // Clears the sign-in flag on the shared account so the next test starts signed out unless
        // it signs in itself.
        account().setLogined(false);
    }

    private static Account account() {
        return JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    /**
     * Polls done up to 1000 times with 10 ms sleeps, so it waits about 10 seconds at most, and
     * returns silently when time runs out, leaving the caller's next assertion to fail. Sleeping
     * gives the app's worker threads time to run. Idling the main looper then runs whatever they
     * posted back, such as toasts, view updates and activity starts.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Toasts are posted to the main looper, so it is drained first; otherwise the text returned
     * could be that of an earlier toast.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Hands the form a category result directly, as if the category picker had returned with first
     * level -100 and second level "Racing", so tests skip the picker screen.
     */
    private static void chooseCategory(EditVideoActivityV2 form) {
        form.onActivityResult2(101, Activity.RESULT_OK,
                new Intent().putExtra("first", -100).putExtra("secondLable", "Racing"));
    }

    @Test
    public void theFormAsksForTheAgreementTitleAndSignInBeforePublishing() {
        // The form checks in a fixed order: the agreement box, then the title, then sign-in. Each
        // step below satisfies one more check so the next message appears.
        account().setLogined(false);
        EditVideoActivityV2 form = Robolectric.buildActivity(EditVideoActivityV2.class).setup().get();
        form.findViewById(R.id.btnPublish).performClick();
        assertEquals(form.getString(R.string.please_accept_protocol), toast());

        ((CheckBox) form.findViewById(R.id.protocolCB)).setChecked(true);
        form.findViewById(R.id.btnPublish).performClick();
        assertEquals(form.getString(R.string.please_fill_title), toast());

        ((EditText) form.findViewById(R.id.videoTitleLabel)).setText("My run");
        // The catalog opens at the category's row, as wide as it.
        View category = form.findViewById(R.id.videoCategoryLabel);
        category.performClick();
        // Lets the category popup open before its layout is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The panel is the first child of the first child of the dialog's content root. Its top
        // margin must equal the label's top on screen less the status bar height, and its width
        // must equal the label's width.
        ViewGroup popup = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup.MarginLayoutParams panel = (ViewGroup.MarginLayoutParams) ((ViewGroup) popup.getChildAt(0)).getChildAt(0).getLayoutParams();
        int[] xy = new int[2];
        category.getLocationOnScreen(xy);
        assertEquals(xy[1] - form.getStatusBarHeight(), panel.topMargin);
        assertEquals(category.getWidth(), panel.width);
        // The popup is closed before the category is set through the result, so it does not stay
        // over the form.
        ShadowDialog.getLatestDialog().cancel();
        chooseCategory(form);
        // The label joins the first level's name and the chosen second level with ">".
        assertEquals("手机游戏>Racing", ((TextView) form.findViewById(R.id.videoCategoryLabel)).getText().toString());
        form.findViewById(R.id.btnPublish).performClick();
        // With every field filled but the account signed out, publishing starts the sign-in screen
        // instead.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPublishedVideoIsUploadedPublishedAndOfferedForSharing() throws Exception {
        account().setLogined(true);
        // One JSON reply serves every endpoint on the publish path, carrying a token, a file key,
        // a play address and a share address at once.
        server.answer = "{\"code\":0,\"msg\":{\"token\":\"abc\"},\"fileKey\":\"f1\","
                + "\"playUrl\":\"http://127.0.0.1/p/1\",\"shareUrl\":\"http://127.0.0.1/s/1\"}";
        File temp = new File(AppDirectory.getPublishPath(), "temp");
        temp.mkdirs();
        // The form plays and uploads the file temp/card.mp4 under the publish directory, so a 64
        // KiB file of zero bytes is written there as the recording.
        File card = new File(temp, "card.mp4");
        Files.write(card.toPath(), new byte[64 * 1024]);
        // Registers this test so onEvent receives the publish progress events.
        EventBus2.register(this);
        try {
            EditVideoActivityV2 form = Robolectric.buildActivity(EditVideoActivityV2.class).setup().get();
            ((CheckBox) form.findViewById(R.id.protocolCB)).setChecked(true);
            ((EditText) form.findViewById(R.id.videoTitleLabel)).setText("My run");
            chooseCategory(form);
            // Coming to the front, a signed-in form fetches the upload token once already.
            waitUntil(() -> server.last() != null);
            assertTrue(server.last().startsWith("/sy/mobile/pdsupload/statistics"));
            form.findViewById(R.id.btnPublish).performClick();

            // On a successful pre-publish the form finishes and starts PublishActivityV3 for a
            // result. The test builds that screen from the same intent to follow the upload.
            waitUntil(form::isFinishing);
            Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(PublishActivityV3.class.getName(), next.getComponent().getClassName());
            PublishActivityV3 follow = Robolectric.buildActivity(PublishActivityV3.class, next).setup().get();
            View share = follow.findViewById(R.id.ll_share_layout);
            // The share row becomes visible once publishing has finished.
            waitUntil(() -> share.getVisibility() == View.VISIBLE);
            // At least one progress event strictly between 0 and 100 must have arrived during the
            // upload.
            assertTrue(midway > 0 && midway < 100);
            String requests = String.join("\n", server.requests);
            assertTrue(requests.contains("/api/video/prepublish"));
            // The upload request carries the card as a multipart part whose filename is the file's
            // own name.
            assertTrue(requests.contains("/api/upload/video") && requests.contains("filename=\"card.mp4\""));
            assertTrue(requests.contains("/api/work/publish"));
            TextView state = (TextView) ((ViewGroup) follow.findViewById(R.id.frameLayoutContent)).getChildAt(0);
            assertEquals(follow.getString(R.string.publish_state_published), state.getText().toString());
            follow.findViewById(R.id.shareButton).performClick();
            // The share button passes the shareUrl from the server's answer on as targetUrl.
            assertEquals("http://127.0.0.1/s/1", shadowOf(follow).getNextStartedActivity().getStringExtra("targetUrl"));
        } finally {
            // Unregistering and deleting the card keep this test's listener and file from reaching
            // later tests.
            EventBus2.unregister(this);
            card.delete();
        }
    }

    @Test
    public void aPrePublishTheServerRefusesShowsWhyAndTheFormStays() throws Exception {
        account().setLogined(true);
        // At first only a token is answered, for the fetch the signed-in form makes when it comes
        // to the front.
        server.answer = "{\"code\":0,\"msg\":{\"token\":\"abc\"}}";
        EditVideoActivityV2 form = Robolectric.buildActivity(EditVideoActivityV2.class).setup().get();
        ((CheckBox) form.findViewById(R.id.protocolCB)).setChecked(true);
        ((EditText) form.findViewById(R.id.videoTitleLabel)).setText("My run");
        chooseCategory(form);
        waitUntil(() -> server.last() != null);
        // After that fetch, the plain text "title refused" is served; the form is expected to show
        // it as a toast.
        server.answer = "title refused";
        form.findViewById(R.id.btnPublish).performClick();
        waitUntil(() -> "title refused".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("title refused", toast());
        // The last request is the pre-publish, and the form stays open for the user to correct the
        // title.
        assertTrue(server.last().startsWith("/api/video/prepublish") && !form.isFinishing());
    }

    /** An upload share seen on the way, neither 0 nor 100. */
    private volatile int midway;

    /**
     * Called for each PublishWorkEvent while this test is registered. It keeps only progress
     * strictly between 0 and 100, so the start and end values never overwrite a midway one.
     */
    public void onEvent(PublishWorkEvent event) {
        int progress = event.getWork().getProgress();
        if (progress > 0 && progress < 100) {
            midway = progress;
        }
    }

    @Test
    public void aVideoThatCannotBePlayedStopsThePlayer() throws Exception {
        File temp = new File(AppDirectory.getPublishPath(), "temp");
        temp.mkdirs();
        File card = new File(temp, "card.mp4");
        // The card holds text rather than video data, so the player cannot decode it.
        try (FileOutputStream out = new FileOutputStream(card)) {
            out.write("not a video".getBytes("UTF-8"));
        }
        try {
            EditVideoActivityV2 form = Robolectric.buildActivity(EditVideoActivityV2.class).setup().get();
            VideoView player = (VideoView) form.findViewById(R.id.playerBox);
            ShadowVideoView shadow = shadowOf(player);
            // The form points its player at the card file.
            assertEquals(card.getAbsolutePath(), shadow.getVideoPath());
            player.start();
            // An error reported by the player must be handled, with onError returning true, and
            // must leave the player stopped.
            assertTrue(shadow.getOnErrorListener().onError(null, 1, -1004));
            assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        } finally {
            card.delete();
        }
    }

    @Test
    public void theCoverIsTheShownFrameOrAPickedPhoto() {
        EditVideoActivityV2 form = Robolectric.buildActivity(EditVideoActivityV2.class).setup().get();
        // Taking the shown frame as the cover relabels the button for taking it again and shows
        // the tip.
        form.findViewById(R.id.btnPrtsc).performClick();
        assertEquals(form.getString(R.string.btn_prtsc_label_re),
                ((TextView) form.findViewById(R.id.btnPrtsc)).getText().toString());
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.tv_tip).getVisibility());

        form.findViewById(R.id.btnPickPhoto).performClick();
        // Picking a photo for the cover starts a pick intent for any image type.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }
}
