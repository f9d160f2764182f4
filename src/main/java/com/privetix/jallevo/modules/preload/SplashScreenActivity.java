/*
 * Shows a full-screen splash with a frame animation and two light overlays, then hands off to the
 * camera recorder. onCreate binds the views, takes the camera view's frame drawable and launches
 * two worker threads that are given this activity; the three handlers built at field
 * initialisation also hold it. registerActivity tears down the animations and view references and
 * starts CameraRecorderActivity, so it relies on onCreate having bound every view first.
 */
package com.privetix.jallevo.modules.preload;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.recorder.camera.CameraRecorderActivity;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Each handler is built with the instance, before onCreate runs, and keeps a reference to this
     * activity.
     */
    Handler animationHandler = new AnimationHandler(this);
    Handler imageHandler = new ImageHandler(this);
    Handler recorderHandler = new RecorderHandler(this);
    private ImageView backgroundView;
    Animation lightAnim1;
    Animation lightAnim2;
    ImageView lightView1;
    ImageView lightView2;
    private ImageView cameraView;
    long splashDelayMs = 3000;
    boolean started = false;
    AnimationDrawable cameraAnim;

    /**
     * Must run only after onCreate and at most once: it dereferences lightView1, lightView2 and
     * cameraAnim and then sets them to null, so a second call throws NullPointerException.
     * Animation listeners are cleared first so that no callback reaches the views being released.
     */
    public void registerActivity() {
        if (lightAnim2 != null)
            lightAnim2.setAnimationListener(null);
        if (lightAnim1 != null)
            lightAnim1.setAnimationListener(null);
        lightView1.clearAnimation();
        lightView2.clearAnimation();
        cameraAnim.stop();
        backgroundView.setBackgroundDrawable(null);
        lightView1.setBackgroundDrawable(null);
        lightView2.setBackgroundDrawable(null);
        cameraView.setBackgroundDrawable(null);
        cameraAnim = null;
        backgroundView = null;
        lightView1 = null;
        lightView2 = null;
        cameraView = null;
        // The recorder is launched by package and class name; passing 0, 0 to
        // overridePendingTransition turns off the enter and exit animations.
        Intent cameraIntent = new Intent();

        cameraIntent.setClassName(getPackageName(), CameraRecorderActivity.class.getName());
        startActivity(cameraIntent);
        overridePendingTransition(0, 0);
        finish();

        overridePendingTransition(0, 0);
        new RecorderLaunchThread(this).start();
    }

    // Swallow all touches while the splash is shown
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.umeng.a.a_2.c(this);
        // requestWindowFeature has to come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_splash);
        backgroundView = (ImageView) findViewById(R.id.bg);
        lightView1 = (ImageView) findViewById(R.id.light_1);
        lightView2 =  (ImageView) findViewById(R.id.light_2);
        cameraView = (ImageView) findViewById(R.id.cmr);
        // Both light overlays start hidden.
        lightView1.setVisibility(View.INVISIBLE);
        lightView2.setVisibility(View.INVISIBLE);
        // The camera view's background in the layout must be an AnimationDrawable, otherwise this
        // cast throws ClassCastException.
        cameraAnim = (AnimationDrawable) cameraView.getBackground();

        // Both threads receive this activity, and they start only after every view above is bound.
        new LightAnimThread(this).start();
        new SplashDelayThread(this).start();
    }
}
