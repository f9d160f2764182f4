/*
 * Routes URLs the web view is about to load. The static shouldOverrideUrlLoading either acts on an
 * in-app protocol URL through the presenter's base web view, or hands the URL to the system as an
 * ACTION_VIEW intent. A URL beginning with PROTOCOL_PREFIX is always treated as in-app, whatever
 * the caller passed as isOpenIn. Values carried by a protocol URL are the URL-decoded text after
 * its last '/'. The method returns true in every case, reporting each URL as handled.
 */
package com.privetix.g.h5action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.privetix.web.base.BaseH5Handler;
import com.privetix.g.h5constants.H5ProtocolConstants;
import com.privetix.web.view.H5Presenter;
import com.privetix.web.view.WebViewBaseView;

import java.net.URLDecoder;

public class WebUrlRouter extends BaseH5Handler {

	private static final String LOG_TAG = "HandleH5CommonAction";
	private static long lastActionTime = 0;

	private static void applyPullToRefresh(WebViewBaseView mWebView, String url, String value) {

		// Nothing happens for a null view or an empty value. Value 2 triggers a reload; any other
		// value sets pull-to-refresh, with 1 enabling it and anything else, such as 0 or 3,
		// disabling it.
		if (mWebView != null && !TextUtils.isEmpty(value)) {
			if ("2".equals(value)) {
				if (!TextUtils.isEmpty(url)) {
					mWebView.reloadWebUrl("");
				}
			} else {
				mWebView.enablePullToRefresh("1".equals(value));
			}
		}
	}

	public static boolean shouldOverrideUrlLoading(boolean isOpenIn, H5Presenter h5Presenter, Fragment privetixNetFeedBackFragment, Context mContext, String url) {
		if(url.startsWith(H5ProtocolConstants.PROTOCOL_PREFIX)){
			Log.e(LOG_TAG,"jdoeHandleH5CommonAction.shouldOverrideUrlLoading privetix inner jump not change "+url);
			url=url.replace("privetix-vw","privetix-vw");
			// Always true at this point, since this branch is entered only when the URL starts
			// with the prefix.
			isOpenIn = url.startsWith(H5ProtocolConstants.PROTOCOL_PREFIX);
		}
		if (isOpenIn) {
			Log.d("H5CommonAction", url);
			// Only this test ignores case. The remaining prefixes are compared case-sensitively,
			// and LOGIN_PREFIX is applied with matches, which must cover the whole URL.
			if (url.toLowerCase().startsWith(H5ProtocolConstants.OPEN_IN_PREFIX.toLowerCase())) {
				String realUrl = url.substring(url.lastIndexOf("/") + 1);
			} else if (url.startsWith(H5ProtocolConstants.OPEN_OUT_PREFIX)) {
				String outUrl = url.substring(url.lastIndexOf("/") + 1);
			} else if (url.matches(H5ProtocolConstants.LOGIN_PREFIX)) {// 登录
			} else if (url.startsWith(H5ProtocolConstants.JUMP_TO_EDIT)) {
			} else if (url.startsWith(H5ProtocolConstants.PAY_NATICE_SDK_PAGER)) {
				String mGame = url.substring(url.lastIndexOf("/") + 1);
				mGame = URLDecoder.decode(mGame);
			} else if (url.startsWith(H5ProtocolConstants.FINISH_WEBVIEW)) {
				h5Presenter.getBaseWebView().finishActivity();
			} else if (url.startsWith(H5ProtocolConstants.CONTROL_PULL_TO_REFRESH)) {
				String value = url.substring(url.lastIndexOf("/") + 1);
				value = URLDecoder.decode(value);
				applyPullToRefresh(h5Presenter.getBaseWebView(), url, value);

			} else if (url.startsWith(H5ProtocolConstants.LOAD_IN_CUTTENT_PAGE)) {
				// The target must be percent-encoded: an unescaped '/' inside it would cut the
				// value down to its last segment before decoding.
				String locationUrl = url.substring(url.lastIndexOf("/") + 1);
				locationUrl = URLDecoder.decode(locationUrl);
				h5Presenter.loadLocalPageUrl(mContext, locationUrl);
			} else if (url.startsWith(H5ProtocolConstants.OPEN_DAIJIANJI)) {
				String locationUrl = url.substring(url.lastIndexOf("/") + 1);
				locationUrl = URLDecoder.decode(locationUrl);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(locationUrl);
				intent.setData(content_url);
				// Failure to start the activity, such as when no app handles the URI, is printed
				// and swallowed.
				try {
					mContext.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else {
			try {
				// Any URL not treated as in-app goes to the system viewer; start failures are
				// printed and swallowed as above.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Requires mContext to be an Activity, because it is cast. The object's toString is stored
	 * under weexExtra and set as the result with code 67.
	 */
	private static void setWeexResult(Context mContext, Object mObject) {
		Intent intent = new Intent();
		intent.putExtra("weexExtra", mObject.toString());
		((Activity) mContext).setResult(67, intent);
	}

}
