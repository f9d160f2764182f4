/*
 * Builds a WebClient on a Robolectric activity and checks that the WebViewContainer it creates is
 * put into the given container. The error and progress views should follow the WebViewClient and
 * WebChromeClient callbacks, which are called by hand here rather than by a real page load. The
 * second test measures and lays out the host at a fixed size to see where the progress view lands
 * with the layout params it was given.
 */
package com.welretra.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.privetix.webviewlibrary.view.WebProgressView;
import com.privetix.webviewlibrary.view.statusview.AllStatusLayout;
import com.welretra.webclient.view.WebViewContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's progress and error views follow its loading, through WebViewContainer. */
@RunWith(RobolectricTestRunner.class)
public class WebClientTest {

    @Test
    public void errorAndProgressFollowThePage() {
        // setup() takes the activity through create, start and resume, so the views built on it
        // have a live context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        BaseWebViewClient pageClient = new BaseWebViewClient();
        BaseChromeClient chromeClient = new BaseChromeClient();
        AllStatusLayout errorView = new AllStatusLayout(activity);
        WebClient client = WebClient.with(activity)
                .setWebContainer(page)
                .setProgressView(new WebProgressView(activity, 0, null))
                .setErrorView(errorView)
                .setWebViewClient(pageClient)
                .setChromeClient(chromeClient)
                .create();
        WebViewContainer host = client.getHost();
        WebView webView = client.getWebView();

        // The builder puts the host in as the container's first child.
        assertSame(host, page.getChildAt(0));
        assertEquals(View.GONE, errorView.getVisibility());

        // A load error, here code -2 with a description, makes the error view show.
        pageClient.onReceivedError(webView, -2, "no network", "http://m.webhost.example/");
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // A new page start hides the error view again.
        pageClient.onPageStarted(webView, "http://m.webhost.example/", null);
        assertEquals(View.GONE, errorView.getVisibility());
        chromeClient.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, host.getProgressView().getVisibility());
        // At 100 the load is complete, and the progress view hides.
        chromeClient.onProgressChanged(webView, 100);
        assertEquals(View.GONE, host.getProgressView().getVisibility());
    }

    @Test
    public void theProgressViewTakesTheLayoutParamsItOffers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Full width, 6 pixels tall and pinned to the bottom; the test checks that the host lays
        // the bar out with exactly these params.
        WebProgressView progress = new WebProgressView(activity, 0,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 6, Gravity.BOTTOM));
        WebViewContainer host = WebClient.with(activity)
                .setWebContainer(new FrameLayout(activity))
                .setProgressView(progress)
                .create()
                .getHost();
        progress.show();
        // Both specs are EXACTLY, so the host is 100 by 200 pixels.
        host.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 100, 200);

        assertEquals(6, progress.getHeight());
        // With the bar at the bottom of the 200-pixel host, its top is 200 − 6 = 194.
        assertEquals(194, progress.getTop());
    }
}
