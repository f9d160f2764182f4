/*
 * Wraps a web view that adds three query parameters to URLs containing the "videoshare.example/"
 * host, appends an app and version tag to the user agent, sets the login and signup pages, and
 * uses a software layer from KITKAT onward. onTouchEvent stops handling a gesture once the finger
 * has moved far enough sideways. destroy detaches and tears down the inner webView exactly once.
 */
package com.privetix.jallevo.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.privetix.util.DeviceInfo;
import com.privetix.system.beans.webview.impl.AbsWebView;

public class WebViewWithNavPlayer extends AbsWebView {
  /**
   * Horizontal distance in raw screen pixels beyond which a move is no longer passed to the base
   * class.
   */
  private static final int TOUCH_SLOP = 150;
  @SuppressWarnings("unused")
  private static final int TAP_TIMEOUT_MS = 200;
  private VelocityTracker velocityTracker;
  private float downX;
  private float moveX;

  @Override
  protected String processUrl(String url) {
    // Only URLs containing the share host get the parameters; null and all other URLs are returned
    // unchanged.
    if (url != null && url.contains("videoshare.example/")) {
      return appendMobileParams(url);
    }
    return url;
  }

  public WebViewWithNavPlayer(Context context) {
    this(context, null, 0);
  }


  private String appendMobileParams(String url) {
    // Each fixUrl call takes the URL produced by the previous call and adds one key=value pair, in
    // the order top, aipaiMobile, from.
    String newUrl = fixUrl(url, "top=0");
    newUrl = fixUrl(newUrl, "aipaiMobile=1");
    return fixUrl(newUrl, "from=android");
  }

  @SuppressLint("NewApi")
  public WebViewWithNavPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // The leading space keeps the suffix apart from the existing agent string; version code 120
    // gives " privetix/Android/jallevo/jallevo/v(120)".
    appendUserAgent(" " + String.format("privetix/Android/jallevo/jallevo/v(%d)",
        Integer.valueOf(DeviceInfo.getVersionCode(context.getApplicationContext()))));
    setLoginURL("m.videoshare.example/mobile/login.php");
    setRegisterURL("m.videoshare.example/mobile/signup.php");
    // 关闭硬件加速
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  /**
   * 强制销毁webview
   */
  @Override
  public void destroy() {
    // The clients are cleared and loading is stopped before the view is removed and destroyed.
    // Setting the field to null turns a second destroy() call into a no-op.
    if (webView != null) {
      webView.setWebChromeClient(null);
      webView.setWebViewClient(null);
      webView.stopLoading();
      removeView(webView);
      webView.removeAllViews();
      webView.destroy();
      webView = null;
      Log.d("@@@@", "webview destroy+++++++++++++++++++++");
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        break;
      case MotionEvent.ACTION_MOVE:
        moveX = event.getRawX();
        // Example: a press at x=100 that moves to x=300 gives an offset of 200, which is more than
        // 150, so false is returned and the base class never sees the move. A move to x=200 gives
        // 100, which still goes to super.
        int offset = (int) (moveX - downX);
        if (Math.abs(offset) > TOUCH_SLOP) {
          return false;
        }
        break;
      default:
        break;
    }
    return super.onTouchEvent(event);
  }

  public WebViewWithNavPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

}
