/*
 * Runs an Android service that uploads queued files one at a time and reports each step on a
 * shared event bus. Commands arrive as Intent extras in onStart, keyed by an op code, and go to
 * the public queue methods. startTask either skips a task (ignored, or Wi-Fi required but absent)
 * or hands it to an HttpUploader. completeUpload, finishCurrent and the skip path all end in
 * finishTask, which starts the next queued task or calls reset when none remains. Before each
 * event is posted, the static lastTask (and lastResult on success) is set, so subscribers read the
 * event's subject through the static getters.
 */
package com.privetix.uploadlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.baselib.util.HttpUploader;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.uploadlib.model.UploadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UploaderService extends Service {
	
	/**
	 * Singleton set by the first onCreate and cleared in its onDestroy; startTask passes it to the
	 * Wi-Fi check.
	 */
	static UploaderService instance;
	/**
	 * Created lazily by getEventBus; while it is null no events are posted and completeUpload
	 * records no lastResult.
	 */
	private static SliderModel eventBus;
	/**
	 * Subject of the most recent event, written just before each post so subscribers can fetch it
	 * with getLastTask.
	 */
	private static UploadTask lastTask;
	private static UploadResult lastResult;
	private static int titleRes;
	private static int iconRes;
	private static int contentTitleRes;
	private static int contentTextRes;
	private static String packageName;
	private static String className;
	static UploadStateListener listener;
	
	/**
	 * Stores the notification resource ids, the activity opened from the notification and the
	 * state listener; showForegroundNotification reads these each time, so this must run before
	 * startQueue.
	 */
	public static void init(int title, int icon, int contentText, int contentTitle, String packname, String classname, UploadStateListener stateListener){
		titleRes = title;
		iconRes = icon;
		contentTitleRes = contentTitle;
		contentTextRes = contentText;
		packageName = packname;
		className = classname;
		listener = stateListener;
	}

	/**
	 * True for a second instance created while one is already live; such an instance stops at once
	 * and skips all command handling and teardown.
	 */
	private boolean duplicate = false;
	HttpUploader uploader;
	boolean running = false;
	/**
	 * Starts true; startQueue clears it and reset sets it again, so removeTask only starts the
	 * next task while the queue is actively running.
	 */
	private boolean paused = true;
	/**
	 * True while an upload request is in flight; startTask makes no new request while it is set,
	 * and pauseUploader cancels only when it is set.
	 */
	boolean waiting = false;
	/**
	 * Holds UploadTask objects in upload order; a task stays here after failing or being skipped
	 * and leaves only on success or through removeTask.
	 */
	public final ArrayList queue = new ArrayList();
	UploadTask currentTask;
	int progress;
	/**
	 * When set, reset restarts the queue from its head after it drains, provided tasks remain.
	 */
	boolean restartPending = false;
	
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
	
	private void enqueue(UploadTask task){
		queue.add(task);
		if (eventBus != null){
			lastTask = task;
			eventBus.post(new TaskAddedEvent(this, eventBus, Integer.valueOf(9)));
		}
	}
	
	// Moves on to the task after the given one, or resets the service when it was the last one.
	private void finishTask(UploadTask task, boolean remove, int broadcast){
		// With queue [A, B] and task A, i is 0 and 1 < 2, so B is fetched before A is removed and
		// then started; with only A, reset runs instead. A task not in the queue gives i = -1, so
		// the head of the queue starts next.
		int i = queue.indexOf(task);
		if (i + 1 < queue.size()){
			UploadTask next = (UploadTask) queue.get(i + 1);
			if (remove) queue.remove(task);
			// A broadcast of -1 posts no result event; only completeUpload passes another value,
			// and only when the bus exists.
			if (broadcast > -1){
				eventBus.post(new TaskResultEvent(this, eventBus, Integer.valueOf(broadcast)));
			}
			startTask(next);
		} else {
			if (remove) queue.remove(task);
			if (broadcast > -1){
				eventBus.post(new LastTaskResultEvent(this, eventBus, Integer.valueOf(broadcast)));
			}
			reset();
		}
	}
	
	/**
	 * Skips the current task without removing it: it is marked handled, any in-flight upload is
	 * cancelled, a skipped event carries the reason code (13 ignored, 1 no Wi-Fi, 14 from resume),
	 * and the queue moves on.
	 */
	private void completeCurrent(int event){
		if (currentTask != null){
			currentTask.handled = true;
			if (waiting) pauseUploader();
		}

		if (eventBus != null){
			lastTask = currentTask;
			eventBus.post(new TaskSkippedEvent(this, eventBus, Integer.valueOf(event)));
		}
		finishTask(currentTask, false, -1);
	}
	
	/**
	 * Makes the task current and either skips it or uploads it; if an upload is already in flight,
	 * only the started event is posted and no second request is made.
	 */
	private void startTask(UploadTask task){
		currentTask = task;
		if (currentTask.ignored){
			completeCurrent(13);
		} else if (currentTask.onlyWifi && !NetworkUtil.isWifiConnected(UploaderService.instance)) {
			completeCurrent(1);
		} else {
			if (eventBus != null){
				lastTask = task;
				eventBus.post(new TaskStartedEvent(this, eventBus, Integer.valueOf(0)));
			}
			if (!waiting){
				waiting = true;
				// The uploader and its listener are created once and reused for every later task.
				if (uploader == null){
					uploader = new HttpUploader();
					uploader.setListener(new UploaderListener(this));
				}
				uploader.upload(currentTask.file, currentTask.url, currentTask.params);
			}
		}
	}
	
	// Places the task right after the current one, or at the head of the queue.
	private void reorder(UploadTask task){
		if (currentTask != null){
			queue.remove(task);
			// The task is removed before the index lookup, so the shift is already counted; if the
			// task is the current one, the lookup gives -1 and it lands at the head.
			int i = queue.indexOf(currentTask);
			queue.add(i + 1, task);
		} else {
			queue.remove(task);
			queue.add(0, task);
		}
	}
	
	public static UploaderService getInstance(){
		return instance;
	}
	
	/**
	 * Until this is first called, no bus exists and the service posts nothing.
	 */
	public static SliderModel getEventBus(){
		if (eventBus == null) eventBus = new SliderModel();
		return eventBus;
	}
	
	public static UploadTask getLastTask(){
		return lastTask;
	}
	
	public static UploadResult getLastResult(){
		return lastResult;
	}
	
	/**
	 * Listens for connectivity broadcasts through NetworkChangeReceiver; onDestroy unregisters it,
	 * but only for the non-duplicate instance.
	 */
	private void registerNetworkReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
	}
	
	/**
	 * Cancels an in-flight upload and clears waiting, so a following startTask issues a fresh
	 * request.
	 */
	private void pauseUploader(){
		if (waiting){
			waiting = false;
			uploader.cancel();
		}
	}
	
	/**
	 * Returns the service to idle after the queue drains or the last current task is removed; the
	 * queue contents are kept.
	 */
	private void reset(){
		running = false;
		paused = true;
		currentTask = null;
		progress = 0;
		hideForegroundNotification();
		
		if (eventBus != null){
			lastTask = null;
			eventBus.post(new QueueFinishedEvent(this, eventBus, Integer.valueOf(8)));
		}
		
		if (restartPending){
			restartPending = false;
			if (queue.size() > 0) startQueue();
		}
	}
	
	/**
	 * Clears handled on each task so a restarted queue treats every task as fresh.
	 */
	private void clearFlags(){
		Iterator<UploadTask> it = queue.iterator();
		while (it.hasNext()){
			UploadTask task = it.next();
			task.handled = false;
		}
	}
	
	private void showForegroundNotification(){
		 Intent intent = new Intent();
		 intent.setClassName(packageName, className);
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 // Tapping the notification opens the activity named in init in a new task.
		 PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		 ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
				 new NotificationChannel("upload", getResources().getString(contentTitleRes), NotificationManager.IMPORTANCE_LOW));
		 Notification notification = new Notification.Builder(this, "upload").setSmallIcon(iconRes)
				 .setTicker(getResources().getString(titleRes)).setOngoing(true)
				 .setContentTitle(getResources().getString(contentTitleRes)).setContentText(getResources().getString(contentTextRes))
				 .setContentIntent(pendingIntent).build();
		 // titleRes doubles as the notification id, so repeated calls replace one notification
		 // rather than adding another.
		 startForeground(titleRes, notification);
	}
	
	private void hideForegroundNotification(){
		stopForeground(true);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// No binding; clients drive the service only through start Intents.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Guards the singleton: a second instance marks itself duplicate and stops instead of
		// taking over instance or registering a receiver.
		if (UploaderService.instance != null){
			duplicate = true;
			stopSelf();
		} else {
			instance = this;
			registerNetworkReceiver();
			if (eventBus != null) eventBus.post(new ServiceCreatedEvent(this, eventBus, Integer.valueOf(10)));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Teardown runs only for the instance that registered the receiver, so a duplicate never
		// clears the live instance.
		if (!duplicate){
			unregisterReceiver(networkReceiver);
			if (eventBus != null) eventBus.post(new ServiceDestroyedEvent(this, eventBus, Integer.valueOf(12)));
			instance = null;
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A missing op reads as 0 from getInt and falls to the default branch.
		if (!duplicate && intent != null){
			Bundle bundle = intent.getExtras();
			if (bundle != null){
				int op = bundle.getInt("op");
				switch (op){
					case 14:
						String idt = bundle.getString("file");
						boolean ignore = bundle.getBoolean("ignore");
						setTaskIgnored(idt, ignore);
						break;
					case 8:
						String url = bundle.getString("url");
						String target = bundle.getString("file");
						boolean wifiOnly = bundle.getBoolean("only_wifi");
						ArrayList<String> keys = bundle.getStringArrayList("keys");
						ArrayList<String> values = bundle.getStringArrayList("values");
						ArrayList<String> ids = bundle.getStringArrayList("extra");
						Map<String, String> params = new HashMap<String, String>();
						// keys and values are parallel lists, so values needs at least as many
						// entries as keys; extra becomes the task's ids, which completeUpload
						// later reads as user id then key.
						for (int i = 0; i < keys.size(); i++){
							params.put(keys.get(i), values.get(i));
						}
						addTask(target, wifiOnly, url, params, ids);
						break;
					case 9:
						String target1 = bundle.getString("file");
						removeTask(target1);
						break;
					case 12:
						String target2 = bundle.getString("file");
						boolean wifiOnly2 = bundle.getBoolean("only_wifi");
						setOnlyWifi(target2, wifiOnly2);
						break;
					case 5:
						startQueue();
						break;
					case 6:
						pauseQueue();
						break;
					case 7:
						resumeQueue();
						break;
					case 13:
						String target3 = bundle.getString("file");
						moveTaskToNext(target3);
						break;
					case 11:
						resume();
						break;
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Skips the current task with code 14, but only while an upload is in flight; otherwise it
	 * does nothing.
	 */
	public void resume(){
		if (waiting) completeCurrent(14);
	}
	
	/**
	 * Ends the current task as failed with the given code; the task stays in the queue flagged
	 * failed and the next task starts.
	 */
	public final void finishCurrent(int code){
		currentTask.errorCode = code;
		currentTask.failed = true;
		currentTask.handled = true;
		waiting = false;
		if (eventBus != null){
			lastTask = currentTask;
			eventBus.post(new TaskFailedEvent(this, eventBus, Integer.valueOf(3)));
		}
		finishTask(currentTask, false, -1);
	}
	
	/**
	 * Ends the current task as a success and removes it from the queue. When the bus exists, the
	 * task's extra must be a list holding the user id at index 0 and the key at index 1; these and
	 * both URLs go into lastResult before event 2 is posted.
	 */
	public final void completeUpload(String url, String remoteUrl){
		waiting = false;
		int broadcast = -1;
		if (eventBus != null){
			lastTask = currentTask;
			ArrayList identifiers = (ArrayList) lastTask.extra;
			String uid = (String) identifiers.get(0);
			String key = (String) identifiers.get(1);
			lastResult = new UploadResult();
		    lastResult.url = url;
		    lastResult.remoteUrl = remoteUrl;
		    lastResult.userId = uid;
		    lastResult.key = key;
			broadcast = 2;
		}
		currentTask.handled = true;
		finishTask(currentTask, true, broadcast);
	}
	
	/**
	 * Starts from the head of the queue: clears handled flags, shows the notification, cancels any
	 * in-flight upload and starts the first task. Does nothing on an empty queue.
	 */
	public void startQueue(){
		if (queue.size() > 0){
			running = true;
			paused = false;
			clearFlags();
			showForegroundNotification();
			if (eventBus != null){
				lastTask = null;
				eventBus.post(new QueueStartedEvent(this, eventBus, Integer.valueOf(5)));
			}
			pauseUploader();
			startTask((UploadTask) queue.get(0));
		}
	}
	
	/**
	 * Pauses only a running, unpaused queue; currentTask is kept so resumeQueue can restart its
	 * upload from the beginning.
	 */
	public void pauseQueue(){
		if (running && !paused){
			paused = true;
			pauseUploader();
			hideForegroundNotification();
		}
	}
	
	public void resumeQueue(){
		if (running && paused){
			paused = false;
			showForegroundNotification();
			startTask(currentTask);
		}
	}
	
	public void moveTaskToNext(String idt){
		UploadTask task = findTask(idt);
		if (task != null) reorder(task);
	}

	/**
	 * For the current task, the next task is found before removal and any in-flight upload is
	 * cancelled; afterwards the next task starts if not paused, becomes current for resumeQueue if
	 * paused, or reset runs if none follows.
	 */
	public void removeTask(String idt){
		final boolean removeCurrent;
		final boolean startNext;
		UploadTask next = null;
		
		if (currentTask != null && currentTask.file.equals(idt)){
			int i = queue.indexOf(currentTask);
			if (i + 1 < queue.size()){
				next = (UploadTask) queue.get(i + 1);
				startNext = true;
			} else {
				startNext = false;
			}
			removeCurrent = true;
			if (waiting) pauseUploader();
		} else {
			removeCurrent = false;
			startNext = false;
		}
		
		final UploadTask task = findTask(idt);
		
		queue.remove(task);
		if (eventBus != null){
			lastTask = task;
			eventBus.post(new TaskRemovedEvent(this, eventBus, Integer.valueOf(4)));
		}
		
		if (removeCurrent){
			if (startNext){
				final UploadTask finalNext = next;
				if (!paused){
					startTask(finalNext);
				} else {
					currentTask = finalNext;
				}
			} else {
				reset();
			}
		}
		
	}
	
	public void addTask(String file, boolean wifiOnly, String url, Map<String, String> params, Object ids){
		enqueue(new UploadTask(this, url, wifiOnly, file, params, ids));
	}
	
	public void setOnlyWifi(String idt, boolean onlyWifi){
		UploadTask task = findTask(idt);
		// Posts event 15 only when the flag actually changes.
		if (task != null && task.onlyWifi != onlyWifi){
			task.onlyWifi = onlyWifi;
			if (eventBus != null){
				lastTask = task;
				eventBus.post(new OnlyWifiChangedEvent(this, eventBus, Integer.valueOf(15))); 
			}
		}
	}
	
	public void setTaskIgnored(String idt, boolean ignore){
		UploadTask task = findTask(idt);
		if (task != null) task.setIgnored(ignore);
	}
	
	/**
	 * Returns the first task whose file equals idt, or null; with duplicate file paths only the
	 * first is ever found.
	 */
	public UploadTask findTask(String idt){
		Iterator<UploadTask> it = queue.iterator();
		UploadTask task;
		UploadTask targetTask = null;
		while (it.hasNext()){
			task = it.next();
			if (task.file.equals(idt)){
				targetTask = task;
				break;
			}
		}
		return targetTask;
	}
	
	public int getProgress(){
		return progress;
	}
	
	public boolean isRunning(){
		return running;
	}
	
	/**
	 * Reports whether an upload request is currently in flight.
	 */
	public boolean isWaiting(){
		return waiting;
	}
	
	public UploadTask getCurrentTask(){
		return currentTask;
	}
	
}
