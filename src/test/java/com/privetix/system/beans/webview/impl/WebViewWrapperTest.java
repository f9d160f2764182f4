package com.privetix.system.beans.webview.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.jallevo.impl.WebViewWithNavPlayer;
import com.privetix.system.component.webview.WebViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's web view wrapper as the video-share screens use it: share pages open with the mobile
 * parameters, links go to the screen first, the site's sign-in page is handed over, a failed page
 * keeps the fail view up until a page loads, and back on the first page ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewWrapperTest {

    private final List<String> heard = new ArrayList<>();
    private WebViewWithNavPlayer web;
    private View failView;
    private WebViewClient client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        web = new WebViewWithNavPlayer(app);
        failView = new View(app);
        // The view starts hidden, so the later VISIBLE check proves that the error showed it.
        failView.setVisibility(View.GONE);
        web.setFaileView(failView);
        web.setListener(new WebViewListener() {
            @Override public void onStarted(String url) { heard.add("started " + url); }
            @Override public void onFinish(String url) { heard.add("finished " + url); }
            @Override public void onReceivedTitle(String title) { }
            @Override public void onError(int errorCode, String description, String failingUrl) {
                heard.add("error " + errorCode);
            }
            @Override public String shouldOverrideUrlLoading(String url) {
                heard.add("link " + url);
                // A null means the listener handled the link itself, while a returned URL is
                // expected to be loaded.
                return url.startsWith("privetix-vw://") ? null : url;
            }
            @Override public void onLoginOveride() { heard.add("sign in"); }
            @Override public void onRegisterOveride() { heard.add("sign up"); }
            @Override public void onGobackFinished() { heard.add("back finished"); }
            @Override public void onVideoFull() { }
            @Override public void onVideoExitFull() { }
        });
        // The client is read after setListener, so it is the one the wrapper has installed.
        client = shadowOf(web.getWebView()).getWebViewClient();
    }

    @Test
    public void sharePagesOpenWithTheMobileParameters() {
        web.goURL("http://m.videoshare.example/v.html?id=1#top");

        // The parameters go after the existing query and before the fragment: id=1, then top=0,
        // aipaiMobile=1 and from=android, with #top kept at the end.
        assertEquals("http://m.videoshare.example/v.html?id=1&top=0&aipaiMobile=1&from=android#top",
                shadowOf(web.getWebView()).getLastLoadedUrl());
        // getURL reports the address as it was given, not the rewritten one.
        assertEquals("http://m.videoshare.example/v.html?id=1#top", web.getURL());
        assertTrue(web.getWebView().getSettings().getUserAgentString().contains(" privetix/Android/jallevo/jallevo/v("));
    }

    @Test
    public void linksGoToTheScreenAndTheSignInPageIsHandedOver() {
        WebView view = web.getWebView();
        // The login page is expected to be reported as sign in without reaching the listener's
        // link method, which is why heard begins with sign in.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://m.videoshare.example/mobile/login.php?back=1"));
        assertTrue(client.shouldOverrideUrlLoading(view, "privetix-vw://message/ok"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example/a"));

        assertEquals("sign in", heard.get(0));
        assertEquals("link privetix-vw://message/ok", heard.get(1));
        assertEquals("link http://other.example/a", heard.get(2));
        // Only the third link, which the listener returned unchanged, is expected to be loaded.
        assertEquals("http://other.example/a", shadowOf(view).getLastLoadedUrl());

        // With nothing in the history, going back is expected to report back finished instead of
        // navigating.
        web.goBack();
        assertEquals("back finished", heard.get(3));
    }

    @Test
    public void aFailedPageKeepsTheFailViewUntilAPageLoads() {
        WebView view = web.getWebView();
        client.onPageStarted(view, "http://m.video.example/a", null);
        // The error code -2 is passed to the listener unchanged, as the error entry checks below.
        client.onReceivedError(view, -2, "no host", "http://m.video.example/a");
        client.onPageFinished(view, "http://m.video.example/a");
        // An error between start and finish keeps the fail view shown even after the page
        // finishes.
        assertEquals(View.VISIBLE, failView.getVisibility());

        client.onPageStarted(view, "http://m.video.example/a", null);
        client.onPageFinished(view, "http://m.video.example/a");
        // A start and finish with no error in between hides the fail view again.
        assertEquals(View.GONE, failView.getVisibility());
        // The first start is heard first, so the error is the second entry.
        assertEquals("error -2", heard.get(1));
    }
}
