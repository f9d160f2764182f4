/*
 * Hosts the material screen: a content frame holds one of VideoPanel, PhotoPanel or MaterialView,
 * and the bottom buttons switch between them. Each switch clears the frame, releases whatever
 * panels exist, then builds a fresh one and disables the button of the panel now shown. As
 * AlertHost it keeps at most one overlay alert in contentView2, dismissing the old one before
 * attaching another. On resume, a "panel" extra picks the panel once and the intent is then
 * cleared. The back key closes an open alert first; otherwise showLoading finishes the screen or
 * hands back to a listener when no task is running.
 */
package com.privetix.jallevo.modules.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privetix.privetixPublisher.MaterialActivityBase;
import com.privetix.privetixPublisher.component.MaterialView;
import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.ui.ToastTips;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.StartupTask;
import com.privetix.jallevo.modules.material.component.PhotoPanel;
import com.privetix.jallevo.modules.material.component.VideoPanel;

public class MaterialActivity extends MaterialActivityBase implements AlertHost {

    /**
     * A single static instance shared by every MaterialActivity; the pause and resume log tasks
     * all run through it.
     */
    public static final SliderModel materialLog = new SliderModel();
    /**
     * The one alert currently attached, or null; onKeyDown tests it to decide whether back closes
     * an alert or the screen.
     */
    protected AlertView contentView2;
    VideoPanel videoPanel;
    PhotoPanel photoPanel;
    private ToastTips toastTips;
    private ImageButton videoButton, photoButton;
    private Button uploadButton;
    /**
     * When set, showLoading calls it instead of finishing the activity.
     */
    private BackListener backListener;

    /**
     * Despite the name, this shows the video panel: a new VideoPanel is built on every call, so no
     * earlier panel state carries over.
     */
    final void hideLoading() {
        // Views are detached before release, so released panels are never left in the frame.
        contentFrame.removeAllViews();
        releaseMaterialView();

        videoPanel = new VideoPanel((MaterialActivity) activity);

        contentFrame.addView(videoPanel, FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        videoButton.setEnabled(false);
        photoButton.setEnabled(true);
        uploadButton.setEnabled(true);

    }

    /**
     * Shows the photo panel, with the same clear, release and rebuild steps as hideLoading but the
     * button states swapped.
     */
    final void exitIfIdle() {
        contentFrame.removeAllViews();
        releaseMaterialView();

        photoPanel = new PhotoPanel((MaterialActivity) activity);
        contentFrame.addView(photoPanel, FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        photoButton.setEnabled(false);
        videoButton.setEnabled(true);
        uploadButton.setEnabled(true);
    }

    public AlertView showAlertWithResIds(int width, int height, int id, int[] ids, int[] resids,
                                         int[] btnIds, int[] btnVisibilities, int[] btnResIds, View.OnClickListener[] listeners) {
        // Resource id -1 becomes a null entry, so {R.string.btn_delok, -1} yields the string text
        // followed by null; other ids are resolved to strings.
        String[] tempStrings = new String[resids.length];

        for (int i = 0; i < resids.length; i++) {
            int textId = resids[i];

            tempStrings[i] = textId == -1 ? null : getResources().getString(textId);
        }

        return showAlert(width, height, id, ids, tempStrings, btnIds, btnVisibilities, btnResIds,
                listeners);
    }

    public AlertView showAlert(int width, int height, int layout, int[] ids, String[] texts,
                               int[] btnIds, int[] btnVisibilities, int[] btnTexts, View.OnClickListener[] listeners) {

        // Dismissing first keeps a single alert; otherwise contentView2 would be overwritten and
        // the old view would stay on screen with no reference.
        dismissAlert();

        contentView2 = new AlertView(this, this, layout, ids, texts, btnIds, btnVisibilities,
                btnTexts, listeners);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

        // addContentView lays the alert over the existing layout at the given size, without
        // replacing the content.
        addContentView(contentView2, lp);

        return contentView2;
    }

    public AlertView attachAlert(int width, int height, AlertView view) {
        // Same single-alert rule as showAlert, for an AlertView built by the caller.
        dismissAlert();

        contentView2 = view;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

        addContentView(contentView2, lp);

        return contentView2;
    }

    @Override
    public void dismissAlert() {
        // The null check makes repeated calls harmless; the reference is cleared so onKeyDown sees
        // no alert afterwards.
        if (contentView2 != null) {
            ((ViewGroup) contentView2.getParent()).removeView(contentView2);
            contentView2.release();
            contentView2 = null;
        }
    }

    /**
     * 显示对话
     *
     * @param promptResId 对话内容资源id
     * @param assetPath   素材路径
     */
    @Override
    public void showConfirmDialog(int promptResId, String assetPath) {
        // The arrays are parallel by index: close, cancel and ok. Only ok gets a text id (-1
        // becomes null) and a listener that carries the asset path.
        int btnVisibilities_delete [] = new int [] {1, 1, 1};
        int btnIds_delete [] = new int [] {R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok};
        int viewIds_delete [] = new int [] {R.id.alert_msg};

        int btnTextIds_delete [] = new int [] {-1, -1, R.string.btn_delok};
        int textIds_delete [] = new int [] {promptResId};

        // 先初始化监听器数组
        // 只有 确认删除 需要外加一个参数（素材路径）
        Listener_ratio4_3 listener_delete = new Listener_ratio4_3(this, assetPath);
        View.OnClickListener [] listeners_delete = new View.OnClickListener [] {null, null, listener_delete};

        // 显示素材删除对话
        showAlertWithResIds(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this),
                R.layout.screenlib_com_alert,
                viewIds_delete,
                textIds_delete, //显示的文本对应的资源id
                btnIds_delete, //按钮资源id
                btnVisibilities_delete, //按钮是否可见
                btnTextIds_delete, //按钮上显示文字
                listeners_delete //各个按钮对应的监听器，可为null
        );
    }

    public void setBackListener(BackListener listener) {

        backListener = listener;
    }

    @Override
    protected void initActivity() {

        // activity must be set before hideLoading, because the panels are constructed from it.
        activity = this;
        setContentView(R.layout.act_material);

        bindViews();
        setupListeners();

        hideLoading();

        // The panel is loaded only after it has been added to the frame by hideLoading.
        videoPanel.load();

    }

    @Override
    protected void showMaterialView() {

        contentFrame.removeAllViews();
        releaseMaterialView();

        contentView = new MaterialView(activity);

        contentFrame.addView(contentView, FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        // Upload is disabled while the material view is shown; both panel buttons stay available
        // to switch away.
        uploadButton.setEnabled(false);
        videoButton.setEnabled(true);
        photoButton.setEnabled(true);
    }

    @Override
    protected void releaseMaterialView() {

        // Each reference is released, then nulled, so calling this again after a switch does not
        // release the same panel twice.
        if (videoPanel != null) {
            videoPanel.release();
            videoPanel = null;
        }
        if (photoPanel != null) {
            photoPanel.release();
            photoPanel = null;
        }

        if (contentView != null) {
            contentView.release();
            contentView = null;
        }

    }

    @Override
    protected void bindViews() {

        contentFrame = (FrameLayout) findViewById(R.id.content);
        titlebar = (Titlebar) findViewById(R.id.titlebar);

        loadingContainer = (RelativeLayout) findViewById(R.id.material_loading_container);
        loadingBar = (ProgressBar) findViewById(R.id.material_loading);

        toastTips = (ToastTips) findViewById(R.id.toastTips);

        videoButton = (ImageButton) findViewById(R.id.btn_video);
        photoButton = (ImageButton) findViewById(R.id.btn_photo);
        uploadButton = (Button) findViewById(R.id.btn_upload);
    }

    @Override
    protected void setupListeners() {

        titlebar.setOnClickBackListener(new TitlebarBackListener(this));

        videoButton.setOnClickListener(new VideoClickListener(this));
        photoButton.setOnClickListener(new PhotoClickListener(this));
        uploadButton.setOnClickListener(new UploadClickListener(this));
    }

    protected void showLoading() {

        // While the base class reports a running task, back does nothing; otherwise a registered
        // back listener takes priority over finishing.
        if (taskRunning == false) {
            if (backListener != null) {

                backListener.onBack();
            } else {
                // Panels are released before finish so their resources are let go even if
                // onDestroy runs later.
                releaseMaterialView();
                finish();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();
    }

    @Override
    public boolean onKeyDown(int interceptedKeyCode, KeyEvent event) {
        // Back is always reported as handled; only other keys fall through to the base class.
        boolean handled = true;

        if (interceptedKeyCode == KeyEvent.KEYCODE_BACK) {
            if (contentView2 != null) {
                dismissAlert();
            } else {
                showLoading();
            }
        } else {
            handled = super.onKeyDown(interceptedKeyCode, event);
        }

        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the new intent's "panel" extra.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MaterialActivity.materialLog.execute(new PauseLogTask(this, MaterialActivity.materialLog, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // getInt returns 0 for a missing key, so any extras bundle without "panel" opens
                // the video panel; values above 3 change nothing but still clear the intent.
                int panel = extras.getInt("panel");
                if (panel == 0) {
                    hideLoading();
                    videoPanel.load();
                } else if (panel == 1) {
                    hideLoading();
                    videoPanel.loadSecondary();
                } else if (panel == 2) {
                    exitIfIdle();
                    photoPanel.load();
                } else if (panel == 3) {
                    showMaterialView();
                }

                // Clearing the intent makes the panel choice apply once; later resumes skip this
                // block, and the return means no resume log is sent on this path.
                setIntent(null);
                StartupTask.execute();
                return;
            }
        }

        MaterialActivity.materialLog.execute(new ResumeLogTask(this, MaterialActivity.materialLog, 0));

    }

}
