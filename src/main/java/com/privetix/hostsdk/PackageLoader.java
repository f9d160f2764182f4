/*
 * Loads an APK's code and resources for use by the host. load builds a DexClassLoader over the APK
 * and a Resources object over its assets, which the getters then return; with the no-argument
 * constructor both stay null until load is called.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.privetix.protocols.common.Reflection;

import dalvik.system.DexClassLoader;

public class PackageLoader {

	private static final String TAG = PackageLoader.class.getName();
	private DexClassLoader mClassLoader;
	private Resources mResources;
	private Context mContext;

	public PackageLoader() {
		mContext = null;
		mResources = null;
	}
	public ClassLoader getClassLoader() {
		return mClassLoader;
	}

	public Resources getResources() {
		return mResources;
	}
	
	public void load(Context context, String apkPath, String pathDex, String libDir,
			ClassLoader parent) {
		// pathDex is where optimized dex output goes and libDir where native libraries are
		// searched; parent resolves classes first.
		mClassLoader = new DexClassLoader(apkPath, pathDex, libDir, parent);
		mResources = new DexResourceLoader(context, apkPath).getResources();
	}
	public PackageLoader(Context context, String apkPath, String pathDex, String libDir,
			ClassLoader parent) {
		mContext = context;
		mResources = null;
		load(context, apkPath, pathDex, libDir, parent);
	}

	public static class DexResourceLoader {
		private Context mContext;
		private String mDexPath;
		private Resources mResources;
		public DexResourceLoader (Context context, String dexPath) {
			mContext = context;
			mDexPath = dexPath;
			mResources = null;
			init();
		}
		
		public Resources getResources() {
			return mResources;
		}
		
		/**
		 * Takes display metrics and configuration from the host context so the APK's resources
		 * resolve for the host's screen and locale.
		 */
		public void init() {
			Resources resource = mContext.getResources();
			// AssetManager has no public constructor or addAssetPath, so both are reached via reflection
			Object assetMgr = Reflection.newInstance("android.content.res.AssetManager");
			Reflection.invoke(assetMgr, "addAssetPath",
				new Class<?>[] {
					String.class
				}, mDexPath);
			mResources = new Resources((AssetManager) assetMgr,
			resource.getDisplayMetrics(), resource.getConfiguration());
		}
	}
}
