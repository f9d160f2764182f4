/*
 * Shows and edits the app's settings screen, tying each option to the injected AppSettings and
 * Account. onInjectView binds views and click handlers, afterInjectView fills labels and toggle
 * states from stored settings, and every onResume recomputes the account-dependent state through
 * refreshVipStatus. Toggle handlers flip the stored value and hand it to an update helper that
 * redraws the button, saves the value and logs a stat. Recording quality and watermark are gated
 * by the account: only status 1 keeps them freely, otherwise the watermark is cleared and an
 * over-limit level is reset to 2. The single popup field holds whichever picker panel was opened
 * last, and the picker callbacks hide that panel through it.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.dialog.callback.DialogClickListener;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.basiclibrary.util.NetworkUtils;
import com.privetix.framework.tools.popup.PopupCallbacks;
import com.privetix.framework.tools.popup.PopupPanel;
import com.privetix.common.util.ClickUtils;
import com.privetix.framework.utils.DeviceRomUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.framework.utils.JsonFileUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.application.event.AppEvent;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.PermissionHelper;
import com.privetix.jallevo.infrastructure.helper.RecorderLevels;
import com.privetix.jallevo.infrastructure.helper.ResourceHelper;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.VideoSourceView;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.protocol.jallevo.event.UmengUpdateEvent;
import com.privetix.protocol.jallevo.event.VipEvent;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen. It listens on EventBus2 only between onResume and onPause, so responses and
 * account events that arrive while paused are missed; onResume calls refreshVipStatus to catch up.
 */
public class SettingActivity extends InjectingActivity implements CommandResponseListener {
    /**
     * Filled by injector.inject in onInject; read by nearly every handler for login state, VIP
     * status, VIP level and bid.
     */
    @Inject
    Account account;
    /**
     * Injected store that every toggle and picker reads from and writes back to.
     */
    @Inject
    AppSettings settings;


    Button wifiButton;
    Button soundButton;
    /**
     * Assigned only on devices where DeviceRomUtils.isJallevo is true; elsewhere it stays null,
     * which is why updateRecorderBarState checks it first.
     */
    Button recorderBarButton;

    Button logoButton;

    TextView recorderSettingLabel;
    TextView versionLabel;
    ImageView newVersionBadge;
    TextView shareText;
    TextView videoOriginalLabel;
    View shareIconLayout;
    View floatWindowItem;
    LinearLayout vipContainer;
    TextView vipStatusText;

    /**
     * Null until a picker opens; showRecorderSettingDialog and showVideoSourceDialog each
     * overwrite it with the panel they build.
     */
    private PopupPanel popup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onInjectView(View view) {
        wifiButton = (Button) view.findViewById(R.id.btn_wifi);
        soundButton = (Button) view.findViewById(R.id.btn_sound);
        logoButton = (Button) view.findViewById(R.id.btn_logo);
        // The recorder-bar toggle exists only on Jallevo ROMs; on other devices its whole
        // container is hidden and no listener is set.
        if (DeviceRomUtils.isJallevo(JallevoApplication.getInstance())) {
            recorderBarButton = (Button) view.findViewById(R.id.btn_recorder_bar);
            recorderBarButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the opposite of the stored flag, so updateRecorderBarState always
                    // finds a difference and both saves the value and logs a stat.
                    updateRecorderBarState(!settings.isHideRecorderBar());
                }
            });
        } else {
            View recorderBarView = view.findViewById(R.id.btn_recorder_bar_container);
            recorderBarView.setVisibility(View.GONE);
        }
        recorderSettingLabel = (TextView) view.findViewById(R.id.recorderSettingLabel);
        versionLabel = (TextView) view.findViewById(R.id.versionLabel);
        newVersionBadge = (ImageView) view.findViewById(R.id.ivHasNewVersion);
        shareText = (TextView) view.findViewById(R.id.shareTxt);
        shareIconLayout = view.findViewById(R.id.shareIconLayout);
        // The badge shows when the static hasNewVersion flag is set; tapping the version item
        // hides it again for this screen.
        if (JallevoApplication.hasNewVersion) {
            newVersionBadge.setVisibility(View.VISIBLE);
        }

        vipStatusText = (TextView) view.findViewById(R.id.tv_vip_status);


        floatWindowItem = view.findViewById(R.id.item_set_float_window);
        floatWindowItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatWindowTip();
            }
        });

        videoOriginalLabel = (TextView) view.findViewById(R.id.tvVideoOriginalLabel);

        vipContainer = (LinearLayout) findViewById(R.id.ll_vip_container);
        vipContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in account posts VipEvent("2"), the same event the privilege alert
                // sends; a guest is sent to LoginActivity instead.
                if (account.isLogined()) {
                    EventBus2.post(new VipEvent("2"));
                } else {

                    ActivityLauncher.startActivity(SettingActivity.this, LoginActivity.class);
                }

            }
        });

        view.findViewById(R.id.item_recorder_setting).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showRecorderSettingDialog();
            }
        });
        view.findViewById(R.id.llVideoOriginalLabel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoSourceDialog();
            }
        });

        view.findViewById(R.id.item_exit_app).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        view.findViewById(R.id.item_version).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fast-double-click guard keeps quick repeated taps from posting several
                // UmengUpdateEvents; the badge is hidden before the event is posted.
                if (!ClickUtils.isFastDoubleClick()) {
                    newVersionBadge.setVisibility(View.GONE);

                    EventBus2.post(new UmengUpdateEvent());
                }

            }
        });
        view.findViewById(R.id.shareLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        view.findViewById(R.id.item_feedback).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelper();
            }
        });

        super.onInjectView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs before registering on the bus. It writes settings and calls
        // applyRecorderLevel with the stored level, already brought within the account's limit.
        refreshVipStatus();
        EventBus2.register(this);

        // Re-read on every resume, so a change to the hasShared flag made while the screen was
        // away shows when it returns.
        updateShareVisibility();
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    /**
     * Once hasShared is true, the prompt text and icons become INVISIBLE, not GONE, so the row
     * keeps its size; with null settings they keep their layout state.
     */
    private void updateShareVisibility() {
        if (settings != null) {
            boolean hasShared = settings.getHasShared();
            if (hasShared) {
                shareText.setVisibility(View.INVISIBLE);
                shareIconLayout.setVisibility(View.INVISIBLE);
            } else {
                shareText.setVisibility(View.VISIBLE);
                shareIconLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);


        // The float-window item is only ever switched to VISIBLE here, when the float-window
        // permission is not granted; otherwise the layout's own visibility stays.
        if (!PermissionHelper.isFloatWindowOpAllowed(this)) {
            floatWindowItem.setVisibility(View.VISIBLE);
        }

        /// 结合下用户的会员等级。会员等级和录制质量。
        int recorderLevel = settings.getRecorderSettingLevel();
        Log.e("@@@@", "afterInjectView");
        // Only the displayed label is clamped. For example, a stored level 4 with a guest or a
        // status-2 account shows the label for level 2, while settings still hold 4 until
        // refreshVipStatus or the picker resets it.
        if (recorderLevel > 2
                && (!account.isLogined() || account.getVipStatus() != 1)) {
            recorderLevel = 2;
        }
        recorderSettingLabel.setText(RecorderLevels.getRecorderLevelLabel(recorderLevel));
        updateVideoSourceLabel(settings.getVideoSourceType());
        soundButton.setBackgroundResource(settings.isRecordSound() ? R.drawable.button_on : R.drawable.button_off);
        soundButton.setOnClickListener(soundClickListener);
        wifiButton.setBackgroundResource(settings.isUploadOnlyWifi() ? R.drawable.button_on : R.drawable.button_off);
        wifiButton.setOnClickListener(wifiClickListener);
        versionLabel.setText(settings.getVersion());
        // Passing the stored value makes updateRecorderBarState only redraw the button, since the
        // value equals the stored one: nothing is saved or logged.
        updateRecorderBarState(settings.isHideRecorderBar());

        // 更新水印状态
        updateWaterMarkState(settings.isWaterMark());
        // Unlike the recorder-bar call, the watermark call above goes through
        // updateWaterMarkState, which saves and logs a stat each time the screen is set up.
        logoButton.setOnClickListener(logoClickListener);
    }

    /**
     * Switching wifi-only off needs confirmation, because uploads may then run on other networks.
     * Switching it on takes effect at once.
     */
    private OnClickListener wifiClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isOnlyWifi = !settings.isUploadOnlyWifi();
            final NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
            final boolean finalIsOnlyWifi = isOnlyWifi;
            // A false isOnlyWifi means the user is turning wifi-only off; the dialog text depends
            // on whether this account has pending publish tasks.
            if (!isOnlyWifi) {
                if (publisher.getPublishTaskNumByUser(account) == 0) {
                    PopupHelper.popupConfirm(alertBuilder, getString(R.string.wifi_setting_tip_no_work), new DialogClickListener() {
                        @Override
                        public boolean onYes(DialogHandle dialogHandle) {
                            updateWifiState(finalIsOnlyWifi);
                            return super.onYes(dialogHandle);
                        }

                    });
                } else {
                    // The count of pending tasks is put into the message. On confirm, the new
                    // value is saved and publisher.retryIgnoreWorks is called so those tasks can
                    // run.
                    PopupHelper.popupConfirm(alertBuilder, getString(R.string.wifi_setting_tip, publisher.getPublishTaskNumByUser(account)), new DialogClickListener() {
                        @Override
                        public boolean onYes(DialogHandle dialogHandle) {
                            updateWifiState(finalIsOnlyWifi);
                            publisher.retryIgnoreWorks();
                            return super.onYes(dialogHandle);
                        }
                    });
                }
            } else {
                // Turning wifi-only on while the current connection is not wifi also calls
                // stopUploading, so uploads already running stop.
                updateWifiState(isOnlyWifi);
                if (!NetworkUtils.isWifi(getApplicationContext())) {
                    publisher.stopUploading();
                }
            }
        }
    };

    private OnClickListener soundClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the stored flag rather than reading the button, so the button drawable and
            // settings cannot drift apart.
            boolean isOpen = !settings.isRecordSound();
            updateSoundState(isOpen);
        }
    };

    /* 水印开关点击监听 */
    private OnClickListener logoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The watermark toggle requires login first and then VIP status 1; in either failing
            // case an alert is shown and the stored value stays unchanged.
            if (!account.isLogined()) {
                showLoginAlert(R.string.vip_option_login_tips);
                return;
            }
            if (account.getVipStatus() != 1) {
                showVipPrivilegeAlert(R.string.vip_no_logo_privilege_tips);
                return;
            }
            boolean isEnable = !settings.isWaterMark();
            updateWaterMarkState(isEnable);
        }
    };

    /**
     * Persists and logs a stat on every call. afterInjectView only draws the button, so opening
     * the screen is not counted.
     */
    private void updateSoundState(boolean isOpen) {
        soundButton.setBackgroundResource(isOpen ? R.drawable.button_on : R.drawable.button_off);
        settings.setRecordSound(isOpen);

        if (isOpen) {
            mobStatistics("record_sound_open_count");
        } else {
            mobStatistics("record_sound_close_count");
        }
    }

    /**
     * Like updateSoundState, this persists and logs every time it is called.
     */
    private void updateWifiState(boolean isOpen) {
        wifiButton.setBackgroundResource(isOpen ? R.drawable.button_on : R.drawable.button_off);
        settings.setUploadOnlyWifi(isOpen);

        if (isOpen) {
            mobStatistics("setting_wifi_open_count");
        } else {
            mobStatistics("setting_wifi_close_count");
        }
    }

    /**
     * A status-1 account saves the watermark together with its bid, other accounts save only the
     * flag. Called from afterInjectView, refreshVipStatus and the click handler, and every call
     * logs a stat.
     */
    private void updateWaterMarkState(boolean isOpen) {
        logoButton.setBackgroundResource(isOpen ? R.drawable.button_on : R.drawable.button_off);
        if (account.getVipStatus() == 1) {
            settings.setWaterMark(isOpen, account.getBid());
        } else {
            settings.setWaterMark(isOpen);
        }

        if (isOpen) {
            mobStatistics("record_logo_open_count");
        } else {
            mobStatistics("record_logo_close_count");
        }
    }

    /**
     * Does nothing where the button was never bound. It always redraws, but saves and logs only
     * when the new value differs from the stored one.
     */
    private void updateRecorderBarState(boolean isHide) {
        if (recorderBarButton != null) {
            recorderBarButton.setBackgroundResource(isHide ? R.drawable.button_on : R.drawable.button_off);
            if (settings.isHideRecorderBar() != isHide) {
                if (isHide) {
                    mobStatistics("setting_recorder_bar_open_count");
                } else {
                    mobStatistics("setting_recorder_bar_close_count");
                }
                settings.setHideRecorderBar(isHide);
            }
        }
    }

    /**
     * MIUI v7 gets a text tip and returns at once. Other MIUI versions open the permission screen
     * and then fall through to the EMUI and Smartisan checks. Each tip embeds an app name looked
     * up by resource name, with this app's own app_name as the fallback.
     */
    void showFloatWindowTip() {
        // 小米弹出权限设置面板
        if (DeviceRomUtils.isMIUI()) {
            String MIUIVersion = DeviceRomUtils.getMIUIVersion();
            if ("v7".equalsIgnoreCase(MIUIVersion)) {
                // When the looked-up name is empty or null, getString(R.string.app_name) is used
                // in the tip instead.
                String appName = JallevoApplication.getInstance().getApplicationContext().getResources().getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
                String tipsStr = getString(R.string.enable_float_miui,
                        StringUtils.isEmptyOrNull(appName) ? getString(R.string.app_name) : appName);
                PopupHelper.popupAlert(alertBuilder, tipsStr, null);
                return;
            } else {
                // There is no return here, so a MIUI device that is also detected as EMUI or
                // Smartisan would get that tip as well.
                PermissionHelper.openMiuiPermissionActivity(getContainerActivity());
            }
        }

        if (DeviceRomUtils.isEMUI()) {
            String appName = JallevoApplication.getInstance().getApplicationContext().getResources().getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
            String tipsStr = getString(R.string.enable_float_emui,
                    StringUtils.isEmptyOrNull(appName) ? getString(R.string.app_name) : appName);
            PopupHelper.popupAlert(alertBuilder, tipsStr, null);

        } else if (DeviceRomUtils.isSmartisan()) {
            String appName = JallevoApplication.getInstance().getApplicationContext().getResources().getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
            String tipsStr = getString(R.string.enable_float_smartisan,
                    StringUtils.isEmptyOrNull(appName) ? getString(R.string.app_name) : appName);
            PopupHelper.popupAlert(alertBuilder, tipsStr, null);
        }

    }

    /**
     * Builds a ClarityView showing both a suggested level and the current one. A selection goes
     * through applyRecorderLevel, which checks it against the account before saving.
     */
    void showRecorderSettingDialog() {
        ClarityView clarityView = new ClarityView(SettingActivity.this, null);
        clarityView.alertBuilder = alertBuilder;
        // RecorderLevels derives the suggested level from the current settings; it is only
        // displayed and is never saved here.
        clarityView.initSuggestLevel(RecorderLevels.getSuggestRecorderLevel(settings));

        Log.e("@@@@", "onRecorderSettingLabelClick");
        int settingLevel = settings.getRecorderSettingLevel();
        // A VIP account (status 1) or a level within the account's limit keeps the stored level.
        // Otherwise level 2 is forced and persisted before the panel opens.
        if (account.getVipStatus() == 1
                || !RecorderLevels.isLevelLimit(settingLevel, account.getVipLevel())) {
        } else {
            settingLevel = 2;
            settings.setRecorderSettingLevel(2);

        }
        clarityView.initLevel(settingLevel);
        clarityView.setCallBack(new ClarityView.CallBack() {
            @Override
            public void close(int type) {
                applyRecorderLevel(type);
            }
        });
        PopupPanel.Builder builder = new PopupPanel.Builder();
        // The panel closes on the back key or on a tap outside it. The empty onHiden means a panel
        // dismissed that way saves nothing.
        popup = builder.setView(clarityView).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHidenByKeyBack(true).setHidenBySpace(true).setOnHidenListener(new PopupCallbacks.OnHidenListener() {
            @Override
            public void onHiden() {
            }
        }).build(SettingActivity.this).show();
    }

    /**
     * For a VIP account (status 1) or a level within the account's limit (isLevelLimit false), the
     * level is saved and the label updated. Otherwise nothing is saved, any open panel is hidden,
     * and the alert shown depends on login state.
     */
    private void applyRecorderLevel(int type) {
        // For example, a status-2 account picking a level for which isLevelLimit returns true gets
        // the panel closed, the stored level kept and the privilege alert, or the login alert when
        // logged out.
        if (account.getVipStatus() == 1 || !RecorderLevels.isLevelLimit(type, account.getVipLevel())) {
            settings.setRecorderSettingLevel(type);
            // This local shares the field's name, so the label view is reached through
            // SettingActivity.this.
            String recorderSettingLabel = RecorderLevels.getRecorderLevelLabel(type);
            SettingActivity.this.recorderSettingLabel.setText(recorderSettingLabel);
            // 从onResume调用时弹窗可能还未创建
            if (popup != null) {
                popup.hide();
            }
        } else {
            if (popup != null) {
                popup.hide();
            }

            if (account.isLogined()) {
                showVipPrivilegeAlert(R.string.vip_highest_video_source_privilege_tips);
            } else {
                showLoginAlert(R.string.vip_option_login_tips);
            }
        }
    }

    /******************************************************
     * 设置录像来源
     ******************************************************/
    void showVideoSourceDialog() {
        // Builds a VideoSourceView set to the stored type. On selection the type is saved, the
        // label refreshed and the panel hidden through the popup field assigned below.
        VideoSourceView videoSourceView = new VideoSourceView(SettingActivity.this, null);
        videoSourceView.setCallBack(new VideoSourceView.CallBack() {
            @Override
            public void close(int type) {
                settings.setVideoSourceType(type);
                updateVideoSourceLabel(type);
                popup.hide();
            }
        });
        videoSourceView.initVideoSourceType(settings.getVideoSourceType());
        PopupPanel.Builder builder = new PopupPanel.Builder();
        // Overwrites popup, so after this the field points at the video-source panel rather than
        // any earlier quality panel.
        popup = builder.setView(videoSourceView).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHidenByKeyBack(true).setHidenBySpace(true)
                .setOnHidenListener(new PopupCallbacks.OnHidenListener() {
                    @Override
                    public void onHiden() {
                    }
                })
                .build(SettingActivity.this).show();
    }

    /**
     * 更新录像来源
     */
    private void updateVideoSourceLabel(int type) {
        // Type 1 shows "always ask" and type 2 shows "delete". Any other value, including 0 or an
        // unknown one, falls through to "keep".
        String originalLabel = (type == 1) ?
                getString(R.string.setting_video_source_always_ask) : (type == 2) ?
                getString(R.string.setting_video_source_delete) : getString(R.string.setting_video_source_keep);

        videoOriginalLabel.setText(originalLabel);
    }

    /**
     * 刷新vip状态
     */
    private void refreshVipStatus() {
        // The status text is hard-coded. Status 0 and status 2 have their own texts, and every
        // other value, status 1 included, shows the remaining days from getVipDuration.
        if (account.getVipStatus() == 0) {
            vipStatusText.setText("未开通");
        } else if (account.getVipStatus() == 2) {
            vipStatusText.setText("已过期");
        } else {
            vipStatusText.setText("剩余" + account.getVipDuration() + "天");
        }

        // 非vip状态关闭水印
        if (account.getVipStatus() != 1) {
            // This clears the stored flag before updateWaterMarkState runs below, so that call
            // redraws the button as off and saves false again.
            settings.setWaterMark(false);

            // 非vip状态，清晰度如果高于当前用户可用的最大等级，则处理
            if (RecorderLevels.isLevelLimit(settings.getRecorderSettingLevel(), account.getVipLevel())) {
                settings.setRecorderSettingLevel(2);
            }
        }
        if (account.isLogined()) {

        }
        // 更新水印状态
        updateWaterMarkState(settings.isWaterMark());
        // Re-applies the stored level, which may just have been reset to 2 above, so the label
        // matches settings and any open picker panel is closed on resume.
        applyRecorderLevel(settings.getRecorderSettingLevel());
    }

    void confirmExit() {
        // Exiting is only requested: confirming posts AppEvent("AppEvent_exit") on EventBus2 and
        // this screen does nothing else.
        PopupHelper.popupConfirm(alertBuilder, getString(R.string.ensure_exit_app), new DialogClickListener() {
            @Override
            public boolean onYes(DialogHandle dialogHandle) {
                EventBus2.post(new AppEvent("AppEvent_exit"));
                return super.onYes(dialogHandle);
            }
        });
    }

    /**
     * Reads the raw share_config JSON, builds a photo-share bundle from its photoPath, targetUrl,
     * shareContent and title, starts ShareActivity and logs a stat. The photo path is resolved
     * under this app's files directory.
     */
    void share() {
        Intent i = new Intent(SettingActivity.this, ShareActivity.class);
        JSONObject json = JsonFileUtils.readRawJsonTextFile(SettingActivity.this, R.raw.share_config);
        Bundle b = new Bundle();
        try {
            final File fg = new File(getFilesDir().getAbsolutePath(), json.getString("photoPath"));
            // When that file is missing, the raw thumbnail is copied into the files directory of
            // MediaLibray.getConvContext() before the path is passed on.
            if(!fg.exists()) {
                int flag  = 755;
                String outPath = MediaLibray.getConvContext().getFilesDir() + "/jallevo_thumb.png";
                FileUtils.copyRawFile(context, R.raw.jallevo_thumb, outPath, true, flag);
            }
            String sharePath = fg.getAbsolutePath();
            b.putString("type", "photo");
            b.putString("photoPath", sharePath);
            b.putString("targetUrl", json.getString("targetUrl"));
            b.putString("shareContent", json.getString("shareContent"));
            b.putString("title", json.getString("title"));
            b.putBoolean("isFromSetting", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        i.putExtras(b);
        startActivity(i);

        mobStatistics("click_setting_share_count");
    }

    /**
     * Opens the help screen and counts each opening with a stat.
     */
    void openHelper() {
        Intent i = new Intent(SettingActivity.this, HelperActivity.class);
        startActivity(i);

        mobStatistics("open_guide_page_count");
    }

    @Override
    public void onInject(Object target) {
        // Fills the @Inject fields of this activity before delegating to the superclass hook.
        injector.inject(this);
        super.onInject(target);
    }


    @Override
    public void onCommandResponse(CommandResponse response) {
        // Only successful responses refresh the VIP state; failed ones are ignored without any
        // message.
        if (response.getStatus().isSuccess()) {
            refreshVipStatus();
        }
    }

    /**
     * EventBus2 delivers this only between onResume and onPause. Only a login-success event
     * triggers a refresh; other account event types are ignored.
     */
    public void onEventMainThread(AccountEvent event) {
        if ("AccountEvent_loginSuccess".equals(event.getType())) {
            refreshVipStatus();
        }
    }


    /**
     * Shows a two-button alert offering the VIP privilege. Its onNo callback posts VipEvent("2"),
     * the same event the VIP container sends, and onYes keeps the default behaviour.
     */
    private void showVipPrivilegeAlert(int msgResId) {
        String[] buttons = {getString(com.privetix.jallevo.R.string.cancel), getString(com.privetix.jallevo.R.string.get_privilege_now)};
        PopupHelper.popupAlert(alertBuilder, getString(com.privetix.jallevo.R.string.common_tips), getString(msgResId), buttons, new DialogClickListener() {
            @Override
            public boolean onNo(DialogHandle dialogHandle) {
                EventBus2.post(new VipEvent("2"));
                Log.e("@@@@", "的确是执行了开通");
                return super.onNo(dialogHandle);
            }
        });
    }

    /**
     * Shows a two-button alert asking the user to log in. Its onNo callback opens LoginActivity,
     * and onYes keeps the default behaviour.
     */
    private void showLoginAlert(int msgResId) {
        String[] buttons = {getString(R.string.cancel), getString(R.string.login_now)};
        PopupHelper.popupAlert(alertBuilder, getString(R.string.common_tips), getString(msgResId), buttons, new DialogClickListener() {

            @Override
            public boolean onNo(DialogHandle dialogHandle) {
                Log.e("@@@@", "的确是执行了登录");

                ActivityLauncher.startActivity(SettingActivity.this, LoginActivity.class);

                return super.onNo(dialogHandle);
            }
        });

    }
}
