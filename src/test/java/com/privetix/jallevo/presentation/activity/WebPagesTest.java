package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.ShareEntity;
import com.privetix.jallevo.infrastructure.helper.NotificationHelper;
import com.privetix.paidashicore.domain.table.VideoWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * The web screens: pages from the app's server, their privetix-vw:// commands and bridge, the web
 * video page, and the publish notifications that open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WebPagesTest {

    private LoopbackServer server;
    /**
     * The value of the jallevo.server system property; every page address in these tests is built
     * on it.
     */
    private String base;

    @Before
    public void serve() throws Exception {
        server = new LoopbackServer();
        base = System.getProperty("jallevo.server");
        // Clears activity starts recorded by earlier tests, so getNextStartedActivity only returns
        // starts made in this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 seconds, draining the main looper between
     * tries. It returns without failing on timeout, so the assertions after it decide the result.
     * The download tests rely on this: they wait for a start that must never come, then check that
     * none was made.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts NewWebViewActivity with the page address in the "url" extra and runs it through
     * create, start and resume.
     */
    private NewWebViewActivity openNewPage(String url) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewWebViewActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(NewWebViewActivity.class, start).setup().get();
    }

    /**
     * Returns true when the client handles the URL itself instead of letting the WebView load it.
     */
    private static boolean command(WebView web, String url) {
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void videoCommandAsksTheServerAndOpensTheVideosSharePage() throws Exception {
        final NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        final WebView web = page.webViewWrapper.getWebView();
        // The page loads the address it was given.
        assertEquals(base + "/mobile/home.html", shadowOf(web).getLastLoadedUrl());

        // The reply carries data.assetInfo.shareUrl, the page the command should end on.
        server.answer = "{\"code\":0,\"data\":{\"assetInfo\":{\"shareUrl\":\"" + base + "/share/42.html\"}}}";
        // The video command is handled by the app, which then asks the server about asset 42 in
        // the background.
        assertTrue(command(web, "privetix-vw://video/42"));
        waitUntil(() -> (base + "/share/42.html").equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(base + "/share/42.html", shadowOf(web).getLastLoadedUrl());
        // The lookup goes to the auxplayer index path with the asset id taken from the command.
        assertTrue(server.last().startsWith("/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-42.html"));
    }

    @Test
    public void sharePageCommandReachesTheShareScreen() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        // The command carries its JSON URL-encoded after "sharepage/".
        String json = "{\"title\":\"My game\",\"content\":\"Look\",\"targetUrl\":\"" + base + "/v/1\",\"imageUrl\":\"" + base + "/c.jpg\"}";
        command(page.webViewWrapper.getWebView(), "privetix-vw://sharepage/" + URLEncoder.encode(json, "UTF-8"));

        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareEntity entity = share.getParcelableExtra("shareEntity");
        assertEquals("My game", entity.title);
        // The share entity is typed "video", and the command's imageUrl becomes its photoPath.
        assertEquals("video", entity.type);
        assertEquals(base + "/c.jpg", entity.photoPath);
    }

    @Test
    public void aPagesShareGoesToTheShareSheetWithItsTitleTextAndAddress() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        String json = "{\"title\":\"My game\",\"content\":\"Look\",\"targetUrl\":\"" + base + "/v/1\",\"imageUrl\":\"" + base + "/c.jpg\"}";
        command(page.webViewWrapper.getWebView(), "privetix-vw://sharepage/" + URLEncoder.encode(json, "UTF-8"));
        // The share screen is built from the intent the page started.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        share.findViewById(R.id.btnYes).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share sheet's inner intent sends title, content and target address joined by
        // newlines.
        assertEquals("My game\nLook\n" + base + "/v/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadCommandSavesTheApkAndOpensTheInstaller() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        // Whatever the download fetches is answered with the body "APK".
        server.answer = "APK";
        String json = "{\"apkUrl\":\"https://download.example/g.apk\",\"fileName\":\"g.apk\"}";
        command(page.webViewWrapper.getWebView(), "privetix-vw://download/" + URLEncoder.encode(json, "UTF-8"));
        // The download runs in the background, so the installer start is awaited.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent install = shadowOf(page).getNextStartedActivity();
        // The installer intent carries the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(com.privetix.common.storage.path.AppDirectory.getDownloadDir(), "g.apk");
        // The package is saved under its fileName in the download directory, with the server's
        // body as its content.
        assertEquals("APK", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void downloadCommandFetchesNoPackageOverPlainHttp() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        // Same command, but the package address is plain http on the test server.
        String json = "{\"apkUrl\":\"" + base + "/h.apk\",\"fileName\":\"h.apk\"}";
        command(page.webViewWrapper.getWebView(), "privetix-vw://download/" + URLEncoder.encode(json, "UTF-8"));
        // No start is expected, so this wait runs its full time, which leaves room for any late
        // request.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertNull(shadowOf(page).getNextStartedActivity());
        // Neither an installer start nor a request for the package may happen.
        assertFalse(String.valueOf(server.requests).contains("/h.apk"));
    }

    @Test
    public void webViewDownloadCommandFetchesNoPackageOverPlainHttp() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", base + "/mobile/event.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        String json = "{\"apkUrl\":\"" + base + "/w.apk\",\"fileName\":\"w.apk\"}";
        // WebViewActivity keeps its WebView in webContainer rather than webViewWrapper; it must
        // also refuse plain-http packages.
        command(page.webContainer.getWebView(), "privetix-vw://download/" + URLEncoder.encode(json, "UTF-8"));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(String.valueOf(server.requests).contains("/w.apk"));
    }

    @Test
    public void pagesBridgeAsksForTheLocalPlayer() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        // The bridge is the JavaScript interface registered under "app".
        Object bridge = shadowOf(page.webViewWrapper.getWebView()).getJavascriptInterface("app");
        java.lang.reflect.Method local = bridge.getClass().getMethod("isUseLocalPlayer");
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        local.setAccessible(true);
        assertEquals(Boolean.TRUE, local.invoke(bridge));
    }

    @Test
    public void unknownCommandOpensNoScreenAndAFailedPageShowsTheErrorView() throws Exception {
        NewWebViewActivity page = openNewPage(base + "/mobile/home.html");
        WebView web = page.webViewWrapper.getWebView();
        // An unknown command starts nothing and does not close the page.
        command(web, "privetix-vw://nosuch/1");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // A load failure reported for a page swaps the loading view for the error view.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", base + "/gone.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.load_error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void webViewShareCommandReachesTheShareScreenAndTitleBackLeavesTheFirstPage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", base + "/mobile/event.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        WebView web = page.webContainer.getWebView();
        // This screen's share command uses the keys "ti" and "url", which become the entity's
        // title and targetUrl.
        String json = "{\"ti\":\"Event\",\"url\":\"" + base + "/e\"}";
        command(web, "privetix-vw://videoshare/" + URLEncoder.encode(json, "UTF-8"));
        ShareEntity entity = shadowOf(page).getNextStartedActivity().getParcelableExtra("shareEntity");
        assertEquals("Event", entity.title);
        assertEquals(base + "/e", entity.targetUrl);

        // On the first page, the title bar's left button closes the screen instead of going back
        // in history.
        page.findViewById(R.id.btn_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webVideoPlaysFullScreenInLandscape() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity.class)
                .putExtra("url", base + "/v/7.html");
        WebPlayerActivity page = Robolectric.buildActivity(WebPlayerActivity.class, start).setup().get();
        // The video screen asks for sensor landscape as soon as it is created.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.getRequestedOrientation());

        View video = new FrameLayout(page);
        // When the page's video goes full screen, its view is placed under the root view and the
        // title bar is hidden.
        shadowOf(page.webContainer.getWebView()).getWebChromeClient().onShowCustomView(video, () -> { });
        assertEquals(page.findViewById(R.id.root), video.getParent());
        assertEquals(View.GONE, page.titleBar.getVisibility());
    }

    @Test
    public void publishNotificationsOpenTheWorksPageOrItsPublishScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        VideoWork work = new VideoWork();
        work.setTitle("Run");
        work.setPlayUrl(base + "/v/9.html");

        // A successful publish posts a notification whose content intent opens the work's play
        // address in NewWebViewActivity.
        new NotificationHelper(app).notifyPublishWorkSuccess(work);
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(NewWebViewActivity.class.getName(), open.getComponent().getClassName());
        NewWebViewActivity page = Robolectric.buildActivity(NewWebViewActivity.class, open).setup().get();
        // A time query parameter is appended to the play address.
        assertTrue(shadowOf(page.webViewWrapper.getWebView()).getLastLoadedUrl().startsWith(base + "/v/9.html?time="));

        new NotificationHelper(app).notifyPublishWorkFail(work);
        // After the failure is posted, index 0 is expected to hold the failure notice.
        Notification failed = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.msg_pub_fail), shadowOf(failed).getContentTitle());
        // The failure notice reopens the publish screen with the work in its "work" extra, so the
        // publish can be retried.
        Intent retry = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(PublishActivityV3.class.getName(), retry.getComponent().getClassName());
        assertEquals("Run", ((VideoWork) retry.getParcelableExtra("work")).getTitle());
    }
}
