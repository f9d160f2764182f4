/*
 * Wraps a host context so that addon code sees the addon's resources, assets, class loader,
 * package info and theme. Package name, activity launches and most system services still come from
 * the base context. initialize, or the copy constructor followed by clone, must run before use,
 * because the getters dereference mBase, mResources and mPackageInfo. initialize keeps the addon's
 * own package name in mPackageName, rewrites packageInfo.packageName to the host's name, and gives
 * AddonPackageManager both.
 */
package com.privetix.hostsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PackageContext extends ContextThemeWrapper
{
	private static final String	TAG	= PackageContext.class.getName();

	private PackageManager		mPackageManager	= null;
	private PackageInfo			mPackageInfo			= null;
	private Resources			mResources				= null;
	private ClassLoader			mClassLoader			= null;
	private Resources.Theme		mTheme					= null;
	private String				mPackageName			= "";
	private Context				mBase					= null;

	public PackageContext()
	{
		mPackageInfo = null;
		mResources = null;
		mClassLoader = null;
	}

	public static int selectDefaultTheme(int curTheme, int targetSdkVersion)
	{
		return selectSystemTheme(
				curTheme,
				targetSdkVersion,
				Resources.getSystem().getIdentifier("Theme", "style", "android"),
				Resources.getSystem().getIdentifier("Theme_Holo", "style", "android"),
				Resources.getSystem().getIdentifier("Theme_DeviceDefault", "style", "android"));
	}

	/**
	 * A non-zero curTheme wins; otherwise the target SDK picks the theme. Example with curTheme 0
	 * (Honeycomb is 11, Ice Cream Sandwich 14): target 10 gives orig, 12 gives holo, and 14 or
	 * above gives deviceDefault.
	 */
	public static int selectSystemTheme(int curTheme, int targetSdkVersion,
			int orig, int holo, int deviceDefault)
	{
		if (curTheme != 0)
		{
			return curTheme;
		}
		if (targetSdkVersion < Build.VERSION_CODES.HONEYCOMB)
		{
			return orig;
		}
		if (targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			return holo;
		}
		return deviceDefault;
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		mBase = base;
		super.attachBaseContext(base);
	}

	/**
	 * Clearing mTheme makes getTheme rebuild the theme from the new resources on its next call.
	 */
	public void changeResources(Resources resources)
	{
		mTheme = null;
		mResources = resources;
	}

	/**
	 * The copy shares resources, class loader, theme and addon name but starts with no base
	 * context or package manager. Attaching the new base here supplies the base.
	 */
	public PackageContext clone(Context baseContext)
	{
		PackageContext context = new PackageContext(this);
		context.attachBaseContext(baseContext);
		return context;
	}

	public String getAddonPackageName()
	{
		return mPackageName;
	}

	public Context getApplicationContext()
	{
		return super.getApplicationContext();
	}

	public ApplicationInfo getApplicationInfo()
	{
		return mPackageInfo.applicationInfo;
	}

	public AssetManager getAssets()
	{
		return mResources.getAssets();
	}

	@Override
	public Context getBaseContext()
	{
		return super.getBaseContext();
	}

	@Override
	public ClassLoader getClassLoader()
	{
		return mClassLoader;
	}

	public String getPackageCodePath()
	{
		return super.getPackageCodePath();
	}

	@Override
	public PackageManager getPackageManager()
	{
		// Built lazily for instances made by the copy constructor; initialize sets it eagerly.
		if (mPackageManager == null)
		{
			mPackageManager = new AddonPackageManager(
					mBase.getPackageManager(), mPackageInfo, mPackageName);
		}
		return mPackageManager;
	}

	/**
	 * Returns the host's package name; the addon's name comes from getAddonPackageName.
	 */
	public String getPackageName()
	{
		return mBase.getPackageName();
	}

	public Resources getResources()
	{
		return mResources;
	}

	@Override
	public Object getSystemService(String name)
	{
		// The base inflater is cloned into this context so inflated views resolve resources and
		// theme through the addon.
		if (name.equals(Context.LAYOUT_INFLATER_SERVICE))
		{
			LayoutInflater baseInflater = (LayoutInflater) mBase
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LayoutInflater inflater = baseInflater.cloneInContext(this);
			return inflater;
		}
		super.getSystemService(name);
		return super.getSystemService(name);
	}

	@Override
	public Resources.Theme getTheme()
	{
		// Built once and cached. Below API 13 the system "Theme" style is used; later versions
		// read the base context's theme id by reflection through getThemeResId. If that lookup
		// fails, theme stays 0 and is still applied to a new theme from the addon resources.
		if (mTheme == null)
		{
			int theme = 0;
			try
			{
				if (Build.VERSION.SDK_INT < 13)
				{
					theme = Resources.getSystem().getIdentifier("Theme","style","android");
				}
				else
				{
					Method method = mBase.getClass().getMethod("getThemeResId");
					Object obj = method.invoke(mBase);
					theme = ((Integer)obj).intValue();
				}
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
			mTheme = mResources.newTheme();
			mTheme.applyStyle(theme, true);
		}
		return mTheme;
	}

	/**
	 * Call this once per fresh instance. ContextWrapper refuses a second base context, so calling
	 * it twice or on a clone throws.
	 */
	public void initialize(Context base, PackageInfo packageInfo,
			Resources resources, ClassLoader classLoader, String apkName)
	{
		mPackageInfo = packageInfo;
		mResources = resources;
		mClassLoader = classLoader;
		attachBaseContext(base);
		if (mPackageInfo != null)
		{
			mPackageName = mPackageInfo.packageName;    // save the addon package name
			mPackageInfo.packageName = base.getPackageName();
		}
		mPackageManager = new AddonPackageManager(mBase.getPackageManager(),
				mPackageInfo, mPackageName);
	}

	@Override
	@TargetApi(16)
	public void startActivities(Intent[] intents, Bundle options)
	{
		mBase.startActivities(intents, options);
	}

	@Override
	public void startActivity(Intent intent)
	{
		// Activities launch through the base context rather than through this wrapper.
		mBase.startActivity(intent);
	}

	public PackageContext(PackageContext packageContext)
	{
		mPackageInfo = packageContext.mPackageInfo;
		mResources = packageContext.mResources;
		mClassLoader = packageContext.mClassLoader;
		mTheme = packageContext.mTheme;
		mPackageName = packageContext.mPackageName;
	}
}
