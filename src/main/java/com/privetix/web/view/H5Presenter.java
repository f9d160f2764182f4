/*
 * Extends Presenter with what an H5 page host drives: loading local pages, tracking the original
 * URL, relaying WebView title and progress events, activity results, error retry, share and pay
 * outcomes, and opening another H5 activity. It also exposes the base web view and a Handler so
 * that callers can reach the view and post work.
 */
package com.privetix.web.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Extends the raw Presenter type, so setView erases to accept any BaseView rather than a specific
 * view type.
 */
public interface H5Presenter extends Presenter {

    /**
     * 加载本地的页面
     */
    void loadLocalPageUrl(Context context, String url);

    String getOriginalUrl();

    void setOriginalUrl(String url);

    com.privetix.g.h5action.WebTitleActionHandler getHandleActionToolBar();

    void onDestroy(Context context);

    void doOnActivityResult(Context context, Fragment fragment, int requestCode,
                            int resultCode, Intent data);

    void invokeNewH5Activity(Fragment webFragment, Context context, Activity activity, String str);

    void finishFindWebView(Context activity, WebView webView);

    void onErrorRetryClick(Context context);

    void onReceivedTitle(Context context, Fragment fragment, WebView view, String title);

    void onProgressChanged(Context context, Fragment fragment, WebView view, int newProgress);

    void onTitleRightBtnClick(Context context, ShareListener listener);

    void setWebLinkIsFromOutSide(boolean b);

    void onPaySuccess(int payType, String msg);

    void onPayFail(int payType, String msg, int i, String errorText);

    void onPayCancle();

    void setShareMessage(String message);

    WebViewBaseView getBaseWebView();

    Handler getHandler();
}
