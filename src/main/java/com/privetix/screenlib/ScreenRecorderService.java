/*
 * Foreground service that records the screen. It configures an encoder from the screen size and
 * capture settings and tracks elapsed time with a one-second timer. When a recording stops, it
 * writes a thumbnail and media metadata, or hands short recordings to a separate thread. onCreate
 * publishes the static instance, registers frame, root, record-state and call-state listeners,
 * caches the screen size and shows the ongoing notification; onDestroy removes those listeners,
 * cancels any timer and clears the instance. startRecording starts the encoder only after
 * prepareEncoder succeeds, and stopRecording relies on the saveDir, outputFilePath and video size
 * that prepareEncoder left behind.
 */
package com.privetix.screenlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.privetix.baselib.com.AlertDialogs;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.util.ScreenUtil;
import com.welretra.tools.util.TimeFormat;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.CaptureSettings;
import com.privetix.jallevo.media.MediaRecorderEx;
import com.privetix.jallevo.media.MediaRecorderSocket;
import com.privetix.jallevo.media.MediaSession;
import com.privetix.jallevo.media.PhotoBase;
import com.privetix.jallevo.media.ScreenPhoto;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.screenlib.frame.FrameBuffer;
import com.privetix.screenlib.record.RecordEventCenter;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.screenlib.record.ThumbnailConfig;
import com.privetix.mediakit.FileSetup;
import com.privetix.media.model.MediaInfo;
import com.privetix.storage.media.MediaRegistry;
import com.privetix.storage.media.PhotoLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenRecorderService extends Service {
  private StateListener rootStateListener;
  private TelephonyManager telephonyManager;
  private PhoneStateListener phoneListener;
  private int videoWidth;
  private int videoHeight;
  private Timer timer;
  private int outWidth;
  private int outHeight;
  private String outputFilePath;
  private StateListener screenStateListener;
  private int orientation;
  int displayRotation;
  private PhotoBase.PictureCallback encoderCallback = new ServiceEncoderCallback(this);
  /**
   * Frames taken from FrameBuffer when recording stops, stored into the media metadata.
   */
  private ArrayList pendingFrames;
  private int screenWidth;
  private int screenHeight;
  private AVConvert.OnCommandOverListener frameCallback = new ThumbnailCallback(this);
  Handler uiHandler;
  /**
   * Set in onCreate and cleared in onDestroy; activities treat a non-null value as a running
   * service.
   */
  private static ScreenRecorderService instance = null;
  MediaRecorderEx mediaEncoder;
  String sessionName, sessionDir;
  private StateListener recordListener = new FrameRecordListener(this);

  public static ScreenRecorderService getInstance() {
    return instance;
  }

  private void showForegroundNotification() {
    String appName = null;
    String tickerText = null;
    String noti_content_ready = null;
    int noti_res = 0;
    
    Resources res = AppContextHolder.getContext().getResources();
    appName = res.getString(StringRes.app_name);
    
    tickerText = res.getString(StringRes.screenlib_tickerText);
    
    noti_res = Drawable2.screenlib_noti_ready;
    noti_content_ready = res.getString(StringRes.screenlib_notification);
    
    Intent notificationIntent = new Intent();
    // Tapping the notification reopens the activity whose class name AppContextHolder supplies.
    // NEW_TASK is needed because the launch starts outside an activity, and recent Android
    // versions require a mutability flag such as FLAG_IMMUTABLE.
    notificationIntent.setClassName(this.getPackageName(), AppContextHolder.getActivityClassName());
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
        new NotificationChannel("screen_recorder", appName, NotificationManager.IMPORTANCE_LOW));
    Notification notification = new Notification.Builder(this, "screen_recorder").setSmallIcon(noti_res)
        .setTicker(tickerText).setOngoing(true).setContentTitle(appName).setContentText(noti_content_ready)
        .setContentIntent(contentIntent).build();
    // The string resource id doubles as the notification id; resource ids are non-zero, which
    // startForeground requires.
    this.startForeground(StringRes.screenlib_tickerText, notification);
  }

  private void initSettings() {
    RecordEventCenter.setServiceState(1);
    
    // Cached here and read by prepareEncoder when a recording starts.
    screenWidth = ScreenUtil.getScreenWidth(this);
    screenHeight = ScreenUtil.getScreenHeight(this);
    
    uiHandler = new ServiceUiHandler(this);
  }

  private void registerListeners() {
    FrameBuffer.getInstance().addListener(recordListener);

    // root
    {
      this.rootStateListener = new RootStateListener(this);
      // The listener is added before RootManager starts, so it is already registered when the
      // manager begins.
      RootManager.getInstance().addListener(rootStateListener);
      RootManager.start(getApplicationContext());
    }

    // record state
    {
      this.screenStateListener = new RecordStateListener(this);
            
      RecordEventCenter.getInstance().addListener(screenStateListener);
    }
    
    // phone call in
    {
      this.phoneListener = new CallStateListener(this);
      
      this.telephonyManager =
          (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
      // onDestroy stops this with LISTEN_NONE.
      telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
  }

  private boolean prepareEncoder() {
    displayRotation = AlertDialogs.getRotation(AppContextHolder.getContext());
    orientation = AlertDialogs.getOrientation(AppContextHolder.getContext());
    
    // A new encoder is built on each prepare, before the settings check, so that startRecording
    // can release it on failure.
    mediaEncoder = new MediaRecorderSocket();
    
    CaptureSettings session = CaptureSettings.getInstance();
    if (session == null) {
      return false;
    }
    
    // Audio modes 1 and 2 both set source 0; mode 0 sets no source and also skips every audio
    // parameter below.
    if (RecorderConfig.getAudioMode() == 1) {
      mediaEncoder.setAudioSource(0);
    } else if (RecorderConfig.getAudioMode() == 2) {
      mediaEncoder.setAudioSource(0);
    }
    mediaEncoder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

    // Input and output video sizes, bitrates and audio values come from the cached screen size.
    // The output size is kept for encodeThumbnail.
    AVParameters av = AVParameters.ForScreen(screenWidth, screenHeight);

    videoWidth = av.mVideoWidthOut;
    videoHeight = av.mVideoHeightOut;

    if (RecorderConfig.getAudioMode() != 0) {
      mediaEncoder.setAudioEncodingBitRate(av.mAudioEncodingBitRate);
      mediaEncoder.setAudioChannels(av.mAudioChannels);
      mediaEncoder.setAudioSamplingRate(av.mAudioSamplingRate);
      mediaEncoder.setAudioFormatIn(av.mAudioFormatIn);
      mediaEncoder.setAudioEncoder("libfaac");
    }
    mediaEncoder.setVideoSize(av.mVideoWidthIn, av.mVideoHeightIn);
    mediaEncoder.setVideoSizeOut(av.mVideoWidthOut, av.mVideoHeightOut);
    mediaEncoder.setVideoEncoder("libx264");
    mediaEncoder.setVideoEncodingBitRate(av.mVideoEncodingBitRate);
    mediaEncoder.setVideoPixelFormatOut("yuv420p");
    mediaEncoder.setLibx264Preset(session.getVideoQuality());

    // One timestamp names both the folder and the file, giving <video dir>/<time>/pai_<time>.mp4.
    // The folder is created and made current before encoding.
    String now = TimeFormat.format(0);
    saveDir = FileSetup.getVideoDir().getPath() + "/" + now;
    outputFilePath = saveDir + "/pai_" + now + ".mp4";
    MediaInfo.prepareDir(saveDir);
    MediaInfo.setCurrentDir(saveDir);
    mediaEncoder.setOutputFile(outputFilePath);
    mediaEncoder.setOrientationHint(displayRotation);
    
    return mediaEncoder.prepare();
  }

  final void startRecording() {
    // Record state is set to 0 first, even when the start then fails.
    RecordEventCenter.setRecordState(0);

    // A negative root state ends here with a toast and service state 1; no encoder is built.
    if (MediaSession.getInstance().getRootState() < 0) {
      Toast.makeText(this, "录屏幕需要root权限", Toast.LENGTH_SHORT).show();
      RecordEventCenter.setServiceState(1);
    } else {
      AppContextHolder.getRecordCallback().onRecordStart();
      
      if (prepareEncoder()) {
        mediaEncoder.start();
        FrameBuffer.setState(1);
        
        // A timer is created only when none exists, so a repeated start adds no second task. It
        // first fires after 1000 ms and then every 1000 ms, and the elapsed-time counters are
        // reset beforehand.
        if (timer == null) {
          startTimeMillis = System.currentTimeMillis();
          accumulatedMillis = 0;
          recordedMillis = 0;
          
          timer = new Timer();
          TimerTask task = new RecordTimerTask(this);
          timer.schedule(task, 1000, 1000);
        }
      } else {
        Toast.makeText(this, "未知原因，录屏幕失败！", Toast.LENGTH_SHORT).show();
        // After a failed prepare, the encoder built in prepareEncoder is released.
        mediaEncoder.release();
        RecordEventCenter.setServiceState(1);
      }
    }
  }

  final void stopRecording() {
    AppContextHolder.getRecordCallback().onRecordStop();
    
    if (this.timer != null) {
      this.timer.cancel();
      this.timer.purge();
      this.timer = null;
    }

    pendingFrames = FrameBuffer.takeFrames();

    if (this.mediaEncoder != null) {
      mediaEncoder.stop();
      mediaEncoder.release();
    }

    // Recordings under 3000 ms go to ShortRecordThread and get no thumbnail or registry entry; for
    // example, 2500 ms takes this branch and 3000 ms does not.
    if (recordedMillis < 3000) {
      new ShortRecordThread(this).start();
    }
    else {
      // Must run before the metadata is filled, because it computes the outWidth and outHeight
      // stored below.
      encodeThumbnail();

      MediaInfo media = MediaInfo.load(saveDir);
      MediaInfo.setCurrentDir(null);
      if (media != null) {
        media.setStatus(1);
        media.setWidth(outWidth);
        media.setHeight(outHeight);
        media.setOrientation(orientation);
        media.setFrames(pendingFrames);
      }
      // The folder is registered even when no metadata was loaded.
      MediaRegistry.add(saveDir);
    }
    // Both branches end with service state 1 and record state 0.
    RecordEventCenter.setServiceState(1);
    RecordEventCenter.setRecordState(0);
  }

  private void encodeThumbnail() {
    AVConvert mediaProcessor = new AVConvert();

    mediaProcessor.setOnCommandOverListener(this.frameCallback);

    // the output size follows the screen orientation
    if (orientation == 80 || orientation == 48) {
      outWidth = videoWidth;
      outHeight = videoHeight;
    } else {
      // Orientation values other than 80 and 48 swap the size, so a 1280x720 output gives
      // 720x1280.
      outWidth = videoHeight;
      outHeight = videoWidth;
    }
    // The thumbnail is taken at time 0 of the finished file and written to saveDir/thumb.jpg,
    // square at ThumbnailConfig's size; completion is reported to frameCallback.
    mediaProcessor.getThumbnail(outputFilePath, 0, outWidth,
        outHeight, saveDir + "/thumb.jpg",
        ThumbnailConfig.getThumbnailSize(), ThumbnailConfig.getThumbnailSize());
  }
  
  protected void pauseRecording() {
    // A second pause without a resume overwrites this start time.
    pauseStartMillis = System.currentTimeMillis();
    
    mediaEncoder.pause();
  }
  
  protected void resumeRecording() {
    // For example, a pause at 10000 ms and a resume at 13000 ms add 3000 ms.
    accumulatedMillis += System.currentTimeMillis() - pauseStartMillis;
    
    mediaEncoder.resume();
  }
  
  boolean idle = true;
  /**
   * Takes a screenshot. When idle is false it returns false and does nothing; otherwise it clears
   * idle, names the file by the current time inside the screenshot folder and returns true once
   * capture has started.
   */
  public boolean saveThumbnail() {
    boolean ret = false;
    if (!idle) {
    } else {
      AppContextHolder.getRecordCallback().onScreenshot();
      idle = false;
      PhotoLoader p = PhotoLoader.fromPath(AppContextHolder.getScreenshotDir().getPath() + "/" + TimeFormat.format(0));
      
      int rotation = AlertDialogs.getRotation(AppContextHolder.getContext());
      // 90 and 270 are swapped for ScreenPhoto; 0 and 180 pass unchanged.
      if (rotation == 90) {
        rotation = 270;
      } else if (rotation == 270) {
        rotation = 90;
      }
      
      ScreenPhoto bitmapEncoder = new ScreenPhoto(70, rotation);
      bitmapEncoder.takePicture(p.getFilePath(),
          new ScreenshotCallback(ScreenRecorderService.this));
      ret = true;
    }

    return ret;
  }
  
  

  @Override
  public IBinder onBind(Intent arg0) {
    // Null means the service cannot be bound and runs only through startService.
    return null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();

    // Published first, so getInstance already returns it while the listeners are being registered.
    instance = this;
    Log.v("ScreenRecorderService.onCreate", "onCreate");

    this.registerListeners();
    this.initSettings();
    
    this.showForegroundNotification();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    
    instance = null;
    Log.v("ScreenRecorderService.onDestroy", "onDestroy");

    this.telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    
    // The returned frames are discarded here.
    FrameBuffer.takeFrames();

    RootManager.stop();

    RootManager.getInstance().removeListener(rootStateListener);

    RecordEventCenter.getInstance().removeListener(screenStateListener);
    
    FrameBuffer.getInstance().removeListener(recordListener);
    
    if (this.timer != null) {
      this.timer.cancel();
      this.timer.purge();
      this.timer = null;
    }

    // 0 marks the service as gone, unlike the 1 set by initSettings and after each recording.
    RecordEventCenter.setServiceState(0);
  }

  /**
   * Public and static; reset when a timer is created, and compared with 3000 in stopRecording.
   */
  public static int recordedMillis = 0;
  /**
   * Total paused time in milliseconds, increased in resumeRecording and reset when recording
   * starts.
   */
  long accumulatedMillis = 0;
  private long pauseStartMillis = 0;
  long startTimeMillis = 0;
  /**
   * Folder of the current recording, set in prepareEncoder and read by stopRecording.
   */
  String saveDir = "";
}
