/*
 * Exercises MainMyVideoActivity, the hub whose bottom tabs (tl_bottom) switch between the
 * recommended, materials and user-space pages, plus the screens reached from it. The materials and
 * works pages share their own tab strip (sl_my_video) and list what StoryAssetCenter and
 * StoryWorkCenter hold. Centers.forget is called before each test and Centers.reset after it.
 * Pictures are real PNGs written into a TemporaryFolder, and tests wait for list rows with
 * TestMedia.waitFor and switch pages with tapTab. The network tests point the app at their own
 * LoopbackServer through the jallevo.server property.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.common.event.EventBus2;
import com.privetix.core.framework.http.LoopbackServer;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivity;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.protocol.jallevo.event.FunctionEvent;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The newer program's hub and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMyVideoTest {

    /**
     * A fresh directory per test for the picture files, deleted by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void clearStart() throws Exception {
        Centers.forget();
        // Clears activity starts recorded by earlier tests.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The centers hold this test's store and the pages' commands may still be answering: the next
     * test starts another application.
     */
    @After
    public void forgetCenters() throws Exception {
        Centers.reset();
    }

    @Test
    public void importingPutsTheCheckedPictureIntoTheMaterialLibrary() throws Exception {
        // A 4x3 bitmap compressed to PNG gives a real image file to import.
        File picture = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImportMaterialActivity screen = Robolectric.buildActivity(ImportMaterialActivity.class).setup().get();
        ImportMaterialActivity.DeviceMedia checked = new ImportMaterialActivity.DeviceMedia();
        checked.path = picture.getPath();
        checked.checked = true;
        ImportMaterialActivity.DeviceMedia unchecked = new ImportMaterialActivity.DeviceMedia();
        // The unchecked entry points at an empty file, which must not be imported.
        unchecked.path = folder.newFile("other.png").getPath();
        screen.medias.add(checked);
        screen.medias.add(unchecked);

        // Expected to import only the entries marked checked, then finish with RESULT_OK.
        screen.importChecked();

        // The checked picture is stored once and marked as coming from an import.
        assertEquals(1, StoryAssetCenter.getInstance().getPhotoByPath(checked.path).size());
        assertEquals(ImportMaterialActivity.SOURCE_IMPORT,
                StoryAssetCenter.getInstance().getPhotoByPath(checked.path).get(0).getSourceFrom());
        assertEquals(0, StoryAssetCenter.getInstance().getPhotoByPath(unchecked.path).size());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * Idles the main looper so pending fragment transactions have run, then returns the class of
     * the fragment that is not hidden, or null if all are hidden. The assertion inside fails the
     * test if a second unhidden fragment is found, so the hub must keep at most one page visible.
     */
    private static Class<?> shownPage(MainMyVideoActivity hub) {
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> shown = null;
        for (Fragment page : hub.getFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                assertEquals(null, shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    /**
     * A tab layout keeps its tabs in a strip that is its first child; the tab at position in that
     * strip is clicked. The same path serves tl_bottom, sl_my_video and tl_top.
     */
    private static void tapTab(View tabLayout, int position) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tabLayout).getChildAt(0);
        tabs.getChildAt(position).performClick();
    }

    private static void tapTab(MainMyVideoActivity hub, int position) {
        tapTab(hub.findViewById(R.id.tl_bottom), position);
    }

    @Test
    public void bottomTabsAndPageEventsSwitchThePage() {
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        TextView title = (TextView) hub.findViewById(R.id.titleBar).findViewById(R.id.titleLabel);
        // The hub opens on the recommended page.
        assertEquals(RecommendedVideoFragment.class, shownPage(hub));
        assertEquals("大神作品秀", title.getText().toString());

        // In the bottom bar, tab 2 is the user space and tab 1 the materials page.
        tapTab(hub, 2);
        assertEquals(UserSpaceFragment.class, shownPage(hub));
        assertEquals("设置", title.getText().toString());

        tapTab(hub, 1);
        assertEquals(MyMaterialFragment.class, shownPage(hub));
        // The works page, asked for by the pages' own tabs, is the one the "my videos" tab reopens.
        EventBus2.post(new FunctionEvent("5"));
        assertEquals(MyWorkFragment.class, shownPage(hub));
        // After visiting another page, tab 1 returns to the works page that the event showed, not
        // to the materials page.
        tapTab(hub, 0);
        assertEquals(RecommendedVideoFragment.class, shownPage(hub));
        tapTab(hub, 1);
        assertEquals(MyWorkFragment.class, shownPage(hub));
    }

    @Test
    public void theWorksPagesTabsSwitchThePageWithTwoVideoWorksListed() throws Exception {
        // Two saved video works give the works page one date header and two rows.
        StoryWorkCenter.getInstance().createOrUpdateWork(new VideoWork());
        StoryWorkCenter.getInstance().createOrUpdateWork(new VideoWork());
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        MyWorkFragment works = worksPage(hub);
        // A date header and the two videos.
        TestMedia.INSTANCE.waitFor(10, () -> works.recyclerView.getChildCount() == 3);

        // Tab 0 of the pages' own strip goes back to the materials page.
        tapTab(works.getView().findViewById(R.id.sl_my_video), 0);
        assertEquals(MyMaterialFragment.class, shownPage(hub));
    }

    @Test
    public void aPhotoWorksThumbnailIsLoadedOnTheWorksPage() throws Exception {
        File picture = folder.newFile("album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoWork album = new PhotoWork();
        album.setThumbPath(picture.getPath());
        StoryWorkCenter.getInstance().createOrUpdateWork(album);
        MyWorkFragment works = worksPage(Robolectric.buildActivity(MainMyVideoActivity.class).setup().get());
        // Row 0 is the date header, row 1 the photo work, whose thumbnail gets the picture.
        TestMedia.INSTANCE.waitFor(10, () -> works.recyclerView.getChildCount() == 2 && ((BitmapDrawable)
                ((ImageView) works.recyclerView.getChildAt(1).findViewById(R.id.thumb)).getDrawable()).getBitmap() != null);
    }

    @Test
    public void aWorkPublishedWhileListedShowsItsBadgeInsteadOfItsProgress() throws Exception {
        // A work mid-upload at 40 percent shows its progress label.
        VideoWork uploading = new VideoWork();
        uploading.setState(NetStateTarget.STATE_UPLOADING);
        uploading.setProgress(40);
        StoryWorkCenter.getInstance().createOrUpdateWork(uploading);
        MyWorkFragment works = worksPage(Robolectric.buildActivity(MainMyVideoActivity.class).setup().get());
        TestMedia.INSTANCE.waitFor(10, () -> works.recyclerView.getChildCount() == 2);
        // The row view is kept, so the checks below read the same view after the event and the
        // update must reach it.
        View row = works.recyclerView.getChildAt(1);
        assertTrue(row.findViewById(R.id.progressLabel).isShown());

        // As the publisher reports the end of the upload.
        uploading.setState(NetStateTarget.STATE_PUBLISHED);
        EventBus2.post(new PublishWorkEvent(PublishWorkEvent.STATE_CHANGE, uploading));
        // Lets the event's handling on the main looper run before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row.findViewById(R.id.progressLabel).isShown());
        TextView badge = (TextView) row.findViewById(R.id.publishedBox);
        // A height above 1 rules out a badge that is shown but collapsed.
        assertTrue(badge.isShown() && badge.getHeight() > 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.publish_state_published), badge.getText().toString());
    }

    /** Opens the works page through the hub's tabs: the materials tab, then its works tab. */
    private static MyWorkFragment worksPage(MainMyVideoActivity hub) {
        // Opens the materials page and lets its transaction run; tab 2 of the pages' strip then
        // opens the works page.
        tapTab(hub, 1);
        shownPage(hub);
        tapTab(hub.findViewById(R.id.sl_my_video), 2);
        assertEquals(MyWorkFragment.class, shownPage(hub));
        // The works page is taken at index 2 of the fragment manager's list, which depends on the
        // order in which the hub added its pages.
        return (MyWorkFragment) hub.getFragmentManager().getFragments().get(2);
    }

    /** Opens the materials page through the hub's tabs once it lists the store's pictures. */
    private MyMaterialFragment materialsWithPictures(File... pictures) throws Exception {
        // Each file gets a real 4x3 PNG and is registered in StoryAssetCenter as an imported photo
        // before the hub is built, so the page finds the pictures on its first load.
        for (File picture : pictures) {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StoryAssetCenter.getInstance().createPhotoClip(picture.getPath(), ImportMaterialActivity.SOURCE_IMPORT, 0);
        }
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        tapTab(hub, 1);
        shownPage(hub);
        MyMaterialFragment materials = (MyMaterialFragment) hub.getFragmentManager().getFragments().get(1);
        // The list shows a header row above one row per picture.
        TestMedia.INSTANCE.waitFor(10, () -> materials.recyclerView.getChildCount() == pictures.length + 1);
        return materials;
    }

    @Test
    public void aTappedMaterialShowsItsDeleteAndEditButtonsAndDeleteRemovesIt() throws Exception {
        File picture = folder.newFile("gone.png");
        MyMaterialFragment materials = materialsWithPictures(picture);
        // Row 0 is the header, so row 1 is the picture; tapping it opens the edit overlay.
        materials.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A width above 0 shows that the overlay's buttons were laid out, not just attached.
        assertTrue(materials.editFunctionView.ivDelete.getWidth() > 0);
        assertTrue(materials.editFunctionView.ivEditOrPlay.getWidth() > 0);

        materials.editFunctionView.ivDelete.performClick();
        // Deleting asks for confirmation; the dialog's yes button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(0, StoryAssetCenter.getInstance().getPhotoByPath(picture.getPath()).size());
    }

    @Test
    public void aPhotoDeletedFromItsOverlayAfterABatchDeleteAboveItLeavesTheList() throws Exception {
        File first = folder.newFile("first.png");
        File second = folder.newFile("second.png");
        MyMaterialFragment materials = materialsWithPictures(first, second);
        // Opens the overlay for the second picture first. It then long-presses the first picture's
        // row to enter batch mode and clicks it to select it.
        materials.recyclerView.getChildAt(2).performClick();
        View upper = materials.recyclerView.getChildAt(1);
        upper.performLongClick();
        upper.performClick();
        // The batch delete removes the first picture while the overlay still belongs to the
        // second.
        materials.getView().findViewById(R.id.iv_batch_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The overlay's delete must still remove the second picture, although the row above it is
        // gone.
        materials.editFunctionView.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, StoryAssetCenter.getInstance().getPhotoByPath(first.getPath()).size());
        assertEquals(0, StoryAssetCenter.getInstance().getPhotoByPath(second.getPath()).size());
        // With both pictures gone the adapter has no rows, header included.
        assertEquals(0, materials.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aMaterialPickedInBatchModeIsShaded() throws Exception {
        MyMaterialFragment materials = materialsWithPictures(folder.newFile("picked.png"));
        View row = materials.recyclerView.getChildAt(1);
        // A long press enters batch mode, and the click then picks the row.
        row.performLongClick();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shade = row.findViewById(R.id.view_shade_batch);
        assertEquals(View.VISIBLE, shade.getVisibility());
        // The shade covers the thumbnail's full height.
        assertEquals(row.findViewById(R.id.thumb).getHeight(), shade.getHeight());
    }

    @Test
    public void thePagesUnselectedTabsAreLightOnTheDarkBar() {
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        tapTab(hub, 1);
        shownPage(hub);
        // The third tab of the pages' strip, the works tab, is unselected while the materials page
        // is shown.
        View works = ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.sl_my_video)).getChildAt(0)).getChildAt(2);
        int colour = ((TextView) works.findViewById(R.id.tv_tab_title)).getCurrentTextColor();
        // Its title colour must be more than three times as luminous as the toolbar background
        // colour.
        assertTrue(Color.luminance(colour) > 3 * Color.luminance(hub.getResources().getColor(R.color.toolbar_bg)));
    }

    @Test
    public void aSavedWorksEditButtonOpensItInTheStoryEditor() throws Exception {
        VideoWork saved = new VideoWork();
        saved.setState(1);
        StoryWorkCenter.getInstance().createOrUpdateWork(saved);
        MyWorkFragment works = worksPage(Robolectric.buildActivity(MainMyVideoActivity.class).setup().get());
        TestMedia.INSTANCE.waitFor(10, () -> works.recyclerView.getChildCount() == 2);
        // Tapping the row opens the overlay, whose edit-or-play button is expected to start the
        // story editor for a work saved in this state.
        works.recyclerView.getChildAt(1).performClick();
        works.editFunctionView.ivEditOrPlay.performClick();
        // The start is read from the application's record of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditStoryV3Activity.class.getName(), next.getComponent().getClassName());
        // The editor receives the same work, matched by its id.
        assertEquals(saved.getWorkId(), ((VideoWork) next.getParcelableExtra("work")).getWorkId());
    }

    @Test
    public void theUserSpaceScreenShowsTheUserSpacePage() {
        // UserSpaceActivity hosts the user-space fragment on its own screen.
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserSpaceFragment.class,
                screen.getFragmentManager().findFragmentById(R.id.fl_main_my_video_container).getClass());
        TextView title = (TextView) screen.findViewById(R.id.titleBar).findViewById(R.id.titleLabel);
        assertEquals(screen.getString(R.string.user_space_title), title.getText().toString());
        // The account row opens the logout screen.
        screen.findViewById(R.id.item_account).performClick();
        assertEquals(LogoutAccountActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePagesFillTheSpaceAboveTheBottomBarAndTheirRowsAreLabelledAndOpenTheirScreens() {
        MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pages' container must have a height and must end exactly where the bottom tab bar
        // begins.
        View pages = hub.findViewById(R.id.fl_main_my_viedo_container);
        assertTrue(pages.getHeight() > 0);
        assertEquals(hub.findViewById(R.id.tl_bottom).getTop(), pages.getBottom());

        tapTab(hub, 1);
        shownPage(hub);
        View materials = ((Fragment) hub.getFragmentManager().getFragments().get(1)).getView();
        // The options button opens a popup. Its content is measured without bounds so that each
        // item's natural width can be checked.
        materials.findViewById(R.id.iv_option).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        for (int id : new int[] {R.id.tv_import, R.id.tv_create_video}) {
            assertTrue(((TextView) options.findViewById(id)).getText().length() > 0);
            assertTrue(options.findViewById(id).getMeasuredWidth() > 0);
        }

        tapTab(hub, 2);
        shownPage(hub);
        // Every row of the user space carries text, and the version row has child views.
        for (int id : new int[] {R.id.item_account, R.id.item_feedback, R.id.tv_logout}) {
            assertTrue(((TextView) hub.findViewById(id)).getText().length() > 0);
        }
        assertTrue(((ViewGroup) hub.findViewById(R.id.item_version)).getChildCount() > 0);
        hub.findViewById(R.id.item_account).performClick();
        assertEquals(LogoutAccountActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search of the view tree for the first shown view with id iv_mc. Returns that
     * view's parent, which the test taps as the banner, or null when none is shown.
     */
    private static View shownBanner(View view) {
        if (view.getId() == R.id.iv_mc && view.isShown()) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMcBannerFetchesNoPackageOverPlainHttp() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // Pointing jallevo.server at the test's server routes the hub's requests there. It is
            // cleared in finally so later tests do not use a closed server.
            System.setProperty("jallevo.server", server.base());
            // The top list comes back empty. The apps endpoint answers with a plain-http package
            // address, and that address answers 404 if it is ever requested.
            server.answer("/mobile/apps/top_action-appGame_key-900_sort-click_timeLimit-day_Pds-s.html", 200, "{\"data\":[]}");
            server.answer("/mobile/apps/apps.php", 200, "{\"data\":\"http://m.videosite.example/mcpt.apk\"}");
            server.answer("/mcpt.apk", 404, "");
            MainMyVideoActivity hub = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get();
            // Tab 4 of the top tab strip is the page that shows the banner.
            tapTab(hub.findViewById(R.id.tl_top), 4);
            View decor = hub.getWindow().getDecorView();
            TestMedia.INSTANCE.waitFor(3, () -> shownBanner(decor) != null);
            shownBanner(decor).performClick();
            // the banner's reply, then a second for a download it would start
            TestMedia.INSTANCE.waitFor(4, () -> Arrays.stream(server.seen.toArray(new LoopbackServer.Seen[0]))
                    .anyMatch(seen -> seen.uri.contains("paizaidownloads")));
            // After that, one more second passes so that a late download request would still be
            // logged.
            long end = System.currentTimeMillis() + 1000;
            TestMedia.INSTANCE.waitFor(2, () -> System.currentTimeMillis() > end);
            for (LoopbackServer.Seen seen : server.seen.toArray(new LoopbackServer.Seen[0])) {
                // No request for the plain-http package may have been made.
                assertFalse(seen.uri.startsWith("/mcpt.apk"));
            }
        } finally {
            System.clearProperty("jallevo.server");
        }
    }

    /**
     * Depth-first search for a TextView whose text equals text. A match counts only if that view
     * is shown and has a visible area on screen; otherwise the search goes on through the
     * remaining siblings.
     */
    private static boolean onScreen(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theRecommendedPageShowsItsCachedVideosWhenTheNetworkFails() throws Exception {
        // The recommended page's list request, served first by a working server and then by a
        // failing one.
        String page = "/mobile/apps/top_action-appGame_key-all_sort-click_timeLimit-day_Pds-s.html";
        try (LoopbackServer online = new LoopbackServer(); LoopbackServer offline = new LoopbackServer()) {
            online.answer(page, 200, "{\"data\":[{\"vid\":1,\"title\":\"Lap one\"},{\"vid\":2,\"title\":\"Lap two\"}]}");
            System.setProperty("jallevo.server", online.base());
            // A first hub fills the page from the online server.
            View first = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get().getWindow().getDecorView();
            TestMedia.INSTANCE.waitFor(5, () -> onScreen(first, "Lap one"));

            // The second hub's request gets a 500.
            offline.answer(page, 500, "");
            System.setProperty("jallevo.server", offline.base());
            View again = Robolectric.buildActivity(MainMyVideoActivity.class).setup().get().getWindow().getDecorView();
            // Waits until the failing request has been made, then half a second more for the page
            // to react.
            TestMedia.INSTANCE.waitFor(5, () -> !offline.seen.isEmpty());
            long end = System.currentTimeMillis() + 500;
            TestMedia.INSTANCE.waitFor(2, () -> System.currentTimeMillis() > end);
            // The video from the first load must still be on screen after the failed request, so
            // it has to come from data kept from the first load.
            assertTrue(onScreen(again, "Lap one"));
        } finally {
            System.clearProperty("jallevo.server");
        }
    }
}
