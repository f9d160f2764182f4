/*
 * Drives the web page's title bar and loading indicators from two sources: protocol URLs the page
 * navigates to, and page lifecycle callbacks. The static shouldOverrideUrlLoading takes a value
 * from the end of a title-bar protocol URL and forwards it to the presenter's base web view, which
 * does all the drawing. The instance methods share one piece of state, the stored action bar
 * visibility. setActionbarVisibility writes it, and onPageStarted and onProgressChanged read it to
 * decide whether the top progress bar is used. onShowCustomView hides the action bar, and
 * onHideCustomView restores it from that stored value.
 */
package com.privetix.g.h5action;

import android.content.Context;
import android.view.View;

import com.privetix.web.base.BaseH5Handler;
import com.privetix.g.h5constants.H5ProtocolConstants;
import com.privetix.web.view.H5Presenter;
import com.blankj.utilcode.util.StringUtils;

import java.net.URLDecoder;

public class WebTitleActionHandler extends BaseH5Handler {

    /**
     * Floor for the value shown on the top progress bar: onProgressChanged maps any progress of 5
     * or less to 5, so 0 through 5 all display as 5 while 6 displays as 6.
     */
    private static final int MIN_PROGRESS = 5;
	/**
	 * Action bar visibility as last set through setActionbarVisibility. onShowCustomView hides the
	 * bar without touching this field, so onHideCustomView can put back the earlier value. It also
	 * selects the progress-bar path in onPageStarted and onProgressChanged.
	 */
	private int actionBarVisibility = View.VISIBLE;

    /**
     * 设置图片标题
     */
    private static void setActionBarTitleImage(H5Presenter mH5Presenter, String s) {
        mH5Presenter.getBaseWebView().setActionBarImageTitle(s);
    }

    private static void hideShareMenu(H5Presenter mH5Presenter) {
        mH5Presenter.getBaseWebView().hideShare();
    }

    private static void hideActionBar(H5Presenter mH5Presenter) {
        mH5Presenter.getBaseWebView().setActionBarVisibility(View.GONE);
    }

    /* ----------- Title viewState  begin -----------*/

    // html加载的时候标题是url，这些标题尽量不显示
    private static boolean isValidTitle(final String title) {
        // Rejects null or empty titles and any title containing "html", such as a page file name
        // like index.html. The check is case-sensitive, so "HTML" passes.
        return !StringUtils.isEmpty(title) && !title.contains("html");
    }

    /**
     * 文本标题
     */
    public static void setActionBarTitle(H5Presenter mH5Presenter, String title) {
        if (isValidTitle(title)) {
            mH5Presenter.getBaseWebView().setActionBarTitle(title);
        } else {
            mH5Presenter.getBaseWebView().setActionBarTitle("");
        }
    }

    /*关闭监听物理返回键*/
    public static void setBreakBack(H5Presenter mH5Presenter, String isBreakBack) {
        mH5Presenter.getBaseWebView().setBreakBack(isBreakBack);
    }

    /**
     * 设置刷新图标
     */
    public static void setHead(H5Presenter mH5Presenter, String isRefresh) {
        mH5Presenter.getBaseWebView().setHead(isRefresh);
    }

    /**
     * 处理标题栏相关协议
     */
    public static boolean shouldOverrideUrlLoading(H5Presenter mH5Presenter, String url) {
        // Each branch takes the text after the last '/' as its value; for example SET_TITLE
        // followed by My%20Page yields My Page after decoding.
        if (url.startsWith(H5ProtocolConstants.SET_TITLE)) {
            String title = url.substring(url.lastIndexOf("/") + 1);
            // The one-argument URLDecoder.decode uses the platform default charset and also turns
            // '+' into a space.
            title = URLDecoder.decode(title);
            logMessage("---SET_TITLE---->" + title);
            setActionBarTitle(mH5Presenter, title);
            return true;
        } else if (url.startsWith(H5ProtocolConstants.SET_TITLE_PIC)) {
            String titlePic = url.substring(url.lastIndexOf("/") + 1);
            titlePic = URLDecoder.decode(titlePic);
            logMessage("---SET_TITLE_IMAGE---->" + titlePic);
            setActionBarTitleImage(mH5Presenter, titlePic);
        } else if (url.startsWith(H5ProtocolConstants.HIDE_SHARE)) {
            hideShareMenu(mH5Presenter);
        } else if (url.startsWith(H5ProtocolConstants.SET_HEAD)) {
            // SET_HEAD and BREAK_BACK have no trailing slash, so a URL equal to the bare constant
            // yields the text after its '//' (for example setHead) as the value.
            String isHead = url.substring(url.lastIndexOf("/") + 1);
            setHead(mH5Presenter, URLDecoder.decode(isHead));
        } else if (url.startsWith(H5ProtocolConstants.BREAK_BACK)) {
            String isBreakBack = url.substring(url.lastIndexOf("/") + 1);
            setBreakBack(mH5Presenter, URLDecoder.decode(isBreakBack));
        }
        // Reached by every branch except SET_TITLE, and by unmatched URLs, so the caller treats
        // those URLs as not consumed and keeps handling them.
        return false;
    }

	/* ----------- Title viewState  end -----------*/

    public void hideTopProgressBar(H5Presenter mH5Presenter) {
        // Resetting the value to 0 before hiding means the next visible load starts from an empty
        // bar rather than the last value.
        mH5Presenter.getBaseWebView().setTopProgressBarValue(0);
        mH5Presenter.getBaseWebView().setTopProgressBarVisibility(View.GONE);
    }

    /**
     * 恢复ActionBar的可见性
     */
    public void onHideCustomView(H5Presenter mH5Presenter) {
        mH5Presenter.getBaseWebView().setActionBarVisibility(actionBarVisibility);

    }

    /**
     * webView开始连接或刷新时调用
     */
    public void onPageStarted(Context mContext, H5Presenter mH5Presenter, String url) {
        logMessage("--onPageStarted--->" + url);
        // The top bar is shown only while the stored action bar visibility is VISIBLE; the loading
        // view below is shown in either case.
        if (actionBarVisibility == View.VISIBLE) {
            // 显示顶部加载进度条
            mH5Presenter.getBaseWebView().setTopProgressBarVisibility(View.VISIBLE);
        } else {
            // 隐藏顶部加载进度条
            mH5Presenter.getBaseWebView().setTopProgressBarVisibility(View.GONE);
        }
        // 显示自定义加载框
        mH5Presenter.getBaseWebView().setLoadingViewVisibility(View.VISIBLE);
    }

    /**
     * 进度改变时调用
     */
    public void onProgressChanged(H5Presenter mH5Presenter, int newProgress) {
        logMessage("new progress is ---->" + newProgress);
        // At 100 the loading view is hidden on both paths. The top bar is reset and hidden only on
        // this path, because onPageStarted already set it to GONE on the other.
        if (actionBarVisibility == View.VISIBLE) {
            if (newProgress == 100) {
                hideTopProgressBar(mH5Presenter);
                mH5Presenter.getBaseWebView().setLoadingViewVisibility(View.GONE);
            } else {
                // Progress 3 is displayed as MIN_PROGRESS, 5; progress 60 is displayed as 60.
                mH5Presenter.getBaseWebView()
                    .setTopProgressBarValue(newProgress <= MIN_PROGRESS ? MIN_PROGRESS : newProgress);
            }
        } else { // 隐藏自定义加载框
            if (newProgress == 100) {
                mH5Presenter.getBaseWebView().setLoadingViewVisibility(View.GONE);
            }
        }
    }

    public void onReceivedError(H5Presenter mH5Presenter, int errorCode, String description, String failingUrl) {
        // Only the top bar is reset and hidden here; the loading view keeps whatever visibility it
        // had.
        hideTopProgressBar(mH5Presenter);
    }

    /**
     * 隐藏ActionBar
     */
    public void onShowCustomView(H5Presenter mH5Presenter) {
        // Hides the bar without updating actionBarVisibility, which onHideCustomView later
        // reapplies.
        mH5Presenter.getBaseWebView().setActionBarVisibility(View.GONE);
    }

    public void setActionbarVisibility(H5Presenter mH5Presenter, int visibility) {
        // Stored first so later page loads and onHideCustomView use this value, then applied at
        // once.
        this.actionBarVisibility = visibility;
        mH5Presenter.getBaseWebView().setActionBarVisibility(this.actionBarVisibility);
    }

}
