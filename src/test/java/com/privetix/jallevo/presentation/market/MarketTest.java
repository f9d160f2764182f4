/*
 * Runs the market screens under Robolectric against a loopback MarketServer set up with a
 * two-package list, p1 of type 1 and p2 of type 4, and a zip for each. Tests wait on the list
 * adapter or on the server's request log, then check files under the market directory: p1 is
 * expected in filter/p1 and p2 in trans/p2. Detail screens are opened either with a Package extra
 * or from the intent the market started. The collection test writes its own package directory and
 * deletes it through the confirm dialog.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.beans.market.Package;
import com.privetix.jallevo.presentation.activity.MMCollectionActivity;
import com.privetix.jallevo.presentation.activity.MMDetailActivity;
import com.privetix.jallevo.presentation.activity.MarketActivity;
import com.privetix.jallevo.presentation.fragment.MarketAllFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The material market's jobs: its pages list the server's packages and download one into the
 * phone's market directory; a package's detail shows its materials and downloads it too; the
 * collection lists the packages on the phone and deletes one after its question.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private MarketServer server;

    @Before
    public void setUp() throws Exception {
        server = new MarketServer();
        // The list is answered at this path whatever the query is, so the page's request is later
        // told apart by its type parameter.
        server.answer("/mobile/material/market", "{\"packages\":["
                + "{\"packageId\":\"p1\",\"name\":\"Warm\",\"type\":1,\"archiveUrl\":\"http://dl.example/p1.zip\"},"
                + "{\"packageId\":\"p2\",\"name\":\"Fade\",\"type\":4,\"archiveUrl\":\"http://dl.example/p2.zip\"}]}");
        // Each zip's top folder is the package id, so a download lands at market/<kind>/<id>/.
        server.answers.put("/p1.zip", MarketServer.zip("p1/warm.cfg", "warm"));
        server.answers.put("/p2.zip", MarketServer.zip("p2/fade.cfg", "fade"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPageListsThePackagesAndATapDownloadsOneIntoItsKind() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        RecyclerView list = (RecyclerView) market.findViewById(R.id.rv_package);
        // Waits for both the adapter's count and the laid-out rows, because the click below
        // reaches a row by its child index.
        TestMedia.INSTANCE.waitFor(10, () -> list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2);
        // The first page's list request is expected to carry type=0.
        assertTrue(server.heard("type=0"));
        TextView count = (TextView) market.findViewById(R.id.tv_package_mess);
        // The downloaded figure in this count text is 0 here and should become 1 after the
        // download below.
        assertEquals("共2个素材包，已下载0个", count.getText().toString());

        // Row 0 is p1, of type 1, so its file is expected under filter/.
        list.getChildAt(0).findViewById(R.id.fl_container).performClick();
        File saved = new File(AppDirectory._getOrMakePath("market/"), "filter/p1/warm.cfg");
        TestMedia.INSTANCE.waitFor(10, saved::exists);
        assertEquals("warm", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // The row's status is expected to change to the downloaded text once the file is saved.
        assertEquals("已下载", ((TextView) list.getChildAt(0).findViewById(R.id.tv_loading)).getText().toString());
        assertEquals("共2个素材包，已下载1个", count.getText().toString());
    }

    @Test
    public void aDownloadEndingAfterTheMarketIsLeftIsStillSaved() throws Exception {
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.rv_package);
        TestMedia.INSTANCE.waitFor(10, () -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.fl_container).performClick();
        // The screen is torn down while the download may still be running, and the file must still
        // appear.
        controller.pause().stop().destroy();

        File saved = new File(AppDirectory._getOrMakePath("market/"), "filter/p1/warm.cfg");
        TestMedia.INSTANCE.waitFor(10, saved::exists);
        // Running the posted main-thread work lets any completion callback reach the destroyed
        // screen, and the test fails if that throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListArrivingAfterTheMarketIsLeftIsDropped() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        RecyclerView list = (RecyclerView) market.findViewById(R.id.rv_package);
        TestMedia.INSTANCE.waitFor(10, () -> list.getChildCount() == 2);
        android.app.Fragment all = market.getFragmentManager().getFragments().get(0);
        ((MarketAllFragment) all).loadPackages(); // what a pull on the list does
        // The fragment is removed at once, before its second list request has been answered.
        market.getFragmentManager().beginTransaction().remove(all).commitNow();
        // Two type=0 requests show that the reload reached the server after the fragment was
        // already gone.
        TestMedia.INSTANCE.waitFor(10, () -> server.requests.stream().filter(r -> r.contains("type=0")).count() == 2);
        long end = System.currentTimeMillis() + 500;
        // Waits about 500 ms more so the late answer gets handled. The test has no assertion, so
        // it passes as long as nothing throws in that time.
        TestMedia.INSTANCE.waitFor(2, () -> System.currentTimeMillis() > end);
    }

    /** The detail screen of the transition package p2 ("Fade"). */
    private static MMDetailActivity openDetail() {
        // Type 4 matches p2 in the list, so this detail's download is expected under trans/p2.
        Package item = new Package();
        item.setPackageId("p2");
        item.setName("Fade");
        item.setType(4);
        item.setArchiveUrl("http://dl.example/p2.zip");
        return Robolectric.buildActivity(MMDetailActivity.class,
                new Intent().putExtra(MMDetailActivity.EXTRA_PACKAGE, item)).setup().get();
    }

    @Test
    public void theDetailShowsTheMaterialsAndDownloadsThePackage() throws Exception {
        server.answer("/mobile/material/market/detail", "{\"package\":{\"packageId\":\"p2\","
                + "\"description\":\"Soft fades\",\"materials\":[{\"materialId\":\"m1\",\"name\":\"a\"},"
                + "{\"materialId\":\"m2\",\"name\":\"b\"}]}}");
        MMDetailActivity detail = openDetail();
        RecyclerView thumbs = (RecyclerView) detail.findViewById(R.id.rv_mmd_thumb);
        // The detail is fetched separately from the list: its request carries packageId=p2, and
        // its two materials become two thumbnails.
        TestMedia.INSTANCE.waitFor(10, () -> thumbs.getAdapter().getItemCount() == 2);
        assertTrue(server.heard("packageId=p2"));
        assertEquals("Soft fades", ((TextView) detail.findViewById(R.id.tv_mmd_explan)).getText().toString());

        TextView download = (TextView) detail.findViewById(R.id.tv_download);
        download.performClick();
        File saved = new File(AppDirectory._getOrMakePath("market/"), "trans/p2/fade.cfg");
        TestMedia.INSTANCE.waitFor(10, saved::exists);
        assertEquals("已下载", download.getText().toString());
        // No request for p1.zip shows that only this package was downloaded.
        assertFalse(server.heard("p1.zip"));
    }

    @Test
    public void aDetailOfManyMaterialsKeepsItsDownloadOnScreen() throws Exception {
        StringBuilder materials = new StringBuilder();
        // Forty materials, m0 to m39, make the long-list case in which the download button must
        // stay reachable.
        for (int i = 0; i < 40; i++) {
            materials.append(i == 0 ? "" : ",").append("{\"materialId\":\"m").append(i).append("\"}");
        }
        server.answer("/mobile/material/market/detail", "{\"package\":{\"packageId\":\"p2\",\"materials\":["
                + materials + "]}}");
        MMDetailActivity detail = openDetail();
        RecyclerView thumbs = (RecyclerView) detail.findViewById(R.id.rv_mmd_thumb);
        TestMedia.INSTANCE.waitFor(10, () -> thumbs.getAdapter().getItemCount() == 40);
        // Idling lets the list finish laying out its items before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();

        TextView download = (TextView) detail.findViewById(R.id.tv_download);
        // getGlobalVisibleRect returns true only when some part of the view is on screen.
        assertTrue(download.getGlobalVisibleRect(new android.graphics.Rect()));
        download.performClick();
        File saved = new File(AppDirectory._getOrMakePath("market/"), "trans/p2/fade.cfg");
        TestMedia.INSTANCE.waitFor(10, saved::exists);
    }

    @Test
    public void aPackageDownloadedFromItsDetailIsCountedOnTheMarketsReturn() throws Exception {
        server.answer("/mobile/material/market/detail", "{\"package\":{\"packageId\":\"p2\"}}");
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.rv_package);
        TestMedia.INSTANCE.waitFor(10, () -> list.getChildCount() == 2);
        // Row 1 is p2, and tapping its thumbnail starts the detail screen.
        list.getChildAt(1).findViewById(R.id.thumb).performClick();
        // Pausing the market mirrors leaving it for the detail, so the resume below runs its
        // return path.
        controller.pause();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        MMDetailActivity detail = Robolectric.buildActivity(MMDetailActivity.class, next).setup().get();
        detail.findViewById(R.id.tv_download).performClick();
        File saved = new File(AppDirectory._getOrMakePath("market/"), "trans/p2/fade.cfg");
        TestMedia.INSTANCE.waitFor(10, saved::exists);
        detail.finish();

        // On resume, the count is expected to include the package the detail screen saved.
        controller.resume();
        TextView count = (TextView) controller.get().findViewById(R.id.tv_package_mess);
        assertEquals("共2个素材包，已下载1个", count.getText().toString());
    }

    @Test
    public void theCollectionListsThePackagesOnThePhoneAndDeletesOneAfterItsQuestion() {
        // A directory at market/pic/p7 stands for an installed package, which the collection is
        // expected to list as pic/p7.
        File saved = new File(AppDirectory._getOrMakePath("market/"), "pic/p7");
        saved.mkdirs();
        MMCollectionActivity collection = Robolectric.buildActivity(MMCollectionActivity.class).setup().get();
        ListView list = findList(collection);
        assertEquals("pic/p7", list.getAdapter().getItem(0));

        // A tap asks first, and answering no keeps the directory.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.exists());

        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        // With nothing left, the adapter's only item is the placeholder text instead of a path.
        assertEquals("还没有下载的素材", list.getAdapter().getItem(0));
    }

    /**
     * The list is reached by position, as the first child of the content view's first child, so a
     * change to that layout nesting breaks this lookup.
     */
    private static ListView findList(MMCollectionActivity collection) {
        ViewGroup content = (ViewGroup) collection.findViewById(android.R.id.content);
        return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
