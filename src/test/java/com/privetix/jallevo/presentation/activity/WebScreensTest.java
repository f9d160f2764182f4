/*
 * Starts PaiWebViewActivity and PaiWebPlayerActivity from intents carrying a "url" extra. It
 * checks what their WebViews load, which links they hand to other apps, and how back and
 * orientation behave. Recorded activity starts are cleared before each test so only that test's
 * starts are read.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.privetix.system.component.webview.WebViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web screens: each opens the page it is given and keeps the app's own links in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Before
    public void clearStart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Shadow of the WebView inside a wrapper, used to read the last address it loaded.
     */
    private static ShadowWebView shadowWeb(WebViewWrapper wrapper) {
        return shadowOf(wrapper.getWebView());
    }

    @Test
    public void payPageOpensItsAddressAndHandsPayLinksToTheirApps() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaiWebViewActivity.class)
                .putExtra("url", "http://api.service.example/mobile/serviceOrder/add?serviceId=7")
                .putExtra("isFromPay", true);
        PaiWebViewActivity activity = Robolectric.buildActivity(PaiWebViewActivity.class, start).setup().get();
        assertEquals("http://api.service.example/mobile/serviceOrder/add?serviceId=7",
                shadowWeb(activity.webContainer).getLastLoadedUrl());

        WebView web = activity.webContainer.getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        Intent handed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), handed.getData());
    }

    @Test
    public void videoPageIsLandscapeAndBackOnItsFirstPageLeaves() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaiWebPlayerActivity.class)
                .putExtra("url", "http://m.video.example/v/1");
        PaiWebPlayerActivity activity = Robolectric.buildActivity(PaiWebPlayerActivity.class, start).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // Going back on the first page, with no history, finishes the screen.
        activity.webContainer.goBack();
        assertTrue(activity.isFinishing());
    }
}
