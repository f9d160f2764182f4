/*
 * Maps an addon apk path to that addon's package context in a static registry, plus a per-path
 * cache of the package where its R classes were found. FancyInvoker adds the entry after setup and
 * removes it on reset, using ADDON_PATH + ".apk" as the key. Both getResId forms load
 * <package>.R$<idType> through the addon's class loader and read the static int field idName. When
 * no R class exists at the starting package, they retry with Utils.getFileNameNoEx of the name
 * until that returns it unchanged, and any failure yields 0.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.privetix.protocols.common.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class PackageContextList
{
    private static HashMap<String, Context> sMapPackageContext = new HashMap<String, Context>();
    /**
     * Holds the package where an R class was first found, per apk path. It is not keyed by idType,
     * so later lookups of other id types use only this package.
     */
    private static HashMap<String, String> sMapRPackageName = new HashMap<String, String>();

    public static Context get(String key)
    {
        return sMapPackageContext.get(key);
    }
    /**
     * Returns null after printing the stack trace when the class is absent.
     */
    private static Class<?> getRClass(ClassLoader classLoader, String packageName, String idType)
    {
    	Class<?> cls = null;
    	try
		{
    		cls = classLoader.loadClass(packageName + ".R$"
    				+ idType);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		return cls;
    }

    public static int getResId(String fileName, String idType, String idName)
    {
        int nResId = 0;
        Class r_index = null;
        // Without a registered context the result is 0.
        Context packageContext = sMapPackageContext.get(fileName);
        if (packageContext != null)
        {
        	ClassLoader classLoader = packageContext.getClassLoader();
            String rPackageName = null;
            if ((rPackageName = sMapRPackageName.get(fileName)) == null)
            {
            	// The walk starts from the addon apk's package name, falling back to the
            	// registered context's getPackageName when the apk cannot be parsed.
            	PackageInfo addonInfo = packageContext.getPackageManager().getPackageArchiveInfo(fileName, 0);
            	// fileName serves both as the registry key and as the archive path parsed here.
            	String packageName = addonInfo != null ? addonInfo.packageName : packageContext.getPackageName();
            	r_index = getRClass(classLoader, packageName, idType);
            	// strip trailing package segments until an R class is found
            	while (r_index == null)
            	{
            		String apkName = Utils.getFileNameNoEx(packageName);
            		if (apkName.equals(packageName))
            		{
            			break;
            		}
            		r_index = getRClass(classLoader, apkName, idType);
            		packageName = apkName;
            	}
                if (r_index == null)
                {
                	return nResId;
                }
                sMapRPackageName.put(fileName, packageName);
            }
            else
            {
            	// A cached package skips the walk. If that package lacks R$idType, 0 is returned
            	// without walking again.
            	r_index = getRClass(classLoader, rPackageName, idType);
            }
            if (r_index == null)
            {
            	return nResId;
            }
            try
			{
				// getField finds only public fields; a missing name prints the trace and leaves 0.
				Field a_class = r_index.getField(idName);
				nResId = a_class.getInt(null);
			}
			catch (NoSuchFieldException e)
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
        }
        return nResId;
    }
    
    public static void put(String fileName, Context addonPackageContext)
    {
    	sMapPackageContext.put(fileName, addonPackageContext);
    }

    public static void remove(String fileName)
    {
        // Clears both maps, so an addon registered again repeats the walk.
        sMapPackageContext.remove(fileName);
        sMapRPackageName.remove(fileName);
    }
    /**
     * Same lookup as the other getResId, but the walk starts from the caller's packageName instead
     * of the apk's. Both share the cache, so whichever runs first fixes the package for later
     * calls.
     */
    public static int getResId(String packageName, String fileName, String idType, String idName)
    {
        int nResId = 0;
        Class r_index = null;
        Context packageContext = sMapPackageContext.get(fileName);
        if (packageContext != null)
        {
        	ClassLoader classLoader = packageContext.getClassLoader();
            String rPackageName = null;
            if ((rPackageName = sMapRPackageName.get(fileName)) == null)
            {
            	r_index = getRClass(classLoader, packageName, idType);
            	while (r_index == null)
            	{
            		String apkName = Utils.getFileNameNoEx(packageName);
            		if (apkName.equals(packageName))
            		{
            			break;
            		}
            		r_index = getRClass(classLoader, apkName, idType);
            		packageName = apkName;
            	}
                if (r_index == null)
                {
                	return nResId;
                }
                sMapRPackageName.put(fileName, packageName);
            }
            else
            {
            	r_index = getRClass(classLoader, rPackageName, idType);
            }
            if (r_index == null)
            {
            	return nResId;
            }
            try
			{
				Field a_class = r_index.getField(idName);
				nResId = a_class.getInt(null);
			}
			catch (NoSuchFieldException e)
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
        }
        return nResId;
    }
}
