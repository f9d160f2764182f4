package com.privetix.paidashicore.recorder.lollipop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.privetix.common.event.EventBus2;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;

/**
 * Asks the system for screen capture on behalf of a recording (record true) or a screenshot. The
 * answer is kept for the next requests of that kind (RecordAuthState, ProjectionHolder) and posted
 * as an AuthEvent carrying the requester's token. While it is open, the recorder bar hides.
 */
public class AuthRecordActivity extends Activity {

    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_RECORD = "record";
    private static final int REQUEST_CAPTURE = 1;

    /**
     * Whether the screen being recorded is full screen; this screen then opens full screen too, so
     * that the status bar does not flash into the capture.
     */
    public static boolean isWindowFullScreen = false;

    public static void start(Context context, String token, boolean record) {
        Intent intent = new Intent(context, AuthRecordActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_RECORD, record);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isWindowFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        EventBus2.post(new AuthEvent(AuthEvent.OPEN));
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            if (getIntent().getBooleanExtra(EXTRA_RECORD, false)) {
                RecordAuthState.RECORD_CODE = resultCode;
                RecordAuthState.RECORD_DATA = data;
            } else {
                ProjectionHolder.SHOT_CODE = resultCode;
                ProjectionHolder.SHOT_DATA = data;
            }
        } else {
            // The commands read a result code of 0 as refused.
            resultCode = 0;
        }
        EventBus2.post(new AuthEvent(getIntent().getStringExtra(EXTRA_TOKEN), resultCode, data));
        EventBus2.post(new AuthEvent(AuthEvent.CLOSE));
        finish();
    }
}
