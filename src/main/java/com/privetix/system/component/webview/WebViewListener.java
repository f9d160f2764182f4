package com.privetix.system.component.webview;

/**
 * Hears a web view wrapper's pages: their start, end, title and failure, the sign-in and sign-up
 * pages it hands over, the end of its history, and its full-screen video.
 */
public interface WebViewListener {

    void onStarted(String url);

    void onFinish(String url);

    void onReceivedTitle(String title);

    void onError(int errorCode, String description, String failingUrl);

    /**
     * @return the address to open in the web view (the same or another one), or null when the
     * listener has dealt with the link itself
     */
    String shouldOverrideUrlLoading(String url);

    /**
     * The page asked for the site's sign-in page: the app signs in instead.
     */
    void onLoginOveride();

    /**
     * The page asked for the site's sign-up page: the app signs up instead.
     */
    void onRegisterOveride();

    /**
     * Back was asked for on the first page of the history.
     */
    void onGobackFinished();

    void onVideoFull();

    void onVideoExitFull();
}
