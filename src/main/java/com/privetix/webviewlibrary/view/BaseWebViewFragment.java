/*
 * Hosts a web page in a fragment. It builds a WebClient-wrapped WebView with a custom chrome
 * client, a page client and two JavaScript bridges, loads the subclass's base URL (posting
 * postData when set), and forwards web events to overridable hook methods. File pickers go through
 * startActivityForResult, and the pending callback is kept in filePathCallback or uploadMessage
 * until onActivityResult answers it. Fullscreen video views are swapped in and out of
 * contentLayout in place of webViewContainer. Lifecycle callbacks push a lifeCycle DOM event with
 * an init, appear, disappear or destroy status into the page, and onCreateView must run before
 * anything that touches webView.
 */
package com.privetix.webviewlibrary.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.web.view.BackPressHandler;
import com.privetix.web.view.ChromeClientCallback;
import com.privetix.web.view.WebViewClientCallback;
import com.privetix.webview.R;
import com.privetix.webviewlibrary.view.smartrefresh.LieYouSmartRefreshLayout;
import com.privetix.webviewlibrary.view.statusview.AllStatusLayout;
import com.welretra.webclient.BaseChromeClient;
import com.welretra.webclient.BaseWebViewClient;
import com.welretra.webclient.WebClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public abstract class BaseWebViewFragment extends Fragment implements WebViewClientCallback, ChromeClientCallback, BackPressHandler {

	/**
	 * Bundle key under which onSaveInstanceState stores baseUrl, so onActivityCreated can restore
	 * it instead of asking getBaseUrl again.
	 */
	private static final String BASE_URL_KEY = "BaseWebViewFragment.baseUrl";
	/**
	 * Request code for the single-Uri picker; onActivityResult checks it only below Lollipop.
	 */
	private static final int REQUEST_CODE_LEGACY_FILE = 0x01;
	/**
	 * Request code for the picker started by onShowFileChooser; onActivityResult handles it only
	 * on Lollipop and later.
	 */
	public static final int REQUEST_SELECT_FILE = 0x64;
	/**
	 * Names of the window objects for AppTitleBridge and TouchScrollBridge; injectAppTitleScript
	 * builds its script from APP_TITLE_KEY, so the two must match.
	 */
	private static final String APP_TITLE_KEY = "app_title";
	private static final String TOUCH_CALLBACK_KEY = "webView_touch_callback";

	/**
	 * Handles file pickers, fullscreen custom views, titles and progress, and leaves presentation
	 * to the fragment's overridable hooks.
	 */
	private class ChromeClient extends BaseChromeClient {

		protected void openFileChooser(ValueCallback valueCallback,
				String acceptType) {

			startFileChooser(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback,
				String acceptType, String capture) {

			startFileChooser(valueCallback);
		}

		protected void openFileChooser(ValueCallback<Uri> valueCallback) {
			startFileChooser(valueCallback);
		}

		/**
		 * Replaces any earlier pending single-Uri callback, then opens a chooser that accepts any
		 * MIME type.
		 */
		private void startFileChooser(ValueCallback<Uri> valueCallback){
			filePathCallback = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_LEGACY_FILE);
		}

		@Override public View getVideoLoadingProgressView() {
			// The base hook returns null, so by default a plain ProgressBar is shown while video
			// loads.
			View progressView = BaseWebViewFragment.this.getVideoLoadingProgressView(hostContext, BaseWebViewFragment.this);
			return progressView == null ? new ProgressBar(hostContext) : progressView;
		}

		@Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
				//該錯誤資訊可交由上層UI處理
			}

			return super.onConsoleMessage(consoleMessage);
		}

		/**
		 * Reverses onShowCustomView: removes the fullscreen view, puts webViewContainer back and
		 * then releases the WebView through the stored callback. The early return lets onPause and
		 * onBackPressed call it when nothing is shown.
		 */
		@Override public void onHideCustomView() {
			if (customView == null)
				return;

			contentLayout.removeView(customView);
			customView = null;
			contentLayout.addView(webViewContainer);
			customViewCallback.onCustomViewHidden();

			BaseWebViewFragment.this.onHideCustomView(hostContext, BaseWebViewFragment.this);
		}

		@Override public void onProgressChanged(WebView view, int newProgress) {
			// During an upload, progress is not forwarded at all; only reaching 100 ends the
			// upload state and dismisses the dialog.
			if (uploading){
				if (newProgress == 100) {
					isDestroyed();
					uploading = false;
					dismissUpFileLoadingDialog();
				}
			}else {
				BaseWebViewFragment.this.onProgressChanged(hostContext, BaseWebViewFragment.this, view, newProgress);
			}
		}

		@Override public void onReceivedTitle(WebView view, String title) {
			// The plain document title is kept first; the injected script may later replace it
			// with the page's data-apptitle value through AppTitleBridge.
			appTitle = title;
			injectAppTitleScript(view);
		}

		@Override public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
			// Only one custom view at a time: a second request is refused at once through its own
			// callback.
			if (customView != null) {
				customViewCallback.onCustomViewHidden();
				return;
			}

			view.setBackgroundColor(0xff000000);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));

			// The web container is detached, not hidden, and onHideCustomView adds it back.
			contentLayout.removeView(webViewContainer);
			contentLayout.addView(view);

			customView = view;
			BaseWebViewFragment.this.customViewCallback = customViewCallback;

			BaseWebViewFragment.this.onShowCustomView(hostContext, BaseWebViewFragment.this, view, customViewCallback);
		}

		@Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {

			// A callback still pending from an earlier chooser is answered with null first, so the
			// page is not left waiting on it.
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(null);
				uploadMessage = null;
			}

			uploadMessage = filePathCallback;

			Intent intent = null;
			// createIntent exists only from API 21. If no intent can be built or launched, the
			// callback is dropped and false is returned, meaning this client will not invoke it.
			if (Build.VERSION.SDK_INT >= 21) {
				intent = fileChooserParams.createIntent();
			}
			if (intent == null) {
				uploadMessage = null;
				return false;
			}
			try {
				startActivityForResult(intent, REQUEST_SELECT_FILE);
			} catch (ActivityNotFoundException e) {
				uploadMessage = null;
				return false;
			}
			return true;
		}
	}

	private class ReviewFlag {
		private boolean reviewing;
		public ReviewFlag(boolean reviewing) {
			this.reviewing = reviewing;
		}
		public boolean isInReview() {
			return reviewing;
		}
		public void setInReview(boolean reviewing) {
			this.reviewing = reviewing;
		}
	}


	private class AppTitleBridge {

		/**
		 * Page JavaScript calls this off the UI thread. An empty value or the text "null" keeps
		 * the previous appTitle, and the result is reported to the hook on the UI thread.
		 */
		@JavascriptInterface
		public void showAppTitle(final String title) {
			titleReceived = true;
			if (!TextUtils.isEmpty(title) && !TextUtils.equals("null", title))
				appTitle = title;


			AsyncRunner.runOnUiThread(new Runnable() {
				@Override public void run() {
					onReceivedTitle(hostContext, BaseWebViewFragment.this, webView, appTitle);
				}
			});
		}
	}

	private class TouchScrollBridge {

		/**
		 * 處理頁面的touchEvent意圖
		 * @param touchEventFlag    1:可以滑動，0:禁止滑動
		 */
		@JavascriptInterface
		public void onTouchScrollableView(final int touchEventFlag) {
			// Only flag 1 makes ancestor views stop intercepting the gesture; any other value,
			// including 0, lets them intercept again.
			AsyncRunner.runOnUiThread(new Runnable() {
				@Override public void run() {
					webView.requestDisallowInterceptTouchEvent(touchEventFlag == 1);
				}
			});
		}
	}

	/**
	 * Tracks whether the current page has finished and whether a redirect is pending, and uses
	 * both to decide where an http link goes.
	 */
	private class PageClient extends BaseWebViewClient {
		boolean pageFinished = false;
		boolean redirectPending = false;
		/**
		 * Set to baseUrl when a pre-finish redirect made the client reload it; a later navigation
		 * to that same URL goes back instead.
		 */
		private String lastBackUrl = null;

		/**
		 * Reads to the end one byte at a time and decodes with the platform default charset; the
		 * stream is not closed here.
		 */
		public String inputStream2String(InputStream in) throws IOException {
			StringBuilder out = new StringBuilder();

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int byteBuffer = in.read();
			while(byteBuffer != -1) {
				baos.write(byteBuffer);
				byteBuffer = in.read();
			}

			out.append(baos.toString());
			System.out.println("----inputStream2String--->" + out);
			return out.toString();
		}

		@Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// A service-callback request containing "&end" sends a PAY_FINISH broadcast limited to
			// this app's package, but only while attached to an activity; every request then
			// reaches the fragment's shouldInterceptRequest hook.
			if (isServiceCallbackUrl(url)){
				if (url.contains("&end")){
					if (BaseWebViewFragment.this.getActivity() != null){
						Context context = BaseWebViewFragment.this.getContext();
						Intent it = new Intent("com.privetix.android.PAY_FINISH");
						it.setPackage(context.getPackageName());
						context.sendBroadcast(it);
					}
				}
			}

			return BaseWebViewFragment.this.shouldInterceptRequest(hostContext, view, url);
		}

		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Any navigation ends the upload state, so progress goes back to the hook.
			uploading = false;

			boolean should = BaseWebViewFragment.this.shouldOverrideUrlLoading(hostContext, BaseWebViewFragment.this, view, url);
			if (!should && (url.toLowerCase().startsWith("http") || (url.toLowerCase().startsWith("https")))) {
				// With interceptUrls off, every unclaimed http link goes straight to
				// onExternalUrl.
				if (!interceptUrls) {
					onExternalUrl(url);
					return true;
				}
				// A navigation before onPageFinished is treated as a redirect of the page still
				// loading.
				if(!pageFinished){
					redirectPending = true;
					// Example: the base page redirects to X before finishing, so baseUrl is
					// reloaded and remembered; a later pre-finish redirect back to baseUrl then
					// goes back in history instead.
					if (!TextUtils.isEmpty(url) && url.equals(lastBackUrl)){
						webView.goBack();
					}else if(!pinnedToBaseUrl && !isServiceCallbackUrl(url)){
						lastBackUrl = baseUrl;
						view.loadUrl(baseUrl);
					} else {
						onExternalUrl(url);
					}
				} else {
					onExternalUrl(url);
				}
			}
			// True on every path, so the WebView never follows a link itself; non-http URLs the
			// hook does not claim are not loaded at all.
			return true;
		}

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// onCreateView starts the WebView with a software layer; the first finished page
			// switches it to hardware.
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// Trace: with a redirect flagged, pageFinished stays false and the flag is cleared;
			// without one, pageFinished becomes true. Either way redirectPending ends false.
			if (!redirectPending)
				pageFinished = true;

			if (!pageFinished || redirectPending) {
				redirectPending = false;
			}

			BaseWebViewFragment.this.onPageFinished(view, url);

			if (view != null) {
				// Each finished page gets a fresh init event and the title script.
				dispatchLifeCycleEvent("init");
				injectAppTitleScript(view);
			}

		}

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each new load starts as not finished, with no title received.
			pageFinished = false;
			titleReceived = false;
			BaseWebViewFragment.this.onPageStarted(hostContext, view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			BaseWebViewFragment.this.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	}

	private View rootView;
	private String appTitle;
	private boolean titleReceived = false;
	/**
	 * Pending single-Uri picker callback, cleared once onActivityResult answers it.
	 */
	private ValueCallback<Uri> filePathCallback;
	private WebChromeClient.CustomViewCallback customViewCallback = null;
	private boolean destroyed = false;
	/**
	 * True from a successful file pick until progress reaches 100 or the next navigation.
	 */
	private boolean uploading = false;
	/**
	 * When true, a pre-finish redirect is never bounced back to baseUrl.
	 */
	protected boolean pinnedToBaseUrl = false;
	/**
	 * Bound to the looper of the thread that constructs the fragment; onDestroy clears its pending
	 * work.
	 */
	private Handler handler = new Handler();
	protected ViewGroup contentLayout;
	private ChromeClient chromeClient;
	protected AllStatusLayout statusLayout;

	protected ViewGroup webViewContainer;
	private String baseUrl;
	protected WebClient webClient;
	protected WebView webView;
	/**
	 * When non-empty, onActivityCreated POSTs it to baseUrl as default-charset bytes instead of
	 * loading with GET.
	 */
	protected String postData;
	private View customView;
	protected LieYouSmartRefreshLayout refreshLayout;
	protected Context hostContext;
	protected boolean interceptUrls = true;   //是否拦截Url。如果为false，所有http链接都交给onExternalUrl处理

	/**
	 * Pending multi-Uri picker callback from onShowFileChooser; at most one is kept.
	 */
	public  ValueCallback<Uri[]> uploadMessage;

	protected View fullScreenBackView;

	@Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The API level picks the branch: Lollipop and later handle only REQUEST_SELECT_FILE,
		// older versions only the legacy code.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			if (requestCode == REQUEST_SELECT_FILE) {
				if (uploadMessage == null)
					return;
				// Cancelled picks still answer the callback, with null, but only an OK result
				// starts the upload state.
				if (resultCode == Activity.RESULT_OK) {
					uploading = true;
					showUpFileLoadingDialogIfNeed();
				}
				uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
				uploadMessage = null;
			}
		}else if (requestCode == REQUEST_CODE_LEGACY_FILE) {

			if (filePathCallback == null)
				return;

			// Example: RESULT_CANCELED or a null intent gives a null Uri.
			Uri uri = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
			if (resultCode == Activity.RESULT_OK) {
				uploading = true;
				showUpFileLoadingDialogIfNeed();
			}
			filePathCallback.onReceiveValue(uri);
			filePathCallback = null;
		}
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onActivityCreated falls back to getActivity if this never ran.
		this.hostContext = activity;
	}

	/**
	 * Back first leaves fullscreen video, then steps back in WebView history; false leaves the
	 * back press to the host. It needs webView, so it must run after onCreateView.
	 */
	@Override public boolean onBackPressed(Context context) {
		if (customView != null) {
			chromeClient.onHideCustomView();
			return true;
		}

		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return false;
	}

	protected void scrollToTop() {
		// Runs after 35 ms on the fragment's handler; onDestroy removes it if it is still pending.
		handler.postDelayed(new Runnable() {
			@Override public void run() {
				webView.scrollTo(0, 0);
			}
		}, 35);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (hostContext == null)
			hostContext = getActivity();

		// A restored baseUrl wins, so getBaseUrl is consulted only on first creation.
		if (savedInstanceState != null) {
			baseUrl = savedInstanceState.getString(BASE_URL_KEY);
		} else
			baseUrl = getBaseUrl();

		if (!TextUtils.isEmpty(postData)) {
			webView.postUrl(baseUrl, postData.getBytes());
		} else
			webView.loadUrl(baseUrl);
	}

	/**
	 * The result is cached in baseUrl and reused by reloadUrl and the redirect handling.
	 */
	protected abstract String getBaseUrl();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Final, so the container and WebView setup always run: subclasses hook in through
	 * onPrepareView before inflation and inflateContent after the WebView exists.
	 */
	@Nullable @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		onPrepareView(savedInstanceState);

		destroyed = false;

		rootView = inflater.inflate(R.layout.fragment_h5_base_container, container, false);

		contentLayout = (ViewGroup)findChildView(rootView, R.id.layout_root);
		refreshLayout = findChildView(rootView, R.id.refresh_layout);
		refreshLayout.setBackgroundColor(getResources().getColor(R.color.base_toolbar_bg));
		webViewContainer = findChildView(rootView, R.id.fl_web_view_container);
		fullScreenBackView = findChildView(rootView, R.id.iv_full_screen_back);
		// A WebView left from an earlier view creation is destroyed before a new one is built.
		if (webView != null) {
			webView.destroy();
		}
		// Must come after the container lookup, because webViewContainer becomes the WebClient's
		// container.
		initWebClient();
		webView = webClient.getWebView();
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		inflateContent(inflater);

		fixAccessibilityState(getActivity());

		return rootView;
	}

	@Override public void onDestroy() {
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		if (webView != null) {
		 	webView.destroy();
		}

		super.onDestroy();
	}

	@Override public void onDestroyView() {
		if (rootView != null && rootView.getParent() != null) {
			((ViewGroup)rootView.getParent()).removeView(rootView);
		}
		// The page hears destroy while webView still exists; the WebView itself is destroyed only
		// in onDestroy.
		dispatchLifeCycleEvent("destroy");
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// The page hears disappear before the fragment pauses, and any fullscreen video is closed.
		dispatchLifeCycleEvent("disappear");
		super.onPause();
		hideCustomView();
	}

	@Override public void onResume() {
		super.onResume();
		//每次视图出现都派发生命周期事件
		dispatchLifeCycleEvent("appear");
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		outState.putString(BASE_URL_KEY, baseUrl);
		super.onSaveInstanceState(outState);
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onResume sends appear again, and onPageFinished sends init again for each page.
		dispatchLifeCycleEvent("init");
		dispatchLifeCycleEvent("appear");
	}

	protected void onPrepareView(Bundle savedInstanceState) {
	}

	protected abstract void inflateContent(LayoutInflater inflater);

	public void pauseVideoPlay() {
		try {
            // Calls a page-defined videoPause function; a Java-side exception is only printed.
            webView.loadUrl("javascript:videoPause()");
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	private void dispatchLifeCycleEvent(String event){
		// The event name is pasted inside single quotes, so it must not contain a quote.
		final String jsScript = "(function(){"+
				"var evt = new window.Event('lifeCycle'); "+
				"evt.param = {status:'" + event + "'}; " +
				"window.document.dispatchEvent(evt);"+
				"})();";
		if (webView != null) {

            try {
                // Evaluated on the UI thread; if scheduling throws, the same script is loaded as a
                // javascript: URL instead.
                AsyncRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(jsScript, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                });
            }catch(Exception e){
                webView.loadUrl("javascript:" + jsScript);
            }
		}
	}

	private void hideCustomView() {
		if (customView != null)
			chromeClient.onHideCustomView();
	}

	protected void reloadUrl(){
		webView.loadUrl(baseUrl);
	}

	protected boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void dismissUpFileLoadingDialog(){
		//加载H5上传文件时候的dialog
	};

	@Override
	public void showUpFileLoadingDialogIfNeed(){
		//加载H5上传文件时候的dialog
	}

	/**
	 * Receives every http link that PageClient does not keep in the WebView; the base does
	 * nothing, so such links go nowhere unless overridden.
	 */
	protected void onExternalUrl(String url) {
	}

	@Override
	public void onReceivedTitle(Context context, Fragment fragment, WebView view, String title) {

	}

	@Override
	public void onProgressChanged(Context context, Fragment fragment, WebView view, int progress) {

	}

	@Override
	public void onHideCustomView(Context context, Fragment fragment) {

	}

	@Override
	public View getVideoLoadingProgressView(Context hostContext, Fragment fragment) {
		return null;
	}

	public boolean dispatchKeyEvent(KeyEvent event){
		return false;
	}

    @Override
    public void onShowCustomView(Context hostContext, Fragment fragment, View view, WebChromeClient.CustomViewCallback customViewCallback) {

	}

	/**
	 * A prefix match against one fixed service-callback address, so any further query text after
	 * it still matches.
	 */
	private boolean isServiceCallbackUrl(String url){
		if (url.startsWith("http://m.webhost.example/mobile/service.php?action=ServiceCallBackSync"))
			return true;
		return false;
	}

	/**
	 * Also sets chromeClient, which onBackPressed and hideCustomView rely on.
	 */
	protected void initWebClient() {
		statusLayout = new AllStatusLayout(getContext());
		chromeClient = new ChromeClient();
		webClient = WebClient.with(getContext())
				.setWebContainer(webViewContainer)
				.setWebView(new H5WebView(getContext()))
				.setWebSettings(new H5WebSettings())
				.setProgressView(new WebProgressView(getContext(), R.drawable.progressbar_web_style, null))
				.setErrorView(statusLayout)    //設置錯誤視圖
				.setWebViewClient(new PageClient())    //設置WebViewClient
				.setChromeClient(chromeClient)
				.addJavaScriptInterface(APP_TITLE_KEY, new AppTitleBridge())
				.addJavaScriptInterface(TOUCH_CALLBACK_KEY, new TouchScrollBridge())
                .create();
	}

	/**
	 * The unchecked generic return lets callers assign to any View subtype; a wrong type fails
	 * with ClassCastException at the assignment.
	 */
	protected <E extends View> E findChildView(View parent, int id) {
		return parent.findViewById(id);
	}

	private void fixAccessibilityState(Context context) {
		// Only on API 17 with accessibility enabled: calls the manager's setState(0) by
		// reflection, and any exception or error is swallowed.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && context != null) {
			try {
				AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
				if (!am.isEnabled())
					return;
				Method method = am.getClass().getDeclaredMethod("setState", Integer.TYPE);

				method.setAccessible(true);
				method.invoke(am, 0);
			} catch (Exception e) {

			} catch (Error e) {
			}
		}
	}

	/**
	 * Reads data-apptitle from the first title element and passes it to
	 * AppTitleBridge.showAppTitle. It runs from both onReceivedTitle and onPageFinished, so the
	 * bridge may fire more than once per page.
	 */
	private void injectAppTitleScript(final WebView view) {
		StringBuilder sb = new StringBuilder();
		sb.append("javascript:");
		sb.append("window.").append(APP_TITLE_KEY).append(".showAppTitle(");
		sb.append("(document.getElementsByTagName('title')[0]).getAttribute('data-apptitle')");
		sb.append(");");
		view.loadUrl(sb.toString());
	}
}
