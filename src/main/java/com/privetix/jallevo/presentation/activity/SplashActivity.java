/*
 * Decides at launch whether to ask for consent. A stored flag sends the user straight to
 * MainMyVideoActivity. Otherwise a non-cancellable dialog forwards the choice to a
 * SplashPermissionListener built on this activity. Agreeing stores the flag and requests the three
 * permissions, and the result callback then enters the app; cancelling only finishes. Because the
 * flag is written before the permission request, a later launch skips the dialog even if that
 * request was never answered.
 */
package com.privetix.jallevo.presentation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivitySplashBinding;
import com.privetix.system.core.account.AccountManager;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;

/**
 * The newer program's opening screen (activity_splash, with the app's version): the first time,
 * the user is asked to agree to what the app needs (storage, camera, microphone); agreeing asks
 * for those permissions and goes on to the hub, declining leaves the app. The answer is kept.
 */
public class SplashActivity extends InjectingActivity {
    /**
     * Key in the default shared preferences; true once the user has agreed.
     */
    static final String KEY_AGREED = "splash_permission_agreed";
    /**
     * Request code matched in onRequestPermissionsResult; a result with any other code does not
     * enter the app.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    HttpRequestClient httpClient;
    AccountManager accountManager;
    RequestParamsFactory requestParamsFactory;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // A lookup failure leaves the version text as the layout has it, and the screen goes on.
        try {
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as not agreed, so a first launch shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            enterApp();
        } else {
            final SplashPermissionListener listener = new SplashPermissionListener(this);
            // Not cancellable, so back or a tap outside cannot dismiss it; only the two buttons
            // close it.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.splash_permission_title)
                    .setMessage(R.string.splash_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.splash_permission_agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.agree();
                        }
                    })
                    .setNegativeButton(R.string.splash_permission_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.cancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    /**
     * Stores the consent first, then asks for storage, camera and microphone in one request.
     */
    void onPermissionAgreed() {
        prefs.edit().putBoolean(KEY_AGREED, true).apply();
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSIONS);
    }

    void onPermissionCancelled() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The app is entered whatever the grant results are; a denied permission does not stop it.
        if (requestCode == REQUEST_PERMISSIONS) {
            enterApp();
        }
    }

    private void enterApp() {
        // finish removes the splash from the back stack, so back from the hub does not return to
        // it.
        startActivity(new Intent(this, MainMyVideoActivity.class));
        finish();
    }
}
