/*
 * Keeps a static registry of FancyInvoker instances, keyed first by assets directory name and then
 * by apk file name. The initialize overloads scan an assets directory for ".apk" entries and pick
 * per-apk params and listeners, falling back to common ones. They create at most one invoker per
 * directory and name. The broadcast forms of invoke, invokeSync and invokePostEvent reach every
 * registered invoker, while the forms taking a directory and a name first require isAvailable.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.event.BusEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class InvokerWraper
{
	/**
	 * Outer key is the assets directory name; the inner key is the apk file name such as "a.apk".
	 */
	private static HashMap<String, HashMap<String, FancyInvoker>> sMap	= new HashMap<String, HashMap<String,FancyInvoker>>();
	
	protected InvokerWraper()
	{
	}

	/**
	 * Uses params as the common Bundle and initlistener as the listener for every apk found, with
	 * no per-apk overrides.
	 */
	public static void initialize(String dirName,
			String[] containerActivityNames, Context context, Bundle params,
			final DispatchListener initlistener)
	{
		initialize(dirName, containerActivityNames, context, null, params,
				null, initlistener);
	}

	/**
	 * Sends to every registered invoker without an availability check. An invoker whose
	 * initialization is not yet published drops the message in its handler.
	 */
	public static void invoke(Intent intent, final DispatchListener listener)
	{
		Iterator<Entry<String, HashMap<String, FancyInvoker>>> iter = sMap
				.entrySet().iterator();
		while (iter.hasNext())
		{
			Entry<String, HashMap<String, FancyInvoker>> entry = iter.next();
			String dirName = entry.getKey();
			Iterator<Entry<String, FancyInvoker>> iterInner = entry.getValue().entrySet().iterator();
			while (iterInner.hasNext())
			{
				Entry<String, FancyInvoker> entryInner = iterInner.next();
				String apkName = entryInner.getKey();
				FancyInvoker invoker = entryInner.getValue();
				invoker.invokeImpl(intent, listener);
			}
		}
	}

	/**
	 * Runs synchronously on the caller's thread for each invoker; those without a dispatcher
	 * return without acting.
	 */
	public static void invokePostEvent(BusEvent event, final DispatchListener listener)
	{
		Iterator<Entry<String, HashMap<String, FancyInvoker>>> iter = sMap
				.entrySet().iterator();
		while (iter.hasNext())
		{
			Entry<String, HashMap<String, FancyInvoker>> entry = iter.next();
			String dirName = entry.getKey();
			Iterator<Entry<String, FancyInvoker>> iterInner = entry.getValue().entrySet().iterator();
			while (iterInner.hasNext())
			{
				Entry<String, FancyInvoker> entryInner = iterInner.next();
				String apkName = entryInner.getKey();
				FancyInvoker invoker = entryInner.getValue();
				invoker.invokePostEvent(event, listener);
			}
		}
	}

	public static void invokeSync(Intent intent, final DispatchListener listener)
	{
		Iterator<Entry<String, HashMap<String, FancyInvoker>>> iter = sMap
				.entrySet().iterator();
		while (iter.hasNext())
		{
			Entry<String, HashMap<String, FancyInvoker>> entry = iter.next();
			String dirName = entry.getKey();
			Iterator<Entry<String, FancyInvoker>> iterInner = entry.getValue().entrySet().iterator();
			while (iterInner.hasNext())
			{
				Entry<String, FancyInvoker> entryInner = iterInner.next();
				String apkName = entryInner.getKey();
				FancyInvoker invoker = entryInner.getValue();
				invoker.invokeImplSync(intent, listener);
			}
		}
	}

	/**
	 * Besides a registered invoker, this needs a dispatcher and a package context. Both exist only
	 * after that invoker's MSG_INITIALIZE was handled.
	 */
	public static boolean isAvailable(String dirName, String name)
	{
		HashMap<String, FancyInvoker> item = sMap.get(dirName);
		if(item == null)
		{
			return false;
		}
		FancyInvoker invoker = item.get(name);
		if (invoker == null || invoker.getDispatcher() == null
				|| invoker.getPackageContext() == null)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns null for an empty dirName, an empty listing or a listing with no apk. If listing the
	 * assets throws IOException, arrayName is still null and null is returned.
	 */
	public static String[] initialize(String dirName,
			String[] containerActivityNames, Context context,
			Map<String, Bundle> params, Bundle commonParams,
			Map<String, DispatchListener> initlisteners,
			final DispatchListener commonListener)
	{
		if (TextUtils.isEmpty(dirName))
		{
			return null;
		}
		String[] arrayName = null;
		int nApkNum = 0;
		try
		{
			// Two passes over the listing: the first counts ".apk" entries to size the array, and
			// the second fills it. For example, entries "a.apk", "notes.txt", "b.apk" give
			// {"a.apk", "b.apk"}.
			String[] subDirName = context.getAssets().list(dirName);
			if (subDirName == null || subDirName.length == 0)
			{
				return null;
			}
			for (int i = 0; i < subDirName.length; ++i)
			{
				if (subDirName[i].endsWith(".apk"))
				{
					++nApkNum;
				}
			}
			if (nApkNum == 0)
			{
				return null;
			}
			int j = 0;
			arrayName = new String[nApkNum];
			for (int i = 0; i < subDirName.length; ++i)
			{
				if (subDirName[i].endsWith(".apk"))
				{
					arrayName[j] = subDirName[i];
					++j;
				}
			}
			initialize(dirName, arrayName, containerActivityNames, context,
					params, commonParams, initlisteners, commonListener);
			// Reached only when nApkNum is at least one, so arrayName[0] exists.
			Log.i("InvokeWraper", "initialized!" + arrayName[0]);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return arrayName;
	}

	public static void invoke(String dirName, String name, Intent intent,
			final DispatchListener listener)
	{
		if (!isAvailable(dirName, name))
		{
			return;
		}
		// isAvailable has already shown that both map lookups are non-null.
		FancyInvoker invoker = sMap.get(dirName).get(name);
		invoker.invokeImpl(intent, listener);
	}

	public static void invokePostEvent(String dirName, String name, BusEvent event,
			final DispatchListener listener)
	{
		if (!isAvailable(dirName, name))
		{
			return;
		}
		FancyInvoker invoker = sMap.get(dirName).get(name);
		invoker.invokePostEvent(event, listener);
	}

	public static void invokeSync(String dirName, String name, Intent intent,
			final DispatchListener listener)
	{
		if (!isAvailable(dirName, name))
		{
			return;
		}
		FancyInvoker invoker = sMap.get(dirName).get(name);
		invoker.invokeImplSync(intent, listener);
	}

	public static void initialize(String dirName, String name,
			String[] containerActivityNames, Context context, Bundle params,
			DispatchListener listener)
	{
		// A second call for the same directory and name keeps the existing invoker and ignores the
		// new params and listener, so setup runs once per apk.
		HashMap<String, FancyInvoker> item = sMap.get(dirName);
		if(item==null)
		{
			item = new HashMap<String, FancyInvoker>();
			sMap.put(dirName, item);
		}
		FancyInvoker invoker = item.get(name);
		if (invoker == null)
		{
			invoker = new FancyInvoker(dirName, name,
					containerActivityNames, context, params, listener);
			item.put(name, invoker);
		}
		return;
	}

	public static void initialize(String dirName, String[] names,
			String[] containerActivityNames, Context context, Bundle params,
			final DispatchListener listener)
	{
		initialize(dirName, names, containerActivityNames, context, null,
				params, null, listener);
	}

	/**
	 * Names not ending in ".apk" are skipped. For each apk, a non-null entry in params or
	 * listeners overrides commonParams or commonListener; otherwise the common value is used even
	 * when it is null.
	 */
	public static void initialize(String dirName, String[] names,
			String[] containerActivityNames, Context context,
			Map<String, Bundle> params, Bundle commonParams,
			Map<String, DispatchListener> listeners,
			final DispatchListener commonListener)
	{
		Bundle param = null;
		DispatchListener listener = null;
		for (int i = 0; i < names.length; ++i)
		{
			if (!names[i].endsWith(".apk"))
			{
				continue;
			}
			param = null;
			if (params == null || (param = params.get(names[i])) == null)
			{
				param = commonParams;
			}
			listener = null;
			if (listeners == null
					|| (listener = listeners.get(names[i])) == null)
			{
				listener = commonListener;
			}
			initialize(dirName, names[i], containerActivityNames, context,
					param, listener);
		}
	}

	public static void terminate()
	{
	}
}
