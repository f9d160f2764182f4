/*
 * Base activity of the recorder screen. It chooses which root or non-root panel is visible from
 * the int field state, starts the recording service or returns to it, and shuts down on exit.
 * onCreate inflates the layout, looks up the views in initViews and starts background threads. The
 * listener that bindListeners registers is removed again in onDestroy. Throughout, a non-null
 * ScreenRecorderService.getInstance() counts as a running service, and RecordEventCenter's record
 * state decides how the red ball looks and whether exiting stops the service.
 */
package com.privetix.screenlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.jallevo.media.MediaInitializer;
import com.privetix.jallevo.media.MediaSession;
import com.privetix.screenlib.component.ShowView;
import com.privetix.screenlib.record.RecordEventCenter;

import java.io.IOException;

// Base activity of the screen recorder.
public class ScreenRecorderActivityBase extends Activity{
  /**
   * The panel for state is applied only when forced or when no service is running, so a live
   * recording keeps its layout. A value above 0 shows the root panel, -1 the non-root panel at its
   * first step, and -2 the root panel plus tips. Any other value, such as 0, leaves visibility as
   * it is. While a service runs, only the assistant button label changes.
   */
  final void updateViews(boolean forceUpdate) {
    if (forceUpdate || ScreenRecorderService.getInstance() == null) {
      if (state > 0) {
        rootLayout.setVisibility(View.VISIBLE);
        nonRootLayout.setVisibility(View.GONE);
        tipsRootLayout.setVisibility(View.GONE);
      } else if (state == -1) {
        nonRootLayout.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
        nonRootLayout0.setVisibility(View.VISIBLE);
        nonRootLayout1.setVisibility(View.GONE);
        nonRootLayout2.setVisibility(View.GONE);
      } else if (state == -2) {
        nonRootLayout.setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);
        tipsRootLayout.setVisibility(View.VISIBLE);
      }
    }
    
    if (ScreenRecorderService.getInstance() != null) {
      assistantButton.setText(StringRes.screenlib_btn_backto_assistant);
    }
  }

  final void onRootStateChanged() {}

  final void onRecordingStateChanged() {}
  
  final void handleStartClick() {
    try {
      // Media setup runs on every click; an IOException is only printed, and the service check
      // below still runs.
      MediaInitializer mi = new MediaInitializer();
      mi.init();
      mi.prepare();
      mi.start();
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    if (ScreenRecorderService.getInstance() == null) {
      // With a root state above zero, the service is started by its explicit class name and the
      // home screen is opened, so the user leaves this screen while recording. Without root, the
      // tips activity opens instead.
      if (MediaSession.getInstance().getRootState() > 0) {
        tipsRootLayout.setVisibility(View.GONE);
        assistantButton.setText(StringRes.screenlib_btn_backto_assistant);
        
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), ScreenRecorderService.class.getName());
        startService(intent);
        
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
      } else {
        ActivityNavigator.open(activity, RootTipsActivity.class.getName());
      }
    } else {
      // A service already exists, so the click only sends this task to the background and does not
      // start a second session.
      moveTaskToBack(true);
    }
  }

  LinearLayout tipsRootLayout;
  ImageView redBall;

  private Button assistantButton;
  private Button rootSuccButton1;
  private Button rootSuccButton2;
  private LinearLayout bgLayout;

  LinearLayout nonRootLayout0;
  
  /**
   * -1 means no custom background; onStart and onStop touch bgLayout only when this holds a
   * positive resource id.
   */
  protected int backgroundResId = -1;
  
  FrameLayout rootLayout, nonRootLayout;
  
  private Button rootButton;
  
  protected void initViews() {
    bgLayout = (LinearLayout) findViewById(Id.bg_linear);
    redBall = (ImageView) findViewById(Id.redball);
    sampleView = findViewById(Id.sample_view);
    
    assistantButton = (Button) findViewById(Id.btn_assistant);
    rootSuccButton1 = (Button) findViewById(Id.btn_root_succ_1);
    rootSuccButton2 = (Button) findViewById(Id.btn_root_succ_2);
    
    rootButton = (Button) findViewById(Id.btn_root);
    rootButton1 = (Button) findViewById(Id.btn_root_1);
    rootButton2 = (Button) findViewById(Id.btn_root_2);
    
    rootLayout = (FrameLayout) findViewById(Id.linear_root);
    nonRootLayout = (FrameLayout) findViewById(Id.linear_nonroot);
    
    tipsRootLayout = (LinearLayout) findViewById(Id.tips_root);
    showView = (ShowView) findViewById(Id.show_mc);
    redTips = (RedTips) findViewById(Id.redTips);
    
    nonRootLayout0 = (LinearLayout) findViewById(Id.linear_nonroot_0);
    nonRootLayout1 = (LinearLayout) findViewById(Id.linear_nonroot_1);
    nonRootLayout2 = (LinearLayout) findViewById(Id.linear_nonroot_2);
  }
  
  protected void bindListeners() {
    // Kept in a field so that onDestroy can remove this same instance from RecordEventCenter.
    this.recorderListener = new ActivityRecordStateListener(this);
    RecordEventCenter.getInstance().addListener(this.recorderListener);
    
    assistantButton.setOnClickListener(new AssistantButtonListener(this));
    rootButton.setOnClickListener(new RootButtonListener(this));
    rootSuccButton1.setOnClickListener(new RootSuccButton1Listener(this));
    rootSuccButton2.setOnClickListener(new RootSuccButton2Listener(this));
    rootButton1.setOnClickListener(new RootButton1Listener(this));
    rootButton2.setOnClickListener(new RootButton2Listener(this));
  }
  
  protected void onReady() {}

  RedTips redTips;

  int state;
  public Activity activity;

  LinearLayout nonRootLayout1;
  LinearLayout nonRootLayout2;

  private ShowView showView;

  private Button rootButton1;

  private Button rootButton2;

  private View sampleView;

  boolean finished = false;

  private StateListener recorderListener;

  
  public void exitRecorder() {
    // the service is kept alive in the record states 2, 5 and 4
    if (RecordEventCenter.getRecordState() != 2) {
      if (RecordEventCenter.getRecordState() != 5) {
        if (RecordEventCenter.getRecordState() != 4) {
          if (ScreenRecorderService.getInstance() != null) {
            ScreenRecorderService.getInstance().stopSelf();
          }
        }
      }
    }
    
    // finish() runs in every case, even when the service is kept alive; finished is set after it.
    finish();
    finished = true;
  }
  
  Handler uiHandler = new ActivityUiHandler(this);
  
  Handler logHandler = new ActivityLogHandler(this);
  
  @Override
  protected void onCreate(Bundle extra) {
    super.onCreate(extra);
    
    activity = this;
    
    setContentView(Layout.screenlib_act_recorder_screen);
    
    initViews();
    
    if (MediaSession.getInstance() == null) {
      Log.v("ScreenRecorderActivity.onCreat", "Tools.initInstance()");
      // The shared tools are initialised on a background thread only when no MediaSession exists
      // yet; StartupThread is started in every case.
      new ToolsInitThread(this).start();
    }
    
    new StartupThread(this).start();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    
    RecordEventCenter.getInstance().removeListener(this.recorderListener);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed by returning true and routed to exitRecorder, so the service may be
    // stopped; other keys fall through to the default handling.
    boolean ret = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exitRecorder();
    } else {
      ret = super.onKeyDown(keyCode, event);
    }
    return ret;
  }

  /**
   * Static, so it outlives any one instance. onResume clears it before starting RestartThread, so
   * one pending request starts at most one thread.
   */
  public static boolean restartPending = false;
  
  @Override
  protected void onResume() {
    super.onResume();
    
    if (restartPending) {
      restartPending = false;
      new RestartThread(this).start();
    }
  }
  
  
  @Override
  protected void onStart() {
    super.onStart();
    
    Log.v("ScreenRecorderActivityBase.onStart()", "setBackgroundResource()");
    // Backgrounds are set here and cleared in onStop, so their drawables are held only while the
    // activity is visible.
    sampleView.setBackgroundResource(Drawable2.screenlib_assi_tranc);
    
    if (backgroundResId > 0) {
      bgLayout.setBackgroundResource(backgroundResId);
    }
    
    // The active ball and RedBallThread start only when a service exists and the record state is
    // none of 0, 1, 3 or 4. For example, state 2 with a running service starts the thread, while
    // state 3 shows screenlib_redball0.
    if (ScreenRecorderService.getInstance() != null
        && RecordEventCenter.getRecordState() != 0
        && RecordEventCenter.getRecordState() != 1
        && RecordEventCenter.getRecordState() != 4
        && RecordEventCenter.getRecordState() != 3) {
      redBall.setImageResource(Drawable2.screenlib_redball);
      new RedBallThread(this).start();
    } else {
      redBall.setImageResource(Drawable2.screenlib_redball0);
    }
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    
    Log.v("ScreenRecorderActivityBase.onStop()", "bitmap.recycle()");
    // Drops the backgrounds set in onStart; bgLayout is skipped under the same positive-id check
    // onStart uses.
    sampleView.setBackgroundDrawable(null);
    if (backgroundResId > 0) {
      bgLayout.setBackgroundDrawable(null);
    }
    redBall.setImageResource(Drawable2.screenlib_redball0);
  }
  
  Handler resultHandler = new ActivityResultHandler(this);
}
