/*
 * Forwards the Activity callbacks it receives to an activity instance that is loaded by class name
 * from a package class loader. Calls that come back from that instance are sent on to the
 * container's super_ methods, which give the framework behaviour. onCreate has to run first: it
 * reads the package path and class from the launch intent extras, looks up and clones a
 * PackageContext, creates the instance by reflection, gives it the context and container, and then
 * runs its onCreate. Most methods pick a direction by walking the stack to see whether the same
 * method is already running further down, while the two onCreateView overloads use per-overload
 * flags instead. Callbacks that Activity declares protected are reached through Reflection.invoke,
 * public ones are called directly, and the startActivity family always goes straight to the
 * container's super_ methods.
 */
package com.privetix.hostsdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.common.Reflection;

public class ContainerActivityImp {
	private static String TAG = ContainerActivity.class.getName();
	/**
	 * The clone of the looked-up PackageContext that is bound to the container; it stays null when
	 * onCreate bails out before cloning.
	 */
	private PackageContext mPackageContext = null;
	/**
	 * Created in onCreate and null until then; it stays null for good if onCreate finishes early,
	 * and while it is null isCalledFromContainedActivity() reports false.
	 */
	private Activity mTargetActivity = null;
	/**
	 * Read from the __callback_id__ intent extra in onCreate, 0 when that extra is absent;
	 * onCallback uses it to find its listener.
	 */
	private long mCallbackId = 0l;
	/**
	 * Slot 0 belongs to the three-argument onCreateView and slot 1 to the four-argument one; each
	 * is true only while its overload is forwarding to the target.
	 */
	private boolean wait4callback[] = new boolean[2];

	private ContainerActivity containerActivity = null;

	/**
	 * Every routing method dereferences this container, so it must not be null.
	 */
	public ContainerActivityImp(ContainerActivity containerActivity) {
		this.containerActivity = containerActivity;
	}

	// True when the calling method shows up again further down the stack,
	// i.e. the call came back from the contained activity's super call.
	private boolean isCalledFromContainedActivity() {
		// With no target, nothing can have come back from one, so onCreate's first call, made
		// before the instance exists, always gets false here.
		if (mTargetActivity == null) {
			return false;
		} else {
			try {
				StackTraceElement[] elements = Thread.currentThread()
						.getStackTrace();
				// Index 3 is taken as the frame of the routing method that asked, and the loop
				// starts one frame deeper; because the offset is fixed, this must be called
				// directly from the routing method, since an extra helper frame would shift it.
				// Only class and method names are compared, so overloads such as the two
				// onCreateDialog methods count as the same method.
				StackTraceElement element = elements[3];
				String caller = element.getClassName() + "."
						+ element.getMethodName();

				for (int i = 4; i < elements.length; ++i) {
					StackTraceElement topstack = elements[i];
					String callee = topstack.getClassName() + "."
							+ topstack.getMethodName();
					// Example: ContainerActivityImp.onKeyDown asks, so caller is that name; if
					// handling inside the target has led back into onKeyDown, the earlier
					// onKeyDown frame is found deeper down and the answer is true, so the call
					// goes to super_onKeyDown.
					if (caller.equals(callee)) {
						return true;
					}
				}
				return false;
			} catch (Exception e) {
				// A failure while reading the stack is treated as a first entry, so the call is
				// forwarded to the target.
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * A first entry forwards to the target, and a re-entry from the target reaches the framework
	 * through the container's super_ method; the routing methods below split the same way unless
	 * noted.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_dispatchKeyEvent(event);
		} else {
			return mTargetActivity.dispatchKeyEvent(event);
		}
	}
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_dispatchTouchEvent(ev);
		} else {
			return mTargetActivity.dispatchTouchEvent(ev);
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public FragmentManager getFragmentManager() {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_getFragmentManager();
		} else {
			return mTargetActivity.getFragmentManager();
		}
	}
	/**
	 * Returns null until onCreate has found and cloned a package context.
	 */
	PackageContext getPackageContext() {
		return mPackageContext;
	}
	/**
	 * Null before onCreate creates the instance, and also after onCreate finished early.
	 */
	public Activity getTargetActivity() {
		return mTargetActivity;
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onActivityResult(requestCode, resultCode, data);
		} else {
			// onActivityResult is protected in Activity, and this class is not a subclass, so it
			// cannot call it on another instance directly; Reflection.invoke is used with the
			// exact parameter types so the right overload resolves.
			Reflection.invoke(mTargetActivity, "onActivityResult", new Class[] {
				int.class, int.class, Intent.class
			}, requestCode, resultCode, data);
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onAttachFragment(Fragment fragment) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onAttachFragment(fragment);
		} else {
			mTargetActivity.onAttachFragment(fragment);
		}
	}
	public void onAttachedToWindow() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onAttachedToWindow();
		} else {
			mTargetActivity.onAttachedToWindow();
		}
	}
	public void onBackPressed() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onBackPressed();
		} else {
			mTargetActivity.onBackPressed();
		}
	}
	public void onCallback(Bundle callbackData) {
		// The listener is found by the id captured in onCreate (0 if the intent had none) and is
		// only invoked when the lookup returns one.
		DispatchListener listener = ActivityCallbackManager.removeCallback(mCallbackId);
		if (listener != null) {
			listener.onResult(callbackData);
		}
	}
	protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onChildTitleChanged(childActivity, title);
		} else {
			Reflection.invoke(mTargetActivity, "onChildTitleChanged", new Class[] {
				Activity.class, CharSequence.class
			}, childActivity, title);
		}
	}
	public void onConfigurationChanged(Configuration newConfig) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onConfigurationChanged(newConfig);
		} else {
			mTargetActivity.onConfigurationChanged(newConfig);
		}
	}
	public void onContentChanged() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onContentChanged();
		} else {
			mTargetActivity.onContentChanged();
		}
	}
	public boolean onContextItemSelected(MenuItem item) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onContextItemSelected(item);
		} else {
			return mTargetActivity.onContextItemSelected(item);
		}
	}
	public void onContextMenuClosed(Menu menu) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onContextMenuClosed(menu);
		} else {
			mTargetActivity.onContextMenuClosed(menu);
		}
	}
	protected void onCreate(Bundle savedInstanceState) {
		// Re-entry path: the target's onCreate has come back here, so the container's window is
		// configured and the framework onCreate runs.
		if (isCalledFromContainedActivity()) {
			Intent intent = containerActivity.getIntent();
			Bundle data = intent.getExtras();
			// Each bail-out still calls the framework onCreate before finish, because Android
			// requires super.onCreate to run during onCreate.
			if (data == null) {
				containerActivity.super_onCreate(savedInstanceState);
				containerActivity.finish();
				return;
			}
			// getInt yields 0 for missing keys, so setFlags runs only when both extras are present
			// and positive; for example flag 8 with mask 8 sets that bit, while flag 8 with mask 0
			// does nothing.
			int window_flag = data.getInt("window_flag");
			int window_mask = data.getInt("window_mask");
			if (window_flag > 0 && window_mask > 0) {
				containerActivity.getWindow().setFlags(window_flag,window_mask);
			}
			// Each array entry is added on top of whatever setFlags left, in array order.
			int flag_array[] = data.getIntArray("window_flag_array");
			if (flag_array != null) {
				for (int i = 0; i < flag_array.length; ++i)
					containerActivity.getWindow().addFlags(flag_array[i]);
			}
			// The flags are applied before the framework onCreate; the no-title feature is
			// requested while still inside the target's onCreate, since Android accepts window
			// features only before content is set.
			containerActivity.super_onCreate(savedInstanceState);
			containerActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			// current Activity's behaviour
			Intent intent = containerActivity.getIntent();
			// First-entry path: no target exists yet, so the instance is built from the intent
			// extras.
			Bundle data = intent.getExtras();
			if (data == null) {
				containerActivity.super_onCreate(savedInstanceState);
				containerActivity.finish();
				return;
			}
			// addon path , class
			String component = data
					.getString("__target_activity_addonpath__");
			String className = data
					.getString("__target_activity_class__");
			// Both the package path and the class name are required; if either is missing the
			// container finishes without a target.
			if (component == null || className == null) {
				containerActivity.super_onCreate(savedInstanceState);
				containerActivity.finish();
				return;
			}
			// callback id
			mCallbackId = intent.getLongExtra("__callback_id__", 0L);

			// get packageContext
			PackageContext packageContext = (PackageContext) PackageContextList
					.get(component);
			// tmp stays null unless a context is registered under the path and its class loader
			// can load className; a ClassNotFoundException also leaves it null and leads to
			// finish.
			PackageContext tmp = null;
			try {
				if (packageContext != null && packageContext
						.getClassLoader().loadClass(className) != null) {
					tmp = packageContext;
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (tmp == null) {
				containerActivity.super_onCreate(savedInstanceState);
				containerActivity.finish();
				return;
			}
			// This clone, bound to the container, is the context handed to the target, and its
			// class loader is the one that instantiates the class.
			mPackageContext = packageContext.clone(containerActivity);
			containerActivity.resetTheme();
			// get activity
			Object obj = Reflection.newInstance(className, mPackageContext
					.getClassLoader());
			// If reflection yields no instance, the container finishes and mTargetActivity stays
			// null.
			if (obj == null) {
				containerActivity.super_onCreate(savedInstanceState);
				containerActivity.finish();
				return;
			}
			// From here on the stack check is active, so when the target's super onCreate comes
			// back into this method it takes the re-entry branch above.
			mTargetActivity = (Activity) obj;

			// preSetContext
			Reflection.invoke(mTargetActivity, "setContainerActivity",
					new Class[] { Context.class, Activity.class },
					mPackageContext, containerActivity);
			// Runs after setContainerActivity, so the target already holds its context and
			// container when its own onCreate starts.
			Reflection.invoke(mTargetActivity, "onCreate", new Class[] {
				Bundle.class
			},savedInstanceState);
		}
	}
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onCreateContextMenu(menu, v, menuInfo);
		} else {
			mTargetActivity.onCreateContextMenu(menu, v, menuInfo);
		}
	}
	public CharSequence onCreateDescription() {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreateDescription();
		} else {
			return mTargetActivity.onCreateDescription();
		}
	}
	@Deprecated
	protected Dialog onCreateDialog(int id, Bundle args) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreateDialog(id, args);
		} else {
			// The reflective result is cast to Dialog, so the target's onCreateDialog must return
			// a Dialog or null.
			return (Dialog) Reflection.invoke(mTargetActivity, "onCreateDialog", new Class[] {
				int.class, Bundle.class
			}, id, args);
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onCreateNavigateUpTaskStack(builder);
		} else {
			mTargetActivity.onCreateNavigateUpTaskStack(builder);
		}
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreateOptionsMenu(menu);
		} else {
			return mTargetActivity.onCreateOptionsMenu(menu);
		}
	}
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreatePanelMenu(featureId, menu);
		} else {
			return mTargetActivity.onCreatePanelMenu(featureId, menu);
		}
	}
	public View onCreatePanelView(int featureId) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreatePanelView(featureId);
		} else {
			return mTargetActivity.onCreatePanelView(featureId);
		}
	}
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreateThumbnail(outBitmap, canvas);
		} else {
			return mTargetActivity.onCreateThumbnail(outBitmap, canvas);
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// Uses the flag instead of the stack walk: true means the forwarded call to the target is
		// still running, so this call has come back from it.
		if (isCalledFromContainedActivity(0)) {
			// The flag is cleared before calling super, so a further nested call made during the
			// super call is forwarded to the target again.
			wait4callback[0] = false;
			return containerActivity.super_onCreateView(name, context, attrs);
		} else {
			wait4callback[0] = true;
			try {
				return mTargetActivity.onCreateView(name, context, attrs);
			} finally {
				// The finally block clears the flag even when the target throws, so a later
				// inflation is not mistaken for a re-entry.
				wait4callback[0] = false;
			}
		}
	}
	protected void onDestroy() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onDestroy();
		} else {
			// With no target, as after an early finish in onCreate, the framework onDestroy runs
			// directly so the container still completes its destroy.
			if (mTargetActivity == null) {
				containerActivity.super_onDestroy();
			} else {
				Reflection.invoke(mTargetActivity, "onDestroy");
			}
		}
	}
	public void onDetachedFromWindow() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onDetachedFromWindow();
		} else {
			mTargetActivity.onDetachedFromWindow();
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onGenericMotionEvent(event);
		} else {
			return mTargetActivity.onGenericMotionEvent(event);
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onKeyDown(keyCode, event);
		} else {
			return mTargetActivity.onKeyDown(keyCode, event);
		}
	}
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onKeyLongPress(keyCode,event);
		} else {
			return mTargetActivity.onKeyLongPress(keyCode, event);
		}
	}
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onKeyMultiple(keyCode,repeatCount,event);
		} else {
			return mTargetActivity.onKeyMultiple(keyCode, repeatCount, event);
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onKeyShortcut(keyCode, event);
		} else {
			return mTargetActivity.onKeyShortcut(keyCode, event);
		}
	}
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onKeyUp(keyCode, event);
		} else {
			return mTargetActivity.onKeyUp(keyCode, event);
		}
	}
	public void onLowMemory() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onLowMemory();
		} else {
			mTargetActivity.onLowMemory();
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onMenuItemSelected(featureId, item);
		} else {
			return mTargetActivity.onMenuItemSelected(featureId, item);
		}
	}
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onMenuOpened(featureId, menu);
		} else {
			return mTargetActivity.onMenuOpened(featureId, menu);
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean onNavigateUp() {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onNavigateUp();
		} else {
			return mTargetActivity.onNavigateUp();
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean onNavigateUpFromChild(Activity child) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onNavigateUpFromChild(child);
		} else {
			return mTargetActivity.onNavigateUpFromChild(child);
		}
	}
	protected void onNewIntent(Intent intent) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onNewIntent(intent);
		} else {
			Reflection.invoke(mTargetActivity, "onNewIntent", new Class[] {
				Intent.class
			}, intent);
		}
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onOptionsItemSelected(item);
		} else {
			return mTargetActivity.onOptionsItemSelected(item);
		}
	}
	public void onOptionsMenuClosed(Menu menu) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onOptionsMenuClosed(menu);
		} else {
			mTargetActivity.onOptionsMenuClosed(menu);
		}
	}
	public void onPanelClosed(int featureId, Menu menu) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPanelClosed(featureId, menu);
		} else {
			mTargetActivity.onPanelClosed(featureId, menu);
		}
	}
	protected void onPause() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPause();
		} else {
			// onPause is protected in Activity, so it is invoked reflectively like the other
			// lifecycle callbacks.
			Reflection.invoke(mTargetActivity, "onPause");
		}
	}
	protected void onPostCreate(Bundle savedInstanceState) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPostCreate(savedInstanceState);
		} else {
			Reflection.invoke(mTargetActivity, "onPostCreate", new Class[] {
				Bundle.class
			}, savedInstanceState);
		}
	}
	protected void onPostResume() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPostResume();
		} else {
			Reflection.invoke(mTargetActivity, "onPostResume");
		}
	}
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPrepareDialog(id, dialog, args);
		} else {
			Reflection.invoke(mTargetActivity, "onPrepareDialog", new Class[] {
				int.class, Dialog.class, Bundle.class
			}, id, dialog, args);
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPrepareNavigateUpTaskStack(builder);
		} else {
			mTargetActivity.onPrepareNavigateUpTaskStack(builder);
		}
	}
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onPrepareOptionsMenu(menu);
		} else {
			return mTargetActivity.onPrepareOptionsMenu(menu);
		}
	}
	public boolean onPreparePanel(int featureId, View v, Menu menu) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onPreparePanel(featureId, v, menu);
		} else {
			return mTargetActivity.onPreparePanel(featureId, v, menu);
		}
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public void onProvideAssistData(Bundle data) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onProvideAssistData(data);
		} else {
			mTargetActivity.onProvideAssistData(data);
		}
	}
	protected void onRestart() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onRestart();
		} else {
			Reflection.invoke(mTargetActivity, "onRestart");
		}
	}
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onRestoreInstanceState(savedInstanceState);
		} else {
			Reflection.invoke(mTargetActivity, "onRestoreInstanceState", new Class[] {
				Bundle.class
			}, savedInstanceState);
		}
	}
	protected void onResume() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onResume();
		} else {
			Reflection.invoke(mTargetActivity, "onResume");
		}
	}
	@Deprecated
	public Object onRetainNonConfigurationInstance() {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onRetainNonConfigurationInstance();
		} else {
			return mTargetActivity.onRetainNonConfigurationInstance();
		}
	}
	protected void onSaveInstanceState(Bundle outState) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onSaveInstanceState(outState);
		} else {
			// The same outState reference is passed through, so whatever the target writes ends up
			// in the bundle the framework saves.
			Reflection.invoke(mTargetActivity, "onSaveInstanceState", new Class[] {
				Bundle.class
			}, outState);
		}
	}
	public boolean onSearchRequested() {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onSearchRequested();
		} else {
			return mTargetActivity.onSearchRequested();
		}
	}
	protected void onStart() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onStart();
		} else {
			// Nothing is forwarded when no target exists, as after onCreate bailed out.
			if (mTargetActivity != null) {
				Reflection.invoke(mTargetActivity, "onStart");
			}
		}
	}
	protected void onStop() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onStop();
		} else {
			if (mTargetActivity != null) {
				Reflection.invoke(mTargetActivity, "onStop");
			}
		}
	}
	protected void onTitleChanged(CharSequence title, int color) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onTitleChanged(title, color);
		} else {
			Reflection.invoke(mTargetActivity, "onTitleChanged", new Class[] {
				CharSequence.class, int.class
			}, title, color);
		}
	}
	public boolean onTouchEvent(MotionEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onTouchEvent(event);
		} else {
			return mTargetActivity.onTouchEvent(event);
		}
	}
	public boolean onTrackballEvent(MotionEvent event) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onTrackballEvent(event);
		} else {
			return mTargetActivity.onTrackballEvent(event);
		}
	}
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onTrimMemory(int level) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onTrimMemory(level);
		} else {
			mTargetActivity.onTrimMemory(level);
		}
	}
	public void onUserInteraction() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onUserInteraction();
		} else {
			mTargetActivity.onUserInteraction();
		}
	}
	protected void onUserLeaveHint() {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onUserLeaveHint();
		} else {
			Reflection.invoke(mTargetActivity, "onUserLeaveHint");
		}
	}
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		// The super implementation also runs when no target exists, as before onCreate has created
		// one or after it bailed out, instead of forwarding to a null instance.
		if (isCalledFromContainedActivity() || mTargetActivity == null) {
			containerActivity.super_onWindowAttributesChanged(params);
		} else {
			mTargetActivity.onWindowAttributesChanged(params);
		}
	}
	public void onWindowFocusChanged(boolean hasFocus) {
		// Same fallback as onWindowAttributesChanged: without a target, the focus change goes to
		// the container's super implementation.
		if (isCalledFromContainedActivity() || mTargetActivity == null) {
			containerActivity.super_onWindowFocusChanged(hasFocus);
		} else {
			mTargetActivity.onWindowFocusChanged(hasFocus);
		}
	}
	public void startActivity(Intent intent) {
		// Launch calls are never routed to the target: first calls and re-entries alike go
		// straight to the container's super_ method.
		containerActivity.super_startActivity(intent);
	}
	public void startActivityForResult(Intent intent, int requestCode) {
		containerActivity.super_startActivityForResult(intent, requestCode);
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startActivityFromFragment(Fragment fragment, Intent intent,int requestCode, Bundle options) {
		containerActivity.super_startActivityFromFragment(fragment, intent, requestCode, options);
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startActivity(Intent intent, Bundle options) {
		containerActivity.super_startActivity(intent, options);
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		containerActivity.super_startActivityForResult(intent, requestCode, options);
	}
	@Deprecated
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected Dialog onCreateDialog(int id) {
		if (isCalledFromContainedActivity()) {
			return containerActivity.super_onCreateDialog(id);
		} else {
			// The name match in the stack walk does not tell the two onCreateDialog overloads
			// apart, so a call from either one counts as re-entry for the other.
			return (Dialog) Reflection.invoke(mTargetActivity, "onCreateDialog", new Class[] { int.class }, id);
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		// Same flag scheme as the three-argument overload, using slot 1.
		if (isCalledFromContainedActivity(1)) {
			wait4callback[1] = false;
			return containerActivity.super_onCreateView(parent, name, context, attrs);
		} else {
			wait4callback[1] = true;
			try {
				return mTargetActivity.onCreateView(parent, name, context, attrs);
			} finally {
				wait4callback[1] = false;
			}
		}
	}
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (isCalledFromContainedActivity()) {
			containerActivity.super_onPrepareDialog(id, dialog);
		} else {
			Reflection.invoke(mTargetActivity, "onPrepareDialog", new Class[] {
					int.class, Dialog.class }, id, dialog);
		}
	}
	// Set while a forwarded onCreateView call waits to come back from the contained activity.
	protected boolean isCalledFromContainedActivity(int itemId){
		// itemId must be 0 or 1, the two slots of wait4callback.
		return wait4callback[itemId];
	}
}
