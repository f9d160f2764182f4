/*
 * Drives WebViewFragment's web view client directly with the app's custom-scheme URLs and checks
 * that each one is consumed rather than loaded. A message command should raise a toast of its
 * decoded text. A download command naming a plain-http package should end in the failure toast. An
 * openWay command should start one PaiWebViewActivity for its target. Each test first hosts the
 * fragment in a bare Activity so that its views and web view exist.
 */
package com.privetix.jallevo.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.privetix.jallevo.presentation.activity.PaiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * The web page as a page of a screen: the site's privetix-vw:// commands are the app's, not links.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /** The page's web view, once the page is shown in a screen. */
    private static WebView shownPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewFragment page = new WebViewFragment();
        // commitNow adds the fragment synchronously, so its view and webPlayer already exist when
        // the next line reads them; a plain commit would leave them unbuilt at that point.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.webPlayer.getWebView();
    }

    @Test
    public void theSitesMessageCommandIsShownNotOpened() throws Exception {
        WebView web = shownPage();

        String url = "privetix-vw://message/" + URLEncoder.encode("分享失败", "UTF-8");
        // A true return from shouldOverrideUrlLoading means the web view does not load the URL
        // itself. The payload after the command name is URL-encoded UTF-8, so the toast compared
        // below is the decoded text.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSitesDownloadCommandFetchesNoPackageOverPlainHttp() throws Exception {
        WebView web = shownPage();

        String json = "{\"apkUrl\":\"http://m.video.example/g.apk\",\"fileName\":\"g.apk\"}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "privetix-vw://download/" + URLEncoder.encode(json, "UTF-8")));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSitesOpenWayCommandOpensOnlyItsTarget() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewFragment page = new WebViewFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The current page is set before the command, so the started screen can be checked against
        // the target URL rather than this page.
        page.setCurrentURL("http://m.video.example/mobile/event.html");
        WebView web = page.webPlayer.getWebView();

        String url = "privetix-vw://openWay/" + URLEncoder.encode("{\"targetUrl\":\"http://m.video.example/t.html\"}", "UTF-8");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PaiWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.video.example/t.html", opened.getStringExtra("url"));
        // A second null start shows that the command opened exactly one screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
