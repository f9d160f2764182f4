/*
 * Installs and loads an addon APK kept in the app's private storage. setup first ensures the
 * optimized directory exists, then moves a newer APK from the cache into storage. Next it recopies
 * the APK bundled in assets when the stored copy is missing, unreadable, or older than the
 * versionCode in the bundled JSON. Only then does it build the PackageContext from the stored APK.
 * Finally it starts an Updater check whose success triggers a download to the cache. The stored,
 * cached and asset names all come from one base path plus ".apk" or ".json". getPackageContext
 * returns null until setup has run.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.privetix.protocols.common.SDCardHelper;
import com.privetix.protocols.common.Utils;
import com.privetix.protocols.updater.Updater;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Addon 管理类
 */
public class AddonManager {

    private static final String TAG = AddonManager.class.getName();


    /**
     * addon 名称，不带后缀。
     */
    private String mAddonBasePath = null;

    /**
     * addon apk 路径
     */
    private String mAddonApkPath = null;

    /**
     * A relative directory name, resolved under private storage with MODE_PRIVATE; setup creates
     * it when absent.
     */
    private String mOptimizedDirectory;


    private Context context;
    private ClassLoader mClassLoader;

    private Updater mUpdater = null;

    /**
     * Set to true only after update or refactory finishes its copy without an IOException; nothing
     * in this class sets it back to false.
     */
    private boolean mNewVersion = false;
    private PackageContext packageContext;
    /**
     * Asset name of the JSON file whose versionCode field is compared with the stored APK's
     * version.
     */
    private String mAddonBaseNameJSON;

    /**
     * Only stores paths and touches no files: a base path such as plugin/foo yields plugin/foo.apk
     * and plugin/foo.json.
     */
    public AddonManager(Context context, String addonPath, String optimizedDirectory, ClassLoader classLoader) {
        this.context = context;
        this.mAddonBasePath = addonPath;
        mAddonApkPath = addonPath + ".apk";
        mAddonBaseNameJSON = addonPath + ".json";
        this.mOptimizedDirectory = optimizedDirectory;
        this.mClassLoader = classLoader;
    }


    /**
     * True only when the asset JSON versionCode is strictly higher: JSON 12 against stored 11
     * gives true, while 12 against 12 gives false. A missing asset, malformed JSON or missing key
     * ends in a caught exception and false, so the stored APK is kept.
     */
    private boolean compareVersionCodeFromAssetsJson(int versionCode) {
        boolean result = false;
        try {
            JSONObject json = Utils.loadJSONObjetFromStream(context.getAssets().open(mAddonBaseNameJSON));
            if (json != null) {
                int version = json.getInt("versionCode");
                Log.d("shouldUpgrade2", "json verson" + version);

                if (version > versionCode) {
                    result = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void createPackageContext() {
        String apkAbsPath = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);
        String optimizedAbsPath = Utils.getAbsolutePathInDir(context, mOptimizedDirectory, Context.MODE_PRIVATE);

        packageContext = createPackageContext(context, apkAbsPath, optimizedAbsPath,
                "", mClassLoader);
    }

    private PackageLoader loadAddon(Context hostContext, String addonPath, String optimizedDirectory,
                                    String libraryPath, ClassLoader hostClassLoader) {
        return new PackageLoader(hostContext, addonPath, optimizedDirectory, libraryPath, hostClassLoader);
    }

    private void testWithSdcardApk() {
        String apkAbsPath = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);
        File apkParentDirect = new File(apkAbsPath).getParentFile();
        // The parent directory must exist before FileOutputStream can create the target file.
        if (!apkParentDirect.exists()) {
            apkParentDirect.mkdirs();
        }

        String sDCardPath = SDCardHelper.getSDCardPathOutIn();
        if (sDCardPath != null) {
            File file = new File(sDCardPath + "/assets/" + mAddonApkPath);
            if (file.exists()) {
                try {
                    Utils.copyStream(new FileInputStream(file), new FileOutputStream(new File(apkAbsPath)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    public PackageContext getPackageContext() {
        return packageContext;
    }

    /**
     * 是否有新的版本
     */
    public boolean hasNewVersion() {
        return mNewVersion;
    }

    /**
     * Copy the asset addon file to the internal storage.
     */
    public void refactory() {
        // Overwrites the stored APK with the bundled asset APK.
        String absAddonApkPathInDir = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);
        File internalStorageDir = new File(absAddonApkPathInDir).getParentFile();
        if (!internalStorageDir.exists()) {
            internalStorageDir.mkdirs();
        }

        try {
            Utils.copyStream(context.getAssets().open(mAddonApkPath),
                    new FileOutputStream(new File(absAddonApkPathInDir)));
            // Runs only after the copy succeeds; on IOException the method returns early and
            // leaves mNewVersion unchanged.
            PackageInfoManager.clear(absAddonApkPathInDir);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mNewVersion = true;
    }

    /**
     * Setup the addon manager with predefined configurations.
     */
    public void setup() {
        // Setup the optimized directory.
        String optDirPath = Utils.getAbsolutePathInDir(context, mOptimizedDirectory, Context.MODE_PRIVATE);
        if (!Utils.fileExists(optDirPath)) {
            new File(optDirPath).mkdirs();
        }

        // 先挪到正轨上
        if (this.shouldUpgradeCacheToDir()) {
            // The cache move runs before the asset check, so the asset check compares against
            // whatever the cache left. Example: cache 15, stored 10, JSON 12 gives stored 15, then
            // 12 > 15 fails and 15 stays. With cache 11 instead, stored becomes 11, then 12 > 11
            // recopies the asset APK. createPackageContext comes after both steps so it loads the
            // final file.
            this.update();
        }

        //比较本地的版本号和assects 中的json的版本号进行比较
        if (this.shouldUpgrade2()) {
            this.refactory();
        }

        // Create package context.
        createPackageContext();

        // A newer addon on the update server is downloaded to the cache, where the next setup
        // takes it (shouldUpgradeCacheToDir).
        mUpdater = new Updater(context, null, mAddonApkPath);
        // Only resultCode 0 starts a download. The callback reads the mUpdater field, and tearDown
        // cancels it.
        mUpdater.checkUpdate(new Updater.IOnCheckUpdateResultListener() {
            @Override
            public void onCheckUpdateResult(int resultCode, String json) {
                if (resultCode == 0) {
                    mUpdater.dowaload(null);
                }
            }
        });
    }

    /**
     * 内部存储中的插件不存在、无法解析或版本低于 assets 中 json 记录的版本时，需要从 assets 重新拷贝
     */
    public boolean shouldUpgrade2() {
        Log.d("@@@@@", "shouldUpgrade2");
        String absAddonApkPathInDir = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);

        if (!new File(absAddonApkPathInDir).exists()) {
            Log.d("shouldUpgrade2", "no file");
            return true;
        }

        PackageManager pm = context.getPackageManager();

        // Flags 0 ask only for basic package data such as versionCode; a null result also forces a
        // recopy from assets.
        PackageInfo packageInfo1 = PackageInfoManager.read(context, absAddonApkPathInDir, 0);

        if (packageInfo1 == null) {
            Log.d("shouldUpgrade2", "packageInfo1 == null");
            return true;
        }

        int versionCode1 = packageInfo1.versionCode;

        if (compareVersionCodeFromAssetsJson(versionCode1)) {
            Log.d("shouldUpgrade2", "apk verson" + versionCode1);
            return true;
        }

        Log.d("shouldUpgrade2", "false");
        return false;
    }

    /**
     * whether the cached plugin file is newer than the one in the internal storage.
     */
    public boolean shouldUpgradeCacheToDir() {
        // A missing or unparseable cached archive gives false, because getPackageArchiveInfo
        // returns null for a file it cannot parse, so a broken download is never moved. A missing
        // or unreadable stored APK gives true. Otherwise the cached copy must be strictly newer:
        // cache 15 against stored 15 gives false.
        String pathInCache = Utils.getAbsolutePathInCache(context, mAddonApkPath);

        File file = new File(pathInCache);
        if (!file.exists()) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfoInCache = pm.getPackageArchiveInfo(pathInCache, 0);
        if (packageInfoInCache == null) {
            return false;
        }

        String pathInDir = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);

        if (new File(pathInDir).exists()) {
            PackageInfo packageInfoInDir = PackageInfoManager.read(context, pathInDir, 0);
            if (packageInfoInDir == null) {
                return true;
            }
            if (packageInfoInCache.versionCode > packageInfoInDir.versionCode) {
                Log.d("@@@@", "更新缓存中的插件");
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }


    /**
     * 将缓存中的插件更新文件拷贝到内部存储
     */
    public void update() {

        // Copies the cached APK over the stored one.
        String pathInCache = Utils.getAbsolutePathInCache(context, mAddonApkPath);

        String pathInDir = Utils.getAbsolutePathInDir(context, mAddonApkPath, Context.MODE_PRIVATE);

        File internalStorageDir = new File(pathInDir).getParentFile();

        if (!internalStorageDir.exists()) {
            internalStorageDir.mkdirs();
        }

        try {
            Utils.copyStream(new FileInputStream(pathInCache), new FileOutputStream(new File(pathInDir)));
            PackageInfoManager.clear(pathInDir);

            Log.d("@@@@", "拷贝文件到" + pathInDir);

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The cache file is deleted only after a successful copy, so a failed copy leaves it for
        // the next setup to retry. Once it is gone, shouldUpgradeCacheToDir returns false.
        new File(pathInCache).delete();

        mNewVersion = true;
    }

    /**
     * Does nothing when setup has not yet created the updater.
     */
    public void tearDown() {
        if (mUpdater != null) {
            mUpdater.cancel();
        }
    }

    /**
     * Reads the APK's package info with component, signature, permission and configuration flags.
     * It then builds a PackageLoader and hands that loader's resources and class loader, together
     * with the APK path, to a new PackageContext.
     */
    private PackageContext createPackageContext(Context hostContext, String addonPath, String optimizedDirectory,
                                                String libraryPath, ClassLoader hostClassLoader) {
        Log.d("AddonManager", "createPackageContext--------start");
        PackageInfo packageInfo = PackageInfoManager.read(hostContext, addonPath, PackageManager.GET_ACTIVITIES
                | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS
                | PackageManager.GET_INSTRUMENTATION | PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA
                | PackageManager.GET_GIDS | PackageManager.GET_PERMISSIONS | PackageManager.GET_CONFIGURATIONS);
        Log.d("AddonManager", "createPackageContext--------packageInfo got");
        PackageLoader packageLoader = loadAddon(hostContext, addonPath, optimizedDirectory, libraryPath,
                hostClassLoader);

        PackageContext packageContext = new PackageContext();
        ClassLoader classLoader = packageLoader.getClassLoader();

        packageContext.initialize(hostContext, packageInfo, packageLoader.getResources(), classLoader, addonPath);

        Log.d("AddonManager", "createPackageContext--------end");
        return packageContext;
    }
}
