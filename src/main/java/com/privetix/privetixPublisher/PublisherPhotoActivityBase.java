/*
 * Lets the user choose or create an album for the photos passed in the pathlist extra, blocking
 * the screen with a loading view while requests run. onCreate reads only_wifi and pathlist, binds
 * views and listeners, and starts an album load through AlbumManager, whose results go to
 * AlbumLoadListener until onDestroy clears it. Overlays are added through addOverlay and removed
 * through dismissAlert. createAlbum sends the album creation request, and showCreateError reports
 * a failed creation with a dialog. The loading flag set by setLoading keeps the back key from
 * closing the screen while work is in progress.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privetix.privetixPublisher.component.AlbumSeleter;
import com.privetix.privetixPublisher.data.AlbumManager;
import com.privetix.privetixPublisher.data.DataListener;
import com.privetix.privetixPublisher.util.KeyGenerator;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.HttpRequester;
import com.privetix.baselib.utils.json.JsonParams;

import java.util.ArrayList;
import java.util.HashMap;

public class PublisherPhotoActivityBase extends Activity implements AlertHost {
    private Bundle extras;
    private Titlebar titlebar;
    boolean onlyWifi;
    EditText albumNameInput;
    AlbumSeleter albumSelector;
    RedTips redTips;
    private DataListener albumListener;
    TextWatcher nameWatcher;
    View.OnClickListener itemClickListener;
    private RelativeLayout loadingContainer;
    private Button newButton;
    private Button uploadButton;
    private boolean loading = false;
    /**
     * Starts at -1. setPendingIndex stores an index and forces an album reload with load(true).
     */
    int pendingIndex = -1;
    ArrayList pathList;
    HttpRequester requester;
    /**
     * Reset to 0 by retryLoad before its retry thread starts.
     */
    int retryCount = 0;
    Handler handler = new PhotoHandler(this);
    protected AlertView overlayView;

    void setPendingIndex(int index) {
        pendingIndex = index;
        AlbumManager.load(true);
    }

    private void bindViews() {
        titlebar = (Titlebar)findViewById(IdRes.titlebar);
        redTips = (RedTips)findViewById(IdRes.redTips);
        newButton = (Button)findViewById(IdRes.btn_new);
        uploadButton = (Button)findViewById(IdRes.btn_upload);
        albumSelector = (AlbumSeleter)findViewById(IdRes.sortseleter);
        loadingContainer = (RelativeLayout)findViewById(IdRes.loading_container);
    }

    private void bindListeners() {
        titlebar.setOnClickBackListener(new PhotoBackListener(this));
        uploadButton.setOnClickListener(new UploadClickListener(this));
        newButton.setOnClickListener(new NewAlbumClickListener(this));
        nameWatcher = new AlbumNameWatcher(this);
        itemClickListener = new AlbumItemClickListener(this);
        albumListener = new AlbumLoadListener(this);
        AlbumManager.setListener(albumListener);
    }

    // Sends the album creation request; an empty name just closes the input overlay
    final void createAlbum() {
        String title = albumNameInput.getText().toString();
        // A null or empty name only dismisses the overlay. Otherwise the overlay closes and the
        // loading view shows before the request is sent.
        if (title != null && !title.equals("")) {
            dismissAlert();
            setLoading(true);
            HashMap params = new HashMap();
            params.put("action", "creatAlbum");
            params.put("title", title);
            params.put("type", "12");
            params.put("aid", "1");
            params.put("bid", PublisherConfig.getBid());
            // The key is derived from the bid and the same type string sent in the request.
            params.put("key", KeyGenerator.generate(PublisherConfig.getBid(), "12"));
            JsonParams param = new JsonParams(params);
            // The requester and its CreateAlbumListener are created on the first call and reused
            // by later ones.
            if (requester == null) {
                requester = new HttpRequester();
                requester.setListener(new CreateAlbumListener(this));
            }

            // The parameters travel as the JSON text of JsonParams appended to the query string.
            requester.request("http://upload.example/bus/photo/enroll.php?metadata=" + param.toString());
            return;
        }

        dismissAlert();
    }

    final void showCreateError() {
        setLoading(false);
        dismissAlert();
        (new AlertDialog.Builder(this)).setMessage(StringRes.aipaipublisher_album_creat_faile).setPositiveButton(StringRes.aipaipublisher_btn_ok, new CreateFailDialogListener(this)).show();
    }

    /**
     * Hides redTips and then shows the loading view through setLoading(true), so the first album
     * load runs with the screen blocked.
     */
    private void resetLoading() {
        loadingContainer.setVisibility(View.GONE);
        redTips.hide();
        setLoading(true);
        AlbumManager.load(false);
    }

    final void retryLoad() {
        setLoading(true);
        this.retryCount = 0;
        (new PhotoRetryThread(this)).start();
    }

    void exitIfIdle() {
        if (!loading) {
            finish();
        }

    }

    /**
     * Only one overlay exists at a time: any current one is removed and released before the new
     * one is added at the given size.
     */
    public AlertView addOverlay(int width, int height, AlertView alert) {
        dismissAlert();
        overlayView = alert;
        addContentView(this.overlayView, new ViewGroup.LayoutParams(width, height));
        return overlayView;
    }

    @Override
    public void dismissAlert() {
        if (overlayView != null) {
            ((ViewGroup)overlayView.getParent()).removeView(overlayView);
            overlayView.release();
            // Cleared so a second dismissAlert call does nothing.
            overlayView = null;
        }

    }

    /**
     * The flag also gates exitIfIdle, so back cannot close the screen while loading.
     */
    public void setLoading(boolean blockAll) {
        loading = blockAll;
        if (blockAll) {
            loadingContainer.setVisibility(View.VISIBLE);
        } else {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    protected void openMaterial() {
        ActivityNavigator.start(this, MaterialActivityBase.class.getName());
        finish();
    }

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            if (extras != null) {
                onlyWifi = extras.getBoolean("only_wifi");
                pathList = extras.getStringArrayList("pathlist");
            }
        }

        setContentView(LayoutRes.aipaipublisher_act_publisher_photo);
        bindViews();
        bindListeners();
        resetLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing AlbumManager's listener stops later load results from reaching this destroyed
        // activity.
        AlbumManager.setListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It first closes an open overlay, and only when there is none
        // tries to finish, which exitIfIdle skips while loading.
        boolean keyProcessed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (overlayView != null) {
                dismissAlert();
            } else {
                exitIfIdle();
            }
        } else {
            keyProcessed = super.onKeyDown(keyCode, event);
        }

        return keyProcessed;
    }
}
