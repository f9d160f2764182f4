/*
 * Drives the app's real components under Robolectric and checks what reaches the screen. One path
 * fills the story asset store and opens the material tab of the video hub, then compares the list
 * with the store. The other starts the recorder bar through ActivityLauncher and hands the service
 * command it sends to RecorderService by hand, then taps bar buttons and waits for status and
 * store changes. State shared across tests lives in singletons and static fields, so setUp forgets
 * the centers and tearDown clears the grants and resets them. Every asynchronous result is
 * observed through await, and showBar must come before start or button.
 */
package com.privetix.jallevo.event.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;
import androidapp.paidashi.com.workmodel.utils.SelectionManager;

import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarBig;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.jallevo.presentation.service.RecorderService;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.recorder.lollipop.ProjectionHolder;
import com.privetix.paidashicore.recorder.lollipop.RecordAuthState;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.protocol.jallevo.data.RecorderStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The command handlers through the program's own start: a screen's command reaches its handler and
 * the screen gets the answer; the recorder bar's buttons record a work, a recording that is not
 * VIP stops at the free length, and the bar opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HandlerJobsTest {

    /**
     * Gives each test its own directory, deleted afterwards; only the picture file of the material
     * test goes there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Centers.forget before each test and Centers.reset after it bracket the data centers the
        // tests write into.
        Centers.forget();
        // Drops activity intents queued by earlier work, so getNextStartedActivity sees only what
        // this test starts.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        // showBar and the screenshot test set these statics to RESULT_OK and a fresh Intent, and
        // statics outlive the test, so they go back to 0 and null here.
        RecordAuthState.RECORD_CODE = 0;
        RecordAuthState.RECORD_DATA = null;
        ProjectionHolder.SHOT_CODE = 0;
        ProjectionHolder.SHOT_DATA = null;
        Centers.reset();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before the first pass, so one already met returns at once; each
        // pass advances the looper clock by 50 ms and sleeps 20 ms of real time for background
        // threads, and the wall-clock deadline fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static View materialPage() {
        // Builds the hub through its full lifecycle, takes the tab strip as the first child of
        // tl_bottom and clicks its second tab; the idle lets the page attach before its
        // empty-state view is looked up.
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.tl_bottom)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hub.findViewById(R.id.tv_no_data);
    }

    private static RecyclerView listBeside(View noData) {
        // Depends on the layout: the RecyclerView is the first child of the empty-state view's
        // parent, and the cast throws if that order changes.
        ViewGroup container = (ViewGroup) noData.getParent();
        return (RecyclerView) container.getChildAt(0);
    }

    @Test
    public void theMaterialPageListsWhatTheMediaHandlerAnswers() throws Exception {
        File picture = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4x3 PNG so the store gets a decodable file; createPhotoClip must report
            // success before the page opens.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(StoryAssetCenter.getInstance().createPhotoClip(picture.getPath(), 2, 0));

        final View noData = materialPage();
        // The list loads asynchronously, so the adapter count is polled; once an item shows, the
        // empty-state view must be GONE.
        await(() -> listBeside(noData).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void anEmptyStoreLeavesTheMaterialPageEmpty() throws Exception {
        final View noData = materialPage();
        // With nothing stored, the empty-state view turns visible and the adapter must hold zero
        // items.
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, listBeside(noData).getAdapter().getItemCount());
    }

    private RecorderBarBig showBar() throws Exception {
        Centers.renewRecorderBar();
        // Registers 100000 blocks for the save root so storage queries on it report room, and
        // grants recording with RESULT_OK and an empty Intent before the bar is asked for.
        ShadowStatFs.registerStats(AppDirectory.getSaveRootPath(), 100000, 100000, 100000);
        RecordAuthState.RECORD_CODE = Activity.RESULT_OK;
        RecordAuthState.RECORD_DATA = new Intent();
        ActivityLauncher.startRecorderBar(app);
        // the handler starts the recorder service with the bar's command, which the service posts
        final Intent[] command = new Intent[1];
        // The one-element array carries each polled intent out of the lambda, which can capture
        // only effectively final locals; intents for other services are passed over and polling
        // goes on.
        await(() -> (command[0] = shadowOf(app).getNextStartedService()) != null
                && command[0].getComponent().getClassName().equals(RecorderService.class.getName()));
        // Robolectric does not run started services on its own, so the captured command is
        // delivered here through create and startCommand with flags 0 and start id 1.
        Robolectric.buildService(RecorderService.class, command[0]).create().startCommand(0, 1);
        await(() -> RecorderBarController.getInstance().getViewType() == RecorderBarViewType.BIG);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // By the time the bar is BIG, exactly one notification must be posted.
        assertEquals(1, shadowOf(notifications).size());
        return RecorderBarController.getInstance().getBarBig();
    }

    private static View button(RecorderBarBig bar, int id) {
        View left = bar.findViewById(R.id.leftPanel);
        // The buttons sit in whichever panel is visible, left first, so one id works for either
        // side of the screen.
        View panel = left.getVisibility() == View.VISIBLE ? left : bar.findViewById(R.id.rightPanel);
        return panel.findViewById(id);
    }

    /** Taps start on the bar and answers the orientation screen it opens. */
    private void start(RecorderBarBig bar) throws Exception {
        // Start opens an orientation screen; its class is read from the started intent and built
        // by reflection with that same intent.
        button(bar, R.id.startBtn).performClick();
        final Intent[] asked = new Intent[1];
        await(() -> (asked[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity orientation = Robolectric.buildActivity(
                Class.forName(asked[0].getComponent().getClassName()).asSubclass(Activity.class), asked[0]).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) orientation.findViewById(android.R.id.content)).getChildAt(0);
        // Relies on child order in the orientation layout: the second child of the content root's
        // first child is the upright choice.
        layout.getChildAt(1).performClick(); // upright
        await(() -> bar.getCurrentStatus() == RecorderStatus.RECORDING);
    }

    private static Account account(boolean vip) {
        // Mutates the account the core component provides: true gives logged in, VIP status 1 and
        // duration 30; false gives not logged in and 0 for both.
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        account.setLogined(vip);
        account.setVipStatus(vip ? 1 : 0);
        account.setVipDuration(vip ? 30 : 0);
        return account;
    }

    @Test
    public void aRecordingThatIsNotVipStopsAtTheFreeLengthAndIsAWork() throws Exception {
        account(false);
        RecorderBarBig bar = showBar();
        start(bar);
        Thread.sleep(5500); // past the bar's minimum length
        // Reports an elapsed time equal to FREE_RECORD_TIME_LIMIT through the bar's callback
        // instead of waiting that long; for a non-VIP account the bar must stop and store exactly
        // one video.
        bar.screenRecorderCallBack.onTimeChange(JallevoApplication.FREE_RECORD_TIME_LIMIT, 0);
        await(() -> StoryAssetCenter.getInstance().getVideoCount() == 1);
        await(() -> bar.getCurrentStatus() == RecorderStatus.STOPED);
    }

    @Test
    public void aVipRecordingGoesOnPastTheFreeLengthUntilStopGivesAWork() throws Exception {
        account(true);
        RecorderBarBig bar = showBar();
        start(bar);
        // Pause and resume are checked before the limit; after the limit is reported and 5.5 s
        // pass, the core recorder must still be RECORDING, and only stop stores the video.
        button(bar, R.id.pauseBtn).performClick();
        await(() -> bar.getCurrentStatus() == RecorderStatus.PAUSED);
        button(bar, R.id.resumeBtn).performClick();
        await(() -> bar.getCurrentStatus() == RecorderStatus.RECORDING);
        bar.screenRecorderCallBack.onTimeChange(JallevoApplication.FREE_RECORD_TIME_LIMIT, 0);
        Thread.sleep(5500);
        assertEquals(RecorderStatus.RECORDING, JallevoCore.getInstance().getScreenRecorder().getStatus());
        button(bar, R.id.stopBtn).performClick();
        await(() -> StoryAssetCenter.getInstance().getVideoCount() == 1);
    }

    @Test
    public void theBarsScreenshotButtonComesBackWhenTheRecordingEnds() throws Exception {
        RecorderBarBig bar = showBar();
        start(bar);
        // Capture is hidden while recording; a stop right after start, with no minimum length
        // reached, ends in CANCEL rather than STOPED, and the idle lets the bar show capture
        // again.
        assertEquals(View.GONE, button(bar, R.id.captureBtn).getVisibility());
        button(bar, R.id.stopBtn).performClick();
        await(() -> bar.getCurrentStatus() == RecorderStatus.CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button(bar, R.id.captureBtn).getVisibility());
    }

    @Test
    public void theBarsAppButtonOpensTheHomeScreenWhoseToolsPickMaterials() throws Exception {
        RecorderBarBig bar = showBar();
        button(bar, R.id.assistantIcon).performClick();
        final Intent[] home = new Intent[1];
        // Other started activities are skipped until the dashboard intent appears; the dashboard
        // is then built with that intent.
        await(() -> (home[0] = shadowOf(app).getNextStartedActivity()) != null
                && home[0].getComponent().getClassName().equals(DashboardActivityV2.class.getName()));
        DashboardActivityV2 screen = Robolectric.buildActivity(DashboardActivityV2.class, home[0]).setup().get();
        // The small-tool panel is opened and idled before the speed tool is tapped, and the pick
        // screen must be AddMaterialActivity told to edit in single_speed mode.
        screen.findViewById(R.id.rly_small_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_tool_speed).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMaterialActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("single_speed", pick.getStringExtra(SelectionManager.EDIT_ACTIVITY));
    }

    @Test
    public void theBarsScreenshotIsAPictureInTheStore() throws Exception {
        RecorderBarBig bar = showBar();
        // Grants the screenshot the same way showBar grants recording; tearDown clears it. Exactly
        // one photo must appear, and its file must be non-empty.
        ProjectionHolder.SHOT_CODE = Activity.RESULT_OK;
        ProjectionHolder.SHOT_DATA = new Intent();
        button(bar, R.id.captureBtn).performClick();
        await(() -> StoryAssetCenter.getInstance().getPhotos(-1, -1).size() == 1);
        assertTrue(new File(StoryAssetCenter.getInstance().getPhotos(-1, -1).get(0).getPath()).length() > 0);
    }
}
