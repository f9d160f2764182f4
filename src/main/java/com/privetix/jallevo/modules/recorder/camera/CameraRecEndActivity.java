/*
 * Screen shown after a camera recording. It resolves the recorded file from the intent data, then
 * either waits for the recording state to change or shows the saved panel at once. Showing the
 * saved state asks the media scanner to index the file, swaps the saving panel for the saved one
 * and wires the continue and pre-publish buttons. Back first closes an open alert. Otherwise it
 * exits directly once saved, or asks for confirmation that the unsaved recording may be lost.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privetix.media.model.MediaInfo;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.state.RecordStatus;
import com.privetix.jallevo.com.BaseActivity;

import java.io.File;

public class CameraRecEndActivity extends BaseActivity {
    Uri inputUri;
    private Uri savedUri;
    Activity activity;

    private Button prePublishButton, continueButton;
    private LinearLayout savedLayout, savingLayout;

    /**
     * Set only by showSaved. It decides whether back exits at once and whether unregisterAndFinish
     * still removes the record state listener.
     */
    private boolean saved = false;

    StateListener recordStateListener = new RecordStateAdapter(this);

    private void registerActivity() {
        RecordStatus.getInstance().addListener(recordStateListener);
    }

    private void onStackChanged() {
        View.OnClickListener l = new SaveLostClickListener(this);

        continueButton.setOnClickListener(l);
        prePublishButton.setOnClickListener(new PrePublishClickListener(this));
    }

    final void showSaved() {
        // Broadcasts the scan intent for the saved file's uri so that the system media scanner
        // indexes it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedUri);
        sendBroadcast(intent);

        saved = true;

        savingLayout.setVisibility(View.INVISIBLE);
        savedLayout.setVisibility(View.VISIBLE);

        // Button listeners are bound only here, so the buttons do not react while the saving panel
        // is shown.
        onStackChanged();
    }

    private void confirmExit() {
        if (saved) finish();
        else showAlertWithResIds(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity), R.layout.screenlib_com_alert, new int[]{R.id.alert_msg}, new int[]{R.string.msg_save_lost}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, 1,
                1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null,
                new ExitDialogClickListener(this)});
    }

    final void unregisterAndFinish() {
        // The listener is removed only while the recording is not yet marked saved.
        if (!saved) RecordStatus.getInstance().removeListener(recordStateListener);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        if (getIntent() != null) {
            inputUri = getIntent().getData();

            if (inputUri != null) {
                MediaInfo mi = MediaInfo.fromPath(inputUri.getPath());

                File file = mi.getFile();
                // Without a file there is nothing to show or scan, so the activity finishes before
                // it inflates its layout.
                if (file==null) {
                    finish();
                    return;
                }
                savedUri = Uri.fromFile(file);
            }
        }

        setContentView(R.layout.act_recorder_camera_end);

        prePublishButton = (Button) findViewById(R.id.button_pre_pub);
        continueButton = (Button) findViewById(R.id.button_rec_continue);

        savedLayout = (LinearLayout) findViewById(R.id.linearLayout_saved);
        savingLayout = (LinearLayout) findViewById(R.id.linearLayout_saving);

        // For record state 4 the saved panel is hidden and the listener is registered to react
        // later. Any other state shows the saved panel right away.
        if (RecordStatus.getState() == 4) {
            savedLayout.setVisibility(View.INVISIBLE);
            registerActivity();
        } else showSaved();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // alertView is non-null while a dialog is open, so back dismisses that dialog
                // before any exit handling.
                if (alertView != null) {
                    dismissAlert();
                } else confirmExit();
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }
        return consumed;
    }

}
