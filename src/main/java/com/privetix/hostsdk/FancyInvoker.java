/*
 * Loads one addon apk and relays host requests into it by reflection. The constructor derives the
 * addon's paths and starts a background thread running setUp. setUp builds an AddonManager,
 * registers the addon context in PackageContextList, instantiates the addon's dispatcher class and
 * posts MSG_INITIALIZE, or MSG_INIT_FAIL when the context or the dispatcher is null. Queued
 * requests (initialize, invoke, start activity, attach, detach, finalize) run in InvokerHandler on
 * the looper of the thread that built the invoker, so they are handled in order behind
 * initialization. publish, run there, makes packageContext and the dispatcher visible to
 * getDispatcher, while invokeImplSync and invokePostEvent call the dispatcher directly on the
 * caller's thread and do nothing until then.
 */
package com.privetix.hostsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.common.Utils;
import com.privetix.protocols.event.BusEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FancyInvoker
{
	private static String TAG								= FancyInvoker.class.getName();

	protected static final int	MSG_INITIALIZE							= 1;
	protected static final int	MSG_FINALIZE							= 2;
	protected static final int	MSG_START_ACTIVITY						= 3;
	protected static final int	MSG_INVOKE								= 4;
	protected static final int	MSG_ATTACH								= 5;
	protected static final int	MSG_DETACH								= 6;
	protected static final int	MSG_INIT_FAIL							= 7;
	private static final String	DEX_DIR_PARENT_SUFFIX					= "dex/";
	private static final String	ADDON_PATH_PARENT_SUFFIX				= "/";
	private static final String	CLASS_DISPATCHER						= "com.privetix.addonsdk.Dispatcher";

	private String				DEX_DIR									= "";
	private String				ADDON_PATH								= "";
	private String				ADDON_NAME								= "";
	private String				ADDON_DIR_NAME							= "";
	private String				mAppkey									= "0";
	private Context				mContext								= null;
	private Object				mDispatcher								= null;
	private AddonManager		mAddonManager							= null;
	private Context				packageContext							= null;
	private String[]			CONTAINER_ACTIVITY_NAMES				= null;
	private Bundle				mInitializeParameters					= null;
	private DispatchListener	mInitlistener							= null;
	private Handler				mHandler								= null;
	/**
	 * Holds the construction time in milliseconds until MSG_INITIALIZE is handled with a
	 * dispatcher present, then the elapsed milliseconds between the two.
	 */
	private long	duration;

	protected FancyInvoker(String addonDirPath, String apkPath,
			String[] containerActivityNames, Context context, Bundle params,
			final DispatchListener initlistener)
	{
		String apkName = Utils.getFileNameNoEx(apkPath);
		mContext = context;
		mDispatcher = null;
		mAddonManager = null;
		CONTAINER_ACTIVITY_NAMES = containerActivityNames;
		ADDON_DIR_NAME = addonDirPath;
		// Example: if getFileNameNoEx turns "demo.apk" into "demo" and addonDirPath is "plugins",
		// DEX_DIR becomes "pluginsdex/demo", ADDON_PATH "plugins/demo" and ADDON_NAME "demo.apk".
		// ADDON_PATH + ".apk" is the PackageContextList key and the path handed to the dispatcher.
		DEX_DIR = addonDirPath + DEX_DIR_PARENT_SUFFIX + apkName;
		ADDON_PATH = addonDirPath + ADDON_PATH_PARENT_SUFFIX + apkName;
		ADDON_NAME = apkName + ".apk";
		mInitializeParameters = params;
		mInitlistener = initlistener;
		// The handler must exist before the setup thread starts, since setUp posts to it.
		// InvokerHandler uses Handler's no-argument constructor, so the constructing thread needs
		// a Looper.
		mHandler = new InvokerHandler(this);
		duration = System.currentTimeMillis();
		new Thread(){
			public void run() {
				setUp();
			};
		}.start();
	}

	private void initSync(Bundle params)
	{
		Object initializer = getDispatcher();
		if (initializer == null)
		{
			return;
		}
		Object result = null;
		Context baseContext = mContext;
		result = Reflection.invoke(initializer, "initialize",
				new Class<?>[] { Context.class, Context.class, Bundle.class,
						Object.class }, baseContext, packageContext, params,
				mInitlistener);
	}

	/**
	 * Reports code 1 with the same directory and apk names as the success report.
	 */
	private void onInitFail()
	{
		if (mInitlistener != null)
			mInitlistener.onResult(new InitedResult(ADDON_DIR_NAME, ADDON_NAME, 1));
	}

	/**
	 * tearDown queues MSG_FINALIZE with the current dispatcher before the fields are cleared.
	 * Removing the registry entry also drops its cached R package.
	 */
	private void reset()
	{
		tearDown();
		mDispatcher = null;
		packageContext = null;
		mAddonManager = null;
		PackageContextList.remove(ADDON_PATH + ".apk");
	}

	public class NotReadyException extends Exception
	{
		private static final long serialVersionUID = 5593337891169934455L;
	}

	public void attachAct(Activity act, Intent intent,
			final DispatchListener listener)
	{
		Object[] params = new Object[3];
		params[0] = act;
		params[1] = intent;
		params[2] = listener;
		Message msg = mHandler.obtainMessage(MSG_ATTACH, params);
		mHandler.sendMessage(msg);
	}

	public void detachAct()
	{
		Message msg = mHandler.obtainMessage(MSG_DETACH);
		mHandler.sendMessage(msg);
	}

	/**
	 * Creates the dispatcher lazily from the addon's class loader. It returns null until the
	 * initialize message has set packageContext.
	 */
	synchronized Object getDispatcher()
	{
		if (mDispatcher == null)
		{
			if (packageContext == null)
			{
				return null;
			}
			Object obj = Reflection.newInstance(CLASS_DISPATCHER,
					packageContext.getClassLoader());
			mDispatcher = obj;
		}
		return mDispatcher;
	}
	
	public Context getPackageContext()
	{
		return packageContext;
	}

	/**
	 * Runs on the handler thread when MSG_INITIALIZE arrives. arr is the array built in setUp, so
	 * index 1 is the addon context and index 3 the dispatcher. It shares the instance lock with
	 * getDispatcher.
	 */
	private synchronized void publish(Object[] arr)
	{
		packageContext = (Context)arr[1];
		mDispatcher = arr[3];
	}

	protected void invokeImpl(Intent intent,
			DispatchListener listener)
	{
		// Only the listener's id travels in the intent. The listener itself waits in
		// ActivityCallbackManager until the MSG_INVOKE branch removes it by that id.
		intent.putExtra("__callback_id__",
				ActivityCallbackManager.addCallback(listener));
		Message msg = mHandler.obtainMessage(MSG_INVOKE, intent);
		mHandler.sendMessage(msg);
	}

	/**
	 * Calls the dispatcher's invoke on the caller's thread. Before initialization is published,
	 * getDispatcher returns null and nothing happens.
	 */
	void invokeImplSync(Object intent,
			DispatchListener listener)
	{
		Object invoker = getDispatcher();
		if (invoker == null)
		{
			return;
		}

		Object result = Reflection.invoke(invoker, "invoke", new Class<?>[] {
				Context.class, Intent.class, Object.class }, packageContext,
				intent, listener);
	}

	void invokePostEvent(BusEvent event,
			DispatchListener listener)
	{
		Object invoker = getDispatcher();
		if (invoker == null)
		{
			return;
		}
		Object result = Reflection.invoke(invoker, "postEvent", new Class<?>[] {
				Context.class, Object.class, Object.class }, packageContext,
				event, listener);
	}

	public void setUp()
	{
		// The addon's loader is parented on the parent of the system class loader, not on this
		// class's loader.
		ClassLoader classLoader = ClassLoader.getSystemClassLoader();
		ClassLoader parentClassLoader = classLoader.getParent();
		mAddonManager = new AddonManager(mContext, ADDON_PATH, DEX_DIR, parentClassLoader);
		mAddonManager.setup();
		Context addonContext = mAddonManager.getPackageContext();
		if (addonContext != null)
		{
			PackageContextList.put(ADDON_PATH + ".apk", addonContext);
		}
		// The dispatcher created here travels in the MSG_INITIALIZE message and becomes
		// mDispatcher through publish. A null context or dispatcher routes to MSG_INIT_FAIL
		// instead.
		Object dispatcher = addonContext == null ? null : Reflection.newInstance(CLASS_DISPATCHER,
				addonContext.getClassLoader());
		if (addonContext == null || dispatcher == null)
		{
			Message msg = new Message();
			msg.what = MSG_INIT_FAIL;
			mHandler.sendMessage(msg);
			return;
		}
		// params must not be null. The Bundle is copied before writing, because InvokerWraper may
		// hand the same commonParams Bundle to several invokers.
		Bundle params = new Bundle(mInitializeParameters);
		params.putBoolean("newVersion", mAddonManager.hasNewVersion());
		// Array order (host context, addon context, params, dispatcher) is read by index in
		// publish and in the MSG_INITIALIZE branch.
		Message msg = mHandler.obtainMessage(MSG_INITIALIZE, new Object[]{mContext, addonContext, params, dispatcher});
		mHandler.sendMessage(msg);
	}

	final class InvokerHandler extends Handler
	{
		private FancyInvoker	mInvoker	= null;
		public InvokerHandler(FancyInvoker invoker)
		{
			mInvoker = invoker;
		}

		@Override
		public void handleMessage(Message msg)
		{
			int msgId = msg.what;
			if (mInvoker == null)
			{
				super.handleMessage(msg);
				return;
			}
			Object object = msg.obj;
			if (msgId == MSG_INITIALIZE)
			{
				mInvoker.publish((Object[])object);
			}
			// For MSG_FINALIZE the dispatcher captured by tearDown is preferred, because reset
			// clears mDispatcher right after queueing. Every other message uses the published
			// dispatcher.
			Object initializer = (msgId == MSG_FINALIZE && object != null) ? object : mInvoker.getDispatcher();
			Object result = null;
			// With no dispatcher yet, initialization messages report failure and all other
			// messages are dropped.
			if (initializer == null)
			{
				switch (msgId)
				{
				case MSG_INITIALIZE:
				case MSG_INIT_FAIL:
					onInitFail();
					break;
				}
				super.handleMessage(msg);
				return; 
			}
			switch (msgId)
			{
			case MSG_INITIALIZE:
			{
				duration = System.currentTimeMillis() - duration;
				Object []arr = (Object[])object;
				Context baseContext = (Context)arr[0];
				Context moduleContext = (Context)arr[1];
				Bundle params = (Bundle)arr[2];
				try
				{
					// The six-argument initialize also receives the container activity names and
					// the addon apk path. Success reports code 0 and returns before
					// super.handleMessage.
					Method method = Reflection.getMethod(initializer.getClass(), "initialize", new Class<?>[] { Context.class, Context.class,
						String[].class, String.class, Bundle.class, Object.class });
					method.invoke(initializer, baseContext, moduleContext, CONTAINER_ACTIVITY_NAMES,
							(ADDON_PATH + ".apk"), params, mInitlistener);
					if (mInitlistener != null)
					{
						mInitlistener.onResult(new InitedResult(ADDON_DIR_NAME, ADDON_NAME, 0));
					}
					return;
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
				// Reached when any reflection step fails, including an exception thrown inside
				// initialize; it reports code 1.
				onInitFail();
				break;
			}
			case MSG_FINALIZE:
				result = Reflection
						.invoke(initializer, "finalize");
				break;
			case MSG_START_ACTIVITY:
			{
				Intent intent = (Intent)object;
				Context ctx = mInvoker.getPackageContext();
				// The dispatcher may map the intent to an addon activity class. When it does, the
				// intent is pointed at that class under ctx's package name; otherwise it is
				// launched as given.
				Object clsName = Reflection.invoke(initializer, "getActivityClass",
						new Class<?>[] { Context.class, Intent.class }, ctx, intent);
				if (clsName != null)
				{
					String name = ((Class<?>)clsName).getName();
					intent.setClassName(ctx.getPackageName(), name);
				}
				mInvoker.packageContext.startActivity(intent);
				break;
			}
			case MSG_INVOKE:
			{
				Intent intent = (Intent)object;
				Context ctx = mInvoker.getPackageContext();
				DispatchListener listener = null;
				// Recovers the listener stored by invokeImpl; id 0 is looked up when the extra is
				// absent.
				long callbackId = intent.getLongExtra("__callback_id__", 0);

				listener = ActivityCallbackManager.removeCallback(callbackId);
				result = Reflection.invoke(initializer, "invoke",
						new Class<?>[] { Context.class, Intent.class, Object.class }, ctx,
						intent, listener);
				break;
			}
			case MSG_ATTACH:
			{
				Object[] vArr = (Object[])object;
				Activity act = (Activity)vArr[0];
				Intent intent = (Intent)vArr[1];
				DispatchListener listener = (DispatchListener)vArr[2];
				result = Reflection.invoke(initializer, "attachActivity",
						new Class<?>[] { Activity.class, Intent.class, Object.class }, act, intent, listener);
				break;
			}
			case MSG_DETACH:
				result = Reflection.invoke(initializer, "detachActivity");
				break;
			case MSG_INIT_FAIL:
				onInitFail();
				break;
			}
			super.handleMessage(msg);
		}
	}
	
	protected void startActivityImpl(Intent intent, DispatchListener listener)
	{
		// Only intents aimed at ContainerActivity are forwarded; any other returns without effect.
		if (!isStart(intent))
		{
			return;
		}
		intent.putExtra("__callback_id__", ActivityCallbackManager.addCallback(listener));
		Message msg = mHandler.obtainMessage(MSG_START_ACTIVITY, intent);
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Precondition: the intent needs an explicit component, since its class name is compared
	 * against ContainerActivity's.
	 */
	private boolean isStart(Intent intent)
	{
		if (ContainerActivity.class.getName().equals(intent.getComponent().getClassName()))
		{
			return true;
		}
		return false;
	}

	public void tearDown()
	{
		if (mAddonManager != null)
		{
			// AddonManager is torn down at once, while the dispatcher's finalize runs later on the
			// handler thread.
			mAddonManager.tearDown();
		}
		Message msg = mHandler.obtainMessage(MSG_FINALIZE, mDispatcher);
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Handed to the init listener: code 0 after the dispatcher's initialize returned, 1 on every
	 * failure path.
	 */
	public static class InitedResult
	{
		public int code = 0;
		public String addonApkName;
		public String addonDirName;
		
		public InitedResult(String addonDirName, String addonApkName, int init)
		{
			this.addonDirName = addonDirName;
			this.addonApkName = addonApkName;
			this.code = init;
		}
	}
}
