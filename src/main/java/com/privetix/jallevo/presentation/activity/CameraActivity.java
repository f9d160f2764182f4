/*
 * Runs a full-screen camera screen that previews through a shared GL editor surface, applies
 * colour filters, takes photos and records videos. onCreate fills the filter table and calls
 * initRecorder, which configures LibraryPathProvider and, once it reports init, builds the camera
 * node and filter effect on the GL thread and only then sets cameraReady. When MECamera reports an
 * opened camera, the injected Recorder is given it and prepared, and the Recorder's events arrive
 * in RecorderCallback, which posts small runnables back to this activity. onPause tears the
 * Recorder and editor down, and onResume rebuilds them through switchCamera. UI actions check
 * cameraReady and permissions before acting.
 */
package com.privetix.jallevo.presentation.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.helper.AutoHideController;
import com.privetix.common.helper.FingerGestureHelper;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.util.BitmapUtil;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.common.util.SubtitleInfo;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.ui.VerticalSeekBar;
import com.privetix.meditor.Director;
import com.privetix.meditor.EditorConfig;
import com.privetix.meditor.EditorSurfaceView;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.meditor.camera.MECamera;
import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.effect.EffectFactory;
import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.filter.FilterAttrsFactory;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.ProcessException;
import com.privetix.meditor.model.VideoExportConfig;
import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.NodeFactory;
import com.privetix.meditor.utils.FilterGroup;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PermissionHelper2;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.recorderbar.GlShow;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEvent;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.screen.ScreenInfo;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.recorder.api.RecorderListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CameraActivity extends InjectingActivity {
  /**
   * Public and non-final; the other classes in this package log under the same tag.
   */
  public static String TAG = CameraActivity.class.getSimpleName();

  /**
   * Passed to autoHide.show, so the zoom bar stays up for this long after each showZoomBar call.
   */
  private static final int HIDE_DELAY_MS = 1500;
  LinearLayout titleBar;
  FrameLayout previewContainer;
  RelativeLayout bottomBar;
  LinearLayout zoomBar;
  LinearLayout filterImagesLayout;
  TextView timeText;
  ImageButton backButton;
  ImageButton micButton;

  ImageButton flashButton;

  ImageButton frontButton;
  ImageButton cloudButton;
  Button cameraButton;
  Button photoButton;
  Button filterButton;
  Button zoomButton;

  VerticalSeekBar zoomSeekBar;
  HorizontalScrollView filterScrollView;

  /**
   * True while the photo-mode title bar is shown; setPhotoMode keeps it in sync, and takePhoto
   * applies photo mode only when it is already true.
   */
  private boolean titleVisible = true;

  /**
   * Video source code, 512 or 1024. switchCameraSource flips between the two, and
   * onSaveInstanceState stores it so that onCreate can restore it before initRecorder and
   * setVideoSource read it.
   */
  private int videoSource = 512;
  /**
   * Audio source code: 65536 shows the microphone-on icon and turns sound on in capture, while 0
   * shows the off icon. It is package-private so that RecorderCallback can write it.
   */
  int audioSource = 65536;

  /**
   * Shared editor settings. initRecorder fills in the canvas and output size, capture sets the
   * output path and encoding values, and the watermark fields are written by orientationToRotation
   * and RecorderCallback before each setParameter push.
   */
  EditorConfig editorConfig = new EditorConfig();

  /**
   * Tracks orientation during a recording: started in onStart, fed on each time tick, stopped and
   * turned into a string in onStop.
   */
  @Inject OrientationRecorder recorder;

  @Inject
  @Named("custom_camera")
  Recorder cameraController;

  @QualifierPackageContext.packageContext
  @Inject
  Context packageContext;

  AutoHideController autoHide;

  protected CameraOrientationSensor orientationHelper;

  /**
   * Static, so the front button state carries over into new instances; ErrorRunnable sets it to
   * INVISIBLE when opening source 1024 fails.
   */
  static int frontButtonVisibility;

  /**
   * Set true only on the GL thread after the camera node is built, and cleared by switchCamera.
   * Capture, photo, filter and camera-switch actions refuse to run while it is false.
   */
  private boolean cameraReady = false;
  /**
   * Replaced by the ScreenInfo size in initRecorder; these defaults remain only when its
   * permission check ends it early.
   */
  private int screenWidth = 640, screenHeight = 480;
  /**
   * Set by onPause so that the next onResume rebuilds the camera; onResume and onDestroy clear it.
   */
  private boolean paused = false;
  /**
   * Recorder bar mode seen at onResume, which hides the bar; onPause posts this mode back so that
   * the bar returns when the screen is left.
   */
  private RecorderBarViewType viewType;

  @Override public void afterInject() {
    super.afterInject();
  }

  /**
   * Wires the zoom and gesture handling once views are bound. frontButton is shown only when the
   * Recorder reports source 1024 as supported; otherwise it is INVISIBLE and keeps its layout
   * space.
   */
  @Override public void afterInjectView(View contentView) {
    super.afterInjectView(contentView);
    if (cameraController.isSupportedVideoSource(1024)) {
      frontButtonVisibility = View.VISIBLE;
    } else {
      frontButtonVisibility = View.INVISIBLE;
    }


    zoomBar.setVisibility(View.GONE);

    frontButton.setVisibility(frontButtonVisibility);
    showIdleUi();

    // Only moves with fromUser set change the zoom, so progress set from code does not call
    // setZoom here.
    zoomSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          cameraController.setZoom(progress);
          showZoomBar();
        }
      }

      @Override public void onStartTrackingTouch(VerticalSeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(VerticalSeekBar seekBar) {

      }
    });

    // The change is posted to the UI thread, so the hide listener may be called from any thread.
    autoHide.setOnHideListener(new AutoHideController.OnHideListener() {
      @Override
      public void onHide(boolean visible) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            zoomBar.setVisibility(View.GONE);
          }
        });
      }
    });

    autoHide.setOnShowListener(new AutoHideController.OnShowListener() {
      @Override
      public void onShow(boolean visible) {
        // Acts only when the flag is false; the bar is then shown and focused on the UI thread.
        if (visible == false) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              zoomBar.setVisibility(View.VISIBLE);
              zoomBar.requestFocus();
            }
          });
        }
      }
    });

    // Drags only refresh the zoom bar, a released drag focuses at that point, and pinches scale
    // the zoom from its value at pinch start.
    FingerGestureHelper.FingerListener fingerListener = new FingerGestureHelper.FingerListener() {
      float startZoom;

      @Override public void onDrag(int x, int y) {
        showZoomBar();
      }

      @Override public void onDragStart(int x, int y) {
        showZoomBar();
      }

      // focusAt returns false when the camera has no focus or metering area support, and the
      // Recorder's own autoFocus is then used instead. Any exception ends in an error toast.
      @Override public void onDragStop(int x, int y) {
        try {
          if (!focusAt(x, y, MECamera.getInstance().mCamera.getCamera())) {
            cameraController.autoFocus();
          }
        } catch (Exception e) {
          e.printStackTrace();
          showError("录像出现异常");
        }
      }

      @Override public void onScale(float scale, int x, int y) {

        if (cameraController.getMaxZoom() > 0) {
          // Each unit of pinch scale adds 40 zoom steps to the start value. With zoom 10 at start,
          // startZoom is 11: scale 1.5 gives d = 31 and z = 30, while scale 0.5 gives d = -9, then
          // z = -10, clamped to 0.
          double d = startZoom + (scale - 1) * 40;
          int z = (int) d - 1;
          z = z < 0 ? 0 : z;
          cameraController.setZoom(z);
          showZoomBar();
        }
      }

      @Override public float onScaleStart(int x, int y) {
        // Stored one above the current zoom, and onScale subtracts the one again, so a scale of
        // 1.0 leaves the zoom unchanged.
        startZoom = cameraController.getZoom() + 1;
        return 1.0f;
      }

      @Override public void onScaleStop(float scale, int x, int y) {
        // Focus runs again after each pinch ends.
        cameraController.autoFocus();
      }
    };
    FingerGestureHelper _f = new FingerGestureHelper();
    _f.setFingerListener(previewContainer, 1000, 0, fingerListener, null);
    // Starts the auto-hide timer, so the zoom bar shows briefly on entry when the camera can zoom.
    showZoomBar();
  }

  /**
   * Checks the camera permission first, then audio. The first one not granted shows its toast and
   * returns false, so each call shows at most one message.
   */
  public boolean checkPermission() {
    if (ContextCompat.checkSelfPermission(getContainerActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      showCameraPermissionError();
      return false;
    }
    if (ContextCompat.checkSelfPermission(getContainerActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      showError("获取录音权限失败,无法使用此功能");
      return false;
    }

    return true;
  }

  @Override protected void onCreate(Bundle savedState) {
    // The sources are restored before initRecorder and setVideoSource read them.
    if (savedState != null) {
      videoSource = savedState.getInt("videoSource");
      audioSource = savedState.getInt("audioSource");
    }

    LibraryPathProvider.getInstance().init(MediaLibray.getApp().getApplicationContext(), MediaLibray.getPackageContext(), AppConfig.isVersionFirstRun);

    // Built before super.onCreate and setContentView, so that it already exists whenever
    // afterInjectView registers its listeners.
    autoHide = new AutoHideController(false);

    super.onCreate(savedState);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_camera);

    // Supplies the current gravity and degree used for recording orientation, watermark placement
    // and photo clips.
    orientationHelper = new CameraOrientationSensor(this);

    // The filter table comes first: the camera node's set-up on the GL thread applies a filter from
    // it. initRecorder returns early without permissions, leaving cameraReady false so the UI
    // actions refuse to run.
    initFilters();
    initRecorder(videoSource);

    // Thumbnails are 100 dp square, converted to pixels with the package context.
    int maxLen = DensityUtil.dp(100, packageContext);
    cameraController.setThumbSize(maxLen, maxLen);
    cameraController.setVideoSource(this.videoSource);
    int l = AppSettings.getInstance().getRecorderSettingLevel();
    cameraController.setRecordLevel(l);

    // A false result from the permission helper finishes the activity; the rest of onCreate still
    // runs before the activity closes.
    boolean askForPermission = PermissionHelper2.checkAndRequestRecordCameraPermission(getContainerActivity());

    if (!askForPermission) {
      finish();
    }

    // When MECamera reports an opened camera, the Recorder is given that camera and prepared.
    cameraListener = new MECamera.OnCameraListener() {
      @Override public void onCameraOpened(Camera camera) {

        Log.v(TAG, "onCameraOpened");

        cameraController.setCamera(camera);
        cameraController.prepare();
      }
    };

    // onDestroy sets this listener back to null.
    MECamera.getInstance().setCameraListener(cameraListener);
  }

  /**
   * Releases the shared editor, turns off its camera use and stops hearing of the camera, so
   * another screen does not inherit the camera pipeline.
   */
  @Override protected void onDestroy() {
    Log.v(TAG, "onDestroy");
    super.onDestroy();

    LibraryPathProvider.getInstance().release();
    LibraryPathProvider.getInstance().setUseCamera(false);
    MECamera.getInstance().setCameraListener(null);
    paused = false;
  }

  /**
   * Fills the injected fields before the base class continues, so cameraController, recorder and
   * packageContext can be used from here on.
   */
  @Override public void onInject(Object object) {
    this.component.inject(this);
    super.onInject(object);
  }

  /**
   * Binds views and click handlers, builds the focus animation, moves the shared GL surface into
   * the preview container and inflates one item per filter icon, all before the base class runs.
   */
  @Override public void onInjectView(View contentView) {
    titleBar = (LinearLayout) contentView.findViewById(R.id.titlebar);
    previewContainer = (FrameLayout) contentView.findViewById(R.id.preview_container);
    bottomBar = (RelativeLayout) contentView.findViewById(R.id.bottombar);
    zoomBar = (LinearLayout) contentView.findViewById(R.id.zoombar);

    timeText = (TextView) contentView.findViewById(R.id.txt_time);

    backButton = (ImageButton) contentView.findViewById(R.id.btn_back);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        exit();
      }
    });

    micButton = (ImageButton) contentView.findViewById(R.id.btn_micphone);
    micButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleMicrophone();
      }
    });

    flashButton = (ImageButton) contentView.findViewById(R.id.btn_flash);
    flashButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleFlash();
      }
    });


    focusImage = (ImageView) contentView.findViewById(R.id.iv_focus_camera);
    focusAnimator = new ValueAnimator();
    // The focus icon shrinks from 1.7 times its size to its normal size over 150 ms.
    focusAnimator.setFloatValues(1.7f, 1.0f);
    focusAnimator.setDuration(150);
    focusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.LayoutParams lp = focusImage.getLayoutParams();
        // Each frame resizes the icon and shifts it back by half the growth, so its centre stays
        // on the tap. For a 60 px icon at 1.7, the width is 102 and the shift is (102 - 60) / 2 =
        // 21 px left of focusX.
        lp.width = (int) (focusIconWidth * fraction);
        lp.height = (int) (focusIconHeight * fraction);

        focusImage.setTranslationX(focusX - (lp.width - focusIconWidth) / 2);
        focusImage.setTranslationY(focusY - (lp.height - focusIconHeight) / 2);

        focusImage.setLayoutParams(lp);
      }
    });

    filterButton = (Button) contentView.findViewById(R.id.btn_filter);
    filterButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleFilterPanel();
      }
    });

    frontButton = (ImageButton) contentView.findViewById(R.id.btn_front);
    frontButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switchCameraSource();
      }
    });

    cloudButton = (ImageButton) contentView.findViewById(R.id.btn_cloud);
    cloudButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openMyVideo();
      }
    });

    cameraButton = (Button) contentView.findViewById(R.id.btn_camera);
    cameraButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        startCapture();
      }
    });

    photoButton = (Button) contentView.findViewById(R.id.btn_photo);
    photoButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        takePhoto();
      }
    });

    zoomSeekBar = (VerticalSeekBar) contentView.findViewById(R.id.verticalSeekBar);

    findViewById(R.id.btn_zoom_more).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        zoomIn();
      }
    });
    findViewById(R.id.btn_zoom_less).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        zoomOut();
      }
    });

    // The GL surface is held by LibraryPathProvider and may still sit in another parent; a View
    // can have only one parent, so it is detached before being added to the emptied container.
    glSurfaceView = LibraryPathProvider.getInstance().getMEGLSurfaceView();
    if (glSurfaceView.getParent() != null) {
      ViewGroup vp = (ViewGroup) glSurfaceView.getParent();
      vp.removeView(glSurfaceView);
    }
    previewContainer.removeAllViews();
    previewContainer.addView(glSurfaceView, 0);

    filterImagesLayout = (LinearLayout) findViewById(R.id.images_layout);

    filterImagesLayout.removeAllViews();
    // One panel item is made per icon. Its position is the index that FilterItemClickListener
    // looks up in filterTable, and its frame ImageView is kept in filterFrames at the same
    // position.
    for (int i = 0; i < filterIconIds.length; i++) {
      View view = LayoutInflater.from(this).inflate(R.layout.item_image, null);
      TextView textView = (TextView) view.findViewById(R.id.image_tv);
      ImageView imageView = (ImageView) view.findViewById(R.id.image_iv);
      imageView.setImageDrawable(getResources().getDrawable(filterIconIds[i]));

      ImageView imageViewFrames = (ImageView) view.findViewById(R.id.frame);
      filterFrames.add(imageViewFrames);

      textView.setText(getResources().getString(filterNameIds[i]));
      view.setOnClickListener(new FilterItemClickListener(i));
      filterImagesLayout.addView(view);
    }

    filterScrollView = (HorizontalScrollView) findViewById(R.id.filterScrollView);

    super.onInjectView(contentView);
  }

  /**
   * Back is swallowed while the Recorder is recording, so a recording cannot be left that way.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (cameraController.isStarted() == true) {
        return true;
      }
    }

    // For any key that gets this far, a set output path sends the file to the media scanner before
    // default handling.
    if (!TextUtils.isEmpty(editorConfig.mMediaInfo.mOutPath)) {
      notifyMediaScanner();
    }

    return super.onKeyDown(keyCode, event);
  }


  /**
   * Tears the camera down fully: the Recorder is released, the preview emptied and its events
   * detached, the bar mode saved at onResume posted back, any photo animation removed and the
   * editor released. paused then makes onResume rebuild.
   */
  @Override protected void onPause() {
    Log.v(TAG, "onPause");
    super.onPause();

    cameraController.release();
    previewContainer.removeAllViews();

    cameraController.setRecorderListener(null);

    if (viewType != RecorderBarViewType.NONE) {
      EventBus2.postCommandEvent(new RecorderBarEvent(viewType));
    }
    runRemoveGlShow();

    LibraryPathProvider.getInstance().release();

    paused = true;
  }

  @Override protected boolean isBaseFeatureEnabled() {
    return false;
  }

  @Override protected void onResume() {
    super.onResume();

    // Cancels the recorder notification only when JallevoCore reports that no recording is
    // running.
    if (JallevoCore.getInstance().isRecording() == false) {
      ActivityLauncher.cancelRecorderNotification();
    }

    // Recorder events reach RecorderCallback only between onResume and onPause.
    cameraController.setRecorderListener(recorderListener);
    // The bar mode is remembered so that onPause can restore it, and the bar is set to NONE while
    // this screen is shown.
    viewType = RecorderBarController.getInstance().getViewType();
    if (viewType != RecorderBarViewType.NONE) {
      EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.NONE));
    }

    // After a pause the camera and editor have been released, so they are rebuilt. force is needed
    // because the source has not changed.
    if (paused) {
      switchCamera(videoSource, true);
      paused = false;
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("videoSource", videoSource);
    outState.putInt("audioSource", audioSource);

    super.onSaveInstanceState(outState);
  }

  /**
   * Photo-mode layout: the title bar and mic button are shown and the timer hidden; the record
   * button icon is left as it is.
   */
  private void showTitleBar() {
    timeText.setVisibility(View.GONE);
    titleBar.setVisibility(View.VISIBLE);
    micButton.setVisibility(View.VISIBLE);
  }

  /**
   * Recording layout, applied by ResetTimerRunnable when recording starts: the timer is shown, the
   * title bar hidden, the stop icon set on the record button and the zoom bar hidden.
   */
  final void showRecordingControls() {
    timeText.setVisibility(View.VISIBLE);
    titleBar.setVisibility(View.GONE);
    cameraButton.setBackgroundResource(R.drawable.icon_camera_stop);
    autoHide.hide();
  }

  private void notifyMediaScanner() {
    Uri outputUri = Uri.fromFile((new File(editorConfig.mMediaInfo.mOutPath)));
    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputUri);
    sendBroadcast(scanIntent);
  }

  /**
   * The thumbnail animation view attached to the root layout, or null. showCapturedPhoto replaces
   * it and removeGlShow detaches it.
   */
  private GlShow glShow;

  private EditorSurfaceView glSurfaceView;
  /**
   * Built on the GL thread in initRecorder.
   */
  private Node cameraNode;
  /**
   * Created together with cameraNode on the GL thread; filter changes set its attributes on that
   * thread too.
   */
  private Effect filterEffect;

  private MECamera.OnCameraListener cameraListener;

  /**
   * Posts removeGlShow to the UI thread, so that it can be called from animation and lifecycle
   * callbacks alike.
   */
  private void runRemoveGlShow() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        removeGlShow();
      }
    });
  }

  /**
   * Does nothing when there is no view or it is already detached; otherwise it stops the
   * animation, removes the view from the root layout and drops the reference.
   */
  private void removeGlShow() {
    GLSurfaceView s = glShow;
    if (s == null) return;
    if (s.getParent() == null) return;
    s.clearAnimation();
    ((ViewGroup) getRootLayout()).removeView(s);

    glShow = null;
  }

  // Private Utility Methods
  private void showZoomBar() {
    // The zoom bar is offered only while not recording and when the camera has zoom steps; each
    // call shows it for HIDE_DELAY_MS.
    if (false == cameraController.isStarted() && cameraController.getMaxZoom() > 0) {
      autoHide.show(HIDE_DELAY_MS);
    }
  }

  /**
   * Reads the audio source back from the Recorder into audioSource. Any code other than 65536 or 0
   * leaves the icon unchanged.
   */
  final void refreshAudioSourceIcon() {
    audioSource = cameraController.getAudioSource();
    if (audioSource == 65536) {
      micButton.setImageResource(R.drawable.camera_button_micphone);
    } else if (audioSource == 0) {
      micButton.setImageResource(R.drawable.camera_button_micphone_off);
    }
  }

  /**
   * Opens the video list for editing and finishes this screen, so its onPause and onDestroy
   * release the camera.
   */
  private void openMyVideo() {
    Intent intent = new Intent(this, MainMyVideoActivity.class);
    intent.putExtra("edit_activity", "video_edit");
    startActivity(intent);
    finish();
  }

  /**
   * Tracks whether the filter panel is open; the filter button shows an OK icon while it is.
   */
  private boolean filterPanelOpen = false;

  private void toggleFilterPanel() {
    if (filterPanelOpen) {
      filterButton.setBackgroundResource(R.drawable.btn_filters);
      filterScrollView.setVisibility(View.GONE);
    } else {
      filterButton.setBackgroundResource(R.drawable.btn_ok);
      filterScrollView.setVisibility(View.VISIBLE);
    }
    filterPanelOpen = !filterPanelOpen;
  }

  /**
   * Checks the audio permission only below API 23 and on one device model and maker. On other
   * devices it returns true, and capture checks permissions again through checkPermission before
   * starting.
   */
  private boolean checkRecordAudioPermission() {
    if (Build.VERSION.SDK_INT < 23) {
      if (PermissionHelper2.isHasRecordAudioPermission(getContainerActivity()) == false) {
        showError("获取录音权限失败,无法使用此功能");
        return false;
      }
    }

    if (Build.MODEL.equalsIgnoreCase("M571C") && Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
      if (PermissionHelper2.isHasRecordAudioPermission(getContainerActivity()) == false) {
        showError("获取录音权限失败,无法使用此功能");
        return false;
      }
    }

    return true;
  }

  // UI Changes
  final void showIdleUi() {
    timeText.setVisibility(View.GONE);
    titleBar.setVisibility(View.VISIBLE);
    micButton.setVisibility(View.VISIBLE);
    cameraButton.setBackgroundResource(R.drawable.icon_camera_record_start);
    refreshAudioSourceIcon();
  }

  private void dimView(View view) {
    view.setAlpha(0.6f);
  }

  /**
   * Panel labels, one per panel item, in the same order as filterIconIds and the first 18 entries
   * of filterTable.
   */
  private int[] filterNameIds =
    new int[] { R.string.text_filter_normal, R.string.text_filter_in1977, R.string.text_filter_amaro, R.string.text_filter_brannan, R.string.text_filter_early_bird,
      R.string.text_filter_hefe, R.string.text_filter_hudson, R.string.text_filter_inkwell, R.string.text_filter_lomofi, R.string.text_filter_lord_kelvin,
      R.string.text_filter_nashville, R.string.text_filter_rise, R.string.text_filter_sierra, R.string.text_filter_sutro, R.string.text_filter_toaster,
      R.string.text_filter_valencia, R.string.text_filter_walden, R.string.text_filter_xproii };

  private int[] filterIconIds = new int[] { R.drawable.filter_normal, R.drawable.filter_in1977, R.drawable.filter_amaro, R.drawable.filter_brannan, R.drawable.filter_early_bird,
    R.drawable.filter_hefe, R.drawable.filter_hudson, R.drawable.filter_inkwell, R.drawable.filter_lomofi, R.drawable.filter_lord_kelvin, R.drawable.filter_nashville,
    R.drawable.filter_rise, R.drawable.filter_sierra, R.drawable.filter_sutro, R.drawable.filter_toaster, R.drawable.filter_valencia, R.drawable.filter_walden,
    R.drawable.filter_xproii };

  /**
   * Filter names and type codes. A panel position is used directly as an index into filters, so
   * the first 18 entries must stay in panel order; later entries are never picked from the panel.
   */
  private FilterGroup.FilterEntries filterTable = new FilterGroup.FilterEntries();

  /**
   * Selection frame of each panel item, indexed by panel position.
   */
  private List<ImageView> filterFrames = new ArrayList<ImageView>();

  private void initFilters() {
    // Panel order starts here: default, then the seventeen looks that match filterNameIds.
    filterTable.addFilter("default", 1);
    filterTable.addFilter("1977", 76);
    filterTable.addFilter("Amaro", 77);
    filterTable.addFilter("Brannan", 78);
    filterTable.addFilter("Earlybird", 79);
    filterTable.addFilter("Hefe", 80);
    filterTable.addFilter("Hudson", 81);
    filterTable.addFilter("Inkwell", 82);
    filterTable.addFilter("Lomofi", 83);
    filterTable.addFilter("LordKelvin", 84);
    filterTable.addFilter("Nashville", 85);
    filterTable.addFilter("Rise", 86);
    filterTable.addFilter("Sierra", 87);
    filterTable.addFilter("sutro", 88);
    filterTable.addFilter("Toaster", 89);
    filterTable.addFilter("Valencia", 90);
    filterTable.addFilter("Walden", 91);
    filterTable.addFilter("Xproll", 92);
    // None of the entries from here on has a panel item.
    filterTable.addFilter("Lomo", 2);
    filterTable.addFilter("Vignette", 3);
    filterTable.addFilter("Swirl", 5);
    filterTable.addFilter("Amatorka", 4);
    filterTable.addFilter("Color", 6);
    filterTable.addFilter("AddBlend", 64);
    filterTable.addFilter("AlphaBlend", 55);
    filterTable.addFilter("BulgeDistortion", 7);
    filterTable.addFilter("GlassSphere", 8);
    filterTable.addFilter("Brightness", 9);
    filterTable.addFilter("CGAColorspace", 10);
    filterTable.addFilter("ColorBalance", 11);
    filterTable.addFilter("ColorInvert", 12);
    filterTable.addFilter("Contrast", 13);
    filterTable.addFilter("Crosshatch", 14);
    filterTable.addFilter("Exposure", 15);
    filterTable.addFilter("FalseColor", 16);
    filterTable.addFilter("Gamma", 17);
    filterTable.addFilter("Grayscale", 18);
    filterTable.addFilter("Haze", 19);
    filterTable.addFilter("HighlightShadow", 20);
    filterTable.addFilter("Hue", 21);
    filterTable.addFilter("Kuwahara", 22);
    filterTable.addFilter("Monochrome", 23);
    filterTable.addFilter("Opacity", 24);
    filterTable.addFilter("Pixelation", 25);
    filterTable.addFilter("Posterize", 26);
    filterTable.addFilter("RGB", 27);
    filterTable.addFilter("Saturation", 28);
    filterTable.addFilter("Sharpen", 29);
    filterTable.addFilter("WhiteBalance", 30);
    filterTable.addFilter("SphereRefraction", 31);
    filterTable.addFilter("ThreeXThreeTextureSampling", 32);
    filterTable.addFilter("DirectionalSobelEdgeDetection", 33);
    filterTable.addFilter("Laplacian", 34);
    filterTable.addFilter("NonMaximumSuppression", 35);
    filterTable.addFilter("SobelThreshold", 36);
    filterTable.addFilter("ThreeXThreeConvolution", 37);
    filterTable.addFilter("Toon", 38);
    filterTable.addFilter("WeakPixelInclusion", 39);
    filterTable.addFilter("ChromaKeyBlend", 40);
    filterTable.addFilter("ColorBlend", 41);
    filterTable.addFilter("ColorBurnBlend", 42);
    filterTable.addFilter("ColorDodgeBlend", 43);
    filterTable.addFilter("DarkenBlend", 44);
    filterTable.addFilter("DivideBlend", 45);
    filterTable.addFilter("ExclusionBlend", 46);
    filterTable.addFilter("HardLightBlend", 47);
    filterTable.addFilter("HueBlend", 48);
    filterTable.addFilter("LightenBlend", 49);
    filterTable.addFilter("LinearBurnBlend", 50);
    filterTable.addFilter("Lookup", 51);
    filterTable.addFilter("LuminosityBlend", 52);
    filterTable.addFilter("MixBlend", 53);
    filterTable.addFilter("DissolveBlend", 54);
    filterTable.addFilter("MultiplyBlend", 56);
    filterTable.addFilter("NormalBlend", 57);
    filterTable.addFilter("OverlayBlend", 58);
    filterTable.addFilter("SaturationBlend", 59);
    filterTable.addFilter("ScreenBlend", 60);
    filterTable.addFilter("SoftLightBlend", 61);
    filterTable.addFilter("SourceOverBlend", 62);
    filterTable.addFilter("SubtractBlend", 63);
    filterTable.addFilter("DifferenceBlend", 65);
    filterTable.addFilter("Sepia", 66);
    filterTable.addFilter("ColorMatrix", 67);
    filterTable.addFilter("RGBDilation", 68);
    filterTable.addFilter("BoxBlur", 69);
    filterTable.addFilter("GaussianBlur", 70);
    filterTable.addFilter("Dilation", 71);
    filterTable.addFilter("SmoothToon", 72);
    filterTable.addFilter("SobelEdgeDetection", 73);
    filterTable.addFilter("ThresholdEdgeDetection", 74);
    filterTable.addFilter("Sketch", 75);
  }

  // Utility Methods
  private void exit() {
    finish();
  }

  private void startCapture() {

    // The audio permission is checked only before starting, so a running recording can always be
    // stopped.
    if (cameraController.isStarted() == false) {
      boolean b = checkRecordAudioPermission();
      if (b == false) {
        showError("获取录音权限失败,无法使用此功能");
        return;
      }
    }

    if (cameraReady == false) {
      showCameraPermissionError();
      Log.v(TAG, "camera isn't available");
      return;
    }

    // Guards against repeated taps: the flag is set now and an async task clears it 2000 ms later,
    // so a second tap within that window is ignored.
    if (captureLocked) return;
    AsyncRunner.runOnAsyncThread(new Runnable() {
      @Override
      public void run() {
        captureLocked = false;
      }
    }, 2000L);

    captureLocked = true;

    // The UI leaves photo mode before capture(false) starts or stops the recording.
    setPhotoMode(false);
    capture(false);
  }

  /**
   * Flash "on" or "torch" turns it off, and any other mode, "off" included, turns the torch on.
   * The button icon changes only in FlashIconRunnable, which runs from onLightSwitch.
   */
  private void toggleFlash() {
    if (cameraController.getFlashMode().equals("on") || cameraController.getFlashMode().equals("torch")) {
      cameraController.setFlashMode("off");
    } else {
      cameraController.setFlashMode("torch");
    }
  }

  /**
   * Flips between sources 512 and 1024; any other value leaves the source as it is.
   */
  private void switchCameraSource() {
    if (this.cameraReady == false) {
      Log.v(TAG, "camera isn't available");
      return;
    }

    if (this.videoSource == 512) {
      switchCamera(1024, false);
    } else if (this.videoSource == 1024) {
      switchCamera(512, false);
    }
  }

  /**
   * Toggles between 0 and 65536. The mic icon is updated from onAudioSourceChange and showIdleUi,
   * not here.
   */
  private void toggleMicrophone() {
    if (cameraController.getAudioSource() == 0) {
      cameraController.setAudioSource(65536);
    } else {
      cameraController.setAudioSource(0);
    }
  }


  /**
   * Photos can be taken during a recording; the photo-mode layout is applied only when not
   * recording and the title bar is already up.
   */
  private void takePhoto() {
    if (this.cameraReady == false) {
      showCameraPermissionError();
      Log.v(TAG, "camera isn't available");
      return;
    }

    if (cameraController.isStarted() == false) {
      if (titleVisible) setPhotoMode(true);
    }
    capture(true);
  }

  /**
   * Steps the zoom by one and shows the zoom bar; this method does no range check.
   */
  private void zoomOut() {
    cameraController.setZoom(cameraController.getZoom() - 1);
    showZoomBar();
  }

  private void zoomIn() {
    cameraController.setZoom(cameraController.getZoom() + 1);
    showZoomBar();
  }

  private void showCameraPermissionError() {
    ToastUtil.error(this, "获取摄像头权限失败,无法录像");
  }

  // Maps the device gravity to a watermark rotation and stores the matching watermark position.
  final int orientationToRotation(int orientation) {
    int rotation = 0;
    int layout = 1;
    // LEFT gives rotation 90 and position 2, RIGHT gives 270 and 4, and TOP gives 180 and 3. Any
    // other gravity, BOTTOM included, keeps 0 and 1.
    switch (orientation) {
      case Gravity.LEFT:
        rotation = 90;
        layout = 2;
        break;
      case Gravity.RIGHT:
        rotation = 270;
        layout = 4;
        break;
      case Gravity.TOP:
        rotation = 180;
        layout = 3;
        break;
    }

    editorConfig.mMediaInfo.mWatermarkPosition = layout;

    return rotation;
  }

  /**
   * Shows a thumbnail of the given image flying to the cloud button. The whole body runs on the UI
   * thread, so the method may be called from worker threads.
   */
  void showCapturedPhoto(final String path) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Only one animation runs at a time: any previous view is removed before a new one is
        // made.
        removeGlShow();

        glShow = new GlShow(getPackageContext());
        glShow.setOnAnimationListener(new GlShow.OnAnimationListener() {
          @Override
          public void onStart() {

          }

          @Override
          public void onStop() {
            // The view removes itself when its animation stops.
            runRemoveGlShow();
          }
        });

        if (glShow.getParent() == null) {
          ViewGroup childrenContondar = (ViewGroup) getRootLayout();
          childrenContondar.removeView(glShow);
          childrenContondar.addView(glShow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The thumbnail side is 70 dp in pixels, adjusted by SubtitleInfo.getClose2N before use.
        int length = DensityUtil.dp(70, packageContext);
        length = SubtitleInfo.getClose2N(length, true);


        if (FileUtils.exists(path) == false) {
          Log.e(CameraActivity.TAG, String.format("file: %s not exist", path));
          return;
        }

        Bitmap thumbnail = BitmapUtil.decodeFile(path);
        // extractThumbnail centre-crops and scales the bitmap to length by length, and with
        // OPTIONS_RECYCLE_INPUT it recycles the decoded full-size bitmap.
        thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, length, length, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        if (thumbnail == null) {
          Log.d("@@@@", "camera pic null");
          return;
        }

        int[] location = new int[2];
        cloudButton.getLocationInWindow(location);
        // The target is the cloud button's centre in window coordinates; a button at (600, 40)
        // sized 80 by 80 gives (640, 80).
        final int finalX = location[0] + cloudButton.getWidth() / 2;
        final int finalY = location[1] + cloudButton.getHeight() / 2;

        glShow.start(thumbnail, length, length, finalX, finalY, 500, false);
      }
    });
  }

  /**
   * true shows the photo-mode title bar and false the ready-to-record layout; titleVisible keeps
   * the choice for takePhoto.
   */
  void setPhotoMode(boolean visible) {
    titleVisible = visible;
    if (titleVisible == true) {
      showTitleBar();
    } else {
      showIdleUi();
      cameraController.isStarted();
    }
  }

  /**
   * Click handler for one filter panel item, bound to that item's panel position.
   */
  public class FilterItemClickListener implements View.OnClickListener {
    int index;

    public FilterItemClickListener(int index) {
      this.index = index;
    }

    @Override public void onClick(View v) {

      if (cameraReady == false) {
        showCameraPermissionError();
        Log.v(TAG, "camera isn't available");
        return;
      }

      boolean b = checkPermission();
      if (b == false) {
        return;
      }

      // Attributes are built on the UI thread but applied on the GL thread, where filterEffect
      // lives. currentFilterIndex is stored so that a later rebuild in initRecorder applies the
      // same filter again.
      Attribute filterAttrs;
      int type;
      try {
        type = filterTable.filters.get(index);
        filterAttrs = FilterAttrsFactory.makeFilterAttrsByType(CameraActivity.this, type);
        LibraryPathProvider.getInstance().runOnGLThread(new FilterApplyRunnable(filterAttrs));
        currentFilterIndex = index;
      } catch (ExportException e) {
        e.printStackTrace();
        return;
      } catch (Exception exception) {
        showCameraPermissionError();
        return;
      }

      // Only the selected item's frame stays visible.
      for (int i = 0; i < filterFrames.size(); i++) {
        if (i == index) {
          filterFrames.get(i).setVisibility(View.VISIBLE);
        } else {
          filterFrames.get(i).setVisibility(View.GONE);
        }

        // Centres the selected item: its left edge, minus half the scroll view's width, plus half
        // its own width. An item at left 500 that is 100 wide, in a 720-wide view, gives 500 - 360
        // + 50 = 190.
        int targetScrollX = CameraActivity.this.filterImagesLayout.getChildAt(index).getLeft() - CameraActivity.this.filterScrollView.getWidth() / 2
          + CameraActivity.this.filterImagesLayout.getChildAt(index).getWidth() / 2;
        ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(CameraActivity.this.filterScrollView, "scrollX", new int[] { targetScrollX });
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.setDuration(200L);
        scrollAnimator.start();
      }
    }
  }

  /**
   * Set for 2000 ms after each accepted startCapture, so that repeated taps are dropped.
   */
  private boolean captureLocked;
  /**
   * Panel position of the applied filter; it is applied again whenever the camera node is rebuilt.
   */
  private int currentFilterIndex = 0;
  /**
   * A no-argument Handler is bound to the looper of the thread that creates the activity; it is
   * used to hide the focus icon.
   */
  private Handler handler = new Handler();

  /**
   * Sets the filter attributes on filterEffect; it is posted through runOnGLThread, so the effect
   * is changed on the GL thread.
   */
  class FilterApplyRunnable implements Runnable {
    private Attribute filterAttrs;

    public FilterApplyRunnable(Attribute filterAttrs) {
      this.filterAttrs = filterAttrs;
    }

    @Override public void run() {

      filterEffect.setAttribute(filterAttrs.toString());
    }
  }

  private ImageView focusImage;
  private ValueAnimator focusAnimator;
  /**
   * Stays 0 until the first tap measures the drawable.
   */
  private int focusIconWidth, focusIconHeight;
  /**
   * Top-left of the focus icon at the tap, used by the shrink animation to keep it centred.
   */
  private int focusX, focusY;

  /**
   * One listener for the whole life of the activity, attached in onResume and detached in onPause.
   */
  private RecorderListener recorderListener = new RecorderCallback(this);

  /**
   * Without permissions it returns before touching the editor, so cameraReady stays false.
   * Otherwise it sizes the canvas to the screen, sets the mode and output size, and registers an
   * init listener that builds the camera pipeline on the GL thread before prepare is called.
   */
  final private void initRecorder(int source) {
    boolean b = checkPermission();
    if (b == false) {
      return;
    }

    ScreenInfo screenInfo = new ScreenInfo(this);

    Log.d(TAG, "screen width:" + screenInfo.getScreenWidth());
    Log.d(TAG, "screen height: " + screenInfo.getScreenHeight());

    screenWidth = screenInfo.getScreenWidth();
    screenHeight = screenInfo.getScreenHeight();

    editorConfig.mCanvasWidth = screenWidth;
    editorConfig.mCanvasHeight = screenHeight;
    editorConfig.mMode = 4;
    editorConfig.mPackageName = getPackageName();

    Log.d(TAG, "pakageName:" + getPackageName());

    // The output size follows the screen size and the stored quality level.
    AVParameters av = AVParameters.ForCamera(screenWidth, screenHeight);
    av.setParamsByQualityLevel(cameraController.getRecordLevel());

    VideoExportConfig meditorVideo = editorConfig.mMediaInfo;
    meditorVideo.mWidth = av.mVideoWidthOut;
    meditorVideo.mHeight = av.mVideoHeightOut;

    LibraryPathProvider.getInstance().setParameter(editorConfig);
    LibraryPathProvider.getInstance().setUseCamera(true);

    // Completion needs no action here.
    LibraryPathProvider.getInstance().registerOnCompletedListener(new LibraryPathProvider.OnCompletedListener() {
      @Override
      public void onCompleted(int args) {

      }
    });

    LibraryPathProvider.getInstance().registerOnInitListener(new LibraryPathProvider.OnInitListener() {
      @Override
      public void onInit(int args) {

        // Node, effect and texture setup run on the GL thread; source 1024 selects the other
        // makeCameraNode overload.
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
          @Override
          public void run() {
            try {
              if (source == 1024) {
                cameraNode = NodeFactory.makeCameraNode(true, new IntRect(0, 0, screenWidth, screenHeight), 90, true);
              } else {
                cameraNode = NodeFactory.makeCameraNode(new IntRect(0, 0, screenWidth, screenHeight), 90);
              }

              filterEffect = EffectFactory.makeNoneFilter();

              // Applies the last chosen filter again, so a rebuild after a pause or a source
              // switch keeps it.
              applyFilter(currentFilterIndex);

              cameraNode.addEffect(filterEffect);

              Director.shareDirector().addTextureItem(cameraNode.getId(), 1);
            } catch (ProcessException e) {
              showCameraPermissionError();
              e.printStackTrace();
              return;
            } catch (ExportException e) {
              e.printStackTrace();
              return;
            } catch (Exception e) {
              e.printStackTrace();
              return;
            }

            Director.shareDirector().seek(0);

            // Reached only after the pipeline is built and seeked to 0.
            cameraReady = true;
          }
        });

        Log.d(TAG, "Init Completed + arg1 = " + args);
      }
    });

    LibraryPathProvider.getInstance().prepare();
  }

  /**
   * Runs on the GL thread during init, after filterEffect is created. Only ExportException is
   * caught here; other exceptions reach the caller's catch-all, which returns before cameraReady
   * is set.
   */
  private void applyFilter(int index) {
    Attribute filterAttrs;
    int type;
    try {
      type = filterTable.filters.get(index);
      filterAttrs = FilterAttrsFactory.makeFilterAttrsByType(this, type);

      filterEffect.setAttribute(filterAttrs.toString());
    } catch (ExportException e) {
      e.printStackTrace();
    }
  }

  private void showError(String errorMsg) {
    ToastUtil.error(this, errorMsg);
  }

  // Rebuilds the recorder and preview for the given video source; skipped when the source is unchanged unless forced.
  void switchCamera(int source, boolean force) {
    Log.v(TAG, "switchCamera");
    if (!force && source == videoSource) {
      return;
    }
    // Marks the camera unusable, so UI actions refuse until the new GL init sets cameraReady
    // again.
    cameraReady = false;
    previewContainer.removeAllViews();
    // The editor and the Recorder are released before the new source is set and initRecorder
    // builds a fresh pipeline.
    LibraryPathProvider.getInstance().release();
    cameraController.release();
    videoSource = source;
    cameraController.setVideoSource(source);
    // Audio is reset to 65536 on every rebuild, whatever it was before.
    cameraController.setAudioSource(65536);
    int level = AppSettings.getInstance().getRecorderSettingLevel();
    cameraController.setRecordLevel(level);
    initRecorder(source);
    // The surface is fetched again after initRecorder and put back into the emptied container.
    glSurfaceView = LibraryPathProvider.getInstance().getMEGLSurfaceView();
    previewContainer.addView(glSurfaceView);
  }

  /**
   * Photo capture runs on the async thread. Video start or stop is posted to the UI thread.
   * Starting is refused while another recording is active in JallevoCore.
   */
  void capture(final boolean isPhoto) {
    AsyncRunner.runOnAsyncThread(new Runnable() {
      @Override
      public void run() {
        if (isPhoto) {


          // Photos are named by the current time in milliseconds and saved as .jpg files under the
          // public DCIM directory, which is created when absent.
          String photoName = String.valueOf(System.currentTimeMillis());
          String photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + photoName + ".jpg";

          File fileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
          if (!fileFolder.exists()) {
            fileFolder.mkdirs();
          }

          // The editor snapshot and the Recorder capture both get the same path.
          MECamera.requestSnapshot(photoPath);
          cameraController.capture(photoPath);
        } else {
          // If a recording is running, this call stops it and brings the cloud button back.
          if (cameraController.isStarted()) {
            AsyncRunner.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                cameraController.stop();
                cloudButton.setVisibility(View.VISIBLE);
              }
            });
          } else {

            if (JallevoCore.getInstance().isRecording()) {//录制中，不允许再次录制
              ToastUtil.error(packageContext, R.string.error_camera_start_repeat);
            } else {
              AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // Video and thumbnail share one time-based base name: .mp4 in the video
                  // directory and .jpg in the thumbnail directory.
                  String name = String.valueOf(System.currentTimeMillis());
                  String name1 = name + ".jpg";
                  String name2 = name + ".mp4";

                  String videoPath = AppDirectory.getVideoDir().getPath() + "/" + name2;
                  String iconPath = AppDirectory.getThumbDir().getPath() + "/" + name1;

                  if (editorConfig == null) {
                    editorConfig = new EditorConfig();
                  }

                  editorConfig.mMediaInfo.mOutPath = videoPath;

                  // Without an open camera the frame size is unknown, so the start is abandoned
                  // with an error.
                  if (MECamera.getInstance().mCamera == null) {
                    showError("摄像头出现异常, 请退出重试！");
                    return;
                  }

                  // Encoding values come from the camera's frame size and the stored quality
                  // level.
                  AVParameters av = AVParameters.ForCamera(MECamera.getInstance().mCamera.GetWidth(), MECamera.getInstance().mCamera.GetHeight());
                  av.setParamsByQualityLevel(cameraController.getRecordLevel());

                  editorConfig.mMediaInfo.mWidth = av.mVideoHeightOut;
                  editorConfig.mMediaInfo.mHeight = av.mVideoWidthOut;
                  editorConfig.mMediaInfo.mFps = av.mVideoFrameRate;
                  editorConfig.mMediaInfo.mVideoBitrate = av.mVideoEncodingBitRate;

                  // Audio settings are filled in only for the mic source 65536; otherwise the
                  // output is marked sound-off.
                  if (cameraController.getAudioSource() == 65536) {
                    editorConfig.mSoundOff = false;
                    editorConfig.mMediaInfo.mAudioBitrate = av.mAudioEncodingBitRate;
                    editorConfig.mMediaInfo.mSampleRate = av.mAudioSamplingRate;
                    editorConfig.mMediaInfo.mSampleFormat = av.mAudioFormatIn;
                    editorConfig.mMediaInfo.mChannel = av.mAudioChannels;
                  } else {
                    editorConfig.mSoundOff = true;
                  }

                  JallevoCore.getInstance().getRecorderConfig();

                  // The editor gets the finished config before the Recorder starts.
                  LibraryPathProvider.getInstance().setParameter(editorConfig);

                  boolean b = checkPermission();
                  if (b == false) {
                    return;
                  }
                  try {
                    cameraController.start(videoPath, iconPath);
                    // The first orientation is pushed only for sources other than 1024.
                    if (videoSource != 1024) {
                      int gravity = orientationHelper.getCurrentGravity();
                      cameraController.changeOrientation(gravity);
                    }
                  } catch (Exception e) {
                    showCameraPermissionError();
                  }
                }
              });
            }
          }
        }
      }
    });
  }

  /**
   * Shows the focus icon at the tap and, when the camera supports focus and metering areas,
   * focuses there. It returns false without changing camera settings when either area count is
   * zero or less, so the caller falls back to autoFocus.
   */
  private boolean focusAt(int x, int y, Camera c) {
    // Measured once, on the first tap.
    if (focusIconWidth == 0) {
      focusIconWidth = focusImage.getDrawable().getIntrinsicWidth();
      focusIconHeight = focusImage.getDrawable().getIntrinsicHeight();
    }
    focusX = x - focusIconWidth / 2;
    focusY = y - focusIconHeight / 2;
    focusImage.setTranslationX(x - focusIconWidth / 2);
    focusImage.setTranslationY(y - focusIconHeight / 2);
    focusImage.setVisibility(View.VISIBLE);

    // Cancelling first restarts both the animation and the 1000 ms hide timer on every tap, so a
    // quick second tap is not hidden by the first tap's timer.
    focusAnimator.cancel();

    handler.removeCallbacks(hideFocusRunnable);

    focusAnimator.start();
    handler.postDelayed(hideFocusRunnable, 1000);

    final Camera camera = c;
    Camera.Parameters parameters = camera.getParameters();

    // Saved before the switch to macro so that the focus callback can restore it.
    final String focusMode = parameters.getFocusMode();

    if (parameters.getMaxNumFocusAreas() <= 0) {
      return false;
    }

    if (parameters.getMaxNumMeteringAreas() <= 0) {
      return false;
    }

    // The tap is in the preview container's pixels.
    Rect focusRect = computeFocusRect(x, y, 1f, previewContainer.getWidth(), previewContainer.getHeight());
    // Metering uses an area 1.5 times larger: 450 units against 300 for focus.
    Rect meterRect = computeFocusRect(x, y, 1.5f, previewContainer.getWidth(), previewContainer.getHeight());

    // Cancels any running focus before the new areas are set.
    camera.cancelAutoFocus();
    List<Camera.Area> focusList = new ArrayList<Camera.Area>();
    // The focus and metering areas both have weight 800 on the 1 to 1000 Camera.Area scale.
    Camera.Area focusArea = new Camera.Area(focusRect, 800);
    focusList.add(focusArea);
    parameters.setFocusAreas(focusList);

    List<Camera.Area> meteringList = new ArrayList<Camera.Area>();
    Camera.Area meteringArea = new Camera.Area(meterRect, 800);
    meteringList.add(meteringArea);
    parameters.setMeteringAreas(meteringList);

    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
    camera.setParameters(parameters);

    // After the focus pass, the focus mode saved above is restored.
    camera.autoFocus(new Camera.AutoFocusCallback() {

      @Override
      public void onAutoFocus(boolean success, Camera camera) {
        Camera.Parameters params = camera.getParameters();
        params.setFocusMode(focusMode);

        camera.setParameters(params);
      }
    });

    return true;
  }

  private Runnable hideFocusRunnable = new Runnable() {
    @Override
    public void run() {
      focusImage.setVisibility(View.GONE);
    }
  };

  /**
   * Maps a tap in view pixels to a square in camera area units. With width 1080, x = 540 maps to
   * centre 0 and x = 1080 to 1000; a 300-unit area at centre 1000 gets left = clamp(850, -1000,
   * 700) = 700, so the square spans 700 to 1000.
   */
  private Rect computeFocusRect(float x, float y, float touchFactor, int width, int height) {
    int areaSize = Float.valueOf(300 * touchFactor).intValue();
    int centerX = (int) (x / width * 2000 - 1000);
    int centerY = (int) (y / height * 2000 - 1000);

    // Camera.Area coordinates run from -1000 to 1000 (the camera refuses an area outside), so the
    // whole area is clamped into that range.
    int left = clamp(centerX - areaSize / 2, -1000, 1000 - areaSize);
    int top = clamp(centerY - areaSize / 2, -1000, 1000 - areaSize);

    RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);

    // The float rectangle already holds whole numbers, so the rounding leaves the values
    // unchanged.
    return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
  }

  /**
   * max is tested first, so if min exceeds max the result is max.
   */
  private int clamp(int x, int min, int max) {
    if (x > max) {
      return max;
    }

    if (x < min) {
      return min;
    }

    return x;
  }

}
