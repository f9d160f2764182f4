/*
 * Builds the user space and settings screen: the login state and profile summary, VIP status,
 * recorder toggles, share, feedback and logout. The root view is inflated once and reused,
 * onInjectView binds views and click handlers once, and afterInjectView draws each toggle from
 * AppSettings and wires the rest. onResume calls updateView and registers with EventBus2, and
 * onPause unregisters, so account events and command responses refresh the screen only while it is
 * resumed. Each toggle handler inverts the stored value and passes it to an update helper, which
 * redraws the button, saves the value and usually sends a statistics event. updateView and the
 * update helpers use bound views, so they need the view injection steps to have run first.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.base.locator.ServiceLocator;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.app.alert.listener.AlertListener;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.util.ClickUtils;
import com.privetix.util.CryptoUtils;
import com.privetix.util.DeviceInfo;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.common.utils.RawFileUtils;
import com.privetix.base.view.dialog.ProgressDialog2;
import com.privetix.base.view.dialog.listener.DialogHideListener;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.application.event.AppEvent;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.jallevo.infrastructure.helper.PermissionHelper;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.RecorderLevels;
import com.privetix.jallevo.infrastructure.helper.ResourceHelper;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.remote.ApiUrls;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.PaiPrePayActivity;
import com.privetix.jallevo.presentation.activity.PhoneBindingActivity;
import com.privetix.jallevo.presentation.activity.RegisterActivity;
import com.privetix.jallevo.presentation.activity.ShareActivity;
import com.privetix.jallevo.presentation.component.CircleImageView;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.CommunicationView;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.jallevo.ui.dialog.TipDialog;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.protocol.jallevo.event.UmengFeedbackEvent;
import com.privetix.protocol.jallevo.event.UmengUpdateEvent;
import com.privetix.service.account.AccountService;
import com.jallevo.androidapp.utils.weight.ConfirmDialog;
import com.jallevo.androidapp.utils.weight.OpenVipDialog;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSpaceFragment extends InjectingFragment
    implements CommandResponseListener {
  /**
   * Request code passed by goLogin when it starts the login screen.
   */
  public static final int LOGIN_CODE = 7;

  public static final int THUMB_CODE = 8;

  /**
   * Package-qualified context, used to inflate the layout when a host is attached and to copy the
   * raw thumbnail in share.
   */
  @QualifierPackageContext.packageContext @Inject Context context;

  /**
   * Cached across view recreations: onCreateView inflates only while this is null, and
   * onDestroyView detaches it from its parent so the same instance can be returned again.
   */
  private View rootView;

  /**
   * Set at the end of onInjectView so view lookups and listeners are bound only once per fragment
   * instance, even when the cached root view is shown again.
   */
  private boolean viewInjected = false;

  /**
   * Injected account read by most handlers and helpers; updateView declares a local account from
   * AccountService for its own checks, but the helpers it calls still read this field.
   */
  @Inject Account account;

  @Inject AppSettings settings;

  @Inject AlertBuilder alertBuilder;

  /**
   * Shared by the recorder setting and feedback dialogs; each show replaces the reference, and
   * onRecorderLevelSelected and the feedback close callback hide whichever dialog is stored.
   */
  private ProgressDialog2 progressDialog;

  ImageView vipGuideImage;

  LinearLayout understandContainer;

  TextView loginNowText;

  TextView registerNowText;

  LinearLayout noLoginLayout;

  RelativeLayout loggedInLayout;

  TextView userNameText;

  TextView userProfileText;

  LinearLayout vipContainer;

  LinearLayout manageAccountLayout;

  TextView exitAppText;

  TextView problemText;

  Button soundButton;

  Button shakeButton;

  Button touchesButton;

  Button recorderBarButton;

  Button logoButton;

  Button resetColorButton;

  CircleImageView userThumbView;

  TextView recorderLabel;

  TextView versionText;

  ImageView newVersionIcon;

  View shareIconLayout;

  TextView shareText;

  TextView videoSourceText;

  ImageButton adPushButton;

  private AccountClickListener accountClickListener;

  View floatWindowItem;

  TextView vipStatusText;

  /**
   * Attached to touchesButton, so tapping it has no effect.
   */
  private View.OnClickListener emptyClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      //Do nothing
    }
  };

  private View.OnClickListener soundToggleListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // Inverts the stored value; updateRecordSound then redraws, saves and reports it.
      boolean isRecordSound = !settings.isRecordSound();

      updateRecordSound(isRecordSound);
    }
  };

  private View.OnClickListener waterMarkToggleListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // Gated in three steps: logged-out users get a login popup, low VIP levels get a VIP popup,
      // and only the rest may toggle the watermark.
      if (!account.isLogined()) {
        PopupHelper.showToLoginPopup("视频无水印", 11,
            UserSpaceFragment.this);
      } else if (account.getVipLevel() < 11) {
        // Example: a logged-in account with VIP level 10 sees this popup, while level 11 or higher
        // falls through to the toggle.
        PopupHelper.showGetVipPopup("视频无水印", 11,
            getActivity());
      } else {
        boolean waterMark = !settings.isWaterMark();
        updateWaterMark(waterMark);
      }
    }
  };

  @Override public void onInject(Object injectionComponent) {
    // Fields are injected into this instance before the superclass handles the component.
    component.inject(this);
    super.onInject(injectionComponent);
  }

  @Override public void onInjectView(View rootView) {
    if (!viewInjected) {
      vipGuideImage = (ImageView) rootView.findViewById(R.id.iv_userspace_vip_guide);
      understandContainer =
          (LinearLayout) rootView.findViewById(R.id.ll_understand_computer_container);

      // Logged-in users open the VIP page through AccountService; others are sent to LoginActivity
      // first. vipContainer below behaves the same way.
      vipGuideImage.setOnClickListener(v -> {
        if (account.isLogined()) {
          ((AccountService) ServiceLocator.getService(
              AccountService.class)).openVipPage(getActivity());
        } else {
          ActivityLauncher.startActivity(UserSpaceFragment.this, LoginActivity.class);
        }
      });

      understandContainer.setOnClickListener(v -> {
        BrowserHelper.openExternalBrowser(getActivity(), "http://m.videoapp.example");
      });

      soundButton = (Button) rootView.findViewById(R.id.btn_sound);
      touchesButton = (Button) rootView.findViewById(R.id.btn_touches);
      logoButton = (Button) rootView.findViewById(R.id.btn_logo);
      resetColorButton = (Button) rootView.findViewById(R.id.btn_reset_color);
      shakeButton = (Button) rootView.findViewById(R.id.btn_shake);
      // On devices where DeviceInfo.isJallevo is false the recorder bar container is hidden and
      // recorderBarButton is never assigned.
      if (DeviceInfo.isJallevo(JallevoApplication.getInstance())) {
        recorderBarButton = (Button) rootView.findViewById(R.id.btn_recorder_bar);
        recorderBarButton.setOnClickListener(new View.OnClickListener() {

          @Override public void onClick(View v) {
            updateRecorderBar(!settings.isHideRecorderBar());
          }
        });
      } else {
        rootView.findViewById(R.id.btn_recorder_bar_container).setVisibility(View.GONE);
      }

      userThumbView = (CircleImageView) rootView.findViewById(R.id.civ_user_thumb);
      recorderLabel = (TextView) rootView.findViewById(R.id.recorderSettingLabel);
      versionText = (TextView) rootView.findViewById(R.id.versionLabel);
      newVersionIcon = (ImageView) rootView.findViewById(R.id.ivHasNewVersion);
      shareText = (TextView) rootView.findViewById(R.id.shareTxt);
      shareIconLayout = rootView.findViewById(R.id.shareIconLayout);
      // The new-version badge follows a static application flag and is hidden again when the
      // version item is tapped.
      if (JallevoApplication.hasNewVersion) {
        newVersionIcon.setVisibility(View.VISIBLE);
      }

      vipStatusText = (TextView) rootView.findViewById(R.id.tv_vip_status);
      floatWindowItem = rootView.findViewById(R.id.item_set_float_window);
      floatWindowItem.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          showFloatWindowGuide();
        }
      });

      vipContainer = (LinearLayout) rootView.findViewById(R.id.ll_vip_container);
      vipContainer.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          if (account.isLogined()) {
            ((AccountService) ServiceLocator.getService(
                AccountService.class)).openVipPage(getActivity());
          } else {
            ActivityLauncher.startActivity(UserSpaceFragment.this, LoginActivity.class);
          }
        }
      });

      rootView.findViewById(R.id.item_recorder_setting).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          showRecorderSetting();
        }
      });

      exitAppText = (TextView) rootView.findViewById(R.id.item_exit_app);
      exitAppText.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          logout();
        }
      });

      rootView.findViewById(R.id.item_version).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          // Repeated taps within the ClickUtils double-click window are ignored, so only one
          // update check event is posted.
          if (ClickUtils.isFastDoubleClick()) {
            return;
          }
          newVersionIcon.setVisibility(View.GONE);
          EventBus2.post(new UmengUpdateEvent());
        }
      });

      rootView.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          logout();
        }
      });

      rootView.findViewById(R.id.shareLayout).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          share();
        }
      });

      manageAccountLayout = (LinearLayout) rootView.findViewById(R.id.ll_manager_account);
      // Delegates to the listener set through setOnClickAccount; nothing happens if none was set.
      rootView.findViewById(R.id.item_account).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          performAccountClick();
        }
      });

      rootView.findViewById(R.id.item_feedback).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          showFeedback();
        }
      });

      problemText = (TextView) rootView.findViewById(R.id.item_problem);
      problemText.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          if (ClickUtils.isFastDoubleClick()) {
            return;
          }
          EventBus2.post(new UmengFeedbackEvent());
        }
      });

      loginNowText = (TextView) rootView.findViewById(R.id.tv_login_now);
      registerNowText = (TextView) rootView.findViewById(R.id.tv_register_now);
      loggedInLayout = (RelativeLayout) rootView.findViewById(R.id.ll_logined);
      noLoginLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_login);
      userNameText = (TextView) rootView.findViewById(R.id.tv_user_name);
      userProfileText = (TextView) rootView.findViewById(R.id.tv_user_profile);

      //手机绑定
      rootView.findViewById(R.id.tv_binding).setOnClickListener((view) -> {
        ActivityLauncher.startActivity(UserSpaceFragment.this, PhoneBindingActivity.class);
      });

      //隐私政策
      rootView.findViewById(R.id.tv_privacy_policy).setOnClickListener((view) -> {
        BrowserHelper.openUrl(getActivity(),
            "https://m.videoapp.example/app/www/templates/mobile/guide/protocol_privacy.html",
            getString(R.string.privacy_policy));
      });

      //用户协议
      rootView.findViewById(R.id.tv_user_agreement).setOnClickListener((view) -> {
        BrowserHelper.openUrl(getActivity(),
            "https://m.videoapp.example/app/www/templates/mobile/guide/protocol_licence.html",
            getString(R.string.user_agreement));
      });
      // The superclass step runs only after every lookup and listener above, and the flag is set
      // last so a repeat call skips the whole block.
      super.onInjectView(rootView);
      viewInjected = true;
    }
  }

  private void performAccountClick() {
    // Null when no host has called setOnClickAccount, in which case the tap is dropped.
    if (accountClickListener != null) {
      accountClickListener.onClick();
    }
  }

  private void toggleAdPush() {
    // Inverts the stored ad push flag, which reads as true when never saved, redraws the button
    // and saves it. Example: first tap with no saved value reads true, draws the off state and
    // stores false.
    CacheStore cacheStore =
        ((AccountService) ServiceLocator.getService(AccountService.class)).getAppCache();

    boolean adPush = !cacheStore.get("key_ad_push", true);

    updateAdPushButton(adPush);
    cacheStore.set("key_ad_push", adPush);
  }

  /**
   * Super VIPs see no guide; non-VIPs see the buy image and common VIPs the renew image; a VIP
   * that is neither super nor common keeps whatever image was set before.
   */
  private void updateVipGuide() {

    if (account.isSuperVip()) {
      vipGuideImage.setVisibility(View.GONE);
    } else {
      vipGuideImage.setVisibility(View.VISIBLE);
      if (!account.isVip()) {
        vipGuideImage.setImageResource(R.drawable.bg_userspace_guide_vip_buy);
      } else if (account.isCommonVip()) {
        vipGuideImage.setImageResource(R.drawable.bg_userspace_guide_vip_renew);
      }
    }
  }

  /**
   * Switches between the logged-in and logged-out layouts, fills the name and a coloured stats
   * line, then sets the avatar from the thumbnail URL or the default drawable.
   */
  private void updateUserInfo() {
    if (account.isLogined()) {
      noLoginLayout.setVisibility(View.GONE);
      loggedInLayout.setVisibility(View.VISIBLE);
      userNameText.setText(account.getNickname());

      SpannableStringBuilder sp = new SpannableStringBuilder();
      // Expressions are evaluated left to right, so the two counts are added as ints before the
      // label is appended: 3 cards and 2 books give "5" followed by the label.
      sp.append(account.getCardCount() + account.getBookCount() + "作品");
      appendDivider(sp);
      sp.append(account.getIdolCount() + "偶像");
      appendDivider(sp);
      sp.append(account.getFansCount() + "粉丝");
      userProfileText.setText(sp);
    } else {
      noLoginLayout.setVisibility(View.VISIBLE);
      loggedInLayout.setVisibility(View.GONE);
    }

    final String thumb = account.getThumb();
    // The URL is used only for a logged-in account with a non-empty thumbnail; otherwise the
    // default avatar is drawn.
    if (!TextUtils.isEmpty(thumb) && account.isLogined()) {
      userThumbView.setUrl(thumb);

      // A visible avatar is made invisible and shown again 500 ms later on the UI thread; an
      // avatar that is already invisible or gone is left as it is.
      if (userThumbView.getVisibility() == View.VISIBLE) {
        userThumbView.setVisibility(View.INVISIBLE);
        AsyncRunner.runOnUiThread(new Runnable() {
          @Override public void run() {
            userThumbView.setVisibility(View.VISIBLE);
          }
        }, 500);
      }
    } else {
      userThumbView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_avatar));
    }
  }

  /**
   * Appends the five-character divider only after existing text and colours its last three
   * characters. Example: text of length 3 becomes length 8, and the span covers 5 to 8, the bar
   * and its trailing spaces.
   */
  private void appendDivider(SpannableStringBuilder sp) {
    if (sp != null && sp.length() != 0) {
      sp.append("  |  ");
      sp.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.version_3_gray)),
          Math.max(sp.length() - 3, 0), sp.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  @Override public void afterInjectView(View rootView) {
    super.afterInjectView(rootView);
    // The label may show a lower level than the stored one: a level above 2 is shown as 2 for
    // logged-out users or when vipStatus is not 1. Example: stored 3 while logged out shows the
    // level 2 label, and the stored setting stays 3.
    int level = settings.getRecorderSettingLevel();

    Log.e("@@@@", "afterInjectView");
    if (level > 2) {
      if (!account.isLogined() || account.getVipStatus() != 1) {
        level = 2;
      }
    }

    recorderLabel.setText(RecorderLevels.getRecorderLevelLabel(level));
    soundButton.setBackgroundResource(
        settings.isRecordSound() ? R.drawable.button_on : R.drawable.button_off);
    soundButton.setOnClickListener(soundToggleListener);
    touchesButton.setOnClickListener(emptyClickListener);

    // These helpers save the current value back as they draw; updateRecorderBar sends no
    // statistics here because the value is unchanged.
    updateShake(settings.isEnableShake());
    versionText.setText(settings.getVersion());

    updateRecorderBar(settings.isHideRecorderBar());

    updateResetColor(settings.isResetVideoColor());

    // updateWaterMark saves the value and sends an open or close statistics event on every call,
    // including this initial draw.
    updateWaterMark(settings.isWaterMark());
    logoButton.setOnClickListener(waterMarkToggleListener);

    // Bound here rather than in onInjectView, so toggleAdPush and updateAdPushButton rely on
    // afterInjectView having run.
    adPushButton = (ImageButton) rootView.findViewById(R.id.btn_ad_push_bar);
    CacheStore cacheStore =
        ((AccountService) ServiceLocator.getService(AccountService.class)).getAppCache();
    updateAdPushButton(cacheStore.get("key_ad_push", true));
    adPushButton.setOnClickListener(v -> toggleAdPush());

    loginNowText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        goLogin();
      }
    });

    registerNowText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();

        bundle.putString("type", "phone");

        // Opens registration in phone mode with request code 100.
        ActivityLauncher.startActivity(UserSpaceFragment.this, RegisterActivity.class, bundle,
            100);
      }
    });

    userNameText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the home page for the account's bid with request code 0.
        BrowserHelper.openUrl(UserSpaceFragment.this, ApiUrls.getHomeUrl(account.getBid()), 0);
      }
    });

    resetColorButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Stored as an int where only 1 means on; any other value is treated as off and the tap
        // writes 1.
        int value = settings.isResetVideoColor() == 1 ? 0 : 1;
        updateResetColor(value);
      }
    });

    shakeButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        // Same int toggle as reset colour, followed by an enable or disable statistics event;
        // turning it on also shows a one-button tip dialog.
        int value = settings.isEnableShake() == 1 ? 0 : 1;
        updateShake(value);
        if (value == 1) {
          EventBus2.postCommandEvent(
              new StatisticsEvent("onStatisticsEvent", "enable_shake_record"));
        } else {
          EventBus2.postCommandEvent(
              new StatisticsEvent("onStatisticsEvent", "disable_shake_record"));
        }
        if (value == 1) {
          // Title, message and buttons are set after show() on this dialog instance.
          TipDialog dialog =
              new TipDialog(UserSpaceFragment.this.getActivity(), R.style.MyDialog);
          dialog.show();
          dialog.setTitle("温馨提示");
          dialog.setMessage("摇一摇手机并听到“咚”的一声即可开始录屏，再次摇一摇手机并听到“咚”的响声即可停止录屏");
          dialog.setNegativeVisibility(View.GONE);
          dialog.setPositiveButton("确定");
        }
      }
    });
  }

  void share() {
    // Reads the raw share_config JSON for the photo file name, link, text and title, and copies
    // the bundled thumbnail when the photo file does not exist yet.
    Intent intent = new Intent(getActivity(), ShareActivity.class);
    JSONObject json =
        FileUtils.readRawJsonTextFile(getActivity(), R.raw.share_config);
    Bundle shareBundle = new Bundle();
    // If a JSON key is missing the exception is printed, and keys already put into the bundle
    // stay; the share screen is still started.
    try {
      File file = new File(getActivity().getFilesDir().getAbsolutePath(),
          json.getString("photoPath"));
      if (!file.exists()) {
        String path = MediaLibray.getConvContext().getFilesDir();

        RawFileUtils.copyRawFile(context, R.raw.jallevo_thumb,
            path + "/jallevo_thumb.png", true, 755);
      }

      String photoPath = file.getAbsolutePath();
      shareBundle.putString("type", "photo");
      shareBundle.putString("photoPath", photoPath);
      shareBundle.putString("targetUrl", json.getString("targetUrl"));
      shareBundle.putString("shareContent", json.getString("shareContent"));
      shareBundle.putString("title", json.getString("title"));
      shareBundle.putBoolean("isFromSetting", true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    intent.putExtras(shareBundle);
    // The share screen receives the bundle through ActivityLauncher, then the share click is
    // counted.
    ActivityLauncher.startActivity(this, ShareActivity.class, shareBundle);
    sendStatistics("click_setting_share_count");
  }

  void showFloatWindowGuide() {
    // On MIUI v7 only an alert is shown and the method returns; other MIUI versions open the MIUI
    // permission screen and then continue to the EMUI and Smartisan checks below.
    if (DeviceInfo.isMIUI()) {
      if ("v7".equalsIgnoreCase(DeviceInfo.getMIUIVersion())) {
        // The app name comes from the host package resources through ResourceHelper; when it is
        // empty or null this fragment's own app_name string is used in the alert text.
        String appName = JallevoApplication.getInstance()
            .getApplicationContext()
            .getResources()
            .getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
        String text = getString(R.string.enable_float_miui,
            CryptoUtils.isEmptyOrNull(appName) ? getString(R.string.app_name)
                : appName);
        PopupHelper.popupAlert(alertBuilder, text, null);
        return;
      } else {
        PermissionHelper.openMiuiPermissionActivity(
            JallevoApplication.getInstance().getApplicationContext());
      }
    }

    // EMUI and Smartisan each get their own alert text built with the same app name fallback; on
    // other devices nothing more is shown.
    if (DeviceInfo.isEMUI()) {
      final Context appContext = JallevoApplication.getInstance().getApplicationContext();
      String appName = appContext.getResources()
          .getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
      String text = getString(R.string.enable_float_emui,
          CryptoUtils.isEmptyOrNull(appName) ? getString(R.string.app_name)
              : appName);
      PopupHelper.popupAlert(alertBuilder, text, null);
    } else if (DeviceInfo.isSmartisan()) {
      final Context appContext = JallevoApplication.getInstance().getApplicationContext();
      String appName = appContext.getResources()
          .getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
      String text = getString(R.string.enable_float_smartisan,
          CryptoUtils.isEmptyOrNull(appName) ? getString(R.string.app_name)
              : appName);
      PopupHelper.popupAlert(alertBuilder, text, null);
    }
  }

  @Override protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
    // Only delegates to the superclass; no request code is handled here.
    super.onActivityResult2(requestCode, resultCode, data);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only the first call inflates; later calls return the cached view and ignore the new
    // container.
    if (rootView == null) {
      if (HostEnvironment.isAttached()) {
        // When a host is attached the layout is inflated through a clone bound to the injected
        // package context, so its resources resolve against that context; otherwise the supplied
        // inflater is used.
        rootView = LayoutInflater.from(context)
            .cloneInContext(context)
            .inflate(com.privetix.jallevo.R.layout.fragment_userspace, container, false);
      } else {
        rootView = inflater.inflate(com.privetix.jallevo.R.layout.fragment_userspace, container, false);
      }
    }

    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Android does not allow a view that still has a parent to be added to another container, so
    // the cached root is removed here before it is returned again by onCreateView.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
  }

  void exitApp() {
    // After confirmation posts the exit event, resets UserNormalStart to 0 in the private appData
    // preferences, and returns the default onYes result.
    PopupHelper.popupConfirm(alertBuilder, getString(R.string.ensure_exit_app),
        new AlertListener() {
          @Override public boolean onYes(DialogAlertContract dialogAlert) {
            EventBus2.post(new AppEvent("AppEvent_exit"));
            SharedPreferences userData =
                getActivity().getSharedPreferences("appData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = userData.edit();
            editor.putInt("UserNormalStart", 0);
            editor.apply();
            return super.onYes(dialogAlert);
          }
        });
  }

  void logout() {
    // Does nothing when logged out or when the fragment has no activity.
    if (account.isLogined()) {
      final Activity activity = getActivity();
      if (activity != null) {
        ConfirmDialog alertDialog = (ConfirmDialog) new ConfirmDialog.Builder(activity, R.style.dialog)
            .setMessage("确认退出登录")
            .setNegativeButton("取消", new Function2<Dialog, View, Unit>() {
              @Override public Unit invoke(Dialog dialog, View view) {
                dialog.dismiss();
                return null;
              }
            })
            .setPositiveButton("确认", new Function2<Dialog, View, Unit>() {
              @Override public Unit invoke(Dialog dialog, View view) {
                dialog.dismiss();
                // The cast selects the AbsRequest overload of showLoading for a null request.
                showLoading((AbsRequest) null);
                EventBus2.postCommandEvent(
                    new AccountEvent("AccountEvent_logout"),
                    new CommandResponseListener() {
                      @Override public void onCommandResponse(CommandResponse response) {
                        // Success refreshes the view and opens login; failure shows an error
                        // toast; the loading indicator is hidden in both cases.
                        if (response.getStatus().isSuccess()) {
                          UserSpaceFragment.this.updateView();
                          goLogin();
                        } else {
                          ToastUtil.error(getActivity(), "登出错误");
                        }

                        UserSpaceFragment.this.hideLoading();
                      }
                    });
                return null;
              }
            })
            .build();
        alertDialog.show();
      }
    }
  }

  void showRecorderSetting() {
    // Builds the clarity picker with the suggested level and the current level, then shows it in a
    // full-width dialog that closes on back or on an outside tap.
    final ClarityView recorder = new ClarityView(getActivity(), null);
    recorder.alertBuilder = alertBuilder;
    recorder.initSuggestLevel(RecorderLevels.getSuggestRecorderLevel(settings));
    Log.e("@@@@", "onRecorderSettingLabelClick");
    int level = settings.getRecorderSettingLevel();
    // Unlike afterInjectView, this clamp saves the change: when vipStatus is not 1 and the stored
    // level is limited for the VIP level, level 2 is written back to settings.
    if (account.getVipStatus() != 1) {
      if (RecorderLevels.isLevelLimit(level, account.getVipLevel())) {
        level = 2;
        settings.setRecorderSettingLevel(level);
      }
    }
    recorder.initLevel(level);
    recorder.setCallBack(new ClarityView.CallBack() {
      // The chosen level goes to onRecorderLevelSelected, which decides whether to save it or to
      // show the VIP dialog.
      @Override public void close(int level) {
        onRecorderLevelSelected(level);
      }
    });
    progressDialog = new ProgressDialog2.Builder().setView(recorder)
        .setWidth(-1)
        .setHidenByKeyBack(true)
        .setHidenBySpace(true)
        .setOnHidenListener(new DialogHideListener() {
          @Override public void onHiden() {
          }
        })
        .build(getActivity())
        .show();
  }

  /**
   * Persists and reports on every call. afterInjectView only draws the button, so opening the
   * screen is not counted.
   */
  private void updateRecordSound(boolean isRecordSound) {
    // Redraws, saves and reports in a single step for each toggle.
    soundButton.setBackgroundResource(
        isRecordSound ? R.drawable.button_on : R.drawable.button_off);
    settings.setRecordSound(isRecordSound);
    if (isRecordSound) {
      sendStatistics("record_sound_open_count");
    } else {
      sendStatistics("record_sound_close_count");
    }
  }

  private void updateAdPushButton(boolean adPush) {
    // Only redraws; toggleAdPush does the storing.
    adPushButton.setBackgroundResource(adPush ? R.drawable.button_on : R.drawable.button_off);
  }

  private void updateShake(int value) {
    shakeButton.setBackgroundResource(
        value == 1 ? R.drawable.button_on : R.drawable.button_off);
    // The settings null check lets the button be redrawn even when settings has not been injected.
    if (settings != null) {
      settings.setEnableShake(value);
    }
  }

  /**
   * Redraws every time but saves and sends statistics only when the value differs from the stored
   * one. Example: afterInjectView passes the stored value, so no event is sent.
   */
  private void updateRecorderBar(boolean isHide) {
    // The button is bound only when DeviceInfo.isJallevo is true; otherwise it stays null and
    // every update is skipped.
    if (recorderBarButton == null) {
      return;
    }
    recorderBarButton.setBackgroundResource(
        isHide ? R.drawable.button_on : R.drawable.button_off);
    if (settings.isHideRecorderBar() != isHide) {
      if (isHide) {
        sendStatistics("setting_recorder_bar_open_count");
      } else {
        sendStatistics("setting_recorder_bar_close_count");
      }
      settings.setHideRecorderBar(isHide);
    }
  }

  private void updateResetColor(int value) {
    resetColorButton.setBackgroundResource(
        value == 1 ? R.drawable.button_on
            : R.drawable.button_off);
    // The value is saved on every call, including the initial draw.
    settings.setResetVideoColor(value);
  }

  @Override public void onResume() {
    super.onResume();
    // The view is refreshed before registering, and onPause unregisters, so events are handled
    // only while the fragment is resumed.
    updateView();
    EventBus2.register(this);
  }

  @Override public void onPause() {
    EventBus2.unregister(this);
    super.onPause();
  }

  /**
   * Login success, VIP level refresh and logout success each trigger updateView; other account
   * event types are ignored.
   */
  public void onEventMainThread(AccountEvent e) {
    if ("AccountEvent_loginSuccess".equals(e.getType())) {
      updateView();
    }

    if ("vip_level_refresh_event".equals(e.getType())) {
      updateView();
    }

    if ("AccountEvent_logout_success".equals(e.getType())) {
      updateView();
    }
  }

  @Override public void onCommandResponse(CommandResponse commandResponse) {
    // Listener for command responses; only successful ones refresh the view.
    if (commandResponse.getStatus().isSuccess()) {
      updateView();
    }
  }

  /**
   * Rebuilds the whole screen from the account held by AccountService: VIP status text, watermark
   * and recorder level clamps, profile, watermark button, level label, account rows and VIP guide.
   * It reads bound views, so it needs onInjectView and afterInjectView to have run.
   */
  public void updateView() {
    Account account =
        ((AccountService) ServiceLocator.getService(AccountService.class)).getAccount();

    if (!account.isVip()) {
      vipStatusText.setText("未开通");
    } else if (account.isSuperVip()) {
      vipStatusText.setText("永久");
    } else {
      // VIPs that are not super VIPs see the remaining days from getVipDuration.
      vipStatusText.setText("剩余" + account.getVipDuration() + "天");
    }

    if (!account.isVip()) {
      // A non-VIP always has the watermark setting reset to false before the button is redrawn.
      settings.setWaterMark(false);
    }

    // A stored level that is limited for the VIP level is lowered: VIP level 12 or higher gets 3,
    // anything lower gets 2. Example: stored 4 with VIP level 10 becomes 2.
    if (RecorderLevels.isLevelLimit(settings.getRecorderSettingLevel(), account.getVipLevel())) {
      if (account.getVipLevel() >= 12) {
        settings.setRecorderSettingLevel(3);
      } else {
        settings.setRecorderSettingLevel(2);
      }
    }

    updateUserInfo();

    // Redraws from the possibly reset value, which also saves it and sends a statistics event.
    updateWaterMark(settings.isWaterMark());

    recorderLabel.setText(
        RecorderLevels.getRecorderLevelLabel(settings.getRecorderSettingLevel()));

    // Account management and the exit item are shown only to logged-in users.
    if (account.isLogined()) {
      manageAccountLayout.setVisibility(View.VISIBLE);
      exitAppText.setVisibility(View.VISIBLE);
    } else {
      manageAccountLayout.setVisibility(View.GONE);
      exitAppText.setVisibility(View.GONE);
    }

    updateVipGuide();
  }

  private void updateWaterMark(boolean isWaterMark) {
    logoButton.setBackgroundResource(
        isWaterMark ? R.drawable.button_on : R.drawable.button_off);
    // With vipStatus 1 the value is saved together with the account bid; otherwise without it.
    if (account.getVipStatus() == 1) {
      settings.setWaterMark(isWaterMark, account.getBid());
    } else {
      settings.setWaterMark(isWaterMark);
    }
    if (isWaterMark) {
      sendStatistics("record_logo_open_count");
    } else {
      sendStatistics("record_logo_close_count");
    }
  }

  /**
   * Maps 1 to always ask, 2 to delete, and any other value to keep.
   */
  private void updateVideoSource(int value) {
    final String text = value == 1 ? getString(
        R.string.setting_video_source_always_ask)
        : value == 2 ? getString(
            R.string.setting_video_source_delete)
            : getString(R.string.setting_video_source_keep);
    videoSourceText.setText(text);
  }

  void showFeedback() {
    CommunicationView communicationView = new CommunicationView(getActivity(), null);
    // The close callback hides the dialog stored in progressDialog, which is the one assigned just
    // below.
    communicationView.mCallBack = new CommunicationView.CallBack() {
      @Override public void close() {
        if (progressDialog != null) {
          progressDialog.hide();
        }
      }
    };
    progressDialog = new ProgressDialog2.Builder().setView(communicationView)
        .setWidth(-1)
        .setHidenByKeyBack(true)
        .setHidenBySpace(true)
        .setOnHidenListener(new DialogHideListener() {
          @Override public void onHiden() {
          }
        })
        .build(getActivity())
        .show();
  }

  /**
   * Stores a single listener; a later call replaces the earlier one.
   */
  public void setOnClickAccount(AccountClickListener accountClickListener) {
    this.accountClickListener = accountClickListener;
  }

  private void goLogin() {
    // Starts login with an empty bundle and LOGIN_CODE as the request code.
    ActivityLauncher.startActivity(this, LoginActivity.class, new Bundle(), LOGIN_CODE);
  }

  private void onRecorderLevelSelected(int level) {
    // Nothing happens if no recorder dialog has been shown.
    if (progressDialog == null) return;

    // For a level limited by the VIP level the dialog closes without saving; only level 4 also
    // shows the VIP purchase dialog, whose positive button opens the VIP page with argument 2.
    if (RecorderLevels.isLevelLimit(level, account.getVipLevel())) {
      final String text = RecorderLevels.getRecorderLevelLabel(level);
      progressDialog.hide();
      if (level == 4) {
        final Activity activity = getActivity();
        if (activity == null) {
          return;
        }
        OpenVipDialog dialog = (OpenVipDialog) new OpenVipDialog.Builder(activity, R.style.Common_FullScreen_Dialog)
            .setNegativeButton("", new Function2<Dialog, View, Unit>() {
              @Override public Unit invoke(Dialog dialog, View view) {
                dialog.dismiss();
                return null;
              }
            })
            .setPositiveButton("开通VIP会员", new Function2<Dialog, View, Unit>() {
              @Override public Unit invoke(Dialog dialog, View view) {
                PaiPrePayActivity.startVipActivity(activity, 2);
                dialog.dismiss();
                return null;
              }
            })
            .build();

        dialog.show();
      }
    } else {
      // An allowed level is saved, shown in the label and the dialog closed; accounts with
      // vipStatus 1 also record the VIP setting level under their bid.
      settings.setRecorderSettingLevel(level);
      final String text = RecorderLevels.getRecorderLevelLabel(level);
      recorderLabel.setText(text);

      progressDialog.hide();

      if (account.getVipStatus() == 1) {
        settings.setVipRecordSettingLevel(account.getBid());
      }
    }
  }

  /**
   * Callback for the account item; the host sets it through setOnClickAccount.
   */
  interface AccountClickListener {
    void onClick();
  }
}
