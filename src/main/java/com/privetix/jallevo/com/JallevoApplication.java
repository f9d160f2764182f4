package com.privetix.jallevo.com;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidapp.jallevo.com.workmodel.WorkApplication;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.privetixPublisher.PublisherConfig;
import com.privetix.mediakit.FileSetup;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.base.locator.ServiceLocator;
import com.privetix.protocol.jallevo.cache.SharedPrefCache;
import com.privetix.service.account.AccountService;
import android.preference.PreferenceManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.baselib.utils.json.JsonParams;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AppEvent;
import com.privetix.common.event.EventBus2;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.jallevo.app.AppInitializer;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.common.StoragePaths;
import com.privetix.jallevo.di.EventCommandRegistry;
import com.privetix.jallevo.di.component.ApplicationComponent;
import com.privetix.jallevo.di.component.DaggerAppComponent;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.modules.loginer.api.LoginApi;
import com.privetix.jallevo.modules.loginer.LoginerActivity;
import com.privetix.jallevo.modules.material.MaterialActivity;
import com.privetix.jallevo.modules.recorder.screen.ScreenRecorderActivity;
import com.privetix.screenlib.AppContextHolder;
import com.privetix.uploadlib.UploaderService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * Process-wide setup. The order in onCreate matters because later calls read fields that earlier
 * ones set.
 */
public class JallevoApplication extends WorkApplication {
	private static Context appContext;
	private static JallevoApplication instance;

	/**
	 * Set by the host when it hands the addon a newer version; the settings screens show a mark.
	 */
	public static boolean hasNewVersion;
	public static boolean isAppOnForeground;
	/**
	 * Whether the web page's video now plays from its Huya copy; the web pages set it when they
	 * pick the video's source.
	 */
	public boolean isHuyaSource;
	/**
	 * Whether publishing asks for a bound phone number first; the app's start leaves it off.
	 */
	public boolean needBindMobile;

	/**
	 * The application; the newer program's files knew it as PaiApplication, App, Application and
	 * camera.JallevoApp. Null until onCreate has run.
	 */
	public static JallevoApplication getInstance() {
		return instance;
	}

	/**
	 * The context that holds this program's resources: the addon's package context when a host
	 * has attached it, the application otherwise.
	 */
	public static Context getPackageContext() {
		return HostEnvironment.isAttached() ? HostEnvironment.getPackageContext() : instance;
	}

	/**
	 * Folder of the media tools (conv) that AVConvert runs; the jallevo.exec.prefix setting
	 * points it elsewhere.
	 */
	public String getExecPrefix() {
		return System.getProperty("jallevo.exec.prefix", getFilesDir().getPath());
	}

	/**
	 * The libx264 preset file that the recorders hand to the encoder, beside the media tools.
	 */
	public String getPreset() {
		return getExecPrefix() + "/libx264ffpreset";
	}
	private static boolean initialized = false;

	/**
	 * The host's assets package when the app runs inside a host; unset when it runs on its own.
	 */
	public String hostAssetsPackageName;

	private ApplicationComponent jallevoAddonComponent;

	/**
	 * The addon's graph (settings, managers, the camera recorder, the command handlers' needs),
	 * built by onCreate over the recording core's graph.
	 */
	public ApplicationComponent getJallevoAddonComponent() {
		if (jallevoAddonComponent == null) {
			jallevoAddonComponent = DaggerAppComponent.builder()
					.jallevoCoreComponent(JallevoCore.getInstance().getJallevoCoreComponent())
					.build();
		}
		return jallevoAddonComponent;
	}

	public AppSettings getAppData() {
		return getJallevoAddonComponent().getAppData();
	}

	/**
	 * Null until onCreate has run.
	 */
	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * 默认false，中间件是否加载初始化
	 */
	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Sets AppConfig.appChannel from the "version" field of the raw JSON resource. "release" gives
	 * the bare package name; any other value, e.g. "beta", gives "<package>_beta". Any failure is
	 * only printed and leaves appChannel unchanged.
	 */
	private void loadChannel() {  
	    try {  
			InputStream channelStream = appContext.getResources().openRawResource(R.raw.version);
	        
	        // The whole resource is read in one call, sized by available().
	        int length = channelStream.available();
	        byte[] buffer = new byte[length];
			channelStream.read(buffer);
	        String json = EncodingUtils.getString(buffer, "UTF-8");
	        channelStream.close();
	        
	        JsonParams jp = new JsonParams(json);
	        String version = jp.getString("version");
	        Log.v("version", version);
	        
	        if ("release".equals(version)) {
	        	AppConfig.appChannel = getPackageName();
	        } else {
	        	AppConfig.appChannel = this.getPackageName() + "_" + version;
	        }
	    } catch (Exception e) {  
	        e.printStackTrace();
	    }  
	}
	
	/**
	 * Sets AppConfig.isVersionFirstRun and stores a changed version code. It must run before the
	 * plugin inits in onCreate, which take that flag.
	 */
	private void checkVersionFirstRun() {
		PackageManager pkgManager = getPackageManager();
		PackageInfo pkgInfo;
		try {
			pkgInfo = pkgManager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			pkgInfo = null;
		}
		// -1 marks unreadable package info. It is never written back, so the stored code stays as
		// it was.
		int versionCode = (pkgInfo != null ? pkgInfo.versionCode : -1);
		if (versionCode == AppPrefs.getVersionCode()) { // 版本一致，非首次运行
			AppConfig.isVersionFirstRun = false;
			Log.v("JallevoApplication", "isVersionFirstRun=false");
		} else {
			Log.v("JallevoApplication", "isVersionFirstRun=true");
			AppConfig.isVersionFirstRun = true;
			// 写入版本号
			if (versionCode != -1) {
				AppPrefs.setVersionCode(versionCode);
			}
		}
	}
	
	public void onCreate() {
		super.onCreate();
		instance = this;
		
		// Must be set before loadChannel, which reads resources through it.
		appContext = getApplicationContext();
		
		loadChannel();
		
		AppInitializer.init(getApplicationContext()); 
		
		// 自动登录
		String account = AppPrefs.getAccount();
		// OAuth takes precedence over login type. Type 0 logs in by account, type 1 by phone, and
		// any other type does not log in.
		if (!"".equals(account) && AppPrefs.isAutoLogin()) {
			if (AppPrefs.isOAuthLogin()) {
				LoginApi.oauthLogin(AppPrefs.getOAuthUid(), AppPrefs.getOAuthToken(), AppPrefs.getOAuthSource());
			} else if (AppPrefs.getLoginType() == 0) {
				LoginApi.loginByAccount(account, AppPrefs.getPassword(getApplicationContext(), account));
			} else if (AppPrefs.getLoginType() == 1) {
				LoginApi.loginByPhone(account, AppPrefs.getPassword(getApplicationContext(), account));
			}
		}
		
		FileSetup.init(appContext, StoragePaths.getBaseDir().getPath());
		StartupTask.start();

		// 检查是否为升级后第一次运行
		checkVersionFirstRun();
		
		// 插件AppContextHolder(视频录制)
		AppContextHolder.init(getAppContext(), AppConfig.isVersionFirstRun, ScreenRecorderActivity.class.getName(),
				StoragePaths.getRecorderTempDir().getPath(), new ScreenRecorderCallback(this));
		
		// 插件UploaderService
		UploaderService.init(R.string.aipaipublisher_tickerText_upload, R.drawable.aipaipublisher_noti_upload,
				R.string.aipaipublisher_notification_upload, R.string.app_name, this.getPackageName(),
				MaterialActivity.class.getName(), new UploadCallback(this));
		
		// 插件PublisherConfig
		PublisherConfig.init(0, new PublisherCallback(this), StoragePaths.getPublisherWorkDir().getPath(),
				StoragePaths.getPublisherVideoDir().getPath(), StoragePaths.getPublisherCoverDir().getPath(),
				StoragePaths.getPublisherCacheDir().getPath(),
				LoginerActivity.class.getName(), AppConfig.isVersionFirstRun);

		// The newer program: the recording core's graph, commands and helpers, and the image loader
		// that its screens and NetImageView use.
		JallevoCore.getInstance().initializeObjectGraph(this, this);
		JallevoCore.getInstance().initialize(this, this, false);
		// Pictures go to the server that stands in for the code's hosts, as other requests do.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).imageDownloader(new BaseImageDownloader(this) {
			@Override
			protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
				return super.createConnection(HttpRequestClient.redirect(url), extra);
			}
		}).build());
		ServiceLocator.register(AccountService.class, new AccountService(
				JallevoCore.getInstance().getJallevoCoreComponent().provideAccount(),
				new SharedPrefCache(PreferenceManager.getDefaultSharedPreferences(this))));
		// The editor module's graph: it sets the activity and service injectors of WorkApplication.
		com.privetix.jallevo.component.DaggerAppComponent.builder().application(this).build().inject(this);
		// The addon's graph over the core's.
		getJallevoAddonComponent();
		// The command handlers of the newer program (sign-in, media lists, publishing, ...).
		EventCommandRegistry.getInstance().initialize();
		registerActivityLifecycleCallbacks(new TopActivityTracker());
		EventBus2.register(this);

		// Set last, so isInitialized is true only after every init above has returned.
		initialized = true;
	}

	/**
	 * Only an emulated process ends here (and each Robolectric test): the core leaves its bus and
	 * closes its database.
	 */
	@Override
	public void onTerminate() {
		EventBus2.unregister(this);
		JallevoCore.getInstance().exit();
		super.onTerminate();
	}

	/**
	 * The free length of a screen recording, in ms, for an account that is not VIP. The first
	 * commit names the limit (the hub's FUNCTION_SHOW_VIP_REQUIREMENT prompt) but gives no length.
	 */
	public static final int FREE_RECORD_TIME_LIMIT = 10 * 60 * 1000;

	private Activity topActivity;

	private final List<Activity> openActivities = new ArrayList<Activity>();

	/**
	 * The app's exit (AppEvent_exit: the settings' exit, the home screen's second back): every open
	 * screen of the program ends.
	 */
	public void onEventMainThread(AppEvent event) {
		if (AppEvent.EXIT.equals(event.getType())) {
			for (Activity activity : new ArrayList<Activity>(openActivities)) {
				activity.finish();
			}
		}
	}

	/**
	 * Whether a recording of time ms has reached the free length that an account without VIP may
	 * record; a VIP account records without limit.
	 */
	public boolean isRecordTimeLimited(int time) {
		return time >= FREE_RECORD_TIME_LIMIT
				&& !JallevoCore.getInstance().getJallevoCoreComponent().provideAccount().isVip();
	}

	/**
	 * The resumed activity of this program, or null when none is in front.
	 */
	public Activity getTopActivity() {
		return topActivity;
	}

	private class TopActivityTracker implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityResumed(Activity activity) {
			topActivity = activity;
		}

		@Override
		public void onActivityPaused(Activity activity) {
			if (topActivity == activity) {
				topActivity = null;
			}
		}

		@Override
		public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
			openActivities.add(activity);
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			openActivities.remove(activity);
		}
	}
}
