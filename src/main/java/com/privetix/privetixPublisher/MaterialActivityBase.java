/*
 * Hosts a MaterialView inside a content frame and runs queued background Thread objects one after
 * another, showing a progress bar while one runs. enqueueTask appends a thread to pendingThreads
 * and starts the head of the queue if nothing is running. onTaskFinished must be called once for
 * each started thread: it hides the bar, drops the head and starts the next thread. The back key
 * closes the screen only when no task is running, and it releases the MaterialView before
 * finishing.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privetix.privetixPublisher.component.MaterialView;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.DensityUtil;

import java.util.ArrayList;

public class MaterialActivityBase extends Activity {
    protected MaterialActivityBase activity;
    protected MaterialView contentView;
    protected FrameLayout contentFrame;
    protected RelativeLayout loadingContainer;
    protected ProgressBar loadingBar;
    protected Titlebar titlebar;
    protected boolean taskRunning = false;
    /**
     * FIFO of Thread objects. The head stays in the list while it runs and is removed only in
     * onTaskFinished, so index 0 is the running task.
     */
    private final ArrayList pendingThreads = new ArrayList();

    private void showLoading() {
        // The child-count check keeps loadingBar from being added twice, since adding a view that
        // already has a parent throws. The bar is 35 dp square, and the container is made
        // clickable so it consumes taps while loading.
        if (loadingContainer.getChildCount() < 1) {
            loadingContainer.addView(loadingBar, DensityUtil.dpToPx(35, this.activity), DensityUtil.dpToPx(35, this.activity));
            loadingContainer.setClickable(true);
        }
    }

    private void hideLoading() {
        if (loadingContainer.getChildCount() > 0) {
            loadingContainer.removeView(loadingBar);
            loadingContainer.setClickable(false);
        }
    }

    /**
     * While a task runs this does nothing, so the user cannot leave mid-task. Otherwise the
     * MaterialView is released before finish.
     */
    private void exitIfIdle() {
        if (!taskRunning) {
            releaseMaterialView();
            finish();
        }
    }

    // Tasks run one at a time; the head of the queue is removed in onTaskFinished.
    private void startNextTask() {
        if (pendingThreads.size() > 0) {
            Thread thread = (Thread)pendingThreads.get(0);
            // Starts the head only when idle. A Thread can be started once, so the head is not
            // started again until onTaskFinished removes it.
            if (!taskRunning) {
                taskRunning = true;
                showLoading();
                thread.start();
            }
        }
    }

    public void showConfirmDialog(int message, String where) {
        (new AlertDialog.Builder(activity)).setMessage(message).setPositiveButton(StringRes.aipaipublisher_btn_ok, new MaterialConfirmListener(this, where)).setNegativeButton(StringRes.aipaipublisher_btn_cancel, new MaterialCancelListener(this)).show();
    }

    public void enqueueTask(Thread thread) {
        pendingThreads.add(thread);
        if (!taskRunning) {
            startNextTask();
        }
    }

    /**
     * setContentView must come before bindViews so findViewById finds the views. bindViews must
     * come before setupListeners and showMaterialView, which use titlebar and contentFrame.
     * activity is set first because showMaterialView and showLoading use it.
     */
    protected void initActivity() {
        activity = this;
        setContentView(LayoutRes.aipaipublisher_act_upload);
        bindViews();
        setupListeners();
        showMaterialView();
    }

    protected void showMaterialView() {
        // Clears the frame and releases any earlier MaterialView before creating a new one, so
        // repeated calls leave one view in the frame.
        contentFrame.removeAllViews();
        releaseMaterialView();
        contentView = new MaterialView(activity);
        contentFrame.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void releaseMaterialView() {
        if (contentView != null) {
            contentView.release();
            this.contentView = null;
        }
    }

    protected void bindViews() {
        contentFrame = (FrameLayout)findViewById(IdRes.content);
        titlebar = (Titlebar)findViewById(IdRes.titlebar);
        loadingContainer = (RelativeLayout)findViewById(IdRes.material_loading_container);
        loadingBar = (ProgressBar)findViewById(IdRes.material_loading);
    }

    protected void setupListeners() {
        titlebar.setOnClickBackListener(new MaterialBackListener(this));
    }

    /**
     * Clearing taskRunning before startNextTask lets the next queued thread start. The queue must
     * not be empty here, since remove(0) throws on an empty list.
     */
    public void onTaskFinished() {
        hideLoading();
        taskRunning = false;
        pendingThreads.remove(0);
        startNextTask();
    }

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        initActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMaterialView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyProcessed = false;
        // Back is always reported as handled, even when exitIfIdle keeps the screen open because a
        // task is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitIfIdle();
            keyProcessed = true;
        }
        if (!keyProcessed) {
            keyProcessed = super.onKeyDown(keyCode, event);
        }

        return keyProcessed;
    }
}
