/*
 * Routes BusEvent objects between the host app, its addon APKs and service processes through one
 * static EventBus per process. In the main process, init starts a PrivetixBusService subclass, and
 * that service calls _init, which loads the addons through InvokerWraper and records each addon's
 * init result. post delivers an event locally and to addons through _post. From a secondary
 * process it then broadcasts the event back to the main process; from the main process it starts
 * each registered service with the wrapped event. All state is static, so each process keeps its
 * own copy.
 */
package com.privetix.hostsdk.api;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.hostsdk.FancyInvoker;
import com.privetix.hostsdk.InvokerWraper;
import com.privetix.hostsdk.PackageContextList;
import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.Keys;
import com.privetix.protocols.common.BusEventHelper;
import com.privetix.protocols.event.BusEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PrivetixBus {

    /**
     * Created lazily by init or _init with subscriber exceptions rethrown instead of logged;
     * register, unRegister and isRegistered touch it only after isInited is set.
     */
    static EventBus sBus;
    private static Application sApplication;
    /**
     * Per addon directory, maps each addon APK name to whether its init callback reported code 0;
     * filled by the _init listener and replayed when _init runs again.
     */
    private static HashMap<String, HashMap<String, Boolean>> sInitResults = new HashMap<>();                    //根据初始化结果发送消息
    /**
     * Maps an addon directory to the APK names InvokerWraper.initialize returned for it; gives the
     * expected count for the all-done event and the target list for _post.
     */
    private static HashMap<String, String[]> apksMap = new HashMap<>();
    private static PrivetixBroadcastReceiver sPrivetixBroadcastReceiver;
    /**
     * Service classes passed to init in this process; post starts each of them with a forwarded
     * event.
     */
    private static ArrayList<Class<? extends Service>> sPrivetixBusServices = new ArrayList<>();                    //广播通知的对象
    /**
     * Service classes whose _init has run in this process; it prevents a second initialization and
     * lets post skip services living in this same process.
     */
    private static ArrayList<Class<? extends Service>> sPrivetixBusServices_inited = new ArrayList<>();
    /**
     * Set by init or _init; until then register, unRegister, isRegistered and _post do nothing.
     */
    private static boolean isInited = false;

    /**
     * 初始化
     */
    static boolean _init(final Application app, Class<? extends PrivetixBusService> sPrivetixBusServiceClass, final String apidir, String[] apks, Map<String, Bundle> initData) {
        // A repeat start of an already initialized service does not reload addons. It re-posts
        // each stored result for apidir, plus the all-done event when the result count equals the
        // stored APK count (e.g. 3 results for 3 APKs).
        if (sPrivetixBusServices_inited.contains(sPrivetixBusServiceClass)) {
            String[] apks_old = apksMap.get(apidir);
            if (apks_old != null && apks_old.length > 0) {
                HashMap<String, Boolean> rlts = sInitResults.get(apidir);
                if (rlts != null) {
                    Set<Entry<String, Boolean>> entries = rlts.entrySet();
                    Iterator<Entry<String, Boolean>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Entry<String, Boolean> next = iterator.next();
                        String pckName = next.getKey();
                        Boolean isSucc = next.getValue();
                        PrivetixBus.sBus.post(new PrivetixBusInitSingleEvent(apidir, pckName, isSucc.booleanValue()));

                        if (ProcessUtil.isAnotherProcess(sApplication)) {
                            backMainProcessPrivetixBusInitSingleEvent(apidir, pckName, isSucc.booleanValue());
                        }
                    }

                    if (rlts.size() == apks_old.length) {
                        PrivetixBus.sBus.post(new PrivetixBusInitAllEvent(apidir, rlts));

                        if (ProcessUtil.isAnotherProcess(sApplication)) {
                            backMainProcessPrivetixBusInitAllEvent(apidir, rlts);
                        }
                    }
                }
            }
            // False tells PrivetixBusService not to call main again.
            return false;
        } else {
            sPrivetixBusServices_inited.add(sPrivetixBusServiceClass);
        }


        PackageContextList.put("<host>.apk", app);

        isInited = true;
        sApplication = app;
        if (sBus == null) {
            sBus = EventBus.builder().throwSubscriberException(true).build();
        }

        // The listener gets two kinds of results: bus events raised by addons, which are cloned
        // with the application class loader and posted, and FancyInvoker.InitedResult values,
        // which update sInitResults.
        String[] rslt = InvokerWraper.initialize(apidir, apks, app, initData, new Bundle(), null, new DispatchListener() {

            @Override
            public void onResult(Object result) {
                if (BusEventHelper.isBusEvent(result, sApplication.getClassLoader())) {                 //事件分发
                    BusEvent ev = BusEventHelper.cloneBusEvent(result, sApplication.getClassLoader());
                    if (ev != null) {
                        Log.d("PrivetixBus-_postFromAddon",ev.getClass().getName());
                        PrivetixBus.sBus.post(ev);
                        if (ProcessUtil.isAnotherProcess(sApplication)) {                    //是另一个进程，则返回主进程
                            backMainProcess(ev);
                        }
                    }
                } else {
                    FancyInvoker.InitedResult rst = result instanceof FancyInvoker.InitedResult ? (FancyInvoker.InitedResult) result : null;//插件初始化结果回调
                    if (rst != null) {
                        // A code of 0 counts as success; any other code is stored as false.
                        boolean b = rst.code == 0;
                        HashMap<String, Boolean> rlts = sInitResults.get(rst.addonDirName);
                        if (rlts == null) {
                            rlts = new HashMap<>();
                            sInitResults.put(rst.addonDirName, rlts);
                        }

                        rlts.put(rst.addonApkName, b);

                        PrivetixBus.sBus.post(new PrivetixBusInitSingleEvent(rst.addonDirName, rst.addonApkName, b));

                        if (ProcessUtil.isAnotherProcess(sApplication)) {
                            backMainProcessPrivetixBusInitSingleEvent(rst.addonDirName, rst.addonApkName, b);
                        }

                        // The all-done check runs only once apksMap holds the list for apidir,
                        // which is stored below after initialize returns.
                        if (apksMap.get(apidir) != null) {
                            if (rlts.size() == apksMap.get(apidir).length) {
                                PrivetixBus.sBus.post(new PrivetixBusInitAllEvent(rst.addonDirName, rlts));

                                if (ProcessUtil.isAnotherProcess(sApplication)) {
                                    backMainProcessPrivetixBusInitAllEvent(rst.addonDirName, rlts);
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onAction(Bundle actionData) {

            }
        });

        // A null or empty result leaves any earlier list for apidir in place.
        if (rslt != null && rslt.length > 0) {
            apksMap.put(apidir, rslt);
        }
        return true;
    }

    /**
     * 分发
     */
    static void _post(String toAddonDir, String toAddonName, BusEvent ev) {
        // Does nothing before init or _init has run in this process.
        if (!isInited) {
            return;
        }
        PrivetixBus.sBus.post(ev);
        // An empty directory targets every addon in every directory; a directory with an empty
        // name targets all addons in that directory; setting both targets one addon.
        if (TextUtils.isEmpty(toAddonDir)) {                //发给所有的插件
            Set<Entry<String, String[]>> apksSet = apksMap.entrySet();
            Iterator<Entry<String, String[]>> apksItr = apksSet.iterator();
            while (apksItr.hasNext()) {
                Entry<String, String[]> next = apksItr.next();
                String dirName = next.getKey();
                String[] apks = next.getValue();
                if (apks != null && apks.length > 0) {
                    for (String apk : apks) {
                        InvokerWraper.invokePostEvent(dirName, apk, ev, sDispatchListener);
                    }
                }
            }
        } else if (TextUtils.isEmpty(toAddonName)) {        //发给指定的组插件
            String[] apk = apksMap.get(toAddonDir);
            if (apk != null && apk.length > 0) {
                for (String name : apk) {
                    InvokerWraper.invokePostEvent(toAddonDir, name, ev, sDispatchListener);
                }
            }
        } else {                                            //发给指定的具体插件
            InvokerWraper.invokePostEvent(toAddonDir, toAddonName, ev, sDispatchListener);
        }
    }

    private static void backMainProcess(BusEvent ev) {
        Intent mIntent = BusEventHelper.wrapBusEvent(ev);
        mIntent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
        mIntent.setPackage(sApplication.getPackageName());
        sApplication.sendBroadcast(mIntent);
    }

    private static void backMainProcessPrivetixBusInitAllEvent(String addonDirName, HashMap<String, Boolean> rlts) {
        Intent mIntent = BusEventHelper.wrapBusEvent(new PrivetixBusInitAllEvent(addonDirName, rlts));
        mIntent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
        mIntent.setPackage(sApplication.getPackageName());
        sApplication.sendBroadcast(mIntent);
    }

    private static void backMainProcessPrivetixBusInitSingleEvent(String addonDirName, String pkname, boolean isinit) {
        Intent mIntent = BusEventHelper.wrapBusEvent(new PrivetixBusInitSingleEvent(addonDirName, pkname, isinit));
        mIntent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
        mIntent.setPackage(sApplication.getPackageName());
        sApplication.sendBroadcast(mIntent);
    }

    /**
     * No-op listener for deliveries to addons; their results are ignored.
     */
    private static DispatchListener sDispatchListener = new DispatchListener() {

        @Override
        public void onResult(Object result) {
        }

        @Override
        public void onAction(Bundle actionData) {
        }
    };


    /**
     * <p>
     * 初始化第三方框架,主进程只要调用一次。
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static void init(Application app, Class<? extends PrivetixBusService> sPrivetixBusServiceClass, Map<String, Bundle> initData) {
        // Secondary processes skip all setup here; there the bus is created by _init when the
        // service starts.
        if (ProcessUtil.isAnotherProcess(app)) {// 不是主进程
            return;
        }

        sApplication = app;
        if (sPrivetixBroadcastReceiver == null) {
            sPrivetixBroadcastReceiver = new PrivetixBroadcastReceiver(app);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Keys.APBusKeys.BROADCAST_ACTION_INIT);
            filter.addAction(Keys.APBusKeys.BROADCAST_ACTION_POST);
            filter.addDataScheme("aipaibus");
            filter.addDataAuthority(sApplication.getPackageName(), null);
            // From Android 13 the receiver is registered as not exported, so other apps cannot
            // send to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(sPrivetixBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(sPrivetixBroadcastReceiver, filter);
            }
        }

        isInited = true;
        if (sBus == null) {
            sBus = EventBus.builder().throwSubscriberException(true).build();
        }

        // Duplicates are ignored so post starts each service once per event.
        if (!sPrivetixBusServices.contains(sPrivetixBusServiceClass)) {
            sPrivetixBusServices.add(sPrivetixBusServiceClass);
        }

        // Each call starts the service even if it already ran; the service then replays stored
        // results instead of initializing again.
        Intent mIntent = new Intent(app, sPrivetixBusServiceClass);
        mIntent.setAction(Keys.APBusKeys.BROADCAST_ACTION_INIT);

        // Each Bundle is stored under its map key inside one Bundle, which PrivetixBusService
        // unpacks back into a map.
        if (initData != null) {
            Bundle mBundle = new Bundle();
            Set<Entry<String, Bundle>> set = initData.entrySet();
            Iterator<Entry<String, Bundle>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Bundle> next = iterator.next();
                mBundle.putBundle(next.getKey(), next.getValue());
            }

            mIntent.putExtra(Keys.APBusKeys.KEY_INIT_DATA, mBundle);
        }

        app.startService(mIntent);
    }

    public static boolean isRegistered(Object subscriber) {
        if (!isInited) {
            return false;
        }
        return sBus.isRegistered(subscriber);
    }

    public static void post(BusEvent ev) {
        post(null, null, ev);
    }

    public static void register(Object subscriber) {
        if (!isInited) {
            return;
        }
        sBus.register(subscriber);
    }

    public static void unRegister(Object subscriber) {
        if (!isInited) {
            return;
        }
        sBus.unregister(subscriber);
    }

    public static void post(String mAddonApkDirName, BusEvent ev) {
        post(mAddonApkDirName, null, ev);
    }

    public static void post(String mAddonApkDirName, String mAddonApkName, BusEvent ev) {
        _post(mAddonApkDirName, mAddonApkName, ev);                //直接分发给自己【进程】插件
        // sApplication is null until init or _init runs; then the main-process branch runs and the
        // loop finds no services.
        if (sApplication != null && ProcessUtil.isAnotherProcess(sApplication)) {                    //是另一个进程，则返回主进程
            backMainProcess(ev);
        } else {                                                //主进程，分发给其他进程
            Iterator<Class<? extends Service>> iterator = sPrivetixBusServices.iterator();
            while (iterator.hasNext()) {
                Class<? extends Service> next = iterator.next();
                // A service initialized in this process already received the event through _post
                // above, so it is skipped.
                if (sPrivetixBusServices_inited.contains(next)) {
                    continue;
                }
                // The target is written into the event itself so the receiving service can pass it
                // back to _post.
                ev.setToAddonDir(mAddonApkDirName);
                ev.setToAddonName(mAddonApkName);
                Intent mIntent = BusEventHelper.wrapBusEvent(ev);
                mIntent.setClass(sApplication, next);
                sApplication.startService(mIntent);
            }
        }
    }

}
