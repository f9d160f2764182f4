/*
 * Opens the app's single screens and the my-video hub under Robolectric, and checks each one by
 * the views, toasts, results and started intents it produces. Slow work such as payments and
 * server loads is awaited with waitUntil, which polls a condition while running the main looper's
 * pending tasks. Hub tests get the showcase list or the head list from a LoopbackServer. Its
 * answer is set before the hub is built, Centers.forget() is called first and Centers.reset() is
 * called in finally. The head-preview tests count the requests the server recorded to check that a
 * play file is fetched only once.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.protocol.jallevo.event.FunctionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The screens that the newer program opens from its hub and pages: each opens with what it is
 * given and does its main action.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationScreensTest {

    @Before
    public void clearStart() {
        // Empties the application's record of started activities so each test reads only its own
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper each time so that
     * results posted from other threads are delivered. It returns quietly on timeout, so the
     * assert after it is what reports the failure.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void vipPurchaseStaysUnpaidUnlessThePaymentAnswersPaid() throws Exception {
        final PaiPrePayActivity unpaid = Robolectric.buildActivity(PaiPrePayActivity.class).setup().get();
        TextView cost = (TextView) unpaid.findViewById(R.id.tv_cost);
        // Before any choice the cost label shows the default plan; tapping tv_cost_a_month
        // switches it to the one-month text.
        assertEquals("12个月", cost.getText().toString());
        unpaid.findViewById(R.id.tv_cost_a_month).performClick();
        assertEquals("1个月", cost.getText().toString());
        // No payment answer is prepared, so confirming ends in the pre_pay_unpaid toast and the
        // screen stays open.
        unpaid.findViewById(R.id.btn_confirm_choice).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unpaid.getString(R.string.pre_pay_unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(unpaid.isFinishing());

        // The prepared status 9000 applies to the next payment, which the second activity built
        // below makes.
        PayTask.answerNextPayForTest("resultStatus={9000};memo={};result={}");
        final PaiPrePayActivity paid = Robolectric.buildActivity(PaiPrePayActivity.class).setup().get();
        paid.findViewById(R.id.btn_confirm_choice).performClick();
        waitUntil(paid::isFinishing);
        assertTrue(paid.isFinishing());
        // A paid purchase finishes the screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
    }

    @Test
    public void sharingAPhotoHandsTheFileToTheShareSheet() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("type", "photo").putExtra("photoPath", "/sdcard/a.png")
                .putExtra("title", "T").putExtra("targetUrl", "http://m.videoapp.example/w/1");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, start).setup().get();
        // btnYes shares what the extras give: type photo, the photo path, the title and the target
        // URL.
        activity.findViewById(R.id.btnYes).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which is read back from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The photo path becomes a file URI in EXTRA_STREAM, and the text joins the title and the
        // target URL with a newline.
        assertEquals(Uri.parse("file:///sdcard/a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("T\nhttp://m.videoapp.example/w/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registrationNeedsTheFormAndEndsWhenTheAccountSignsIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form is the first child of the container, and the test reaches its fields by
        // position: 0 is the address, 2 the password and 3 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        Button submit = (Button) form.getChildAt(3);
        submit.performClick();
        // idle() runs any pending main-thread task before the empty-input toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) form.getChildAt(0)).setText("a@b.example");
        ((EditText) form.getChildAt(2)).setText("secret");
        submit.performClick();
        // A filled form alone does not close the screen; it stays open until the account event
        // arrives.
        assertFalse(activity.isFinishing());
        // Once the main looper has run, LOGIN_SUCCESS posted on EventBus2 finishes the screen with
        // RESULT_OK.
        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void introPreviewWithoutAClipShowsTheError() {
        // Built with no clip extras, the preview shows load_error and hides the loading view.
        PreviewHeadVideoActivity activity = Robolectric.buildActivity(PreviewHeadVideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void theShowcasesVideosAreListedWithTheirPicturesAboveASeeMoreButtonWithinTheGrid() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            // Two items: the first has a big picture URL, the second only a title.
            server.answer = "{\"data\":[{\"title\":\"T1\",\"big\":\"http://m.videosite.example/big1.jpg\"},{\"title\":\"T2\"}]}";
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            View seeMore = hub.findViewById(R.id.btnSeeMore);
            // btnSeeMore becomes shown once the list has loaded, so the wait uses it as the sign
            // that the answer arrived.
            waitUntil(seeMore::isShown);
            assertEquals("T1", ((TextView) hub.findViewById(R.id.workDetailLabel)).getText().toString());
            // The row is the see-more button's grandparent. Its left edge equal to its parent's
            // left padding means it starts at the grid's padded edge.
            View row = (View) seeMore.getParent().getParent();
            assertEquals(((View) row.getParent()).getPaddingLeft(), row.getLeft());
            // Its pictures are asked of the server that stands in for the code's hosts.
            waitUntil(() -> server.requests.contains("/big1.jpg?|"));
            // The entry for big1.jpg, in the form the server records requests, shows the picture
            // was fetched.
            assertTrue(server.requests.contains("/big1.jpg?|"));
        } finally {
            // stop and reset sit in finally so they run even when an assert or a wait throws.
            server.stop();
            Centers.reset();
        }
    }

    @Test
    public void aShowcaseVideoWithoutItsPicturesHasItsPlacesToTapThatOpenItsPage() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            // The only item has a page URL and no picture URL.
            server.answer = "{\"data\":[{\"title\":\"T2\",\"url\":\"http://m.videosite.example/v/2.html\"}]}";
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            View seeMore = hub.findViewById(R.id.btnSeeMore);
            waitUntil(seeMore::isShown);
            View picture = hub.findViewById(R.id.workThumb);
            View user = hub.findViewById(R.id.userThumb);
            // Without its picture, the thumbnail still spans its parent's width and is taller than
            // a quarter of its width, and the user thumbnail has a non-zero size.
            assertEquals(((View) picture.getParent()).getWidth(), picture.getWidth());
            assertTrue(picture.getHeight() > picture.getWidth() / 4);
            assertTrue(user.getWidth() > 0 && user.getHeight() > 0);

            // Tapping the picture opens the item's url in PaiWebViewActivity.
            picture.performClick();
            Intent page = shadowOf(hub).getNextStartedActivity();
            assertEquals(PaiWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://m.videosite.example/v/2.html", page.getStringExtra("url"));
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    @Test
    public void aShowcaseListTheServerCannotGiveLeavesTheNetworkTip() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            // An answer that is not JSON makes the load fail, and the hub then shows tv_reflsh_tip
            // with the network_unavailiable text.
            server.answer = "down";
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            TextView tip = (TextView) hub.findViewById(R.id.tv_reflsh_tip);
            waitUntil(tip::isShown);
            assertEquals(hub.getString(R.string.network_unavailiable), tip.getText().toString());
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    /** The server's one head. */
    private static final String ONE_HEAD = "<head><version>3</version><video><head_primary_key>k1</head_primary_key><head_name>Intro</head_name>"
            + "<download_url>http://download.example/h/k1.mp4</download_url><video_file_name>k1.mp4</video_file_name>"
            + "<is_vip_use>-1</is_vip_use></video></head>";

    /** The hub's head page, shown as its event shows it, once it lists the server's one head. */
    private static ViewGroup headList(MainMyVideoActivity hub) throws Exception {
        // The FunctionEvent with "4" switches the hub to its head page, and idle() delivers it on
        // the main looper.
        EventBus2.post(new FunctionEvent("4"));
        shadowOf(Looper.getMainLooper()).idle();
        // The head list is the first child of the view that holds tv_no_data; once loaded it holds
        // two children, the one head and a trailing row.
        ViewGroup heads = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.tv_no_data).getParent()).getChildAt(0);
        waitUntil(() -> heads.getChildCount() == 2);
        return heads;
    }

    @Test
    public void aListedHeadIsShorterThanTheListAndATapOnItsPictureDownloadsIt() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            server.answer = ONE_HEAD;
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            ViewGroup heads = headList(hub);
            View head = heads.getChildAt(0);
            // The head's item is shorter than the list, so it does not fill the whole list height.
            assertTrue(head.getHeight() < heads.getHeight());
            View picture = head.findViewById(R.id.rl_head_view);
            assertTrue(picture.getHeight() > 0);
            // The picture's bottom lines up with the bottom of the head's thumb.
            assertEquals(head.findViewById(R.id.thumb).getBottom(), picture.getBottom());

            // Tapping the picture shows the head's buttons, and iv_edit then starts the download
            // of its download_url.
            picture.performClick();
            head.findViewById(R.id.iv_edit).performClick();
            // The wait ends on the completion toast, after which the server must have been asked
            // for k1.mp4.
            waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(server.requests.contains("/h/k1.mp4?|"));
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    /** The server's one head, with a play address and no play file name. */
    private static final String HEAD_WITH_PLAY_URL = "<head><version>3</version><video><head_primary_key>p1</head_primary_key>"
            + "<head_name>Intro</head_name><download_url>http://download.example/h/k2.mp4</download_url>"
            + "<video_file_name>k2.mp4</video_file_name><play_url>http://download.example/h/p1.mp4</play_url>"
            + "<is_vip_use>-1</is_vip_use></video></head>";

    /**
     * Previews the head twice (its buttons opened by a tap on its picture): both previews open its
     * saved play file, which the server was asked for once.
     */
    private static void previewTwice(Activity hub, View head, LoopbackServer server) throws Exception {
        // Each round taps iv_delete to start the preview and takes the intent that gets started.
        for (int preview = 0; preview < 2; preview++) {
            if (head.findViewById(R.id.iv_delete) == null) { // the head picker leaves its buttons open
                head.findViewById(R.id.rl_head_view).performClick();
            }
            head.findViewById(R.id.iv_delete).performClick();
            // A one-slot array holds the intent because a lambda can only assign through an
            // effectively final reference.
            Intent[] shown = new Intent[1];
            waitUntil(() -> (shown[0] = shadowOf(hub).getNextStartedActivity()) != null);
            assertEquals(PreviewHeadVideoActivity.class.getName(), shown[0].getComponent().getClassName());
            // The saved file is named after the play_url (p1.mp4), not after video_file_name
            // (k2.mp4), and sits under videoheaderclip.
            assertTrue(shown[0].getStringExtra("play_path").endsWith("/videoheaderclip/p1.mp4"));
        }
        int asked = 0;
        // The count runs over a copy of the recorded requests. Exactly one request for p1.mp4
        // across both rounds means the second preview did not fetch the file again.
        for (String request : new ArrayList<>(server.requests)) {
            asked += request.startsWith("/h/p1.mp4?") ? 1 : 0;
        }
        assertEquals(1, asked);
    }

    @Test
    public void aHeadListThatFailedIsLoadedAgainByATapOnItsTip() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            server.answer = "down";
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            EventBus2.post(new FunctionEvent("4"));
            shadowOf(Looper.getMainLooper()).idle();
            // The page is the parent of tv_no_data, and its tip and load_error are looked up
            // within that page rather than across the whole hub.
            ViewGroup page = (ViewGroup) hub.findViewById(R.id.tv_no_data).getParent();
            TextView tip = (TextView) page.findViewById(R.id.tv_reflsh_tip);
            waitUntil(() -> "加载失败,点击重新加载!".equals(tip.getText().toString()));
            assertEquals("加载失败,点击重新加载!", tip.getText().toString());

            // The next load will receive the one-head answer.
            server.answer = ONE_HEAD;
            // a finger on the tip
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when the tip is not on screen; its centre is
            // where the touch will land.
            assertTrue(tip.getGlobalVisibleRect(shown));
            View screen = hub.getWindow().getDecorView();
            // A down/up pair sent through the decor view reaches the tip only if touch dispatch
            // finds it at that point, which performClick would skip.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
            // the list is asked for again and holds the head (and the 'more' row)
            RecyclerView.Adapter<?> heads = ((RecyclerView) page.getChildAt(0)).getAdapter();
            // Two items, the head and the 'more' row, mean the list was asked for again after the
            // tap.
            waitUntil(() -> heads.getItemCount() == 2);
            assertEquals(2, heads.getItemCount());
            assertEquals(View.GONE, page.findViewById(R.id.load_error).getVisibility());
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    @Test
    public void aHeadPreviewedTwiceAsksTheServerForItsPlayFileOnce() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            // HEAD_WITH_PLAY_URL gives the head both a download URL and a play URL, so requests
            // for the play file can be counted on their own.
            server.answer = HEAD_WITH_PLAY_URL;
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            // headList opens the head page and returns its list, whose first child is the head.
            previewTwice(hub, headList(hub).getChildAt(0), server);
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    /** The list of the hub's shown page whose list sits in a holder (the pickers), or null. */
    private static ViewGroup pickerList(Activity hub) {
        // Goes through the hub's framework fragments and returns the first child of
        // recyleviewHolder in the first fragment that is not hidden and has that holder. It
        // returns null while none qualifies, so a wait can keep polling.
        for (android.app.Fragment page : hub.getFragmentManager().getFragments()) {
            if (!page.isHidden() && page.getView() != null && page.getView().findViewById(R.id.recyleviewHolder) != null) {
                return (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.recyleviewHolder)).getChildAt(0);
            }
        }
        return null;
    }

    /** The same through the head picker that the story editor's media picker opens from its second tab. */
    @Test
    public void aPickedHeadPreviewedTwiceAsksTheServerForItsPlayFileOnce() throws Exception {
        Centers.forget();
        LoopbackServer server = new LoopbackServer();
        try {
            server.answer = HEAD_WITH_PLAY_URL;
            // The MASK extra set to TO_SELECT_MEDIA opens the hub as a media picker.
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainMyVideoActivity.class)
                            .putExtra(MainMyVideoActivity.MASK, MainMyVideoActivity.TO_SELECT_MEDIA)).setup().get();
            ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.sl_my_video)).getChildAt(0)).getChildAt(1).performClick();
            // The tap on the second tab of sl_my_video opens the head picker, and idle() runs the
            // switch.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup[] heads = new ViewGroup[1];
            // Waits until the picker's list exists and has an item, storing the list in the
            // one-slot array.
            waitUntil(() -> (heads[0] = pickerList(hub)) != null && heads[0].getChildCount() > 0);
            previewTwice(hub, heads[0].getChildAt(0), server);
        } finally {
            server.stop();
            Centers.reset();
        }
    }

    @Test
    public void publishQueueOfASignedOutUserIsEmpty() {
        PublishManagerActivity activity = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
        // With no queued works, the screen shows img_nowork_tip and a count of 0.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_nowork_tip).getVisibility());
        assertEquals(activity.getString(R.string.publish_manager_count, 0),
                ((android.widget.TextView) activity.findViewById(R.id.publish_bottom_view)).getText().toString());
    }

    @Test
    public void newAlbumReturnsItsTitle() {
        AlbumCreateActivity activity = Robolectric.buildActivity(AlbumCreateActivity.class).setup().get();
        // alertBuilder, a field the test reads directly, is set once the screen has been set up.
        assertNotNull(activity.alertBuilder);
        ((EditText) activity.findViewById(R.id.edittext)).setText("Holiday");
        // The OK button finishes the screen and returns the entered text as the title extra.
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Holiday", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }
}
