/*
 * Connects an addon to its host: initialize records the host Application, the addon's package
 * Context, the container activity names and the APK path, finds the AddonMain class, reads
 * optional static properties from it, starts PrivetixBus and finally calls AddonMain.main. Later
 * calls depend on that static state: postEvent converts events with the package class loader and
 * posts them using a private Locker token, and the showActivityFromGame methods adapt intents and
 * start them from the Application.
 */
package com.privetix.addonsdk.proxyAPI;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.DispatchListenerHelper;
import com.privetix.addonsdk.FancyActivity;
import com.privetix.addonsdk.IntentModifier;
import com.privetix.addonsdk.R;
import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocols.common.BusEventHelper;
import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.common.Utils;
import com.privetix.protocols.event.BusEvent;

import java.util.Map;

/**
 * 总代理API , 代理api在此完成
 */
public class ProxyAPI {

	/** packagecontext的addonmain类名 */
	private static String ADDON_MAIN_CLASSNAME = "";
	/** packagecontext的addonmain类后缀 */
	private static final String ADDON_MAIN_CLASSNAME_POSTfIX = ".AddonMain";
	private static DispatchListenerHelper sInitCallback;

	/** 宿主Application */
	private static Application application = null;
	private static String sAddonApkPath;
	/** 容器activity类名 */
	private static String[] sContainerActivityNames;

	/**
	 * Set only at the end of initialize, just before main runs; any later initialize call returns
	 * at once, whatever its arguments.
	 */
	private static boolean inited;

	/** 用于接收来自外部的总线事件 */
	private static Locker sLocker = new Locker();

	/**
	 * The private constructor means only ProxyAPI can create the token that it passes to
	 * PrivetixBus._postFromHost.
	 */
	public static class Locker {
		private Locker() {
		}
	}

	/**
	 * 通过{@link IntentModifier}调整{@link Intent}，未设置application时原样返回。
	 */
	public static Intent adaptIntent(Intent privetixGameIntent) {
		if (application == null) {
			return privetixGameIntent;
		}

		IntentModifier.encode(privetixGameIntent, application);
		return privetixGameIntent;
	}

	/**
	 * Reports whether ADDON_MAIN_CLASSNAME loads through the package context's class loader; a
	 * miss prints the stack trace and returns false.
	 */
	private static boolean checkAddonMain() {
		try {
			packageContext.getClassLoader().loadClass(ADDON_MAIN_CLASSNAME);
			return true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getAddonApkPath() {
		return sAddonApkPath;
	}

	public static Application getApplication() {
		return application;
	}

	public static String[] getContainerActivityNames() {
		return sContainerActivityNames;
	}

	public static DispatchListenerHelper getInitCallback() {
		return sInitCallback;
	}

	public static Context getPackageContext() {
		return packageContext;
	}

	private static Context packageContext;

	/** 插件容器初始化，总代理实际入口 */
	public static void initialize(Context application, Context packageContext, String[] containerActivity,
			String privetixGameApkPath, Bundle privetixBundle, Object callback) {
		if (inited) { // 防止二次加载、初始化
			return;
		}

		sAddonApkPath = privetixGameApkPath;
		sContainerActivityNames = containerActivity;

		// An Activity is reduced to its Application; any other Context type leaves application
		// null, so adaptIntent returns intents unchanged and the showActivity methods do nothing.
		if (application instanceof Activity) {
			ProxyAPI.application = ((Activity) application).getApplication();
		} else if (application instanceof Application) {
			ProxyAPI.application = (Application) application;
		}
		ProxyAPI.packageContext = packageContext;

		// Must come before the reflection calls below, because it fills in ADDON_MAIN_CLASSNAME.
		preRunPackgeContext();

		final String specialContainerActivityProperty = "specialContainerActivityIndex";
		@SuppressWarnings("unchecked")
		Map<String, Integer> specialContainerIndex = null;
		try {
			specialContainerIndex = (Map<String, Integer>) Reflection
					.invokeStatic(ADDON_MAIN_CLASSNAME, packageContext.getClassLoader(), specialContainerActivityProperty);
		} catch (Exception e) {
			// 当没有获得此静态变量
		}
		// containerActivity must hold at least one name, since the first is used as the default
		// container; the index map stays null when AddonMain has no such property.
		IntentModifier.init(privetixGameApkPath, sContainerActivityNames[0], specialContainerIndex);

		// apply theme
		final String defaultThemeProperty = "defaultTheme";
		int defaultThemeId = 0;
		try {
			defaultThemeId = (Integer) Reflection.invokeStatic(ADDON_MAIN_CLASSNAME,
					packageContext.getClassLoader(), defaultThemeProperty);
		} catch (Exception e) {
			// 当没有获得此静态变量
		}
		// Zero means AddonMain has no usable defaultTheme, so no style is applied and
		// FancyActivity is not given one.
		if (defaultThemeId != 0) {
			packageContext.getTheme().applyStyle(defaultThemeId, true);
			FancyActivity.setDefaultTheme(defaultThemeId);
		}

		if (callback != null) {
			sInitCallback = new DispatchListenerHelper(callback);
		}

		// 处理event接收
		PrivetixBus.init();
		// 已经完成初始化
		inited = true;

		// 这是最后，要调用MAIN
		main(privetixBundle);
	}

	/** 是否已经完成初始化 */
	public static boolean isInited() {
		return inited;
	}

    /**
     * Calls the static main(Bundle) of the located AddonMain class with the bundle from
     * initialize.
     */
    private static void main(Bundle argument) {

        if (packageContext == null) {
            return;
        }
        Reflection.invokeStatic(ADDON_MAIN_CLASSNAME, packageContext.getClassLoader(), "main", new Class[]{Bundle.class}, argument);
    }

	/**
	 * 向游戏发送程序发送BusEvent
	 */
	public static void postEvent(Object event) {
		// The conversion uses the addon's class loader, so packageContext must already be set by
		// initialize; a null result is dropped without posting.
		BusEvent busEvent = BusEventHelper.cloneBusEvent(event, packageContext.getClassLoader());
		if (busEvent != null) {
			PrivetixBus._postFromHost(sLocker, busEvent);
		}
	}

	/** 预运行packageContext，并查找AddonMain类名 */
	private static void preRunPackgeContext() {

		packageContext.obtainStyledAttributes(null, R.styleable.User).recycle();
		// 模拟主题
		packageContext.getTheme().applyStyle(android.R.style.Theme_Black_NoTitleBar_Fullscreen, true);
		String tempPackageNameString = AddonTools.getAddonPackageName(packageContext);
		ADDON_MAIN_CLASSNAME = tempPackageNameString + ADDON_MAIN_CLASSNAME_POSTfIX;

		// Each failed lookup replaces the candidate with Utils.getFileNameNoEx of it and retries;
		// the loop ends when a class loads or that call returns its input unchanged, leaving the
		// last candidate in ADDON_MAIN_CLASSNAME.
		while (!checkAddonMain()) {
			String pkg = Utils.getFileNameNoEx(tempPackageNameString);
			if (pkg.equals(tempPackageNameString)) {
				break;
			}

			ADDON_MAIN_CLASSNAME = pkg + ADDON_MAIN_CLASSNAME_POSTfIX;
			tempPackageNameString = pkg;
		}
	}

	/**
	 * 打开游戏activity
	 */
	public static void showActivityFromGame(Intent intent) {
		if (application == null) {
			return;
		}

		// setFlags replaces any flags already on the intent; NEW_TASK is required because the
		// start comes from an Application, not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent = adaptIntent(intent);
		application.startActivity(intent);
	}

	/**
	 * 打开游戏activity，注意:其它activity会清空
	 */
	public static void showActivityFromGameClear(Intent intent) {
		if (application == null) {
			return;
		}
		// CLEAR_TASK with NEW_TASK clears the target task's existing activities before the launch.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent = adaptIntent(intent);
		application.startActivity(intent);
	}

	/**
	 * 以多任务模式打开游戏activity
	 */
	public static void showActivityFromGameMult(Intent intent) {
		if (application == null) {
			return;
		}
		// MULTIPLE_TASK with NEW_TASK opens a fresh task even when one already exists for the
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent = adaptIntent(intent);
		application.startActivity(intent);
	}
}
