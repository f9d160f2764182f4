/*
 * Reports share outcomes: platform click with its URL, success, failure and cancellation.
 */
package com.privetix.web.view;

public interface ShareListener {

    void onPlatformClick(String url);

    void onShareSuccess(String s);

    void onShareFail(String s);

    void onCancel();
}
