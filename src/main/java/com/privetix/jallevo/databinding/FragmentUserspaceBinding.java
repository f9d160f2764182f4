/*
 * Holds direct references to the views of the fragment_userspace layout so callers can use them
 * without their own lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_userspace and passes it to bind; a caller that already has the tree can call
 * bind directly. bind finds every child by its R.id, checking each for null in field order, and
 * calls the private constructor only when all are found, which stores them in final fields. The
 * root is kept private and returned by getRoot as a LinearLayout, so the layout's top element must
 * be a LinearLayout or the cast in bind fails.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.CircleImageView;

/**
 * A view binding for the fragment_userspace layout file.
 */
public final class FragmentUserspaceBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, set from the rootView given to bind after a cast to
   * LinearLayout; private, so it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Typed ImageButton, whereas every other btn field is a Button; bind casts the found view to
   * this type, so the layout element must match or a ClassCastException follows.
   */
  @NonNull
  public final ImageButton btnAdPushBar;

  @NonNull
  public final LinearLayout btnAdPushBarContainer;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final LinearLayout btnNoLogoOptionContainer;

  @NonNull
  public final Button btnRecorderBar;

  @NonNull
  public final LinearLayout btnRecorderBarContainer;

  @NonNull
  public final Button btnResetColor;

  @NonNull
  public final LinearLayout btnResetVideoColorContainer;

  @NonNull
  public final Button btnShake;

  @NonNull
  public final LinearLayout btnShakeContainer;

  @NonNull
  public final Button btnSound;

  @NonNull
  public final Button btnTouches;

  /**
   * Uses the app's own CircleImageView class, so the element with id civ_user_thumb must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView civUserThumb;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final TextView itemExitApp;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final TextView itemProblem;

  /**
   * One of two item fields typed LinearLayout, with itemVersion; the other five item fields are
   * TextView.
   */
  @NonNull
  public final LinearLayout itemRecorderSetting;

  @NonNull
  public final TextView itemSetFloatWindow;

  @NonNull
  public final LinearLayout itemVersion;

  @NonNull
  public final ImageView ivHasNewVersion;

  @NonNull
  public final ImageView ivUserspaceVipGuide;

  /**
   * Typed RelativeLayout, like llSound, while the other five ll fields are LinearLayout; changing
   * the element's class in the layout needs the matching change here and in bind.
   */
  @NonNull
  public final RelativeLayout llLogined;

  @NonNull
  public final LinearLayout llManagerAccount;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final RelativeLayout llSound;

  @NonNull
  public final LinearLayout llTouches;

  @NonNull
  public final LinearLayout llUnderstandComputerContainer;

  @NonNull
  public final LinearLayout llVipContainer;

  @NonNull
  public final TextView recorderSettingLabel;

  @NonNull
  public final ImageView redCircleImg;

  /**
   * The only FrameLayout held here; bind casts the view found under shareIconLayout to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout shareIconLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTxt;

  /**
   * Declared as plain View, so bind stores whatever view carries titleBar_line without a cast and
   * any view class in the layout fits.
   */
  @NonNull
  public final View titleBarLine;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecordSound;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserProfile;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView versionLabel;

  private FragmentUserspaceBinding(@NonNull LinearLayout root, @NonNull ImageButton btnAdPushBar,
      @NonNull LinearLayout btnAdPushBarContainer, @NonNull Button btnLogo,
      @NonNull LinearLayout btnNoLogoOptionContainer, @NonNull Button btnRecorderBar,
      @NonNull LinearLayout btnRecorderBarContainer, @NonNull Button btnResetColor,
      @NonNull LinearLayout btnResetVideoColorContainer, @NonNull Button btnShake,
      @NonNull LinearLayout btnShakeContainer, @NonNull Button btnSound, @NonNull Button btnTouches,
      @NonNull CircleImageView civUserThumb, @NonNull TextView itemAccount,
      @NonNull TextView itemExitApp, @NonNull TextView itemFeedback, @NonNull TextView itemProblem,
      @NonNull LinearLayout itemRecorderSetting, @NonNull TextView itemSetFloatWindow,
      @NonNull LinearLayout itemVersion, @NonNull ImageView ivHasNewVersion,
      @NonNull ImageView ivUserspaceVipGuide, @NonNull RelativeLayout llLogined,
      @NonNull LinearLayout llManagerAccount, @NonNull LinearLayout llNoLogin,
      @NonNull RelativeLayout llSound, @NonNull LinearLayout llTouches,
      @NonNull LinearLayout llUnderstandComputerContainer, @NonNull LinearLayout llVipContainer,
      @NonNull TextView recorderSettingLabel, @NonNull ImageView redCircleImg,
      @NonNull FrameLayout shareIconLayout, @NonNull LinearLayout shareLayout,
      @NonNull TextView shareTxt, @NonNull View titleBarLine, @NonNull TextView tvBinding,
      @NonNull TextView tvLoginNow, @NonNull TextView tvLogout, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRecordSound, @NonNull TextView tvRecordTip,
      @NonNull TextView tvRegisterNow, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserName, @NonNull TextView tvUserProfile, @NonNull TextView tvVipStatus,
      @NonNull TextView versionLabel) {
    // Fields are final and set only here, so a binding never re-queries the tree; a view replaced
    // in the layout later is not seen through these fields.
    this.root = root;
    this.btnAdPushBar = btnAdPushBar;
    this.btnAdPushBarContainer = btnAdPushBarContainer;
    this.btnLogo = btnLogo;
    this.btnNoLogoOptionContainer = btnNoLogoOptionContainer;
    this.btnRecorderBar = btnRecorderBar;
    this.btnRecorderBarContainer = btnRecorderBarContainer;
    this.btnResetColor = btnResetColor;
    this.btnResetVideoColorContainer = btnResetVideoColorContainer;
    this.btnShake = btnShake;
    this.btnShakeContainer = btnShakeContainer;
    this.btnSound = btnSound;
    this.btnTouches = btnTouches;
    this.civUserThumb = civUserThumb;
    this.itemAccount = itemAccount;
    this.itemExitApp = itemExitApp;
    this.itemFeedback = itemFeedback;
    this.itemProblem = itemProblem;
    this.itemRecorderSetting = itemRecorderSetting;
    this.itemSetFloatWindow = itemSetFloatWindow;
    this.itemVersion = itemVersion;
    this.ivHasNewVersion = ivHasNewVersion;
    this.ivUserspaceVipGuide = ivUserspaceVipGuide;
    this.llLogined = llLogined;
    this.llManagerAccount = llManagerAccount;
    this.llNoLogin = llNoLogin;
    this.llSound = llSound;
    this.llTouches = llTouches;
    this.llUnderstandComputerContainer = llUnderstandComputerContainer;
    this.llVipContainer = llVipContainer;
    this.recorderSettingLabel = recorderSettingLabel;
    this.redCircleImg = redCircleImg;
    this.shareIconLayout = shareIconLayout;
    this.shareLayout = shareLayout;
    this.shareTxt = shareTxt;
    this.titleBarLine = titleBarLine;
    this.tvBinding = tvBinding;
    this.tvLoginNow = tvLoginNow;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecordSound = tvRecordSound;
    this.tvRecordTip = tvRecordTip;
    this.tvRegisterNow = tvRegisterNow;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserName = tvUserName;
    this.tvUserProfile = tvUserProfile;
    this.tvVipStatus = tvVipStatus;
    this.versionLabel = versionLabel;
  }

  /**
   * Returns the same LinearLayout that bind received; the return type narrows ViewBinding's View
   * to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach; with a null parent LayoutInflater does not apply the root
   * element's layout_ attributes, so a view later added to a container gets that container's
   * default layout params.
   */
  @NonNull
  public static FragmentUserspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: the parent is
    // passed only so the root's layout params are built for it, and attaching happens below so
    // that bind receives the layout root rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.fragment_userspace, parent, false);
    // Taken only when attachToParent is true, which then needs a non-null parent or addView throws
    // NullPointerException; the one-argument overload never reaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; the tree must contain every id
   * looked up below and its root must be a LinearLayout.
   */
  @NonNull
  public static FragmentUserspaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its field name.
    int id;
    // Set only on a path that breaks out of the labeled block, and read only by the throw after
    // it.
    String missingName;
    // Each break missingId skips the remaining lookups and the return and lands on the throw; the
    // block cannot end normally because its last statement is a return.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the resource id of the view
      // that was not found.
      id = R.id.btn_ad_push_bar;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; the cast then needs the found view to be an ImageButton.
      ImageButton btnAdPushBar = (ImageButton) rootView.findViewById(id);
      if (btnAdPushBar == null) {
        missingName = "btnAdPushBar";
        break missingId;
      }

      id = R.id.btn_ad_push_bar_container;
      LinearLayout btnAdPushBarContainer = (LinearLayout) rootView.findViewById(id);
      if (btnAdPushBarContainer == null) {
        missingName = "btnAdPushBarContainer";
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields, so if both btn_logo and
      // tv_logout were absent the exception would name btnLogo, the one checked earlier.
      id = R.id.btn_logo;
      Button btnLogo = (Button) rootView.findViewById(id);
      if (btnLogo == null) {
        missingName = "btnLogo";
        break missingId;
      }

      id = R.id.btn_no_logo_option_container;
      LinearLayout btnNoLogoOptionContainer = (LinearLayout) rootView.findViewById(id);
      if (btnNoLogoOptionContainer == null) {
        missingName = "btnNoLogoOptionContainer";
        break missingId;
      }

      id = R.id.btn_recorder_bar;
      Button btnRecorderBar = (Button) rootView.findViewById(id);
      if (btnRecorderBar == null) {
        missingName = "btnRecorderBar";
        break missingId;
      }

      id = R.id.btn_recorder_bar_container;
      LinearLayout btnRecorderBarContainer = (LinearLayout) rootView.findViewById(id);
      if (btnRecorderBarContainer == null) {
        missingName = "btnRecorderBarContainer";
        break missingId;
      }

      id = R.id.btn_reset_color;
      Button btnResetColor = (Button) rootView.findViewById(id);
      if (btnResetColor == null) {
        missingName = "btnResetColor";
        break missingId;
      }

      id = R.id.btn_reset_video_color_container;
      LinearLayout btnResetVideoColorContainer = (LinearLayout) rootView.findViewById(id);
      if (btnResetVideoColorContainer == null) {
        missingName = "btnResetVideoColorContainer";
        break missingId;
      }

      id = R.id.btn_shake;
      Button btnShake = (Button) rootView.findViewById(id);
      if (btnShake == null) {
        missingName = "btnShake";
        break missingId;
      }

      id = R.id.btn_shake_container;
      LinearLayout btnShakeContainer = (LinearLayout) rootView.findViewById(id);
      if (btnShakeContainer == null) {
        missingName = "btnShakeContainer";
        break missingId;
      }

      id = R.id.btn_sound;
      Button btnSound = (Button) rootView.findViewById(id);
      if (btnSound == null) {
        missingName = "btnSound";
        break missingId;
      }

      id = R.id.btn_touches;
      Button btnTouches = (Button) rootView.findViewById(id);
      if (btnTouches == null) {
        missingName = "btnTouches";
        break missingId;
      }

      id = R.id.civ_user_thumb;
      CircleImageView civUserThumb = (CircleImageView) rootView.findViewById(id);
      if (civUserThumb == null) {
        missingName = "civUserThumb";
        break missingId;
      }

      id = R.id.item_account;
      TextView itemAccount = (TextView) rootView.findViewById(id);
      if (itemAccount == null) {
        missingName = "itemAccount";
        break missingId;
      }

      id = R.id.item_exit_app;
      TextView itemExitApp = (TextView) rootView.findViewById(id);
      if (itemExitApp == null) {
        missingName = "itemExitApp";
        break missingId;
      }

      id = R.id.item_feedback;
      TextView itemFeedback = (TextView) rootView.findViewById(id);
      if (itemFeedback == null) {
        missingName = "itemFeedback";
        break missingId;
      }

      id = R.id.item_problem;
      TextView itemProblem = (TextView) rootView.findViewById(id);
      if (itemProblem == null) {
        missingName = "itemProblem";
        break missingId;
      }

      id = R.id.item_recorder_setting;
      LinearLayout itemRecorderSetting = (LinearLayout) rootView.findViewById(id);
      if (itemRecorderSetting == null) {
        missingName = "itemRecorderSetting";
        break missingId;
      }

      id = R.id.item_set_float_window;
      TextView itemSetFloatWindow = (TextView) rootView.findViewById(id);
      if (itemSetFloatWindow == null) {
        missingName = "itemSetFloatWindow";
        break missingId;
      }

      id = R.id.item_version;
      LinearLayout itemVersion = (LinearLayout) rootView.findViewById(id);
      if (itemVersion == null) {
        missingName = "itemVersion";
        break missingId;
      }

      id = R.id.ivHasNewVersion;
      ImageView ivHasNewVersion = (ImageView) rootView.findViewById(id);
      if (ivHasNewVersion == null) {
        missingName = "ivHasNewVersion";
        break missingId;
      }

      id = R.id.iv_userspace_vip_guide;
      ImageView ivUserspaceVipGuide = (ImageView) rootView.findViewById(id);
      if (ivUserspaceVipGuide == null) {
        missingName = "ivUserspaceVipGuide";
        break missingId;
      }

      // Cast to RelativeLayout; if ll_logined were a LinearLayout in the layout, this throws
      // ClassCastException instead of the NullPointerException below, so the missing-view message
      // covers only absence, not a wrong type.
      id = R.id.ll_logined;
      RelativeLayout llLogined = (RelativeLayout) rootView.findViewById(id);
      if (llLogined == null) {
        missingName = "llLogined";
        break missingId;
      }

      id = R.id.ll_manager_account;
      LinearLayout llManagerAccount = (LinearLayout) rootView.findViewById(id);
      if (llManagerAccount == null) {
        missingName = "llManagerAccount";
        break missingId;
      }

      id = R.id.ll_no_login;
      LinearLayout llNoLogin = (LinearLayout) rootView.findViewById(id);
      if (llNoLogin == null) {
        missingName = "llNoLogin";
        break missingId;
      }

      id = R.id.ll_sound;
      RelativeLayout llSound = (RelativeLayout) rootView.findViewById(id);
      if (llSound == null) {
        missingName = "llSound";
        break missingId;
      }

      id = R.id.ll_touches;
      LinearLayout llTouches = (LinearLayout) rootView.findViewById(id);
      if (llTouches == null) {
        missingName = "llTouches";
        break missingId;
      }

      id = R.id.ll_understand_computer_container;
      LinearLayout llUnderstandComputerContainer = (LinearLayout) rootView.findViewById(id);
      if (llUnderstandComputerContainer == null) {
        missingName = "llUnderstandComputerContainer";
        break missingId;
      }

      id = R.id.ll_vip_container;
      LinearLayout llVipContainer = (LinearLayout) rootView.findViewById(id);
      if (llVipContainer == null) {
        missingName = "llVipContainer";
        break missingId;
      }

      id = R.id.recorderSettingLabel;
      TextView recorderSettingLabel = (TextView) rootView.findViewById(id);
      if (recorderSettingLabel == null) {
        missingName = "recorderSettingLabel";
        break missingId;
      }

      id = R.id.redCircleImg;
      ImageView redCircleImg = (ImageView) rootView.findViewById(id);
      if (redCircleImg == null) {
        missingName = "redCircleImg";
        break missingId;
      }

      id = R.id.shareIconLayout;
      FrameLayout shareIconLayout = (FrameLayout) rootView.findViewById(id);
      if (shareIconLayout == null) {
        missingName = "shareIconLayout";
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = (LinearLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        missingName = "shareLayout";
        break missingId;
      }

      id = R.id.shareTxt;
      TextView shareTxt = (TextView) rootView.findViewById(id);
      if (shareTxt == null) {
        missingName = "shareTxt";
        break missingId;
      }

      id = R.id.titleBar_line;
      // No cast because the field is a View, so this lookup can fail only by returning null.
      View titleBarLine = rootView.findViewById(id);
      if (titleBarLine == null) {
        // The message names titleBarLine, not the layout id titleBar_line, so search the layout by
        // the id spelled two lines above.
        missingName = "titleBarLine";
        break missingId;
      }

      id = R.id.tv_binding;
      TextView tvBinding = (TextView) rootView.findViewById(id);
      if (tvBinding == null) {
        missingName = "tvBinding";
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = (TextView) rootView.findViewById(id);
      if (tvLoginNow == null) {
        missingName = "tvLoginNow";
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        missingName = "tvLogout";
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        missingName = "tvPrivacyPolicy";
        break missingId;
      }

      id = R.id.tv_record_sound;
      TextView tvRecordSound = (TextView) rootView.findViewById(id);
      if (tvRecordSound == null) {
        missingName = "tvRecordSound";
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = (TextView) rootView.findViewById(id);
      if (tvRecordTip == null) {
        missingName = "tvRecordTip";
        break missingId;
      }

      id = R.id.tv_register_now;
      TextView tvRegisterNow = (TextView) rootView.findViewById(id);
      if (tvRegisterNow == null) {
        missingName = "tvRegisterNow";
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        missingName = "tvUserAgreement";
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        missingName = "tvUserName";
        break missingId;
      }

      id = R.id.tv_user_profile;
      TextView tvUserProfile = (TextView) rootView.findViewById(id);
      if (tvUserProfile == null) {
        missingName = "tvUserProfile";
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = (TextView) rootView.findViewById(id);
      if (tvVipStatus == null) {
        missingName = "tvVipStatus";
        break missingId;
      }

      // Last of the 47 child lookups; passing it means every child was found.
      id = R.id.versionLabel;
      TextView versionLabel = (TextView) rootView.findViewById(id);
      if (versionLabel == null) {
        missingName = "versionLabel";
        break missingId;
      }

      // The root cast comes last, after all children are found, so a root that is not a
      // LinearLayout fails with ClassCastException only when every child exists.
      return new FragmentUserspaceBinding((LinearLayout) rootView, btnAdPushBar,
          btnAdPushBarContainer, btnLogo, btnNoLogoOptionContainer, btnRecorderBar,
          btnRecorderBarContainer, btnResetColor, btnResetVideoColorContainer, btnShake,
          btnShakeContainer, btnSound, btnTouches, civUserThumb, itemAccount, itemExitApp,
          itemFeedback, itemProblem, itemRecorderSetting, itemSetFloatWindow, itemVersion,
          ivHasNewVersion, ivUserspaceVipGuide, llLogined, llManagerAccount, llNoLogin, llSound,
          llTouches, llUnderstandComputerContainer, llVipContainer, recorderSettingLabel,
          redCircleImg, shareIconLayout, shareLayout, shareTxt, titleBarLine, tvBinding, tvLoginNow,
          tvLogout, tvPrivacyPolicy, tvRecordSound, tvRecordTip, tvRegisterNow, tvUserAgreement,
          tvUserName, tvUserProfile, tvVipStatus, versionLabel);
    }
    // Reached only through a break, so missingName is always set here; if btn_shake is absent the
    // message reads "Missing required view with ID: btnShake". Throwing keeps the @NonNull return,
    // as no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
