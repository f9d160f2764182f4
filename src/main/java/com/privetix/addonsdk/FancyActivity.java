/*
 * Lets an addon activity run either as an ordinary Activity or hosted inside another Activity.
 * Most overrides test containerActivity: when it is null the inherited Activity behaviour runs,
 * and otherwise the call goes to the container, through Reflection.invoke where the method is
 * protected. setContainerActivity must come before onCreate, which rebinds this instance's base
 * context to the container and applies the shared default theme. Intents sent out by the
 * single-intent launch methods and setResult2 pass through IntentModifier.encode. Intents read
 * back through getIntent and onActivityResult pass through IntentModifier.decode.
 */
package com.privetix.addonsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.privetix.protocols.IAddonActivity;
import com.privetix.protocols.common.Reflection;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * FancyActivity是所有addon的基类；
 * 如果不需要使用Addon的强大功能，无需继承FancyActivity，可直接使用Activity。
 */
@SuppressWarnings("deprecation")
public class FancyActivity extends Activity implements IAddonActivity {
	/**
	 * 宿主Activity
	 */
	protected Activity containerActivity;
	/**
	 * 主程序ClassLoader所对应的context
	 */
	protected Context packgeContext;
	/**
	 * 类似{@link Activity#setTheme(int)}
	 */
	private int mTheme = 0;
	/**
	 * 默认主题。<br/>
	 * NOTE: 必须在Addon初始化之前 -_-!
	 */
	private static int sDefaultTheme = 0;
	
	
	/**
	 * 设置默认Activity主题。<br/>
	 * NOTE: 必须在Addon初始化之前 -_-!
	 */
	public static void setDefaultTheme(int defaultTheme) {
		// The value is static, so one call affects every instance. onCreate reads it only in
		// hosted mode and only when setTheme was not called first; 0 means no default.
		FancyActivity.sDefaultTheme = defaultTheme;
	}
	
	/**
	 * Switches this instance into hosted mode for every later call that tests containerActivity,
	 * so it must run before onCreate, where the base context and default theme are set up.
	 * packgeContext is stored separately and drives getResources, getPackageContext and
	 * getInflater.
	 */
	@Override
	public void setContainerActivity(Context packgeContext,
			Activity containerActivity) {
		this.packgeContext = packgeContext;
		this.containerActivity = containerActivity;
	}
	
	/**
	 * Takes the inflater of the package context and clones it into that same context, so inflated
	 * views get the package context and resolve their resources through it rather than through the
	 * container. In standalone mode getPackageContext returns this, so the result is an inflater
	 * over this Activity. setContentView(int) uses it in hosted mode.
	 */
	protected LayoutInflater getInflater() {
		Context packageContext = getPackageContext();
		return LayoutInflater.from(packageContext).cloneInContext(packageContext);
	}
	/**
	 * In hosted mode the view is added to the container's window, next to whatever content the
	 * container already shows.
	 */
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		if (containerActivity == null) {
			super.addContentView(view, params);
		} else {
			containerActivity.addContentView(view, params);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (containerActivity == null) {
			super.applyOverrideConfiguration(overrideConfiguration);
		} else {
			containerActivity.applyOverrideConfiguration(overrideConfiguration);
		}
	}
	
	/**
	 * Java lets a subclass in another package call a protected member only through references of
	 * its own type, and containerActivity is typed Activity, so the container's attachBaseContext
	 * is reached by reflection. onCreate calls super.attachBaseContext directly to avoid this
	 * forwarding.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		if (containerActivity == null) {
			super.attachBaseContext(newBase);
		} else {
			Reflection.invoke(containerActivity, "attachBaseContext",
					new Class[] { Context.class }, newBase);
		}
	}
	
	/**
	 * The binding is made by the container, and unbindService below forwards the same way, so the
	 * connection is bound and released through one context.
	 */
	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
		if (containerActivity == null) {
			return super.bindService(service, conn, flags);
		} else {
			return containerActivity.bindService(service, conn, flags);
		}
	}
	
	/**
	 * In hosted mode every permission check from here through checkUriPermission is answered for
	 * the container's identity, not for this instance.
	 */
	@Override
	public int checkCallingOrSelfPermission(String permission) {
		if (containerActivity == null) {
			return super.checkCallingOrSelfPermission(permission);
		} else {
			return containerActivity.checkCallingOrSelfPermission(permission);
		}
	}
	
	@Override
	public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
		if (containerActivity == null) {
			return super.checkCallingOrSelfUriPermission(uri, modeFlags);
		} else {
			return containerActivity.checkCallingOrSelfUriPermission(uri,
					modeFlags);
		}
	}
	
	@Override
	public int checkCallingPermission(String permission) {
		if (containerActivity == null) {
			return super.checkCallingPermission(permission);
		} else {
			return containerActivity.checkCallingPermission(permission);
		}
	}
	
	@Override
	public int checkCallingUriPermission(Uri uri, int modeFlags) {
		if (containerActivity == null) {
			return super.checkCallingUriPermission(uri, modeFlags);
		} else {
			return containerActivity.checkCallingUriPermission(uri, modeFlags);
		}
	}
	
	@SuppressWarnings("unused")
	@Override
	public int checkUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags) {
		return containerActivity.checkUriPermission(uri, readPermission,
				writePermission, pid, uid, modeFlags);
	}
	
	@Override
	public int checkPermission(String permission, int pid, int uid) {
		if (containerActivity == null) {
			return super.checkPermission(permission, pid, uid);
		} else {
			return containerActivity.checkPermission(permission, pid, uid);
		}
	}
	
	@Override
	public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		if (containerActivity == null) {
			return super.checkUriPermission(uri, pid, uid, modeFlags);
		} else {
			return containerActivity.checkUriPermission(uri, pid, uid,
					modeFlags);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void clearWallpaper() throws IOException {
		if (containerActivity == null) {
			super.clearWallpaper();
		} else {
			containerActivity.clearWallpaper();
		}
	}
	
	/**
	 * clone is protected, so hosted mode returns whatever invoking clone on the container by
	 * reflection produces, not a copy of this addon.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		if (containerActivity == null) {
			return super.clone();
		} else {
			return Reflection.invoke(containerActivity, "clone");
		}
	}
	
	@Override
	public void closeContextMenu() {
		if (containerActivity == null) {
			super.closeContextMenu();
		} else {
			containerActivity.closeContextMenu();
		}
	}
	
	@Override
	public void closeOptionsMenu() {
		if (containerActivity == null) {
			super.closeOptionsMenu();
		} else {
			containerActivity.closeOptionsMenu();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public Context createConfigurationContext(Configuration overrideConfiguration) {
		if (containerActivity == null) {
			return super.createConfigurationContext(overrideConfiguration);
		} else {
			return containerActivity
					.createConfigurationContext(overrideConfiguration);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public Context createDisplayContext(Display display) {
		if (containerActivity == null) {
			return super.createDisplayContext(display);
		} else {
			return containerActivity.createDisplayContext(display);
		}
	}
	
	@Override
	public Context createPackageContext(String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		if (containerActivity == null) {
			return super.createPackageContext(packageName, flags);
		} else {
			return containerActivity.createPackageContext(packageName, flags);
		}
	}
	
	/**
	 * The pending result is created by the container, so it is tied to the container rather than
	 * to this instance.
	 */
	@Override
	public PendingIntent createPendingResult(int requestCode, Intent data,
			int flags) {
		if (containerActivity == null) {
			return super.createPendingResult(requestCode, data, flags);
		} else {
			return containerActivity
					.createPendingResult(requestCode, data, flags);
		}
	}
	
	/**
	 * Storage calls such as databaseList, fileList, getFilesDir, openFileInput and
	 * openOrCreateDatabase all resolve against the container's data directories in hosted mode.
	 * Addon files therefore share one namespace with the container's files, and equal names refer
	 * to the same file.
	 */
	@Override
	public String[] databaseList() {
		if (containerActivity == null) {
			return super.databaseList();
		} else {
			return containerActivity.databaseList();
		}
	}
	
	@Override
	public boolean deleteDatabase(String name) {
		if (containerActivity == null) {
			return super.deleteDatabase(name);
		} else {
			return containerActivity.deleteDatabase(name);
		}
	}
	
	@Override
	public boolean deleteFile(String name) {
		if (containerActivity == null) {
			return super.deleteFile(name);
		} else {
			return containerActivity.deleteFile(name);
		}
	}
	
	/**
	 * Touch, key and motion dispatch all go to the container, whose window holds the views added
	 * through the hosted setContentView and addContentView paths.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		if (containerActivity == null) {
			return super.dispatchGenericMotionEvent(event);
		} else {
			return containerActivity.dispatchGenericMotionEvent(event);
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (containerActivity == null) {
			return super.dispatchKeyEvent(event);
		} else {
			return containerActivity.dispatchKeyEvent(event);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		if (containerActivity == null) {
			return super.dispatchKeyShortcutEvent(event);
		} else {
			return containerActivity.dispatchKeyShortcutEvent(event);
		}
	}
	
	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		if (containerActivity == null) {
			return super.dispatchPopulateAccessibilityEvent(event);
		} else {
			return containerActivity.dispatchPopulateAccessibilityEvent(event);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (containerActivity == null) {
			return super.dispatchTouchEvent(ev);
		} else {
			return containerActivity.dispatchTouchEvent(ev);
		}
	}
	
	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		if (containerActivity == null) {
			return super.dispatchTrackballEvent(ev);
		} else {
			return containerActivity.dispatchTrackballEvent(ev);
		}
	}
	
	@Override
	public void dump(String prefix, FileDescriptor fd, PrintWriter writer,
			String[] args) {
		if (containerActivity == null) {
			super.dump(prefix, fd, writer, args);
		} else {
			containerActivity.dump(prefix, fd, writer, args);
		}
	}
	
	/**
	 * The enforce methods throw SecurityException on failure, as the platform methods do; in
	 * hosted mode the check is made against the container.
	 */
	@Override
	public void enforceCallingOrSelfPermission(String permission, String message) {
		if (containerActivity == null) {
			super.enforceCallingOrSelfPermission(permission, message);
		} else {
			containerActivity.enforceCallingOrSelfPermission(permission,
					message);
		}
	}
	
	@Override
	public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags,
			String message) {
		if (containerActivity == null) {
			super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
		} else {
			containerActivity.enforceCallingOrSelfUriPermission(uri, modeFlags,
					message);
		}
	}
	
	@Override
	public void enforceCallingPermission(String permission, String message) {
		if (containerActivity == null) {
			super.enforceCallingPermission(permission, message);
		} else {
			containerActivity.enforceCallingPermission(permission, message);
		}
	}
	
	@Override
	public void enforceCallingUriPermission(Uri uri, int modeFlags,
			String message) {
		if (containerActivity == null) {
			super.enforceCallingUriPermission(uri, modeFlags, message);
		} else {
			containerActivity.enforceCallingUriPermission(uri, modeFlags,
					message);
		}
	}
	
	@Override
	public void enforcePermission(String permission, int pid, int uid,
			String message) {
		if (containerActivity == null) {
			super.enforcePermission(permission, pid, uid, message);
		} else {
			containerActivity.enforcePermission(permission, pid, uid, message);
		}
	}
	
	@Override
	public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags,
			String message) {
		if (containerActivity == null) {
			super.enforceUriPermission(uri, pid, uid, modeFlags, message);
		} else {
			containerActivity
					.enforceUriPermission(uri, pid, uid, modeFlags, message);
		}
	}
	
	@Override
	public void enforceUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags,
			String message) {
		containerActivity.enforceUriPermission(uri, readPermission,
				writePermission, pid, uid, modeFlags, message);
	}
	
	/**
	 * In hosted mode equality is decided by the container's equals against o, and hashCode and
	 * toString below also come from the container.
	 */
	@Override
	public boolean equals(Object o) {
		if (containerActivity == null) {
			return super.equals(o);
		} else {
			return containerActivity.equals(o);
		}
	}
	
	@Override
	public String[] fileList() {
		if (containerActivity == null) {
			return super.fileList();
		} else {
			return containerActivity.fileList();
		}
	}
	
	/**
	 * finalize is protected, so hosted mode invokes the container's finalize by reflection in
	 * place of the inherited one.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (containerActivity == null) {
			super.finalize();
		} else {
			Reflection.invoke(containerActivity, "finalize");
		}
	}
	
	/**
	 * Searches the container's window, which holds content set through the hosted setContentView
	 * paths. If an id appears more than once, the result is whichever match the container's
	 * hierarchy returns.
	 */
	@Override
	public View findViewById(int id) {
		if (containerActivity == null) {
			return super.findViewById(id);
		} else {
			return containerActivity.findViewById(id);
		}
	}
	
	/**
	 * Finishing a hosted addon finishes the container Activity itself.
	 */
	@Override
	public void finish() {
		if (containerActivity == null) {
			super.finish();
		} else {
			containerActivity.finish();
		}
	}
	
	@Override
	public void finishActivity(int requestCode) {
		if (containerActivity == null) {
			super.finishActivity(requestCode);
		} else {
			containerActivity.finishActivity(requestCode);
		}
	}
	
	@Override
	public void finishActivityFromChild(Activity child, int requestCode) {
		if (containerActivity == null) {
			super.finishActivityFromChild(child, requestCode);
		} else {
			containerActivity.finishActivityFromChild(child, requestCode);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void finishAffinity() {
		if (containerActivity == null) {
			super.finishAffinity();
		} else {
			containerActivity.finishAffinity();
		}
	}
	
	@Override
	public void finishFromChild(Activity child) {
		if (containerActivity == null) {
			super.finishFromChild(child);
		} else {
			containerActivity.finishFromChild(child);
		}
	}
	
	/**
	 * Hosted code sees the container's application context rather than one of its own.
	 */
	@Override
	public Context getApplicationContext() {
		if (containerActivity == null) {
			return super.getApplicationContext();
		} else {
			return containerActivity.getApplicationContext();
		}
	}
	
	@Override
	public ApplicationInfo getApplicationInfo() {
		if (containerActivity == null) {
			return super.getApplicationInfo();
		} else {
			return containerActivity.getApplicationInfo();
		}
	}
	
	/**
	 * Unlike getResources, which switches on packgeContext, assets always come from the container
	 * in hosted mode, so the two can disagree when packgeContext is not the container.
	 */
	@Override
	public AssetManager getAssets() {
		if (containerActivity == null) {
			return super.getAssets();
		} else {
			return containerActivity.getAssets();
		}
	}
	
	/**
	 * Returns the container's base context, not the container itself, which onCreate installs as
	 * this instance's base.
	 */
	@Override
	public Context getBaseContext() {
		if (containerActivity == null) {
			return super.getBaseContext();
		} else {
			return containerActivity.getBaseContext();
		}
	}
	
	@Override
	public File getCacheDir() {
		if (containerActivity == null) {
			return super.getCacheDir();
		} else {
			return containerActivity.getCacheDir();
		}
	}
	
	@Override
	public ComponentName getCallingActivity() {
		if (containerActivity == null) {
			return super.getCallingActivity();
		} else {
			return containerActivity.getCallingActivity();
		}
	}
	
	@Override
	public String getCallingPackage() {
		if (containerActivity == null) {
			return super.getCallingPackage();
		} else {
			return containerActivity.getCallingPackage();
		}
	}
	
	@Override
	public int getChangingConfigurations() {
		if (containerActivity == null) {
			return super.getChangingConfigurations();
		} else {
			return containerActivity.getChangingConfigurations();
		}
	}
	
	/**
	 * Hosted mode returns the container's class loader, not the loader behind packgeContext.
	 */
	@Override
	public ClassLoader getClassLoader() {
		if (containerActivity == null) {
			return super.getClassLoader();
		} else {
			return containerActivity.getClassLoader();
		}
	}
	
	/**
	 * Code that keys off the component name sees the container's component in hosted mode.
	 */
	@Override
	public ComponentName getComponentName() {
		if (containerActivity == null) {
			return super.getComponentName();
		} else {
			return containerActivity.getComponentName();
		}
	}
	
	/**
	 * 获取宿主Activity
	 */
	@Override
	public Activity getContainerActivity() {
		// Null in standalone mode; that is the same test the forwarding methods use.
		return containerActivity;
	}
	
	@Override
	public ContentResolver getContentResolver() {
		if (containerActivity == null) {
			return super.getContentResolver();
		} else {
			return containerActivity.getContentResolver();
		}
	}
	
	@Override
	public View getCurrentFocus() {
		if (containerActivity == null) {
			return super.getCurrentFocus();
		} else {
			return containerActivity.getCurrentFocus();
		}
	}
	
	@Override
	public File getDatabasePath(String name) {
		if (containerActivity == null) {
			return super.getDatabasePath(name);
		} else {
			return containerActivity.getDatabasePath(name);
		}
	}
	
	@Override
	public File getDir(String name, int mode) {
		if (containerActivity == null) {
			return super.getDir(name, mode);
		} else {
			return containerActivity.getDir(name, mode);
		}
	}
	
	@Override
	public File getExternalCacheDir() {
		if (containerActivity == null) {
			return super.getExternalCacheDir();
		} else {
			return containerActivity.getExternalCacheDir();
		}
	}
	
	@Override
	public File getExternalFilesDir(String type) {
		if (containerActivity == null) {
			return super.getExternalFilesDir(type);
		} else {
			return containerActivity.getExternalFilesDir(type);
		}
	}
	
	@Override
	public File getFileStreamPath(String name) {
		if (containerActivity == null) {
			return super.getFileStreamPath(name);
		} else {
			return containerActivity.getFileStreamPath(name);
		}
	}
	
	@Override
	public File getFilesDir() {
		if (containerActivity == null) {
			return super.getFilesDir();
		} else {
			return containerActivity.getFilesDir();
		}
	}
	
	/**
	 * Fragments added through this manager belong to the container's activity and view hierarchy.
	 */
	@SuppressLint("NewApi")
	@Override
	public FragmentManager getFragmentManager() {
		if (containerActivity == null) {
			return super.getFragmentManager();
		} else {
			return containerActivity.getFragmentManager();
		}
	}
	
	/**
	 * The container's intent is passed through IntentModifier.decode, the receiving side of the
	 * encode used by the launch methods. setIntent stores its argument on the container as given,
	 * so what it stores is also read back through decode here.
	 */
	@Override
	public Intent getIntent() {
		if (containerActivity == null) {
			return super.getIntent();
		} else {
			return IntentModifier.decode(containerActivity.getIntent());
		}
	}
	
	/**
	 * Pairs with onRetainNonConfigurationInstance below: both ask the container, so the retained
	 * object is whatever the container kept.
	 */
	@Deprecated
	@Override
	public Object getLastNonConfigurationInstance() {
		if (containerActivity == null) {
			return super.getLastNonConfigurationInstance();
		} else {
			return containerActivity.getLastNonConfigurationInstance();
		}
	}
	
	/**
	 * Returns the container's inflater, which is bound to the container's context. getInflater is
	 * the variant bound to the package context and is the one setContentView(int) uses.
	 */
	@SuppressLint("NewApi")
	@Override
	public LayoutInflater getLayoutInflater() {
		if (containerActivity == null) {
			return super.getLayoutInflater();
		} else {
			return containerActivity.getLayoutInflater();
		}
	}
	
	/**
	 * Yields the container's class name relative to its package, not this addon's class name.
	 */
	@Override
	public String getLocalClassName() {
		if (containerActivity == null) {
			return super.getLocalClassName();
		} else {
			return containerActivity.getLocalClassName();
		}
	}
	
	@Override
	public Looper getMainLooper() {
		if (containerActivity == null) {
			return super.getMainLooper();
		} else {
			return containerActivity.getMainLooper();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public MenuInflater getMenuInflater() {
		if (containerActivity == null) {
			return super.getMenuInflater();
		} else {
			return containerActivity.getMenuInflater();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public File getObbDir() {
		if (containerActivity == null) {
			return super.getObbDir();
		} else {
			return containerActivity.getObbDir();
		}
	}
	
	@Override
	public String getPackageCodePath() {
		if (containerActivity == null) {
			return super.getPackageCodePath();
		} else {
			return containerActivity.getPackageCodePath();
		}
	}
	
	/**
	 * Standalone mode returns this, so a context is available there. Hosted mode returns
	 * packgeContext exactly as passed to setContainerActivity, which is null if null was passed.
	 */
	@Override
	public Context getPackageContext() {
		if (containerActivity == null) {
			return this;
		}
		return packgeContext;
	}
	
	@Override
	public PackageManager getPackageManager() {
		if (containerActivity == null) {
			return super.getPackageManager();
		} else {
			return containerActivity.getPackageManager();
		}
	}
	
	@Override
	public String getPackageName() {
		if (containerActivity == null) {
			return super.getPackageName();
		} else {
			return containerActivity.getPackageName();
		}
	}
	
	@Override
	public String getPackageResourcePath() {
		if (containerActivity == null) {
			return super.getPackageResourcePath();
		} else {
			return containerActivity.getPackageResourcePath();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public Intent getParentActivityIntent() {
		if (containerActivity == null) {
			return super.getParentActivityIntent();
		} else {
			return containerActivity.getParentActivityIntent();
		}
	}
	
	/**
	 * Activity.getPreferences names its file after the activity's local class name. In hosted mode
	 * this therefore returns the container's preferences, the same file for any addon asking
	 * through this method in that container.
	 */
	@Override
	public SharedPreferences getPreferences(int mode) {
		if (containerActivity == null) {
			return super.getPreferences(mode);
		} else {
			return containerActivity.getPreferences(mode);
		}
	}
	
	@Override
	public int getRequestedOrientation() {
		if (containerActivity == null) {
			return super.getRequestedOrientation();
		} else {
			return containerActivity.getRequestedOrientation();
		}
	}
	
	/**
	 * The test is on packgeContext, not containerActivity, so a hosted instance given a null
	 * packgeContext falls back to the inherited resources. Example: after
	 * setContainerActivity(ctx, host) with a non-null ctx, this returns ctx.getResources() while
	 * getAssets returns the host's assets.
	 */
	@Override
	public Resources getResources() {
		// 只要设置了主程序context，就使用它的resources
		if (packgeContext == null) {
			return super.getResources();
		} else {
			return packgeContext.getResources();
		}
	}
	
	/**
	 * Named preferences resolve in the container's data directory, so a name used by both the
	 * addon and the container refers to the same preferences.
	 */
	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		if (containerActivity == null) {
			return super.getSharedPreferences(name, mode);
		} else {
			return containerActivity.getSharedPreferences(name, mode);
		}
	}
	
	/**
	 * System services, including the layout inflater service, come from the container; getInflater
	 * builds its own inflater from the package context instead.
	 */
	@Override
	public Object getSystemService(String name) {
		if (containerActivity == null) {
			return super.getSystemService(name);
		} else {
			return containerActivity.getSystemService(name);
		}
	}
	
	@Override
	public int getTaskId() {
		if (containerActivity == null) {
			return super.getTaskId();
		} else {
			return containerActivity.getTaskId();
		}
	}
	
	/**
	 * This is the theme that setTheme and the default theme in onCreate change in hosted mode.
	 */
	@Override
	public Resources.Theme getTheme() {
		if (containerActivity == null) {
			return super.getTheme();
		} else {
			return containerActivity.getTheme();
		}
	}
	
	public Drawable getWallpaper() {
		if (containerActivity == null) {
			return super.getWallpaper();
		} else {
			return containerActivity.getWallpaper();
		}
	}
	
	public int getWallpaperDesiredMinimumHeight() {
		if (containerActivity == null) {
			return super.getWallpaperDesiredMinimumHeight();
		} else {
			return containerActivity.getWallpaperDesiredMinimumHeight();
		}
	}
	
	public int getWallpaperDesiredMinimumWidth() {
		if (containerActivity == null) {
			return super.getWallpaperDesiredMinimumWidth();
		} else {
			return containerActivity.getWallpaperDesiredMinimumWidth();
		}
	}
	
	/**
	 * The window is the container's, so flags or features set through it apply to the container's
	 * screen.
	 */
	@Override
	public Window getWindow() {
		if (containerActivity == null) {
			return super.getWindow();
		} else {
			return containerActivity.getWindow();
		}
	}
	
	@Override
	public WindowManager getWindowManager() {
		if (containerActivity == null) {
			return super.getWindowManager();
		} else {
			return containerActivity.getWindowManager();
		}
	}
	
	@Override
	public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
		if (containerActivity == null) {
			super.grantUriPermission(toPackage, uri, modeFlags);
		} else {
			containerActivity.grantUriPermission(toPackage, uri, modeFlags);
		}
	}
	
	@Override
	public boolean hasWindowFocus() {
		if (containerActivity == null) {
			return super.hasWindowFocus();
		} else {
			return containerActivity.hasWindowFocus();
		}
	}
	
	@Override
	public int hashCode() {
		if (containerActivity == null) {
			return super.hashCode();
		} else {
			return containerActivity.hashCode();
		}
	}
	
	/**
	 * Rebuilds the container's options menu; this class's menu callbacks also forward to the
	 * container.
	 */
	@SuppressLint("NewApi")
	@Override
	public void invalidateOptionsMenu() {
		if (containerActivity == null) {
			super.invalidateOptionsMenu();
		} else {
			containerActivity.invalidateOptionsMenu();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean isChangingConfigurations() {
		if (containerActivity == null) {
			return super.isChangingConfigurations();
		} else {
			return containerActivity.isChangingConfigurations();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean isDestroyed() {
		if (containerActivity == null) {
			return super.isDestroyed();
		} else {
			return containerActivity.isDestroyed();
		}
	}
	
	/**
	 * Reports the container's state, which finish here changes in hosted mode.
	 */
	@Override
	public boolean isFinishing() {
		if (containerActivity == null) {
			return super.isFinishing();
		} else {
			return containerActivity.isFinishing();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean isImmersive() {
		if (containerActivity == null) {
			return super.isImmersive();
		} else {
			return containerActivity.isImmersive();
		}
	}
	
	@Override
	public boolean isRestricted() {
		if (containerActivity == null) {
			return super.isRestricted();
		} else {
			return containerActivity.isRestricted();
		}
	}
	
	@Override
	public boolean isTaskRoot() {
		if (containerActivity == null) {
			return super.isTaskRoot();
		} else {
			return containerActivity.isTaskRoot();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean moveTaskToBack(boolean nonRoot) {
		if (containerActivity == null) {
			return super.moveTaskToBack(nonRoot);
		} else {
			return containerActivity.moveTaskToBack(nonRoot);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean navigateUpTo(Intent upIntent) {
		if (containerActivity == null) {
			return super.navigateUpTo(upIntent);
		} else {
			return containerActivity.navigateUpTo(upIntent);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
		if (containerActivity == null) {
			return super.navigateUpToFromChild(child, upIntent);
		} else {
			return containerActivity.navigateUpToFromChild(child, upIntent);
		}
	}
	
	/**
	 * Being final, this leaves onActivityResult2 as the only hook for subclasses. Hosted mode
	 * decodes data with IntentModifier.decode first, while standalone mode hands it over as
	 * received.
	 */
	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (containerActivity == null) {
			onActivityResult2(requestCode, resultCode, data);
		} else {
			onActivityResult2(requestCode, resultCode, IntentModifier.decode(data));
		}
	}
	
	/**
	 * Empty by default. Override it, not onActivityResult, to receive results.
	 */
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		
	}
	
	/**
	 * The parameter types Resources.Theme, int and boolean select the exact overload on the
	 * container, which is protected and so needs reflection.
	 */
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		if (containerActivity == null) {
			super.onApplyThemeResource(theme, resid, first);
		} else {
			Reflection.invoke(containerActivity, "onApplyThemeResource",
					new Class[] { Resources.Theme.class, int.class, boolean.class },
					theme, resid, first);
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		if (containerActivity == null) {
			super.onAttachedToWindow();
		} else {
			containerActivity.onAttachedToWindow();
		}
	}
	
	/**
	 * Hosted mode runs the container's back handling; by default an Activity finishes on back,
	 * which here ends the container.
	 */
	@Override
	public void onBackPressed() {
		if (containerActivity == null) {
			super.onBackPressed();
		} else {
			containerActivity.onBackPressed();
		}
	}
	
	/**
	 * Does nothing in standalone mode. Activity declares no onCallback(Bundle), so in hosted mode
	 * the call relies on the container's own class providing that method.
	 */
	public void onCallback(Bundle data) {
		if (containerActivity != null) {
			Reflection.invoke(containerActivity, "onCallback",
					new Class[] { Bundle.class }, data);
		}
	}
	
	/**
	 * Protected, so the title change reaches the container's handler by reflection with both
	 * parameter types spelled out.
	 */
	@Override
	protected void onChildTitleChanged(Activity childActivity,
			CharSequence title) {
		if (containerActivity == null) {
			super.onChildTitleChanged(childActivity, title);
		} else {
			Reflection.invoke(containerActivity, "onChildTitleChanged",
					new Class[] { Activity.class, CharSequence.class },
					childActivity, title);
		}
	}
	
	/**
	 * Passes the change to the container's handler instead of updating this instance.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (containerActivity == null) {
			super.onConfigurationChanged(newConfig);
		} else {
			containerActivity.onConfigurationChanged(newConfig);
		}
	}
	
	@Override
	public void onContentChanged() {
		if (containerActivity == null) {
			super.onContentChanged();
		} else {
			containerActivity.onContentChanged();
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (containerActivity == null) {
			return super.onContextItemSelected(item);
		} else {
			return containerActivity.onContextItemSelected(item);
		}
	}
	
	@Override
	public void onContextMenuClosed(Menu menu) {
		if (containerActivity == null) {
			super.onContextMenuClosed(menu);
		} else {
			containerActivity.onContextMenuClosed(menu);
		}
	}
	
	/**
	 * Hosted mode never calls super.onCreate. It makes the container this instance's base context,
	 * applies the default theme if none was chosen, and then runs the container's onCreate.
	 * Because of the first step, inherited ContextWrapper methods that this class does not
	 * override run against the container.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onCreate(savedInstanceState);
		} else {
			// This calls the inherited method directly, because the override above would forward
			// to the container instead. ContextWrapper accepts a base only once and throws
			// IllegalStateException otherwise, so a hosted instance must not already have a base
			// context.
			super.attachBaseContext(containerActivity);
			// 这里检测到没有自定义过，就使用设定为统一的Theme
			if (mTheme == 0 && sDefaultTheme != 0) {
				// Example: after setDefaultTheme(T) with no earlier setTheme, mTheme is 0 and T is
				// applied, which also records T in mTheme. A subclass that called setTheme(S)
				// before this point has mTheme S and keeps it.
				this.setTheme(sDefaultTheme);
			}
			
			// Passing Bundle.class selects the one-argument onCreate on the container, which is
			// protected and so needs reflection.
			Reflection.invoke(containerActivity, "onCreate",
					new Class[] { Bundle.class }, savedInstanceState);
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		if (containerActivity == null) {
			super.onCreateContextMenu(menu, v, menuInfo);
		} else {
			containerActivity.onCreateContextMenu(menu, v, menuInfo);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public CharSequence onCreateDescription() {
		if (containerActivity == null) {
			return super.onCreateDescription();
		} else {
			return containerActivity.onCreateDescription();
		}
	}
	
	/**
	 * The reflected result is cast to Dialog. The one-argument overload below uses its own
	 * parameter list so that the matching overload is found.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		if (containerActivity == null) {
			return super.onCreateDialog(id, args);
		} else {
			return (Dialog) Reflection.invoke(containerActivity,
					"onCreateDialog", new Class[] { int.class, Bundle.class },
					id, args);
		}
	}
	
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		if (containerActivity == null) {
			return super.onCreateDialog(id);
		} else {
			return (Dialog) Reflection.invoke(containerActivity,
					"onCreateDialog", new Class[] { int.class }, id);
		}
	}
	
	/**
	 * Menu callbacks from here through onPanelClosed return the container's answers instead of
	 * running this class's inherited implementations.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (containerActivity == null) {
			return super.onCreateOptionsMenu(menu);
		} else {
			return containerActivity.onCreateOptionsMenu(menu);
		}
	}
	
	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		if (containerActivity == null) {
			return super.onCreatePanelMenu(featureId, menu);
		} else {
			return containerActivity.onCreatePanelMenu(featureId, menu);
		}
	}
	
	@Override
	public View onCreatePanelView(int featureId) {
		if (containerActivity == null) {
			return super.onCreatePanelView(featureId);
		} else {
			return containerActivity.onCreatePanelView(featureId);
		}
	}
	
	@Override
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		if (containerActivity == null) {
			return super.onCreateThumbnail(outBitmap, canvas);
		} else {
			return containerActivity.onCreateThumbnail(outBitmap, canvas);
		}
	}
	
	/**
	 * Inflation factory hooks are answered by the container's implementations.
	 */
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if (containerActivity == null) {
			return super.onCreateView(name, context, attrs);
		} else {
			return containerActivity.onCreateView(name, context, attrs);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		if (containerActivity == null) {
			return super.onCreateView(parent, name, context, attrs);
		} else {
			return containerActivity.onCreateView(parent, name, context, attrs);
		}
	}
	
	/**
	 * Protected, so hosted mode calls the container's onDestroy by reflection, and super.onDestroy
	 * is not called on this instance.
	 */
	@Override
	protected void onDestroy() {
		if (containerActivity == null) {
			super.onDestroy();
		} else {
			Reflection.invoke(containerActivity, "onDestroy");
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		if (containerActivity == null) {
			super.onDetachedFromWindow();
		} else {
			containerActivity.onDetachedFromWindow();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (containerActivity == null) {
			return super.onGenericMotionEvent(event);
		} else {
			return containerActivity.onGenericMotionEvent(event);
		}
	}
	
	/**
	 * Key callbacks return the container's answer, so true means the container consumed the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (containerActivity == null) {
			return super.onKeyDown(keyCode, event);
		} else {
			return containerActivity.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (containerActivity == null) {
			return super.onKeyLongPress(keyCode, event);
		} else {
			return containerActivity.onKeyLongPress(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if (containerActivity == null) {
			return super.onKeyMultiple(keyCode, repeatCount, event);
		} else {
			return containerActivity.onKeyMultiple(keyCode, repeatCount, event);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		if (containerActivity == null) {
			return super.onKeyShortcut(keyCode, event);
		} else {
			return containerActivity.onKeyShortcut(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (containerActivity == null) {
			return super.onKeyUp(keyCode, event);
		} else {
			return containerActivity.onKeyUp(keyCode, event);
		}
	}
	
	@Override
	public void onLowMemory() {
		if (containerActivity == null) {
			super.onLowMemory();
		} else {
			containerActivity.onLowMemory();
		}
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (containerActivity == null) {
			return super.onMenuItemSelected(featureId, item);
		} else {
			return containerActivity.onMenuItemSelected(featureId, item);
		}
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (containerActivity == null) {
			return super.onMenuOpened(featureId, menu);
		} else {
			return containerActivity.onMenuOpened(featureId, menu);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onNavigateUp() {
		if (containerActivity == null) {
			return super.onNavigateUp();
		} else {
			return containerActivity.onNavigateUp();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onNavigateUpFromChild(Activity child) {
		if (containerActivity == null) {
			return super.onNavigateUpFromChild(child);
		} else {
			return containerActivity.onNavigateUpFromChild(child);
		}
	}
	
	/**
	 * The intent is handed to the container's onNewIntent by reflection exactly as received.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (containerActivity == null) {
			super.onNewIntent(intent);
		} else {
			Reflection.invoke(containerActivity, "onNewIntent",
					new Class[] { Intent.class }, intent);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (containerActivity == null) {
			return super.onOptionsItemSelected(item);
		} else {
			return containerActivity.onOptionsItemSelected(item);
		}
	}

	
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		if (containerActivity == null) {
			super.onOptionsMenuClosed(menu);
		} else {
			containerActivity.onOptionsMenuClosed(menu);
		}
	}
	
	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		if (containerActivity == null) {
			super.onPanelClosed(featureId, menu);
		} else {
			containerActivity.onPanelClosed(featureId, menu);
		}
	}
	
	/**
	 * Like every other protected lifecycle step here, hosted mode only replays it on the container
	 * by reflection and skips the inherited implementation.
	 */
	@Override
	protected void onPause() {
		if (containerActivity == null) {
			super.onPause();
		} else {
			Reflection.invoke(containerActivity, "onPause");
		}
	}
	
	/**
	 * The saved state bundle goes to the container's onPostCreate with Bundle.class selecting the
	 * overload.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onPostCreate(savedInstanceState);
		} else {
			Reflection.invoke(containerActivity, "onPostCreate",
					new Class[] { Bundle.class }, savedInstanceState);
		}
	}
	
	@Override
	protected void onPostResume() {
		if (containerActivity == null) {
			super.onPostResume();
		} else {
			Reflection.invoke(containerActivity, "onPostResume");
		}
	}
	
	/**
	 * The parameter types int, Dialog and Bundle select the three-argument overload on the
	 * container.
	 */
	@Deprecated
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (containerActivity == null) {
			super.onPrepareDialog(id, dialog, args);
		} else {
			Reflection.invoke(containerActivity, "onPrepareDialog",
					new Class[] { int.class, Dialog.class, Bundle.class }, id,
					dialog, args);
		}
	}
	
	@Deprecated
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (containerActivity == null) {
			super.onPrepareDialog(id, dialog);
		} else {
			Reflection.invoke(containerActivity, "onPrepareDialog",
					new Class[] { int.class, Dialog.class }, id, dialog);
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (containerActivity == null) {
			return super.onPrepareOptionsMenu(menu);
		} else {
			return containerActivity.onPrepareOptionsMenu(menu);
		}
	}
	
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		if (containerActivity == null) {
			return super.onPreparePanel(featureId, view, menu);
		} else {
			return containerActivity.onPreparePanel(featureId, view, menu);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onProvideAssistData(Bundle data) {
		if (containerActivity == null) {
			super.onProvideAssistData(data);
		} else {
			containerActivity.onProvideAssistData(data);
		}
	}
	
	/**
	 * This class keeps no record of which lifecycle steps have run; each call is simply forwarded
	 * when it happens.
	 */
	@Override
	protected void onRestart() {
		if (containerActivity == null) {
			super.onRestart();
		} else {
			Reflection.invoke(containerActivity, "onRestart");
		}
	}
	
	/**
	 * The bundle is read by the container's onRestoreInstanceState, reached by reflection.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onRestoreInstanceState(savedInstanceState);
		} else {
			Reflection.invoke(containerActivity, "onRestoreInstanceState",
					new Class[] { Bundle.class }, savedInstanceState);
		}
	}
	
	@Override
	protected void onResume() {
		if (containerActivity == null) {
			super.onResume();
		} else {
			Reflection.invoke(containerActivity, "onResume");
		}
	}
	
	/**
	 * Returns the container's retained object, the same one getLastNonConfigurationInstance reads
	 * back.
	 */
	@Deprecated
	@Override
	public Object onRetainNonConfigurationInstance() {
		if (containerActivity == null) {
			return super.onRetainNonConfigurationInstance();
		} else {
			return containerActivity.onRetainNonConfigurationInstance();
		}
	}
	
	/**
	 * outState is filled by the container's onSaveInstanceState. A subclass that overrides this
	 * and calls super therefore writes the container's state into the same bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (containerActivity == null) {
			super.onSaveInstanceState(outState);
		} else {
			Reflection.invoke(containerActivity, "onSaveInstanceState",
					new Class[] { Bundle.class }, outState);
		}
	}
	
	@Override
	public boolean onSearchRequested() {
		if (containerActivity == null) {
			return super.onSearchRequested();
		} else {
			return containerActivity.onSearchRequested();
		}
	}
	
	@Override
	protected void onStart() {
		if (containerActivity == null) {
			super.onStart();
		} else {
			Reflection.invoke(containerActivity, "onStart");
		}
	}
	
	@Override
	protected void onStop() {
		if (containerActivity == null) {
			super.onStop();
		} else {
			Reflection.invoke(containerActivity, "onStop");
		}
	}
	
	/**
	 * The parameter types CharSequence and int select the protected overload on the container.
	 */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		if (containerActivity == null) {
			super.onTitleChanged(title, color);
		} else {
			Reflection.invoke(containerActivity, "onTitleChanged",
					new Class[] { CharSequence.class, int.class }, title, color);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (containerActivity == null) {
			return super.onTouchEvent(event);
		} else {
			return containerActivity.onTouchEvent(event);
		}
	}
	
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		if (containerActivity == null) {
			return super.onTrackballEvent(event);
		} else {
			return containerActivity.onTrackballEvent(event);
		}
	}

	
    
	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		if (containerActivity == null) {
			super.onTrimMemory(level);
		} else {
			containerActivity.onTrimMemory(level);
		}
	}
	
	@Override
	public void onUserInteraction() {
		if (containerActivity == null) {
			super.onUserInteraction();
		} else {
			containerActivity.onUserInteraction();
		}
	}
	
	/**
	 * Protected, so the hint reaches the container by reflection.
	 */
	@Override
	protected void onUserLeaveHint() {
		if (containerActivity == null) {
			super.onUserLeaveHint();
		} else {
			Reflection.invoke(containerActivity, "onUserLeaveHint");
		}
	}
	
	@Override
	public void onWindowAttributesChanged(
			WindowManager.LayoutParams params) {
		if (containerActivity == null) {
			super.onWindowAttributesChanged(params);
		} else {
			containerActivity.onWindowAttributesChanged(params);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (containerActivity == null) {
			super.onWindowFocusChanged(hasFocus);
		} else {
			containerActivity.onWindowFocusChanged(hasFocus);
		}
	}
	
	/**
	 * The menu opens through the container, matching registerForContextMenu below, which also
	 * registers with the container.
	 */
	@Override
	public void openContextMenu(View view) {
		if (containerActivity == null) {
			super.openContextMenu(view);
		} else {
			containerActivity.openContextMenu(view);
		}
	}
	
	/**
	 * Names resolve in the container's files directory, the same directory getFilesDir reports.
	 */
	@Override
	public FileInputStream openFileInput(String name)
			throws FileNotFoundException {
		if (containerActivity == null) {
			return super.openFileInput(name);
		} else {
			return containerActivity.openFileInput(name);
		}
	}
	
	@Override
	public FileOutputStream openFileOutput(String name, int mode)
			throws FileNotFoundException {
		if (containerActivity == null) {
			return super.openFileOutput(name, mode);
		} else {
			return containerActivity.openFileOutput(name, mode);
		}
	}
	
	@Override
	public void openOptionsMenu() {
		if (containerActivity == null) {
			super.openOptionsMenu();
		} else {
			containerActivity.openOptionsMenu();
		}
	}
	
	/**
	 * Databases are created under the container's database directory, the same one getDatabasePath
	 * and databaseList use.
	 */
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		if (containerActivity == null) {
			return super.openOrCreateDatabase(name, mode, factory);
		} else {
			return containerActivity.openOrCreateDatabase(name, mode, factory);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		if (containerActivity == null) {
			super.overridePendingTransition(enterAnim, exitAnim);
		} else {
			containerActivity.overridePendingTransition(enterAnim, exitAnim);
		}
	}
	
	public Drawable peekWallpaper() {
		if (containerActivity == null) {
			return super.peekWallpaper();
		} else {
			return containerActivity.peekWallpaper();
		}
	}
	
	/**
	 * Recreates the container activity, not this instance.
	 */
	@SuppressLint("NewApi")
	@Override
	public void recreate() {
		if (containerActivity == null) {
			super.recreate();
		} else {
			containerActivity.recreate();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void registerComponentCallbacks(ComponentCallbacks callback) {
		if (containerActivity == null) {
			super.registerComponentCallbacks(callback);
		} else {
			containerActivity.registerComponentCallbacks(callback);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void registerForContextMenu(View view) {
		if (containerActivity == null) {
			super.registerForContextMenu(view);
		} else {
			containerActivity.registerForContextMenu(view);
		}
	}
	
	/**
	 * Receivers are registered on the container. unregisterReceiver below forwards the same way,
	 * so registering and unregistering reach one context.
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter) {
		if (containerActivity == null) {
			return super.registerReceiver(receiver, filter);
		} else {
			return containerActivity.registerReceiver(receiver, filter);
		}
	}
	
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter, String broadcastPermission, Handler scheduler) {
		if (containerActivity == null) {
			return super.registerReceiver(receiver, filter,
					broadcastPermission, scheduler);
		} else {
			return containerActivity.registerReceiver(receiver, filter,
					broadcastPermission, scheduler);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void removeStickyBroadcast(Intent intent) {
		if (containerActivity == null) {
			super.removeStickyBroadcast(intent);
		} else {
			containerActivity.removeStickyBroadcast(intent);
		}
	}
	
	@Override
	public void revokeUriPermission(Uri uri, int modeFlags) {
		if (containerActivity == null) {
			super.revokeUriPermission(uri, modeFlags);
		} else {
			containerActivity.revokeUriPermission(uri, modeFlags);
		}
	}

	
	
	/**
	 * Broadcast intents are sent through the container without IntentModifier.encode, unlike the
	 * single-intent launch methods.
	 */
	@Override
	public void sendBroadcast(Intent intent) {
		if (containerActivity == null) {
			super.sendBroadcast(intent);
		} else {
			containerActivity.sendBroadcast(intent);
		}
	}
	
	@Override
	public void sendBroadcast(Intent intent, String receiverPermission) {
		if (containerActivity == null) {
			super.sendBroadcast(intent, receiverPermission);
		} else {
			containerActivity.sendBroadcast(intent, receiverPermission);
		}
	}
	
	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
		if (containerActivity == null) {
			super.sendOrderedBroadcast(intent, receiverPermission);
		} else {
			containerActivity.sendOrderedBroadcast(intent, receiverPermission);
		}
	}
	
	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission,
			BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		if (containerActivity == null) {
			super.sendOrderedBroadcast(intent, receiverPermission,
					resultReceiver, scheduler, initialCode, initialData,
					initialExtras);
		} else {
			containerActivity.sendOrderedBroadcast(intent, receiverPermission,
					resultReceiver, scheduler, initialCode, initialData,
					initialExtras);
		}
	}
	
	@Override
	public void sendStickyBroadcast(Intent intent) {
		if (containerActivity == null) {
			super.sendStickyBroadcast(intent);
		} else {
			containerActivity.sendStickyBroadcast(intent);
		}
	}

	
	@Override
	public void sendStickyOrderedBroadcast(Intent intent,
			BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		if (containerActivity == null) {
			super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler,
					initialCode, initialData, initialExtras);
		} else {
			containerActivity.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler,
					initialCode, initialData, initialExtras);
		}
	}
	
	/**
	 * In hosted mode the layout id is resolved here, not by the container. The layout is inflated
	 * with getInflater against the package context, and the resulting view goes through
	 * setContentView(View), which forwards it to the container.
	 */
	@Override
	public void setContentView(int layoutResID) {
		if (containerActivity == null) {
			super.setContentView(layoutResID);
		} else {
			// With a null root and attachToRoot false, the layout's root view gets no LayoutParams
			// from a parent, so its layout_ attributes are not applied at inflation time.
			setContentView(getInflater().inflate(layoutResID, null, false));
		}
	}
	
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (containerActivity == null) {
			super.setContentView(view, params);
		} else {
			containerActivity.setContentView(view, params);
		}
	}
	
	/**
	 * The view replaces the container's content, so a hosted addon's content takes the place of
	 * whatever the container showed.
	 */
	@SuppressLint("NewApi")
	@Override
	public void setContentView(View view) {
		if (containerActivity == null) {
			super.setContentView(view);
		} else {
			containerActivity.setContentView(view);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void setFinishOnTouchOutside(boolean finish) {
		if (containerActivity == null) {
			super.setFinishOnTouchOutside(finish);
		} else {
			containerActivity.setFinishOnTouchOutside(finish);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void setImmersive(boolean i) {
		if (containerActivity == null) {
			super.setImmersive(i);
		} else {
			containerActivity.setImmersive(i);
		}
	}
	
	/**
	 * The intent is stored on the container as given, and a later getIntent returns it after
	 * IntentModifier.decode.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		if (containerActivity == null) {
			super.setIntent(newIntent);
		} else {
			containerActivity.setIntent(newIntent);
		}
	}
	
	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if (containerActivity == null) {
			super.setRequestedOrientation(requestedOrientation);
		} else {
			containerActivity.setRequestedOrientation(requestedOrientation);
		}
	}
	
	/**
	 * This sits beside setResult instead of overriding it. Standalone mode calls this instance's
	 * setResult, and hosted mode sets the container's result.
	 */
	public void setResult2(int resultCode) {
		if (containerActivity == null) {
			setResult(resultCode);
		} else {
			containerActivity.setResult(resultCode);
		}
	}
	
	/**
	 * Only this overload encodes, passing the container as the second argument; the code-only form
	 * carries no intent to encode.
	 */
	public void setResult2(int resultCode, Intent data) {
		if (containerActivity == null) {
			setResult(resultCode, data);
		} else {
			containerActivity.setResult(resultCode, IntentModifier.encode(data, containerActivity));
		}
	}
	
	/**
	 * Standalone mode leaves mTheme at 0, since onCreate reads it only in hosted mode.
	 */
	@Override
	public void setTheme(int resid) {
		if (containerActivity == null) {
			super.setTheme(resid);
		} else {
			// Recorded before forwarding; any non-zero value makes onCreate skip the default
			// theme.
			mTheme = resid;
			containerActivity.setTheme(resid);
		}
	}
	
	/**
	 * Titles set here are set on the container, so they change the container's title.
	 */
	public void setTitle(CharSequence title) {
		if (containerActivity == null) {
			super.setTitle(title);
		} else {
			containerActivity.setTitle(title);
		}
	}
	
	@Override
	public void setTitle(int titleId) {
		if (containerActivity == null) {
			super.setTitle(titleId);
		} else {
			containerActivity.setTitle(titleId);
		}
	}
	
	public void setTitleColor(int textColor) {
		if (containerActivity == null) {
			super.setTitleColor(textColor);
		} else {
			containerActivity.setTitleColor(textColor);
		}
	}
	
	@Override
	public void setVisible(boolean visible) {
		if (containerActivity == null) {
			super.setVisible(visible);
		} else {
			containerActivity.setVisible(visible);
		}
	}
	
	@SuppressWarnings("unused")
	@Override
	public void setWallpaper(Bitmap bitmap) throws IOException {
		if (containerActivity == null) {
			super.setWallpaper(bitmap);
		} else {
			containerActivity.setWallpaper(bitmap);
		}
	}
	
	public void setWallpaper(InputStream stream) throws IOException {
		if (containerActivity == null) {
			super.setWallpaper(stream);
		} else {
			containerActivity.setWallpaper(stream);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean shouldUpRecreateTask(Intent targetIntent) {
		if (containerActivity == null) {
			return super.shouldUpRecreateTask(targetIntent);
		} else {
			return containerActivity.shouldUpRecreateTask(targetIntent);
		}
	}
	
	/**
	 * The intent arrays are passed on without IntentModifier.encode, unlike the single-intent
	 * launch methods.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startActivities(Intent[] intents, Bundle options) {
		if (containerActivity == null) {
			super.startActivities(intents, options);
		} else {
			containerActivity.startActivities(intents, options);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void startActivities(Intent[] intents) {
		if (containerActivity == null) {
			super.startActivities(intents);
		} else {
			containerActivity.startActivities(intents);
		}
	}
	
	/**
	 * The outgoing intent is run through IntentModifier.encode with the container before launch.
	 * The decode in getIntent and onActivityResult is the receiving side.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startActivity(Intent intent, Bundle options) {
		if (containerActivity == null) {
			super.startActivity(intent, options);
		} else {
			containerActivity.startActivity(
					IntentModifier.encode(intent, containerActivity), options);
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		if (containerActivity == null) {
			super.startActivity(intent);
		} else {
			containerActivity.startActivity(IntentModifier.encode(intent,
					containerActivity));
		}
	}
	
	/**
	 * Encoded like startActivity, with requestCode and options passed through unchanged.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		if (containerActivity == null) {
			super.startActivityForResult(intent, requestCode, options);
		} else {
			containerActivity.startActivityForResult(
					IntentModifier.encode(intent, containerActivity),
					requestCode, options);
		}
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (containerActivity == null) {
			super.startActivityForResult(intent, requestCode);
		} else {
			containerActivity.startActivityForResult(
					IntentModifier.encode(intent, containerActivity),
					requestCode);
		}
	}
	
	/**
	 * Only the intent is encoded; the child activity is passed through as given.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode, Bundle options) {
		if (containerActivity == null) {
			super.startActivityFromChild(child, intent, requestCode, options);
		} else {
			containerActivity.startActivityFromChild(child, 
					IntentModifier.encode(intent, containerActivity),
					requestCode, options);
		}
	}
	
	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode) {
		if (containerActivity == null) {
			super.startActivityFromChild(child, intent, requestCode);
		} else {
			containerActivity.startActivityFromChild(child,
					IntentModifier.encode(intent, containerActivity),
					requestCode);
		}
	}
	
	/**
	 * Encoded like the other launch paths, while the fragment is passed to the container
	 * unchanged.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent,
			int requestCode, Bundle options) {
		if (containerActivity == null) {
			super.startActivityFromFragment(fragment, intent, requestCode,
					options);
		} else {
			containerActivity.startActivityFromFragment(fragment,
					IntentModifier.encode(intent, containerActivity), requestCode,
					options);
		}
	}
	
	/**
	 * The container decides on the encoded intent, so the boolean reflects the encoded form rather
	 * than the original.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode,
			Bundle options) {
		if (containerActivity == null) {
			return super.startActivityIfNeeded(intent, requestCode, options);
		} else {
			return containerActivity.startActivityIfNeeded(
					IntentModifier.encode(intent, containerActivity),
					requestCode, options);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		if (containerActivity == null) {
			return super.startActivityIfNeeded(intent, requestCode);
		} else {
			return containerActivity
					.startActivityIfNeeded(
							IntentModifier.encode(intent, containerActivity),
							requestCode);
		}
	}
	
	@Override
	public boolean startInstrumentation(ComponentName className,
			String profileFile, Bundle arguments) {
		if (containerActivity == null) {
			return super.startInstrumentation(className, profileFile, arguments);
		} else {
			return containerActivity.startInstrumentation(className,
					profileFile, arguments);
		}
	}
	
	/**
	 * With no container the startIntentSender family below acts on this instance. Otherwise the
	 * fill-in intent is passed to the container without encoding.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent,
			int flagsMask, int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSender(intent, fillInIntent, flagsMask,
					flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSender(intent, fillInIntent, flagsMask,
					flagsValues, extraFlags, options);
		}
	}
	
	/**
	 * Forwards to the container when one is set.
	 */
	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent,
			int flagsMask, int flagsValues, int extraFlags)
			throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSender(intent, fillInIntent, flagsMask,
					flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSender(intent, fillInIntent, flagsMask,
					flagsValues, extraFlags);
		}
	}
	
	/**
	 * Forwards to the container when one is set.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startIntentSenderForResult(IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderForResult(intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSenderForResult(intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags, options);
		}
	}
	
	/**
	 * Forwards to the container when one is set.
	 */
	@Override
	public void startIntentSenderForResult(IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderForResult(intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSenderForResult(intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}
	
	/**
	 * Forwards to the container when one is set.
	 */
	@SuppressLint("NewApi")
	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderFromChild(child, intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSenderFromChild(child, intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags, options);
		}
	}
	
	/**
	 * Forwards to the container when one is set.
	 */
	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderFromChild(child, intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSenderFromChild(child, intent, requestCode,
					fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}
	
	/**
	 * The cursor is managed by the container's lifecycle. stopManagingCursor below releases it
	 * from the same container.
	 */
	@SuppressLint("NewApi")
	@Deprecated
	@Override
	public void startManagingCursor(Cursor c) {
		if (containerActivity == null) {
			super.startManagingCursor(c);
		} else {
			containerActivity.startManagingCursor(c);
		}
	}
	
	/**
	 * Passed to the container without IntentModifier.encode, unlike startActivity.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean startNextMatchingActivity(Intent intent, Bundle options) {
		if (containerActivity == null) {
			return super.startNextMatchingActivity(intent, options);
		} else {
			return containerActivity.startNextMatchingActivity(intent, options);
		}
	}
	
	@Override
	public boolean startNextMatchingActivity(Intent intent) {
		if (containerActivity == null) {
			return super.startNextMatchingActivity(intent);
		} else {
			return containerActivity.startNextMatchingActivity(intent);
		}
	}
	
	@Override
	public void startSearch(String initialQuery, boolean selectInitialQuery,
			Bundle appSearchData, boolean globalSearch) {
		if (containerActivity == null) {
			super.startSearch(initialQuery, selectInitialQuery, appSearchData,
					globalSearch);
		} else {
			containerActivity.startSearch(initialQuery, selectInitialQuery,
					appSearchData, globalSearch);
		}
	}
	
	/**
	 * Services are started and stopped through the container, with no IntentModifier.encode.
	 */
	@Override
	public ComponentName startService(Intent service) {
		if (containerActivity == null) {
			return super.startService(service);
		} else {
			return containerActivity.startService(service);
		}
	}
	
	@Deprecated
	@Override
	public void stopManagingCursor(Cursor c) {
		if (containerActivity == null) {
			super.stopManagingCursor(c);
		} else {
			containerActivity.stopManagingCursor(c);
		}
	}
	
	@Override
	public boolean stopService(Intent name) {
		if (containerActivity == null) {
			return super.stopService(name);
		} else {
			return containerActivity.stopService(name);
		}
	}
	
	@Override
	public void takeKeyEvents(boolean get) {
		if (containerActivity == null) {
			super.takeKeyEvents(get);
		} else {
			containerActivity.takeKeyEvents(get);
		}
	}
	
	/**
	 * Log output of a hosted addon prints the container's string form.
	 */
	@Override
	public String toString() {
		if (containerActivity == null) {
			return super.toString();
		} else {
			return containerActivity.toString();
		}
	}
	
	@Override
	public void triggerSearch(String query, Bundle appSearchData) {
		if (containerActivity == null) {
			super.triggerSearch(query, appSearchData);
		} else {
			containerActivity.triggerSearch(query, appSearchData);
		}
	}
	
	/**
	 * Pairs with bindService above; both go to the container in hosted mode, so the connection is
	 * unbound from the context that bound it.
	 */
	@Override
	public void unbindService(ServiceConnection conn) {
		if (containerActivity == null) {
			super.unbindService(conn);
		} else {
			containerActivity.unbindService(conn);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void unregisterComponentCallbacks(ComponentCallbacks callback) {
		if (containerActivity == null) {
			super.unregisterComponentCallbacks(callback);
		} else {
			containerActivity.unregisterComponentCallbacks(callback);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void unregisterForContextMenu(View view) {
		if (containerActivity == null) {
			super.unregisterForContextMenu(view);
		} else {
			containerActivity.unregisterForContextMenu(view);
		}
	}
	
	/**
	 * Pairs with registerReceiver; a receiver not registered on the container makes the platform
	 * method throw IllegalArgumentException.
	 */
	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		if (containerActivity == null) {
			super.unregisterReceiver(receiver);
		} else {
			containerActivity.unregisterReceiver(receiver);
		}
	}
}
