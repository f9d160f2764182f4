/*
 * Shows a web page whose load events drive the title bar, the loading overlay, pull-to-refresh and
 * the error view. The launch intent supplies the url, an optional fixed title and optional share
 * data. afterInjectView wires the listeners and then loads the url. Two custom-scheme URLs open
 * the share screen or download and install a package, and the signed-in user's card page turns the
 * right title-bar button into a logout action.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.common.beans.net.BinaryResponseHandler;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.framework.utils.StringUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.Bean.AppConstants;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.domain.ShareEntity;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;
import com.privetix.system.beans.webview.impl.JallevoWebView;
import com.privetix.system.component.webview.WebViewWrapper;
import com.privetix.system.component.webview.WebViewListener;

import java.io.File;
import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends InjectingActivity {
	@Inject
	HttpRequestClient httpClient;
	@Inject
	RequestParamsFactory requestParamsFactory;
	@QualifierPackageContext.packageContext
	@Inject
	Context packageContext;
	TitleBar titleBar;
	WebViewWrapper webContainer;
	ViewGroup contentBox;
	ViewGroup rootView;
	TextView networkErrorText;
	View loadingView;
	@Inject Account account;
	
	/**
	 * Current page URL: it starts as the intent's url and is replaced on every onStarted, so
	 * refresh and downloadApk work with the latest page rather than the launch one.
	 */
	private String url;
	
	/**
	 * Orientation captured in onCreate, before any video can go full screen; onVideoExitFull
	 * restores it.
	 */
	private int originalOrientation;
	private boolean isOnUserCard = false;// 当前用户的用户卡页面
	private String savedRightText;
	
	private View errorView;
	
	/**
	 * Tag sent with an external RequestLoginEvent: the millisecond clock as a decimal string.
	 */
	private String requestId;
	private static final int REQUEST_CODE_LOGIN = 10;
	private static final int REQUEST_CODE_REGISTER = 11;
	private final String logTag = "WewActivity";

	/**
	 * Title from the intent; when it is non-null, it replaces every title the page reports.
	 */
	private String title;
	
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Share data from the intent's data extra, or created with type photo on the first video-share
	 * URL. Fields parsed from later share URLs overwrite it.
	 */
	private ShareEntity shareEntity;
	
	/**
	 * Hides the loading state when a started page has not finished in time. It runs on the Timer's
	 * own thread, so the view change is posted to the UI thread, and nothing is done once the
	 * activity is finishing.
	 */
	private class PageLoadTimeoutTask extends TimerTask {
		@Override
		public void run() {
			if (!isFinishing()) {
				runOnUiThread(new Runnable() {
					public void run() {
						setLoadingVisible(false);
					}
					
				});
			}
		}
	}
	
	/**
	 * Holds at most one pending timeout. onStarted cancels the old Timer before scheduling a new
	 * one, and onFinish and onDestroy cancel it and drop it.
	 */
	private Timer timer;
	
	@Override
	public void afterInject() {
		super.afterInject();
		// Extras are read here, before afterInjectView uses url and title. Any of them may be
		// null, and a null or empty url means no page is loaded.
		shareEntity = getIntent().getParcelableExtra("data");
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
	}

	@Override
	public void afterInjectView(View view) {
		super.afterInjectView(view);
		titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
			
			@Override
			public void onRightTextClick(View btnRight) {
				// Logout is offered only while the current page is the signed-in user's own card;
				// otherwise the right button just closes the screen. Confirming finishes first,
				// then posts the logout command event.
				if (isOnUserCard && account.isLogined()) {
					PopupHelper.popupConfirm(alertBuilder, "确认退出登录？", new DialogCallback() {
						@Override
						public boolean onYes(DialogAlertContract d) {
							finish();
							EventBus2.postCommandEvent(new AccountEvent("AccountEvent_logout"));
							return super.onYes(d);
						}
					});
				} else {
					finish();
				}
			}
		});
		
		webContainer.setFaileView(errorView);
		webContainer.setVideoViewGroup(rootView);
		
		webContainer.setListener(new WebViewListener() {
			@Override
			public void onLoginOveride() {
				// 外部登录
				if (AppConstants.isOutLogin) {
					requestId = System.currentTimeMillis()+"";
					EventBus2.post(new RequestLoginEvent("", requestId));
				}else{ // 自己的登录界面
					Intent mIntent = new Intent(WebViewActivity.this,LoginActivity.class);
					startActivityForResult(mIntent, REQUEST_CODE_LOGIN);
				}
			}
			
			@Override
			public void onGobackFinished() {
				finish();
			}
			
			@Override
			public void onError(int errorCode, String description, String failingUrl) {
				setLoadingVisible(false);
			}
			
			@Override
			public void onStarted(String url) {
				WebViewActivity.this.url = url;
				updateRightText(url);
				// While the error view is showing, loading is turned on but no timeout is
				// scheduled, so it stays on until onFinish or onError hides it.
				if (isErrorViewVisible()) {
					setLoadingVisible(true);
					return;
				}
				setLoadingVisible(true);
				
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				// Example: a load that starts at time 0 and has no onFinish by 6000 ms has its
				// overlay hidden by the task, even if the page is still loading.
				timer.schedule(new PageLoadTimeoutTask(), 6000);
			}
			
			@Override
			public String shouldOverrideUrlLoading(String url) {
				// Video-share URL: the rest of the URL is URL-decoded and parsed as JSON, where ti
				// and url are required and desc and work are optional. A JSON error returns null
				// without opening the share screen.
				if (url.contains("privetix-vw://videoshare")) {
					if (shareEntity == null) {
						shareEntity = new ShareEntity();
						shareEntity.type = "photo";
					}
					
					// The prefix is 24 characters and one more is skipped, so the JSON is read
					// from index 25 of url.
					url = url.substring("privetix-vw://videoshare".length() + 1);
					url = URLDecoder.decode(url);
					
					try {
						JSONObject obj = new JSONObject(url);
						shareEntity.title = obj.getString("ti");
						shareEntity.targetUrl = obj.getString("url");
						if (obj.has("desc")) {
							shareEntity.shareContent = obj.getString("desc");
						}
						if (obj.has("work")) {
							shareEntity.photoPath = obj.getString("work");
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
						return null;
					}
					
					Intent intent = new Intent(WebViewActivity.this.context,ShareActivity.class);
					intent.putExtra("shareEntity",shareEntity);
					intent.putExtra("fromWebFlag",true);
					startActivity(intent);
					
					return null;
				} else if (url.contains("privetix-vw://download/")) {
					url = url.substring("privetix-vw://download/".length());
					url = URLDecoder.decode(url);
					try {
						JSONObject obj = new JSONObject(url);
						String apkUrl = obj.getString("apkUrl");
						String apkName = obj.getString("fileName");
						downloadApk(apkUrl, apkName);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return null;
				}
				
				return url;
			}
			
			@Override
			public void onVideoFull() {
				titleBar.setVisibility(View.GONE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
			
			@Override
			public void onVideoExitFull() {
				setRequestedOrientation(originalOrientation);
				titleBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onRegisterOveride() {
				Intent mIntent = new Intent(WebViewActivity.this, RegisterActivity.class);
				startActivityForResult(mIntent, REQUEST_CODE_REGISTER);
			}
			
			@Override
			public void onReceivedTitle(String title) {
				if(WebViewActivity.this.title == null){
					titleBar.setTitle(title);
				}else{
					titleBar.setTitle(WebViewActivity.this.title);
				}
			}
			
			@Override
			public void onFinish(String url) {
				if (timer != null) {
					// Cancelling and dropping the timer stops a pending timeout from firing after
					// this page has finished.
					timer.purge();
					timer.cancel();
					timer = null;
				}
				setLoadingVisible(false);
			}
		});
		
		// The page loads only after the listener above is attached, so the first page's onStarted
		// and onFinish reach it.
		if(!StringUtils.isEmptyOrNull(url)) {
			webContainer.goURL(url);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		originalOrientation = getRequestedOrientation();//先记录下原来的方向
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops a queued timeout from posting view changes after destruction.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if(webContainer!=null){
			((ViewGroup)webContainer.getWebView().getParent()).removeView(webContainer.getWebView());
			webContainer.getWebView().removeAllViews();
			webContainer.destroy();
			webContainer = null;
		}
	}

	@Override
	public void onInject(Object activity) {
		// The component fills this activity's @Inject fields before the base class's onInject
		// runs.
		this.component.inject(this);
		super.onInject(activity);
	}

	@Override
	public void onInjectView(View view) {
		titleBar = (TitleBar)view.findViewById(R.id.titleBar);
		contentBox = (ViewGroup) view.findViewById(R.id.contentBox);
		// The WebView is built on the application context, not this activity. It is inserted at
		// index 0 of contentBox, so it is drawn beneath any views already in that box.
		JallevoWebView webView = new JallevoWebView(getContainerActivity().getApplicationContext());
		webContainer = webView;
		contentBox.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView = (ViewGroup) view.findViewById(R.id.root);
		networkErrorText = (TextView) view.findViewById(R.id.networkLoadError);
		errorView = (ViewGroup) view.findViewById(R.id.load_error);
		loadingView = view.findViewById(R.id.loadingView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_webview);
      
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
				android.R.color.holo_green_light,
            android.R.color.holo_red_light);

        //刷新事件
		swipeRefreshLayout.setOnRefreshListener(
		    new SwipeRefreshLayout.OnRefreshListener() {
		        public void onRefresh() {
		        	// Pull-to-refresh reloads the current url, which is the last page that
		        	// started, not necessarily the launch URL.
		        	if(!StringUtils.isEmptyOrNull(url) && webContainer!=null) {
		        		Log.i(logTag,("goURL----url: " + url));
		        		webContainer.goURL(url);
		        	}
		            
		        }
		    });
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back is always consumed and turned into web history navigation. The screen closes
        // through the listener's onGobackFinished, not through default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (webContainer != null) {
        		webContainer.goBack();
        	}
            return true;  
        }  
  
        return super.onKeyDown(keyCode, event);  
    } 
	
	@Override
	public void onPause() {
		super.onPause();
		if(webContainer != null){
			webContainer.getWebView().onPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (webContainer != null) {
			webContainer.getWebView().onResume();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		webContainer.exitFullScreen();
	}
	
	private boolean isErrorViewVisible() {
		return errorView.getVisibility() == View.VISIBLE;
	}
	
	@Override
	protected void onTitleBack() {
		if (webContainer != null) {
			webContainer.goBack();
		}
	}
	
	private void updateRightText(String url) {
		// 记录原来的右按钮的内容
		if (url.contains("http://m.privetix.com/mobile/home_action-card")) {
			savedRightText = titleBar.getRightText();
			if (account.isLogined() && account.getBid() != null && url.contains(account.getBid())) {
				titleBar.setRightText(getString(R.string.logout));
				isOnUserCard = true;
			} else {
				titleBar.setRightText(getString(R.string.close));
				isOnUserCard = false;
			}
		} else if (isOnUserCard) {
			titleBar.setRightText(savedRightText);
			isOnUserCard = false;
		}
	}
	
	
	private void setLoadingVisible(boolean visible) {
		// The overlay and the swipe spinner are always switched together, so each hiding path
		// (timeout, error or finish) clears both.
		if (visible) {
			loadingView.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setRefreshing(true);
		} else {
			loadingView.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshing(false);
		}
	}
	
	private void downloadApk(String downloadUrl, final String fileName) {
		// only an https package, named by a page on the host of the page this screen was opened on
		if (!downloadUrl.startsWith("https://") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
			ToastUtil.error(packageContext, "下载失败");
			return;
		}
		ToastUtil.tip(packageContext, "开始下载");
		// only the last path segment is used so the page cannot write outside the download folder
		final String apkPath = AppDirectory.getDownloadDir().getAbsolutePath() + "/" + new File(fileName).getName();
		
		httpClient.get(downloadUrl, new BinaryResponseHandler() {
			@Override
			protected void onProgress(int progress) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseData) {
				// The bytes are saved, a statistics event is posted, and the file is exposed
				// through the FileProvider authority packageName + ".fileprovider" to start the
				// package installer in a new task.
				FileUtils.saveFile(responseData, new File(apkPath));
				EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent","end_download_360root"));
				
				Uri apkUri = FileProvider.getUriForFile(WebViewActivity.this.context, getPackageName() + ".fileprovider", new File(apkPath));

				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.setDataAndType(apkUri, "application/vnd.android.package-archive");
				startActivity(install);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseData, Throwable error) {
				ToastUtil.error(packageContext, "下载失败");
			}
		});

	}
	
}
