/*
 * Translucent entry screen that starts the floating recording bar. Once per app version, tracked
 * by the "checkFloatWin" property, it first checks the floating-window permission. If that check
 * is due and the permission is missing, it shows a ROM-specific dialog for MIUI v7, other MIUI
 * versions, Smartisan or EMUI. launchRecorderBar either opens the guideline screen or stops the
 * recorder watch, goes home and starts the bar, and then it finishes the activity. On other MIUI
 * versions, choosing the settings button sets awaitingPermissionReturn, so onResume launches the
 * bar when the user returns.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.dialog.callback.DialogClickListener;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.DeviceRomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.PermissionHelper;
import com.privetix.jallevo.infrastructure.helper.ResourceHelper;
import com.privetix.jallevo.infrastructure.recorder.RecordController;

import javax.inject.Inject;

/**
 * 启动悬浮录制条的入口，首次启动时提示开启悬浮窗权限.
 *
 */
public class AddonStartRecordBarActivity extends InjectingActivity {

    /**
     * Static, so the guideline screen is shown at most once per process, across all instances of
     * this activity.
     */
    private static boolean guideShown = false;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    @Inject
    AppSettings appProperties;

    @Inject
    DialogHost dialogHost;

    /**
     * Set only when the MIUI permission page is opened; onResume consumes it to continue the
     * launch.
     */
    private boolean awaitingPermissionReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the layout inflates with the translucent
        // style.
        setTheme(android.R.style.Theme_Translucent);
        setContentView(R.layout.activity_addon_start_record_bar);

        // 是否需要查看 一次 是否拥有悬浮窗权限
        boolean isFirst = appProperties.isPropertyFirstTime("checkFloatWin");

        Log.d("@@@@", "是否第一次启动：" + appProperties.isPropertyFirstTime("checkFloatWin")
                + "-----" + PermissionHelper.canDetect());
        Log.d("@@@@",
                "是否设置了悬浮窗： " + PermissionHelper
                        .isFloatWindowOpAllowed(packageContext) + "----" + PermissionHelper
                        .isFloatWindowOpAllowed(this));
        // The dialog path is taken only when this version has not checked yet and the permission
        // is missing; in every other case the bar launches at once.
        if (isFirst && !PermissionHelper.isFloatWindowOpAllowed(this)) {

            Log.d("@@@@", "..##########" + DeviceRomUtils.isMIUI());
            if (DeviceRomUtils.isMIUI()) {
                Log.d("@@@@", "..@@@@@@@@");
                // For MIUI v7 an informational alert is shown, and its confirm button launches the
                // bar directly.
                if ("v7".equalsIgnoreCase(DeviceRomUtils.getMIUIVersion())) {
                    String miuiAlertTxt;
                    // The app name is read through ResourceHelper from the host package's
                    // resources; an empty result falls back to this app's own app_name string.
                    String appName = JallevoApplication.getInstance().getApplicationContext()
                            .getResources().getString(
                                    ResourceHelper.getResId("<host>.apk", "string",
                                            "app_name"));
                    if (StringUtils.isEmptyOrNull(appName)) {
                        appName = getString(R.string.app_name);
                    }
                    miuiAlertTxt = getString(R.string.enable_float_miui_v7, appName);

                    PopupHelper.popupAlert(dialogHost, miuiAlertTxt, new DialogClickListener() {
                        @Override
                        public boolean onYes(DialogHandle handle) {
                            launchRecorderBar();
                            return super.onYes(handle);
                        }
                    });
                    // The check is marked done as soon as the alert is posted, before the user
                    // answers.
                    appProperties.updatePropertyToCurrentVersion("checkFloatWin");
                } else {
                    String miuiAlertTxt;
                    String appName = JallevoApplication.getInstance().getApplicationContext()
                            .getResources().getString(
                                    ResourceHelper.getResId("<host>.apk", "string",
                                            "app_name"));
                    if (StringUtils.isEmptyOrNull(appName)) {
                        appName = getString(R.string.app_name);
                    }
                    miuiAlertTxt = packageContext.getString(R.string.enable_float_win, appName);
                    String[] btnText = new String[]{
                            packageContext.getString(R.string.setting),
                            packageContext.getString(R.string.yes_i_know)
                    };
                    // The first button text (setting) maps to onYes and the second (yes_i_know)
                    // maps to onNo.
                    PopupHelper.popupConfirm(dialogHost, null, miuiAlertTxt, btnText, true, false,
                            new DialogClickListener() {
                                @Override
                                public boolean onYes(DialogHandle handle) {
                                    PermissionHelper.openMiuiPermissionActivity(
                                            getContainerActivity());
                                    // Here the check is marked done only when the user goes to
                                    // settings; choosing the other button leaves it pending, so
                                    // the prompt appears again on the next launch.
                                    appProperties.updatePropertyToCurrentVersion("checkFloatWin");
                                    Log.d("@@@@", "设置当前版本checkFloatWin");
                                    Log.d("@@@@", "是否第一次启动："
                                            + appProperties.isPropertyFirstTime("checkFloatWin"));
                                    awaitingPermissionReturn = true;
                                    return super.onYes(handle);
                                }

                                @Override
                                public boolean onNo(DialogHandle handle) {
                                    // Declining finishes the activity without launching the bar.
                                    finish();
                                    return super.onNo(handle);
                                }
                            });
                }
            } else if (DeviceRomUtils.isSmartisan()) {
                String appName = JallevoApplication.getInstance().getApplicationContext()
                        .getResources().getString(
                                ResourceHelper
                                        .getResId("<host>.apk", "string", "app_name"));
                if (StringUtils.isEmptyOrNull(appName)) {
                    appName = getString(R.string.app_name);
                }
                String text = packageContext.getString(R.string.enable_float_smartisan, appName);
                PopupHelper.popupAlert(dialogHost, text, new DialogClickListener() {
                    @Override
                    public boolean onYes(DialogHandle handle) {
                        launchRecorderBar();
                        return super.onYes(handle);
                    }
                });
                appProperties.updatePropertyToCurrentVersion("checkFloatWin");
            } else if (DeviceRomUtils.isEMUI()) {
                String appName = JallevoApplication.getInstance().getApplicationContext()
                        .getResources().getString(
                                ResourceHelper
                                        .getResId("<host>.apk", "string", "app_name"));
                if (StringUtils.isEmptyOrNull(appName)) {
                    appName = getString(R.string.app_name);
                }
                String text = packageContext.getString(R.string.enable_float_emui, appName);
                PopupHelper.popupAlert(dialogHost, text, new DialogClickListener() {
                    @Override
                    public boolean onYes(DialogHandle handle) {
                        launchRecorderBar();
                        return super.onYes(handle);
                    }
                });
                appProperties.updatePropertyToCurrentVersion("checkFloatWin");
            }
        } else {
            launchRecorderBar();
        }
    }

    private void launchRecorderBar() {
        // The guideline screen replaces the bar only on the app's first run and only if it has not
        // been shown yet in this process.
        if (appProperties.isFirstTimeRun() && !guideShown) {
            ActivityLauncher.startActivity(packageContext, GuidelineActivity.class, null);
            guideShown = true;
        } else {
            // 执行stopwatch.
            RecordController.stopWatch();
            backHome();
            ActivityLauncher.startRecorderBar(JallevoApplication.getInstance());
            Log.d("@@@@", ".back home++++++++++++++++++++++++++++");
        }
        // initCanStartFlag runs on both branches, and finish then closes this translucent screen
        // whichever branch ran.
        RecordController.initCanStartFlag(getApplicationContext());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingPermissionReturn) {
            // The flag is cleared before launching so that a later resume does not launch the bar
            // a second time.
            awaitingPermissionReturn = false;
            launchRecorderBar();
        }
    }

    @Override
    public void onInject(Object callback) {
        // Fills this activity's @Inject fields (packageContext, appProperties, dialogHost) before
        // the base class handles the callback.
        injector.inject(this);
        super.onInject(callback);
    }
}
